// Stand-in for the AMap location SDK (com.amap.api:location): a fix with its address, or an error
// code (0 means success).
package com.amap.api.location;

import android.location.Location;

/**
 * getLocationDetail is always empty here, whereas the SDK fills it, notably when a fix fails.
 */
public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mAddress = "";
    private String mLocationDetail = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    void setErrorCode(int errorCode, String errorInfo) {
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getAddress() {
        return mAddress;
    }

    void setAddress(String address) {
        mAddress = address;
    }

    public String getLocationDetail() {
        return mLocationDetail;
    }
}
