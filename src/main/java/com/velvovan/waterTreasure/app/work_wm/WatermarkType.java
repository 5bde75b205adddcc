/*
 * Integer codes for the list, special and Ts watermark layout types.
 */
package com.velvovan.waterTreasure.app.work_wm;

public class WatermarkType {
    public static final int LIST_TYPE = 1;
    public static final int SPECIAL_TYPE = 2;
    public static final int Ts_TYPE = 3;

}
