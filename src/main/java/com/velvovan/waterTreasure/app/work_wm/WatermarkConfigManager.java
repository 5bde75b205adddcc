/*
 * A singleton, built on the first getInstance, that maps each template's preview mipmap id to its
 * WatermarkLayoutConfig. There are three kinds of layout: a list of line items in a RecyclerView;
 * a fixed layout whose TextViews are named by id strings; and a running clock over a list. The map
 * is filled only in the constructor and only read after that.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.util.SparseArray;

import com.velvovan.waterTreasure.R;

import java.util.Arrays;

/**
 * The layout of each work watermark template, by its mipmap id.
 */
public class WatermarkConfigManager {
    private static WatermarkConfigManager sInstance;
    /**
     * SparseArray keys on the int id directly, without boxing it.
     */
    private final SparseArray<WatermarkLayoutConfig> mConfigs = new SparseArray<>();

    private WatermarkConfigManager() {
        // Lines only.
        for (int id : new int[]{R.mipmap.examine, R.mipmap.work_wm_01, R.mipmap.work_wm_05, R.mipmap.work_wm_06,
                R.mipmap.icon_mb_01, R.mipmap.icon_mb_05, R.mipmap.icon_mb_08}) {
            // Every id in this loop gets its own config object, even though the values are the
            // same.
            mConfigs.put(id, new WatermarkLayoutConfig(R.layout.wm_list, WatermarkType.LIST_TYPE, R.id.rv_wm_list, R.layout.item_wm_line));
        }
        // Fixed fields only.
        WatermarkLayoutConfig time = new WatermarkLayoutConfig(R.layout.wm_time, WatermarkType.SPECIAL_TYPE, Arrays.asList(
                "tv_template_time", "tv_template_time2", "tv_template_address", "tv_template_weather", "tv_template_remark"));
        // The three timetype ids return one and the same config object.
        mConfigs.put(R.mipmap.timetype1, time);
        mConfigs.put(R.mipmap.timetype2, time);
        mConfigs.put(R.mipmap.timetype3, time);
        mConfigs.put(R.mipmap.icon_mb_02, new WatermarkLayoutConfig(R.layout.wm_place, WatermarkType.SPECIAL_TYPE, Arrays.asList(
                "tv_time", "tv_date", "tv_address", "tv_address_code")));
        // A running clock over lines.
        for (int id : new int[]{R.mipmap.icon_mb_03, R.mipmap.icon_mb_06, R.mipmap.icon_mb_07, R.mipmap.work_wm_02,
                R.mipmap.work_wm_03, R.mipmap.work_wm_04}) {
            mConfigs.put(id, new WatermarkLayoutConfig(R.layout.wm_clock_list, WatermarkType.Ts_TYPE, R.id.rv_wm_list, R.layout.item_wm_line));
        }
    }

    /**
     * synchronized, so two threads calling first at the same moment cannot build two instances;
     * every call takes the lock.
     */
    public static synchronized WatermarkConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new WatermarkConfigManager();
        }
        return sInstance;
    }

    /** null for an id that is no template. */
    public WatermarkLayoutConfig getConfig(int mipmapResId) {
        // SparseArray.get returns null when the key is missing.
        return mConfigs.get(mipmapResId);
    }
}
