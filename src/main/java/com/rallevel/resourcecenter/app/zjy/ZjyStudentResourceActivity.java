/*
 * Shows one student course cell full screen. onCreate reads the resource and the two class ids
 * from the intent and sets the toolbar title. initView then maps the cell's category to a viewer
 * fragment in the frame. Audio and video go to VideoActivity instead, and this screen closes. A
 * missing resource, or a category no branch matches, also closes it, the latter with a toast.
 */
package com.rallevel.resourcecenter.app.zjy;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * A student's course cell full screen ("全屏" of ZjyNewStuResourceActivity): the cell alone, with
 * its title, without the discussion. Extras as ZjyNewStuResourceActivity: the resource as JSON,
 * ykt_course_open_id and ykt_open_class_id.
 */
@Route(path = "/resource_center/ZjyStudentResourceActivity")
public class ZjyStudentResourceActivity extends BaseActivity {

    private BeanResource resource;
    private String courseOpenId;
    private String openClassId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        openClassId = getIntent().getStringExtra("ykt_open_class_id");
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        // The title stays as it is when the extra could not be parsed, and initView then closes
        // the screen.
        if (resource != null) {
            mToolTitle.setText(resource.getTitle());
        }
    }

    @Override
    public void initView() {
        if (resource == null) {
            finish();
            return;
        }
        String category = resource.getCategory();
        Fragment fragment = null;
        // Calling equals on the constants means a null category matches no branch and falls
        // through to the unsupported toast below.
        if ("音频".equals(category) || "视频".equals(category)) {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra(VideoActivity.TOP_FRAGMENT_ID, "VideoFragment");
            intent.putExtra("ykt_open_class_id", openClassId);
            intent.putExtra("ykt_course_open_id", courseOpenId);
            // Finishing after the launch takes this screen off the stack, so Back from the player
            // does not return here.
            startActivity(intent);
            finish();
            return;
        } else if ("文档".equals(category) || "ppt".equalsIgnoreCase(category)
                || "简单文本".equalsIgnoreCase(category) || "图片".equals(category)) {
            // Both office viewers get false, false in the last two places. Only getIsH5 equal to 1
            // picks the H5 one.
            fragment = resource.getIsH5() == 1
                    ? StuH5OfficeFragment.newInstance(resource, courseOpenId, openClassId, false, false)
                    : StuOfficeFragment.newInstance(resource, courseOpenId, openClassId, false, false);
        } else if ("ziph".equals(category) || "链接".equals(category)) {
            if ("ziph".equals(category)) {
                resource.setLinkUrl(resource.getUrls().getPreview_oss_gen() + "/index.html");
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putString("ykt_open_class_id", openClassId);
            bundle.putString("ykt_course_open_id", courseOpenId);
            // The link viewer's own title bar is turned off because this activity's toolbar
            // already carries the title.
            bundle.putBoolean("showTitleBar", false);
            fragment = new LinkFragment();
            fragment.setArguments(bundle);
        } else if ("图文".equals(category)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putString("ykt_open_class_id", openClassId);
            bundle.putString("ykt_course_open_id", courseOpenId);
            // The graphic viewer is told the same through a different key, isHideToolbar, set to
            // true.
            bundle.putBoolean("isHideToolbar", true);
            fragment = new GraphicFragment();
            fragment.setArguments(bundle);
        }
        // Reached for any category that no branch above matched.
        if (fragment == null) {
            showToast("暂不支持该资源类型，请从网页端查看");
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resource_frame, fragment)
                .commitAllowingStateLoss();
    }
}
