/*
 * Reuses MoocResourceActivity's routing and overrides only its three hooks. Recording is off,
 * videos open VideoActivity in simple mode with VideoFragment alone, and documents embed
 * OfficeNorFragment with the resource as its only argument.
 */
package com.rallevel.resourcecenter.app.mooc;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;
import com.seltavex.compentservice.bean.BeanResource;

/**
 * A MOOC course cell as the course's teacher opens it: as MoocResourceActivity, but a video
 * plays freely without the discussion, documents show as the teacher's viewer, and no study time
 * is recorded.
 */
@Route(path = "/resource_center/TeaMoocResourceActivity")
public class TeaMoocResourceActivity extends MoocResourceActivity {

    @Override
    protected boolean isRecordStudy() {
        // Recording is off for every cell, so onStop never reports time and MoocPPTActivity gets
        // true for ykt_crate_course_state.
        return false;
    }

    @Override
    protected void openVideo() {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra(BeanResource.TAG, mResource);
        // Unlike the learner's version, no course id or bottom fragment is passed.
        intent.putExtra("ykt_is_simple_video", true);
        intent.putExtra(VideoActivity.TOP_FRAGMENT_ID, "VideoFragment");
        startActivity(intent);
    }

    @Override
    protected Fragment documentFragment() {
        OfficeNorFragment fragment = new OfficeNorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, mResource);
        fragment.setArguments(bundle);
        return fragment;
    }
}
