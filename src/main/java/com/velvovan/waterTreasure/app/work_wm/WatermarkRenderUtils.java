/*
 * Filters watermark text lines against a map of show or hide switches. filterVisibleItems asks
 * getFieldKeyByItemStr for each line's switch key, which is chosen by the line's text prefix. A
 * line is kept if it has no key, if its key is missing from the map, or if its entry is true.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WatermarkRenderUtils {
    private static final String TAG = "WatermarkRenderUtils";

    public static List<String> filterVisibleItems(List<String> allItemStrList, Map<String, Boolean> enableStatus) {
        List<String> resultList = new ArrayList<>();
        if (allItemStrList == null || allItemStrList.isEmpty()) {
            return resultList;
        }
        if (enableStatus == null) {
            Log.e(TAG, "enableStatus为null，默认显示所有项");
            // This returns the caller's own list rather than a new one, so later changes to the
            // result also change the input.
            return allItemStrList;
        }

        for (String itemStr : allItemStrList) {
            String fieldKey = getFieldKeyByItemStr(itemStr);
            if (fieldKey == null) {
                resultList.add(itemStr);
                continue;
            }
            // 未配置状态的项默认显示
            boolean isEnable = enableStatus.getOrDefault(fieldKey, true);
            Log.e(TAG, "项[" + itemStr + "]状态：" + (isEnable ? "显示" : "隐藏"));
            if (isEnable) {
                resultList.add(itemStr);
            }
        }
        return resultList;
    }

    // 根据项文本的前缀映射字段Key
    private static String getFieldKeyByItemStr(String itemStr) {
        if (itemStr == null) {
            return null;
        }

        // Prefixes are checked in this order and the first match wins. Each prefix ends in a
        // full-width colon, so a line without that colon gets no key.
        if (itemStr.startsWith("测试2：")) {
            return "list_item_custom_test2";
        } else if (itemStr.startsWith("时间：")) {
            return "list_item_1";
        } else if (itemStr.startsWith("地点：")) {
            return "list_item_2";
        } else if (itemStr.startsWith("经纬度：")) {
            return "list_item_3";
        } else if (itemStr.startsWith("工作内容：")) {
            return "list_item_4";
        }

        // 默认返回null（表示无匹配规则）
        return null;
    }
}
