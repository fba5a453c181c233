/*
 * Reuses the student player with study recording turned off.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.seltavex.compentservice.bean.BeanResource;

/**
 * The course video as a teacher plays it (in class or in the course): free seeking, where the
 * seeks are also sent to the classroom screen by the player, and no study report.
 */
public class VideoByTeacherFragment extends VideoFragment {
    public static final String TAG = "VideoByTeacherFragment";

    public static VideoByTeacherFragment newInstance(String courseOpenId, String openClassId, BeanResource resource) {
        VideoByTeacherFragment fragment = new VideoByTeacherFragment();
        // Uses the same argument keys as the parent, so the parent's onCreate reads them
        // unchanged.
        fragment.setArguments(arguments(courseOpenId, openClassId, resource));
        return fragment;
    }

    /**
     * Returning false lifts the seek limit, skips the per-second counter and sends no report on
     * stop.
     */
    @Override
    protected boolean isRecordStudy() {
        return false;
    }
}
