/*
 * Pairs a PhotoFilter with an int image id and a display name, all fixed at construction. The
 * choice flag is the only mutable field, and setChoice flips it to mark the selected filter.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * A photo filter with its preview image and name.
 */
public class FilterBean {
    private int imgId;
    private PhotoFilter photoFilter;
    private boolean choice;
    private String name;

    public FilterBean(int imgId, PhotoFilter photoFilter, boolean choice, String name) {
        this.imgId = imgId;
        this.photoFilter = photoFilter;
        this.choice = choice;
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public PhotoFilter getPhotoFilter() {
        return photoFilter;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getName() {
        return name;
    }
}
