/*
 * getLocalPermission gives the fine and coarse location pair for requestPermission. The rationale
 * dialog cannot be dismissed by back or an outside tap, so the user must pick agree or disagree.
 */
package com.velvovan.waterTreasure.app.shoot;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velvovan.waterTreasure.R;

/**
 * Runtime permission requests with a rationale shown first.
 */
public class PermissionUtils2 {

    public static String[] getLocalPermission(Activity activity) {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Runs onGranted at once when all permissions are held. Otherwise shows the rationale and, on
     * agree, asks the system; onGranted runs only if all are granted.
     */
    public static void requestPermission(Activity activity, String[] permissions, String rationale, Runnable onGranted) {
        boolean held = true;
        for (String permission : permissions) {
            // &= keeps looping over all permissions, but one missing permission is enough to make
            // held false.
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            onGranted.run();
            return;
        }
        // Precondition: activity must be a FragmentActivity, since agree casts it for
        // RxPermissions.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setNegativeButton(R.string.utils_disagree, null)
                .setPositiveButton(R.string.utils_agree, (dialog, which) ->
                        new RxPermissions((FragmentActivity) activity).request(permissions).subscribe(granted -> {
                            // RxPermissions emits one combined value, true only when every
                            // permission was granted; false, like disagree, runs nothing and gives
                            // no message.
                            if (granted) {
                                onGranted.run();
                            }
                        }))
                .show();
    }
}
