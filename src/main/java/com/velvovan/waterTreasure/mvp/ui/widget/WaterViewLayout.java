/*
 * Holds the pictures placed over the video and returns, in child order, only those children that
 * are WaterView, skipping any other child views.
 */
package com.velvovan.waterTreasure.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The area over the video that holds the pictures (WaterView) placed on it.
 */
public class WaterViewLayout extends RelativeLayout {

    public WaterViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<WaterView> getWaterViewList() {
        // A new list is built on each call, so changing it does not change the layout; the order
        // follows the drawing order, with later children on top.
        List<WaterView> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof WaterView) {
                list.add((WaterView) getChildAt(i));
            }
        }
        return list;
    }
}
