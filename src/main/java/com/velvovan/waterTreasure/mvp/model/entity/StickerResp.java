/*
 * Wraps a sticker list. Each Sticker holds three strings from the answer plus two boolean flags
 * that start false and change only through their setters. toString prints only the three strings
 * and leaves the flags out.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * Sticker list; dynamic stickers carry a class name and a gif url.
 */
public class StickerResp {
    private List<Sticker> stickerList;

    public List<Sticker> getStickerList() {
        return stickerList;
    }

    public static class Sticker {
        private String stickImg;
        private String sticker_url;
        private String className;
        // set on the device, not sent by the server
        private boolean dynamicSticker;
        /**
         * Starts false and changes only through setShowEdit.
         */
        private boolean showEdit;

        public String getStickImg() {
            return stickImg;
        }

        public String getSticker_url() {
            return sticker_url;
        }

        public String getClassName() {
            return className;
        }

        public boolean isDynamicSticker() {
            return dynamicSticker;
        }

        public void setDynamicSticker(boolean dynamicSticker) {
            this.dynamicSticker = dynamicSticker;
        }

        public boolean isShowEdit() {
            return showEdit;
        }

        public void setShowEdit(boolean showEdit) {
            this.showEdit = showEdit;
        }

        @Override
        public String toString() {
            return "Sticker{stickImg=" + stickImg + ", sticker_url=" + sticker_url + ", className=" + className + "}";
        }
    }
}
