/*
 * Shows one course resource to a teacher. Like the student screen, it parses the resource JSON,
 * puts a category-specific viewer in R.id.videoframe and the cell's discussion in R.id.frame, and
 * lets bus events swap the bottom area for a reply fragment. Before navigating, it sets shared
 * flags in Constant: a full-screen flag for the toolbar button and a flag for document categories.
 * It uses plain commit throughout and calls ScreenManager.closeResource when destroyed.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew.NewAddCellBBSFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeH5Fragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

/**
 * Opened through ARouter by this path.
 */
@Route(path = "/resource_center/ZjyNewTeaResourceActivity")
public class ZjyNewTeaResourceActivity extends BaseActivity {
    /**
     * Shown in place of bottomFrame after a NewAddCellBBSFragment event, and hidden again on
     * reset_fragment.
     */
    @BindView(R2.id.bottom_cell)
    FrameLayout mLayoutCell;
    @BindView(R2.id.frame)
    FrameLayout bottomFrame;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private BeanResource resource;
    /**
     * The empty defaults are overwritten by the extras, which are null when missing.
     */
    private String courseOpenId = "";
    private String openClassId = "";
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_fragment_courseware_new);
        ButterKnife.bind(this);
        // Gson gives null for a missing extra; changeTopFragment and changeBottomFragment both
        // expect a non-null resource.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        if (getIntent() != null) {
            courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
            openClassId = getIntent().getStringExtra("ykt_open_class_id");
        }

        // Both calls read the fields set above, so they run last.
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        if (resource != null) {
            mToolTitle.setText(resource.getTitle());
        }
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("全屏");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resource == null) {
                    return;
                }
                // Sets the shared full-screen flag before routing. Only the resource JSON is
                // passed, not the course ids.
                Constant.setIsFull(true);
                ARouter.getInstance().build("/resource_center/ZjyTeacherResourceActivity")
                        .withString(BeanResource.TAG, new Gson().toJson(resource))
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        changeTopFragment();
        changeBottomFragment();
    }

    /**
     * Matches the student screen's category choice, but accepts "office" and not "简单文本". Most
     * fragments here get only the resource. commit throws if the activity state is already saved.
     */
    private void changeTopFragment() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {
            // The bean's view time is set to Integer.MAX_VALUE before it goes into the intent, so
            // VideoActivity receives that value.
            resource.setStuCellViewTime(Integer.MAX_VALUE);
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_top_fragment_id", "VideoFragment");
            intent.putExtra("ykt_bottom_fragment_id", "ZjyCourseWareDiscussFragment");
            intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            startActivity(intent);
            finish();

        } else if ("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) ||
                "图片".equals(resource.getCategory()) || "office".equals(resource.getCategory())) {
            // Set for all four document categories, before the viewer is chosen.
            Constant.setOpenVedio(true);
            // An isH5 of exactly 1 picks OfficeH5Fragment; any other value picks
            // OfficeNorFragment.
            if (resource.getIsH5() == 1) {
                OfficeH5Fragment officeH5Fragment = new OfficeH5Fragment();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable(BeanResource.TAG, resource);
                officeH5Fragment.setArguments(bundle1);
                transaction.replace(R.id.videoframe, officeH5Fragment);
                transaction.commit();
            } else {
                OfficeNorFragment officeNorFragment = new OfficeNorFragment();
                Bundle bundlePpt = new Bundle();
                bundlePpt.putParcelable(BeanResource.TAG, resource);
                officeNorFragment.setArguments(bundlePpt);
                transaction.replace(R.id.videoframe, officeNorFragment);
                transaction.commit();
            }
        } else if ("ziph".equals(resource.getCategory())) {
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            // Builds the link as the preview base plus "/index.html", as the student screen does.
            resource.setLinkUrl(resource.getUrls().getPreview_oss_gen() + "/index.html");
            bundle.putParcelable(BeanResource.TAG, resource);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.videoframe, linkFragment);
            transaction.commit();
        } else if ("图文".equals(resource.getCategory())) {
            GraphicFragment graphicFragment = new GraphicFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle1.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle1.putParcelable(BeanResource.TAG, resource);
            bundle1.putBoolean("ykt_video_show_answer_layout", true);
            bundle1.putBoolean("isHideToolbar", true);
            graphicFragment.setArguments(bundle1);
            transaction.replace(R.id.videoframe, graphicFragment);
            transaction.commit();
        } else if ("链接".equals(resource.getCategory())) {
            // The link category passes only the resource, with no course ids and no title-bar
            // flag.
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG, resource);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.videoframe, linkFragment);
            transaction.commit();
        } else {
            showToast("暂不支持该资源类型，请从网页端查看");
            finish();
        }

    }

    /**
     * Shows the discussion fragment for the resource's cell in R.id.frame; resource must be
     * non-null here.
     */
    private void changeBottomFragment() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, ZjyCourseWareDiscussFragment.newInstance(courseOpenId, openClassId, resource.getCellId(), false));
        transaction.commit();
    }

    /**
     * Only "NewAddCellBBSFragment" is known, and other names return null. It reads
     * beanAddCellBBSReplyItem, so that field must be set first.
     */
    public Fragment createClassFragment(String clazzName) {
        Fragment fragment = null;
        switch (clazzName) {
            case "NewAddCellBBSFragment":
                fragment = NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem, beanAddCellBBSReplyItem.getPosition());
                break;
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Release any fixed orientation left from full-screen playback
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("NewAddCellBBSFragment", event.getKey())) {
            // The cast throws if the event object is of another type.
            beanAddCellBBSReplyItem = (BeanAddCellBBSReplyItem) event.getObj();
            // manager was set during initView.
            transaction = manager.beginTransaction();
            transaction.replace(R.id.bottom_cell, createClassFragment("NewAddCellBBSFragment"));
            transaction.commit();
            bottomFrame.setVisibility(View.GONE);
            mLayoutCell.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual("reset_fragment", event.getKey())){
            bottomFrame.setVisibility(View.VISIBLE);
            mLayoutCell.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the shared screen cleanup each time this screen is destroyed.
        ScreenManager.closeResource();
    }
}
