/*
 * dip2px multiplies by the display density and adds 0.5 before truncating, so it rounds: 10dp at
 * density 2.75 is 27.5, giving 28 px.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getXScreenpx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
