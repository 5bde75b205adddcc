/*
 * Groups a class name with its list of StickerResp.Sticker items and a choice flag. Name and list
 * are fixed after construction, and the list is kept by reference, not copied. Only choice
 * changes, through setChoice.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * A dynamic sticker class with its stickers.
 */
public class StickerTypeBean {
    private String name;
    private boolean choice;
    private List<StickerResp.Sticker> stickerList;

    public StickerTypeBean(String name, boolean choice, List<StickerResp.Sticker> stickerList) {
        this.name = name;
        this.choice = choice;
        this.stickerList = stickerList;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public List<StickerResp.Sticker> getStickerList() {
        return stickerList;
    }
}
