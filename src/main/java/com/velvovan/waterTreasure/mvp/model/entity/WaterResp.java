/*
 * Wraps the server's watermark list. Each ListBean carries an id, a type name, watermark and
 * background image strings, then a title block and a text block. Each block has its own
 * specifications string, int size, colour string and font string. The text block also has an int
 * length limit, and there are two code specification strings. ListBean is Parcelable, so one
 * watermark can go into a Parcel, such as an Intent extra. It is rebuilt field by field in the
 * same order through CREATOR and the protected Parcel constructor.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Watermark list: each watermark with its type, images and text layout.
 */
public class WaterResp {
    /**
     * The list is read only through getWaterList and stays null if the answer has none.
     */
    private List<ListBean> waterList;

    public List<ListBean> getWaterList() {
        return waterList;
    }

    public static class ListBean implements Parcelable {
        private int id;
        private String waterMarkTypeName;
        private String waterMarkUrl;
        private String waterMarkBgUrl;
        private String title;
        private String titleSpecifications;
        /**
         * Sizes are ints, but colours and fonts are kept as strings and parsed elsewhere, if at
         * all.
         */
        private int titleSize;
        private String titleColor;
        private String titleFont;
        private String textName;
        private String textSpecifications;
        private int textSize;
        private String textColor;
        private String textFont;
        /**
         * The spelling textLenght is used the same way in the field, the getter and both parcel
         * methods.
         */
        private int textLenght;
        private String codeSpecifications;
        private String imgCodeSpecifications;

        public int getId() {
            return id;
        }

        public String getWaterMarkTypeName() {
            return waterMarkTypeName;
        }

        public String getWaterMarkUrl() {
            return waterMarkUrl;
        }

        public String getWaterMarkBgUrl() {
            return waterMarkBgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleSpecifications() {
            return titleSpecifications;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getTitleFont() {
            return titleFont;
        }

        public String getTextName() {
            return textName;
        }

        public String getTextSpecifications() {
            return textSpecifications;
        }

        public int getTextSize() {
            return textSize;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextFont() {
            return textFont;
        }

        public int getTextLenght() {
            return textLenght;
        }

        public String getCodeSpecifications() {
            return codeSpecifications;
        }

        public String getImgCodeSpecifications() {
            return imgCodeSpecifications;
        }

        @Override
        public String toString() {
            // Prints only id, type name, title and watermark url; the text and specification
            // fields are left out.
            return "ListBean{id=" + id + ", waterMarkTypeName=" + waterMarkTypeName + ", title=" + title + ", waterMarkUrl=" + waterMarkUrl + "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The seventeen fields are written in the same order the Parcel constructor reads them.
         * The four ints (id, titleSize, textSize, textLenght) sit at positions 1, 7, 12 and 15.
         * Reading any of them with readString, or swapping two lines on one side only, shifts
         * every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(waterMarkTypeName);
            dest.writeString(waterMarkUrl);
            dest.writeString(waterMarkBgUrl);
            dest.writeString(title);
            dest.writeString(titleSpecifications);
            dest.writeInt(titleSize);
            dest.writeString(titleColor);
            dest.writeString(titleFont);
            dest.writeString(textName);
            dest.writeString(textSpecifications);
            dest.writeInt(textSize);
            dest.writeString(textColor);
            dest.writeString(textFont);
            dest.writeInt(textLenght);
            dest.writeString(codeSpecifications);
            dest.writeString(imgCodeSpecifications);
        }

        /**
         * Used only by CREATOR; it must mirror writeToParcel read for read.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            waterMarkTypeName = in.readString();
            waterMarkUrl = in.readString();
            waterMarkBgUrl = in.readString();
            title = in.readString();
            titleSpecifications = in.readString();
            titleSize = in.readInt();
            titleColor = in.readString();
            titleFont = in.readString();
            textName = in.readString();
            textSpecifications = in.readString();
            textSize = in.readInt();
            textColor = in.readString();
            textFont = in.readString();
            textLenght = in.readInt();
            codeSpecifications = in.readString();
            imgCodeSpecifications = in.readString();
        }

        /**
         * Parcelable needs this static CREATOR to rebuild a ListBean or an array of them from a
         * Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
