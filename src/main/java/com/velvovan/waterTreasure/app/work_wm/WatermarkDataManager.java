/*
 * Keeps one WatermarkData per template id in an in-memory HashMap on a singleton made on first
 * use, so saved edits last only as long as the process. getInstance does not use its Context.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The work watermarks' data for this run of the app, by template (mipmap id).
 */
public class WatermarkDataManager {
    private static WatermarkDataManager sInstance;
    private final Map<Integer, WatermarkData> mData = new HashMap<>();

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized WatermarkDataManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WatermarkDataManager();
        }
        return sInstance;
    }

    public void saveWatermarkData(int mipmapResId, WatermarkData data) {
        // Overwrites whatever was saved under the same id. The object itself is stored, so later
        // changes to it show up here.
        mData.put(mipmapResId, data);
    }

    /** null when nothing was saved for that template. */
    public WatermarkData getSavedWatermarkData(int mipmapResId) {
        return mData.get(mipmapResId);
    }
}
