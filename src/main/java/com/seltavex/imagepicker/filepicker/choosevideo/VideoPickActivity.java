/*
 * Plugs the video collection on external storage into the shared picker. Every listed file is
 * accepted, and the picked files are returned as VideoFile items under "ResultPickVideo".
 */
package com.seltavex.imagepicker.filepicker.choosevideo;

import android.net.Uri;
import android.provider.MediaStore;

import com.seltavex.imagepicker.filepicker.BaseFilePickActivity;
import com.seltavex.imagepicker.filepicker.filter.entity.VideoFile;

/**
 * Picks videos of the phone; answers them under "ResultPickVideo".
 */
public class VideoPickActivity extends BaseFilePickActivity<VideoFile> {

    @Override
    protected Uri collection() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected VideoFile newFile() {
        return new VideoFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickVideo";
    }

    @Override
    protected String title() {
        return "选择视频";
    }
}
