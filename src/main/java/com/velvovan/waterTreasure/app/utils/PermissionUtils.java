/*
 * Turns the grantResults array of a permission callback into a single yes or no.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.pm.PackageManager;

/**
 * Reads the results of a runtime permission request.
 */
public class PermissionUtils {

    /** True when something was asked and every permission was granted. */
    public static boolean checkResult(int[] grantResults) {
        // An empty array, which a cancelled request gives, counts as refused.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
