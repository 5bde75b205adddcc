package com.velvovan.waterTreasure.app.work_wm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A work watermark's content: the list lines in display order and the texts keyed by view name.
 */
public class WatermarkData implements Parcelable {
    private final List<String> labels;
    private final Map<String, String> specialData;

    public WatermarkData(List<String> labels, Map<String, String> specialData) {
        this.labels = labels;
        this.specialData = specialData;
    }

    protected WatermarkData(Parcel in) {
        labels = in.createStringArrayList();
        specialData = new HashMap<>();
        in.readMap(specialData, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(labels);
        dest.writeMap(specialData);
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
