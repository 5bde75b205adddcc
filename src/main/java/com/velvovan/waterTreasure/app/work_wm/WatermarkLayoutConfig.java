/*
 * Holds the settings for one watermark layout: its XML layout id, a type code, and either a
 * RecyclerView id with a row layout id or a list of special component ids. Values are set only
 * through the constructors and read back through getters. Any field a constructor leaves out keeps
 * Java's default value, which is 0 for the ids and null for the list.
 */
package com.velvovan.waterTreasure.app.work_wm;

import java.util.List;

public class WatermarkLayoutConfig {
    private int xmlLayoutId;
    private int type;
    private int recyclerViewId;
    private int itemLayoutId;
    private List<String> specialComponentIds;

    public WatermarkLayoutConfig(int xmlLayoutId, int type, int recyclerViewId, int itemLayoutId, List<String> specialComponentIds) {
        this.xmlLayoutId = xmlLayoutId;
        this.type = type;
        this.recyclerViewId = recyclerViewId;
        this.itemLayoutId = itemLayoutId;
        this.specialComponentIds = specialComponentIds;
    }

    // 列表类型构造
    public WatermarkLayoutConfig(int xmlLayoutId, int type, int recyclerViewId, int itemLayoutId) {
        // specialComponentIds is left null here, so list layouts return null from
        // getSpecialComponentIds.
        this.xmlLayoutId = xmlLayoutId;
        this.type = type;
        this.recyclerViewId = recyclerViewId;
        this.itemLayoutId = itemLayoutId;
    }

    // 特殊类型构造
    public WatermarkLayoutConfig(int xmlLayoutId, int type, List<String> specialComponentIds) {
        // recyclerViewId and itemLayoutId stay 0 here.
        this.xmlLayoutId = xmlLayoutId;
        this.type = type;
        this.specialComponentIds = specialComponentIds;
    }

    // Getter方法
    public int getXmlLayoutId() {
        return xmlLayoutId;
    }

    public int getType() {
        return type;
    }

    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<String> getSpecialComponentIds() {
        return specialComponentIds;
    }
}
