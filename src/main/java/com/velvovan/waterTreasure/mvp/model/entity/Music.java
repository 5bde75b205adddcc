/*
 * Wraps a list of ListBean entries with name, type, url and img strings. Both listings share this
 * shape, so a field that a listing does not fill stays null.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * Background music (name, type, url, cover), or the music types (name only).
 */
public class Music {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String type;
        private String url;
        private String img;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
