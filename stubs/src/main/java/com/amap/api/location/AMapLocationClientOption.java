// Stand-in for the AMap location SDK (com.amap.api:location): the options MapUtil sets.
package com.amap.api.location;

/**
 * setOnceLocation(false) changes nothing here, unlike the SDK.
 */
public class AMapLocationClientOption {
    private boolean mNeedAddress = true;

    /** Every fix of the stand-in is a single one. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
