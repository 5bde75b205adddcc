/*
 * Holds a result code, a description and one DataBean with cover, video and text strings.
 * getDataBean returns the field named data, and it is null when the answer carries no data.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Answer of the share-link resolver: retDesc "成功" and the video, its cover and its text.
 */
public class VideoExtractResp {
    private String retCode;
    private String retDesc;
    private DataBean data;

    public String getRetCode() {
        return retCode;
    }

    public String getRetDesc() {
        return retDesc;
    }

    public DataBean getDataBean() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String video;
        private String text;

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }

        public String getText() {
            return text;
        }
    }
}
