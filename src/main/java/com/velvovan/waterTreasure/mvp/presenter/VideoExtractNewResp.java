/*
 * Holds a parsed extraction answer: the post text plus a list of media entries, each pairing a
 * preview URL with a resource URL. There are only getters, so a field the answer lacks reads as
 * null.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import java.util.List;

/**
 * Answer of the extraction service: the post's text and its media, each with a preview and a file.
 */
public class VideoExtractNewResp {
    private String text;
    private List<Media> medias;

    public String getText() {
        return text;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public static class Media {
        private String previewUrl;
        private String resourceUrl;

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }
    }
}
