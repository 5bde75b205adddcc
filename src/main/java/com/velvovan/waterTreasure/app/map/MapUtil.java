/*
 * All state is static and shared: the first initLocation builds one client set for a single fix
 * with address, and each call starts a new fix. On success the listener lambda stores latitude,
 * longitude and address, then tells the current listener. A failure stores nothing, so the getters
 * keep the last good fix.
 */
package com.velvovan.waterTreasure.app.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.Locale;

/**
 * AMap location: each initLocation takes one fix and keeps it. Before any fix the coordinates
 * are 0 and the address is empty.
 */
public class MapUtil {
    private static AMapLocationClient sClient;
    private static double sLatitude;
    private static double sLongitude;
    private static String sAddress = "";
    /**
     * Read when a fix arrives, not when it starts, so replacing it in between sends that result to
     * the new listener.
     */
    private static OnLocationCompleteListener sListener;

    /** Hears how each fix went. */
    public interface OnLocationCompleteListener {
        void onLocationComplete(String address, String details);

        void onLocationFailed(int errorCode, String errorInfo);
    }

    /** null stops listening. */
    public static void setOnLocationCompleteListener(OnLocationCompleteListener listener) {
        sListener = listener;
    }

    /** Needs the AMap privacy consent calls first, or the client constructor throws. */
    public static void initLocation(Context context) throws Exception {
        if (sClient == null) {
            sClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            sClient.setLocationOption(option);
            sClient.setLocationListener(location -> {
                // Error code 0 is AMap's success code; any other code, or a null location, goes to
                // onLocationFailed.
                if (location != null && location.getErrorCode() == 0) {
                    sLatitude = location.getLatitude();
                    sLongitude = location.getLongitude();
                    sAddress = location.getAddress();
                    if (sListener != null) {
                        sListener.onLocationComplete(sAddress, location.getLocationDetail());
                    }
                } else if (sListener != null) {
                    // A null location is reported with code -1 and an empty message.
                    sListener.onLocationFailed(location == null ? -1 : location.getErrorCode(), location == null ? "" : location.getErrorInfo());
                }
            });
        }
        sClient.startLocation();
    }

    public static double getLatitude() {
        return sLatitude;
    }

    public static double getLongitude() {
        return sLongitude;
    }

    /** The address of the last fix, or "" before one. */
    public static String getAddress() {
        return sAddress;
    }

    /** For example "30.500000°N,114.300000°E". */
    public static String getFormattedLatLng() {
        // Locale.US keeps the decimal point a dot in every device language; before any fix this
        // gives 0.000000°N,0.000000°E.
        return String.format(Locale.US, "%.6f°N,%.6f°E", sLatitude, sLongitude);
    }
}
