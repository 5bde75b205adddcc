/*
 * Shows a short toast with the application from AppManager as its context, so callers need no
 * Context. The resource overload resolves the string first and then calls the text overload.
 */
package com.velvovan.waterTreasure.app.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.jess.arms.integration.AppManager;

/**
 * Short toasts over the application context.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(AppManager.getAppManager().getApplication().getString(resId));
    }
}
