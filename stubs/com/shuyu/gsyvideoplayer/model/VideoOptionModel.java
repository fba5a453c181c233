// Stand-in for GSYVideoPlayer's VideoOptionModel (not served): one option for the player core
// (category, name, value), kept by GSYVideoManager; nothing decodes, so nothing reads it.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int mCategory;
    private final String mName;
    private final int mValue;

    public VideoOptionModel(int category, String name, int value) {
        mCategory = category;
        mName = name;
        mValue = value;
    }
}
