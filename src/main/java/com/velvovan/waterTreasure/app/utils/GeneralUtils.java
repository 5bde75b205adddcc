package com.velvovan.waterTreasure.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Login state and small helpers. The login is the boolean "isLogin" in the preference file
 * "isLogin"; the account is the string "username" in the preference file "username".
 */
public class GeneralUtils {
    /** Named, not referenced: the activities compile after the utils (pom.xml). */
    private static final String LOGIN_ACTIVITY = "com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity";

    /**
     * True when logged in. Otherwise opens the login screen, handing it pagePath to open after
     * login, and returns false.
     */
    public static boolean checkToken(Context context, String pagePath) {
        if (getToken(context)) {
            return true;
        }
        context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY).putExtra("pagePath", pagePath));
        return false;
    }

    public static boolean getToken(Context context) {
        return new BaseSharedPreference(context, "isLogin").getBoolean("isLogin", false);
    }

    public static String getUsername(Context context) {
        return new BaseSharedPreference(context, "username").getString("username", "");
    }

    /** The name the backend knows this app by. */
    public static String getAppName() {
        return "水印宝";
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static boolean isNullOrZeroLength(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrZeroSize(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
