/*
 * Wraps template entries, each with a picture count, a preview image string and a layout string in
 * the format the class comment gives. Nothing here parses the layout.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * Puzzle templates for a picture count; layout is "x,y,w,h;..." in percent of the frame.
 */
public class PuzzleResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int count;
        private String img;
        private String layout;

        public int getCount() {
            return count;
        }

        public String getImg() {
            return img;
        }

        public String getLayout() {
            return layout;
        }
    }
}
