/*
 * Describes one selectable quality variant of a video: its position in the list, its quality
 * level, a display label and its playback URL. The VideoQuality enum pairs each level with a URL
 * suffix and a display label, and the constructor copies that label into the track.
 */
package com.garvabex.media.data;

public class VideoTrackInfo {

    public enum VideoQuality {
        OD("", "原画"),
        HD("-HD", "超清"),
        SD("-SD", "高清"),
        LD("-LD", "标清");

        private final String definition;
        private final String description;

        VideoQuality(String definition, String description) {
            this.definition = definition;
            this.description = description;
        }

        public String getDefinition() {
            return definition;
        }

        public String getDescription() {
            return description;
        }
    }

    private int index;

    /**
     * 清晰度
     */
    private VideoQuality videoQuality;

    /**
     * 清晰度中文名
     */
    private String description;

    /**
     * 地址
     */
    private String vodPlayUrl;


    public VideoTrackInfo(int index, VideoQuality videoQuality, String vodPlayUrl) {
        // With a null quality the constructor returns early, so index stays 0 and the URL, quality
        // and description are all null.
        if (videoQuality == null) return;
        this.index = index;
        this.vodPlayUrl = vodPlayUrl;
        this.videoQuality = videoQuality;
        this.description = videoQuality.description;
    }


    public int getIndex() {
        return index;
    }

    /**
     * The URL is the only field that changes after construction; VideoQualityManage.randomUrl
     * rewrites it in place to set a t= timestamp parameter.
     */
    public void setVodPlayUrl(String vodPlayUrl) {
        this.vodPlayUrl = vodPlayUrl;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public String getDescription() {
        return description;
    }
}
