/*
 * Has only getters, so its fields are filled from the service's response; each ListBean gives an
 * entry's label (name) and the image address (img) that PhotoWaterActivity downloads.
 */
package com.velvovan.waterTreasure.app.shoot;

import java.util.List;

/**
 * Watermarks for the camera page.
 */
public class PhotoWaterResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
