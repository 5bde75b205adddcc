/*
 * Gives the current text for a template field type, read fresh on each call. Unknown types give ""
 * rather than null.
 */
package com.velvovan.waterTreasure.app.work_wm;

import com.velvovan.waterTreasure.app.map.MapUtil;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The values a watermark template shows, by type: 1 address, 8 time, 10 date.
 */
public class WaterValueUtil {

    public static String getText(int type) {
        switch (type) {
            case 1:
                return MapUtil.getAddress();
            case 8:
                // 24-hour clock, for example "14:05".
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            case 10:
                return GeneralUtils.getDate();
            default:
                return "";
        }
    }
}
