/*
 * Holds one preview resource id that cannot change, read by WorkWaterAdapter.
 */
package com.velvovan.waterTreasure.app.workImageAdd;

/**
 * One work watermark template, named by its preview's mipmap id.
 */
public class WorkWatermark {
    private final int resId;

    public WorkWatermark(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
