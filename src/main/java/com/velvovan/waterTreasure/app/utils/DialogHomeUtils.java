/*
 * showLoading keeps the dialog in a static field so stopLoading can dismiss it later from
 * anywhere. Each button press tells the listener which choice was made, and agree also starts
 * MainActivity by its class name.
 */
package com.velvovan.waterTreasure.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.velvovan.waterTreasure.R;

/**
 * The first-open user agreement and privacy notice.
 */
public class DialogHomeUtils {
    /** Named, not referenced: the activities compile after the utils (pom.xml). */
    private static final String MAIN_ACTIVITY = "com.velvovan.waterTreasure.mvp.ui.activity.MainActivity";
    /**
     * Null when no dialog is tracked; stopLoading clears it after dismissing, so calling it twice
     * is harmless.
     */
    private static Dialog sDialog;

    public interface OnDialogListener {
        /** Called once a button is pressed; agreed tells which. */
        void onResult(boolean agreed);
    }

    /**
     * Shows the notice. Agree opens MainActivity, then calls the listener; disagree only calls the
     * listener.
     */
    public static void showLoading(Activity activity, OnDialogListener listener) {
        // Not cancelable, so only a button press, or stopLoading, closes it.
        sDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_agreement_title)
                .setMessage(R.string.utils_agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.utils_agree, (dialog, which) -> {
                    // The launch is requested before the listener runs, so it is already under way
                    // when the listener hears true.
                    activity.startActivity(new Intent().setClassName(activity, MAIN_ACTIVITY));
                    listener.onResult(true);
                })
                .setNegativeButton(R.string.utils_disagree, (dialog, which) -> listener.onResult(false))
                .show();
    }

    public static void stopLoading() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
