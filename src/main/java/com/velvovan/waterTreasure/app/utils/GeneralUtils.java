/*
 * Keeps the login flag, the username, the free-save counter and the sticker list in
 * SharedPreferences through BaseSharedPreference, each in its own preference file. Also builds the
 * app's storage folder paths, reads media length and size with MediaMetadataRetriever, and offers
 * clipboard, time, random-digit and string checks. checkToken and openPagePath work as a pair: the
 * first sends a user who is not logged in to the login activity with a page path, and the second
 * navigates to that path through ARouter once login is done.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login state and small helpers. The login is the boolean "isLogin" in the preference file
 * "isLogin"; the account is the string "username" in the preference file "username".
 */
public class GeneralUtils {
    /** Named, not referenced: the activities compile after the utils (pom.xml). */
    private static final String LOGIN_ACTIVITY = "com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity";
    /** Saves allowed before login and VIP are needed (the preference file "freeUseTime"). */
    private static final int FREE_USE_COUNT = 3;
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#@!$&*+,;=%]+");

    /**
     * True when logged in. Otherwise opens the login screen, handing it pagePath to open after
     * login, and returns false.
     */
    public static boolean checkToken(Context context, String pagePath) {
        // Only the stored boolean is read; no token value is checked.
        if (getToken(context)) {
            return true;
        }
        context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY).putExtra("pagePath", pagePath));
        return false;
    }

    /** After a login, opens the pagePath that checkToken handed on; empty paths and three pages are skipped. */
    public static void openPagePath(String nextPath) {
        // The null and empty check comes before equals, so a null path never throws. The three
        // skipped paths must match exactly.
        if (isNotNullOrZeroLength(nextPath) && !nextPath.equals("/mine/register") && !nextPath.equals("/main/videoSave") && !nextPath.equals("/video/stickerDetail")) {
            ARouter.getInstance().build(nextPath).navigation();
        }
    }

    public static boolean getToken(Context context) {
        // false when the flag was never saved.
        return new BaseSharedPreference(context, "isLogin").getBoolean("isLogin", false);
    }

    public static String getUsername(Context context) {
        // "" when no username was ever saved.
        return new BaseSharedPreference(context, "username").getString("username", "");
    }

    public static void saveUsername(Context context, String username) {
        new BaseSharedPreference(context, "username").saveString("username", username);
    }

    /**
     * Counts one free save down and returns what is left: 2, 1, 0 for the three free saves, then
     * -1 for good, after which saving needs login and VIP time.
     */
    public static int getSurplusFreeUseTime() {
        // Uses the application from AppManager rather than a passed Context, so it can be called
        // without one.
        BaseSharedPreference preference = new BaseSharedPreference(AppManager.getAppManager().getApplication(), "freeUseTime");
        // A counter that was never stored reads as FREE_USE_COUNT, so the first call stores 2.
        // Math.max holds the value at -1, so repeated calls after that never go lower. Each call
        // uses up a save, so calling it only to check the count still spends one.
        int left = Math.max(preference.getInt("freeUseTime", FREE_USE_COUNT) - 1, -1);
        preference.saveInt("freeUseTime", left);
        return left;
    }

    /** The dynamic sticker classes added to "my stickers", comma separated ("" for none). */
    public static String getDynamicSticker(Context context) {
        return new BaseSharedPreference(context, "dynamicSticker").getString("dynamicSticker", "");
    }

    public static String getVersionName(Context context) {
        try {
            // getPackageInfo throws a checked NameNotFoundException; any failure gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A kept folder for one kind of file (101 box, 102 stickers, 104 backgrounds, 105 and 106 watermarks...), ending in "/". */
    public static String getCacheFilePath(Context context, int type) {
        // getExternalFilesDir returns null while shared storage is unavailable, so the internal
        // files folder is used instead and the result is never null. For example, type 102 gives
        // ".../files/102/".
        File root = context.getExternalFilesDir(null);
        return mkdirs(new File(root != null ? root : context.getFilesDir(), String.valueOf(type)));
    }

    /** The working folder for files made along the way, ending in "/"; the save screens empty it. */
    public static String getDiskCachePath(Context context) {
        // Uses the same fallback as the kept folders, but under the cache root; see cacheRoot.
        return mkdirs(new File(cacheRoot(context), "work"));
    }

    /** A second working folder, ending in "/"; not created here. */
    public static String getDiskCachePath2(Context context) {
        // Callers must create this folder before writing into it.
        return new File(cacheRoot(context), "work2").getAbsolutePath() + File.separator;
    }

    private static File cacheRoot(Context context) {
        File root = context.getExternalCacheDir();
        return root != null ? root : context.getCacheDir();
    }

    /**
     * Returns the path with a trailing separator even when mkdirs fails because the folder exists
     * or cannot be made.
     */
    private static String mkdirs(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Puts text on the clipboard; false when there is nothing to copy. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty string counts as nothing to copy, just like null.
        if (clipboard == null || isNullOrZeroLength(text)) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** The first http(s) link in a pasted share text, or null. */
    public static String extractUrl(String text) {
        // Null text is matched as "", so the result is null instead of an exception.
        Matcher matcher = URL.matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group() : null;
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /** For example "20240501123045123". */
    public static String genTimeStamp() {
        // Locale.US keeps the digits ASCII on any device. The result is always 17 characters, and
        // two calls in the same millisecond return the same string.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** length random digits. */
    public static String getRandom(int length) {
        // A new Random on each call; each digit is 0 to 9, and leading zeros are kept because the
        // result is a string. A length of 0 or less gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** For example 65000 gives "01:05". */
    public static String millisecondToStr(int millisecond) {
        // Integer division drops the leftover milliseconds. Minutes do not wrap at 60, so 3725000
        // gives "62:05".
        int seconds = millisecond / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** position as a whole percent of length (15000 of 60000 gives 25); 0 while the length is unknown (0). */
    public static int percent(int position, int length) {
        // 100L makes the product a long, so a position of 30000000 ms (3e9 after multiplying) does
        // not overflow int. The result is truncated, so 1 of 3 gives 33, and a position past the
        // length gives more than 100.
        return length > 0 ? (int) (position * 100L / length) : 0;
    }

    /** The length in milliseconds, or 0 when the file cannot be read. */
    public static int getMusicSumTime(String path) {
        // The duration key applies to audio files as well, so the video reader is reused.
        return getVideoSumTime(path);
    }

    /** The length in milliseconds, or 0 when the file cannot be read. */
    public static int getVideoSumTime(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION)[0];
        // extract leaves the value null when the file could not be opened or has no duration,
        // which maps to 0.
        return duration == null ? 0 : Integer.parseInt(duration);
    }

    /** {width, height} as shown, so a video turned by 90 or 270 degrees has them swapped; {0, 0} when unreadable. */
    public static int[] getVideoWidthAndHeight(String path) {
        String[] v = extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int width = v[0] == null ? 0 : Integer.parseInt(v[0]);
        int height = v[1] == null ? 0 : Integer.parseInt(v[1]);
        // The rotation is compared as a string; only exactly "90" or "270" swaps the values. For
        // example, a 1920x1080 clip with rotation 90 gives {1080, 1920}.
        boolean turned = "90".equals(v[2]) || "270".equals(v[2]);
        return turned ? new int[]{height, width} : new int[]{width, height};
    }

    /**
     * Returns one entry per key, in the same order. An entry stays null where setDataSource failed
     * or the key is absent. A failure partway leaves the earlier values in place.
     */
    private static String[] extract(String path, int... keys) {
        String[] values = new String[keys.length];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            for (int i = 0; i < keys.length; i++) {
                values[i] = retriever.extractMetadata(keys[i]);
            }
        } catch (RuntimeException e) {
            LogUtils.i("GeneralUtils", "extract: " + e);
        }
        try {
            // Runs in its own try after the catch, so the retriever is released on both success
            // and failure, and errors from release are ignored.
            retriever.release();
        } catch (Exception ignored) {
        }
        return values;
    }

    /** True unless phone is a mainland mobile number (11 digits starting 13 to 19). */
    public static boolean isNotTel(String phone) {
        // matches needs the whole string to fit, so spaces or a "+86" prefix make the number count
        // as not a phone number.
        return phone == null || !phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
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

    public static boolean isNotNullOrZeroLength(String str) {
        return !isNullOrZeroLength(str);
    }

    public static boolean isNullOrZeroSize(Collection<?> collection) {
        // Null and empty both count as true.
        return collection == null || collection.isEmpty();
    }
}
