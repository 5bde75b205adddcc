// Stand-in for MVPArms: the network check the app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DeviceUtils {
    private static final int NETTYPE_NONE = 0;
    private static final int NETTYPE_WIFI = 1;
    private static final int NETTYPE_OTHER = 2;

    private DeviceUtils() {
    }

    /** NETTYPE_NONE (0) when not connected, NETTYPE_WIFI on wifi, NETTYPE_OTHER otherwise. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        // This stub gives 2 for every connection that is not wifi. MVPArms gives 2 or 3 only for
        // mobile links, by APN, and 0 for other types.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_OTHER;
    }
}
