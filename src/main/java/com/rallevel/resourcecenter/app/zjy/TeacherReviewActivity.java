/*
 * Opens one handed-in file for teacher review. The resource is read from the intent's JSON extra,
 * and a viewer fragment chosen by its category is placed in the frame. initView depends on
 * onCreate having parsed the resource first. A resource without a category, or with an unsupported
 * category, closes the screen.
 */
package com.rallevel.resourcecenter.app.zjy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoByTeacherFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaH5PPTFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * One file a student handed in, as the teacher reviews it: a picture on the blackboard to mark
 * it, a document page by page, a video in the player. The resource comes as JSON.
 */
@Route(path = "/resource_center/TeacherReviewActivity")
public class TeacherReviewActivity extends BaseActivity {

    private BeanResource resource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        // Gson yields null when the extra is missing, and initView treats that as nothing to show.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        initView();
    }

    @Override
    public void initView() {
        // The category must be checked for null here because switching on a null string throws.
        if (resource == null || resource.getCategory() == null) {
            finish();
            return;
        }
        Fragment fragment;
        Bundle bundle = new Bundle();
        switch (resource.getCategory()) {
            case "img":
                // A picture without urls still opens the blackboard, empty, because a null address
                // is passed on.
                fragment = BlackBoardFragment.newInstance(resource.getUrls() == null ? null : resource.getUrls().getPreview_oss_ori());
                break;
            case "office":
            case "ppt":
                // getIsH5 equal to 1 chooses the H5 viewer, and any other value the regular office
                // viewer. Both read the resource from their arguments under BeanResource.TAG.
                fragment = resource.getIsH5() == 1 ? new TeaH5PPTFragment() : new TeaOfficeFragment();
                bundle.putParcelable(BeanResource.TAG, resource);
                fragment.setArguments(bundle);
                break;
            case "video":
            case "mp3":
                fragment = VideoByTeacherFragment.newInstance(null, null, resource);
                break;
            default:
                showToast("该资源不支持预览");
                finish();
                return;
        }
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resource_frame, fragment)
                .commitAllowingStateLoss();
    }
}
