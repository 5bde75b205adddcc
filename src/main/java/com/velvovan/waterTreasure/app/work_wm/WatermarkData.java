/*
 * Holds a work watermark's editable content and carries it between screens through a Parcel. The
 * lines and texts come in through the constructor. Visibility flags and extra settings live in two
 * more maps, which callers change in place through the getters. writeToParcel and the Parcel
 * constructor must handle the four values in the same order: lines, texts, visibility, extras.
 * getListData passes the lines and the visibility map to WatermarkRenderUtils.filterVisibleItems
 * to pick the lines to show.
 */
package com.velvovan.waterTreasure.app.work_wm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A work watermark's content: the list lines in display order and the texts keyed by view name.
 */
public class WatermarkData implements Parcelable {
    private final List<String> labels;
    private final Map<String, String> specialData;
    // Which fields show (view names and list_item_N keys); absent means shown.
    private Map<String, Boolean> fieldEnableStatus = new HashMap<>();
    // Settings such as "watermark_transparency" and "<time view>_format".
    private final Map<String, String> extraData = new HashMap<>();

    public WatermarkData(List<String> labels, Map<String, String> specialData) {
        // The list is kept by reference, and getLabels returns this same list, so a caller's later
        // edits to it change this watermark.
        this.labels = labels;
        this.specialData = specialData;
    }

    public WatermarkData() {
        this(new ArrayList<>(), new HashMap<>());
    }

    /**
     * Reads in the order writeToParcel writes; swapping two reads would load entries into the
     * wrong map.
     */
    protected WatermarkData(Parcel in) {
        labels = in.createStringArrayList();
        specialData = new HashMap<>();
        in.readMap(specialData, String.class.getClassLoader());
        // readMap fills these maps in place; it relies on the field initializers, which run before
        // this body, having already made them empty HashMaps.
        in.readMap(fieldEnableStatus, Boolean.class.getClassLoader());
        in.readMap(extraData, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(labels);
        dest.writeMap(specialData);
        dest.writeMap(fieldEnableStatus);
        dest.writeMap(extraData);
    }

    /** All list lines, hidden ones included. */
    public List<String> getLabels() {
        return labels;
    }

    /** The list lines to show: those whose field is not switched off. */
    public List<String> getListData() {
        return WatermarkRenderUtils.filterVisibleItems(labels, fieldEnableStatus);
    }

    public Map<String, String> getSpecialData() {
        return specialData;
    }

    public Map<String, Boolean> getFieldEnableStatus() {
        return fieldEnableStatus;
    }

    public void setFieldEnableStatus(Map<String, Boolean> fieldEnableStatus) {
        // Replaces the map rather than copying into it, so this watermark and the caller then
        // share one map.
        this.fieldEnableStatus = fieldEnableStatus;
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatermarkData> CREATOR = new Creator<WatermarkData>() {
        @Override
        public WatermarkData createFromParcel(Parcel in) {
            return new WatermarkData(in);
        }

        @Override
        public WatermarkData[] newArray(int size) {
            return new WatermarkData[size];
        }
    };
}
