/*
 * Holds the playback settings that the video clients read: Builder gathers them through chained
 * setters, and build copies them into a snapshot that has getters only. setVideoList turns a
 * status and a set of resource URLs into the list of quality choices that the player shows in its
 * switch dialog.
 */
package com.rallevel.resourcecenter.utils.video;

import android.text.TextUtils;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.seltavex.compentservice.bean.BeanResourceUrls;

import java.util.ArrayList;
import java.util.List;

public class VideoBuilder {
    private String coverUrl;
    private String url;
    private boolean isTouch;
    private String title;
    private boolean cacheWithPlay;
    private boolean showBackButton;
    private boolean showDownloadButton;
    private boolean showTitle;
    private double startPosition;
    /**
     * startPosition and maxTime are doubles here; the clients cast them to long and int, dropping
     * fractions, so 12.9 becomes 12.
     */
    private double maxTime;
    private int dismissControlTime;
    private List<SwitchVideoModel> videoList;

    /**
     * Copies every Builder field; the video list is the same object, not a copy.
     */
    public VideoBuilder(Builder builder) {
        this.coverUrl = builder.coverUrl;
        this.url = builder.url;
        this.isTouch = builder.isTouch;
        this.title = builder.title;
        this.cacheWithPlay = builder.cacheWithPlay;
        this.showBackButton = builder.showBackButton;
        this.showDownloadButton = builder.showDownloadButton;
        this.showTitle = builder.showTitle;
        this.startPosition = builder.startPosition;
        this.videoList = builder.videoList;
        this.maxTime = builder.maxTime;
        this.dismissControlTime = builder.dismissControlTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCacheWithPlay() {
        return cacheWithPlay;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public boolean isShowDownloadButton() {
        return showDownloadButton;
    }

    public double getStartPosition() {
        return startPosition;
    }

    public List<SwitchVideoModel> getVideoList() {
        return videoList;
    }

    public int getDismissControlTime() {
        return dismissControlTime;
    }

    public double getMaxTime() {
        return maxTime;
    }

    public static class Builder {
        private String coverUrl;
        private String url;
        private boolean isTouch;
        private String title;
        private boolean cacheWithPlay;
        /**
         * Title and back button default to shown; every other flag defaults to false, the numbers
         * to 0, and the list and strings to null.
         */
        private boolean showTitle = true;
        private boolean showBackButton = true;
        private boolean showDownloadButton;
        private double startPosition;
        private double maxTime;
        private int dismissControlTime;
        private List<SwitchVideoModel> videoList;

        /**
         * The list is computed immediately; a non-empty URL given through setUrl makes the clients
         * play that URL instead of this list.
         */
        public Builder setVideoList(BeanVideoStatus status, BeanResourceUrls urls) {
            videoList = getVideoUrl(status, urls);
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTouch(boolean touch) {
            isTouch = touch;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public Builder setShowBackButton(boolean showBackButton) {
            this.showBackButton = showBackButton;
            return this;
        }

        public Builder setShowDownloadButton(boolean showDownloadButton) {
            this.showDownloadButton = showDownloadButton;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setStartPosition(double startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder setMaxTime(double maxTime) {
            this.maxTime = maxTime;
            return this;
        }

        public Builder setDismissControlTime(int dismissControlTime) {
            this.dismissControlTime = dismissControlTime;
            return this;
        }

        public VideoBuilder build() {
            return new VideoBuilder(this);
        }

        /**
         * Each of the 720p, 480p and 360p flags that equals the string "true" adds a choice. When
         * preview_oss_ori is non-empty, its URL is preview_oss_gen plus "/720p.mp4" (and so on);
         * otherwise it is the plain preview URL. The original stream becomes a choice only when
         * none of the three exist and preview ends in ".mp4".
         */
        private List<SwitchVideoModel> getVideoUrl(BeanVideoStatus status, BeanResourceUrls urls) {
            List<SwitchVideoModel> videoList = new ArrayList<>();

            SwitchVideoModel switchVideoModel480 = null;
            SwitchVideoModel switchVideoModel720 = null;
            SwitchVideoModel switchVideoModel360 = null;
            SwitchVideoModel switchVideoModelAuto = null;
            if ("true".equals(status.getArgs().get_$720p())) {
                String url = !TextUtils.isEmpty(urls.getPreview_oss_ori()) ? urls.getPreview_oss_gen() + "/720p.mp4" : urls.getPreview();
                switchVideoModel720 = new SwitchVideoModel("超清", url);
            }
            if ("true".equals(status.getArgs().get_$480p())) {
                String url = !TextUtils.isEmpty(urls.getPreview_oss_ori()) ? urls.getPreview_oss_gen() + "/480p.mp4" : urls.getPreview();
                switchVideoModel480 = new SwitchVideoModel("自动", url);
            }
            if ("true".equals(status.getArgs().get_$360p())) {
                String url = !TextUtils.isEmpty(urls.getPreview_oss_ori()) ? urls.getPreview_oss_gen() + "/360p.mp4" : urls.getPreview();
                switchVideoModel360 = new SwitchVideoModel("清晰", url);
            }
            // The original entry prefers preview_oss_ori over preview, while the sized entries
            // build on preview_oss_gen.
            if (urls.getPreview().endsWith(".mp4")) {
                String url = !TextUtils.isEmpty(urls.getPreview_oss_ori()) ? urls.getPreview_oss_ori() : urls.getPreview();
                switchVideoModelAuto = new SwitchVideoModel("原画", url);
            }
            videoList.clear();
            // Order is 480p, 720p, 360p, so 480p, labelled "自动", sits at index 0 and is the source
            // the player starts with. Example: with only 720p and 360p flagged the list is [超清,
            // 清晰].
            if (switchVideoModel480 != null) {
                videoList.add(switchVideoModel480);
            }
            if (switchVideoModel720 != null) {
                videoList.add(switchVideoModel720);
            }
            if (switchVideoModel360 != null) {
                videoList.add(switchVideoModel360);
            }
            // With no flags set and a preview that does not end in ".mp4", the returned list is
            // empty.
            if (videoList.size() == 0 && switchVideoModelAuto != null) {
                videoList.add(switchVideoModelAuto);
            }
            return videoList;
        }
    }
}
