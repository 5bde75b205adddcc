// Stand-in for the AMap location SDK (com.amap.api:location): in the host the served client reaches
// no fix (it asks AMap's servers and the device's GNSS), so this one reports the device's last known
// location from LocationManager (with the address its extras carry) as a one-shot fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Each startLocation gives exactly one callback, even without setOnceLocation(true), whereas the
 * SDK keeps reporting at an interval until it is stopped. The address here comes only from the
 * fix's extras, never from a reverse lookup.
 */
public class AMapLocationClient {
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    /** Throws until the privacy consent was shown and agreed, as the SDK does. */
    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("AMap privacy consent missing: call updatePrivacyShow and updatePrivacyAgree first");
        }
        mContext = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** Reports one fix (or a failure when the device has none) on the main thread. */
    public void startLocation() {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return failed;
        }
        if (last == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix");
            return failed;
        }
        AMapLocation location = new AMapLocation(last);
        // The device's fix may carry its address in the extras under "address".
        if (mOption.isNeedAddress() && last.getExtras() != null) {
            location.setAddress(last.getExtras().getString("address", ""));
        }
        return location;
    }
}
