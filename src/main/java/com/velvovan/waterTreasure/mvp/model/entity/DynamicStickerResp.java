/*
 * Holds one list of ListBean entries that serves both listings the class comment names, so each
 * entry fills only the fields its listing needs and the others stay null. Each ListBean is
 * Parcelable and can travel in a Parcel, such as an Intent extra. The CREATOR rebuilds it through
 * the protected Parcel constructor.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Dynamic sticker classes (name, count, background) or the stickers of one class (imgUrl).
 */
public class DynamicStickerResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String className2;
        private int count;
        private String background;
        private String imgUrl;

        public String getClassName2() {
            return className2;
        }

        public int getCount() {
            return count;
        }

        public String getBackground() {
            return background;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order (string, int, string, string) must match the reads in the Parcel
         * constructor exactly; adding or moving a field on one side only makes every later value
         * come back wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className2);
            dest.writeInt(count);
            dest.writeString(background);
            dest.writeString(imgUrl);
        }

        protected ListBean(Parcel in) {
            className2 = in.readString();
            count = in.readInt();
            background = in.readString();
            imgUrl = in.readString();
        }

        /**
         * Parcelable needs this static CREATOR to rebuild entries and arrays from a Parcel; it
         * delegates to the protected constructor.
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
