// Stand-in for the AMap location SDK (com.amap.api:location): the options MapUtil sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean mOnceLocation;
    private boolean mNeedAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
