/*
 * One item type serves three lists, and each constructor fills only the fields its list uses. The
 * title plus the background colour, text colour and font strings make a style item. Title and
 * image id make a shape item. Image id and a colour value string make a colour item. Every item
 * has a choice flag that setChoice toggles. The class is Parcelable, and it always writes and
 * reads all seven fields, whichever constructor built it.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the subtitle style, box shape or box colour lists.
 */
public class VideoEditBean implements Parcelable {
    private String title;
    private int imgId;
    private boolean choice;
    private String bgColorId;
    private String textColorId;
    private String ttfType;
    private String colorIdValue;

    /**
     * Delegates the colour and font strings and choice to the four-argument constructor, then sets
     * the title; imgId stays 0 and colorIdValue stays null.
     */
    public VideoEditBean(String title, boolean choice, String bgColorId, String textColorId, String ttfType) {
        this(choice, bgColorId, textColorId, ttfType);
        this.title = title;
    }

    /**
     * Builds a style item without a title: title and colorIdValue stay null and imgId stays 0.
     */
    public VideoEditBean(boolean choice, String bgColorId, String textColorId, String ttfType) {
        this.choice = choice;
        this.bgColorId = bgColorId;
        this.textColorId = textColorId;
        this.ttfType = ttfType;
    }

    /**
     * Builds a shape item: the colour, font and colour-value strings all stay null.
     */
    public VideoEditBean(String title, int imgId, boolean choice) {
        this.title = title;
        this.imgId = imgId;
        this.choice = choice;
    }

    /**
     * Builds a colour item: title and the three style strings stay null. The argument order (int,
     * String, boolean) keeps this constructor apart from the (String, int, boolean) one.
     */
    public VideoEditBean(int imgId, String colorIdValue, boolean choice) {
        this.imgId = imgId;
        this.colorIdValue = colorIdValue;
        this.choice = choice;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getBgColorId() {
        return bgColorId;
    }

    public String getTextColorId() {
        return textColorId;
    }

    public String getTtfType() {
        return ttfType;
    }

    public String getColorIdValue() {
        return colorIdValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nulls are written as they are, in the same order the Parcel constructor reads them. choice
     * goes out as a single byte, 1 or 0, and comes back true for any non-zero byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imgId);
        dest.writeByte((byte) (choice ? 1 : 0));
        dest.writeString(bgColorId);
        dest.writeString(textColorId);
        dest.writeString(ttfType);
        dest.writeString(colorIdValue);
    }

    protected VideoEditBean(Parcel in) {
        title = in.readString();
        imgId = in.readInt();
        choice = in.readByte() != 0;
        bgColorId = in.readString();
        textColorId = in.readString();
        ttfType = in.readString();
        colorIdValue = in.readString();
    }

    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel in) {
            return new VideoEditBean(in);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };
}
