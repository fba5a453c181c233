/*
 * Shows one course resource to a student. The resource arrives as a JSON string extra and is
 * parsed once in onCreate; initView then fills the top frame with a viewer chosen by the
 * resource's category and the bottom frame with the discussion fragment for the same cell. Audio
 * and video are handed to VideoActivity instead, and this screen finishes, as it also does for
 * unsupported categories. Bus events swap the bottom area between the discussion list and a reply
 * fragment, and the Constant entry put in for the cell at start pairs with the clear call on
 * destroy.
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
import butterknife.Unbinder;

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
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

/**
 * Registered with ARouter under this path, so other modules open it by path rather than by class.
 */
@Route(path = "/resource_center/ZjyNewStuResourceActivity")
public class ZjyNewStuResourceActivity extends BaseActivity {
    @BindView(R2.id.top_frame)
    FrameLayout topFrame;
    @BindView(R2.id.bottom_frame)
    FrameLayout bottomFrame;
    @BindView(R2.id.bottom_layout_cell)
    FrameLayout layoutCell;

    /**
     * Kept so onDestroy can release the ButterKnife view references.
     */
    protected Unbinder unbinder;
    /**
     * Null when the JSON extra is missing. Every reader checks for null first, except
     * createClassFragment, which reads it only when called from changeTopFragment after that
     * check.
     */
    private BeanResource resource;
    private String openClassId;
    private String courseOpenId;
    /**
     * Set by both change methods and reused by onEventMainThread. changeBottomFragment assigns it
     * before its null check, so it is set once initView has run, even when resource is null.
     */
    private FragmentManager manager;
    /**
     * Each use starts a fresh transaction, since a committed transaction cannot be reused.
     */
    private FragmentTransaction transaction;
    /**
     * Last reply item received over the bus, read by createClassFragment when it builds the reply
     * fragment.
     */
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_new_resource);
        // Binding must come after setContentView so the annotated frames exist in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // Gson returns null for a null string, so a missing extra leaves resource null instead of
        // throwing.
        resource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        openClassId = getIntent().getStringExtra("ykt_open_class_id");
        courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        // Both calls read the resource and the ids set just above, so they run last.
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        if (resource != null) {
            mToolTitle.setText(resource.getTitle());
        }
        // The button is shown even when resource is null, but a click then does nothing.
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("全屏");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resource == null) {
                    return;
                }
                // Sends the resource back as JSON under the same key this screen reads, together
                // with both course ids.
                ARouter.getInstance().build("/resource_center/ZjyStudentResourceActivity")
                        .withString("ykt_open_class_id", openClassId)
                        .withString("ykt_course_open_id", courseOpenId)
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
     * Puts the discussion fragment for the resource's cell in the bottom frame, passing false
     * through unchanged as the last argument.
     */
    private void changeBottomFragment() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if (resource == null) {
            return;
        }
        transaction.replace(R.id.bottom_frame, ZjyCourseWareDiscussFragment.newInstance(courseOpenId, openClassId, resource.getCellId(), false));
        // commitAllowingStateLoss does not throw if the activity state is already saved, though
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Picks the top viewer by exact category string; only "ppt" and "简单文本" are matched ignoring
     * case. Each branch that shows a fragment commits its own transaction, and each branch that
     * leaves this screen calls finish.
     */
    private void changeTopFragment() {
        if (resource == null) {
            return;
        }
        // Puts a new StuCellBean in Constant under this cell id; onDestroy calls the matching
        // clear.
        Constant.mapStuPut(resource.getCellId(), new StuCellBean());
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Audio and video open in VideoActivity, which gets both fragment ids and course ids; this
        // activity then finishes, so back does not return here.
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())) {
            Intent intent = new Intent(this, VideoActivity.class);
            // Unlike the JSON extra this screen reads, the bean object itself goes into the
            // intent.
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_top_fragment_id", "VideoFragment");
            intent.putExtra("ykt_bottom_fragment_id", "ZjyCourseWareDiscussFragment");
            intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            startActivity(intent);
            finish();
        } else if ("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) ||
                "简单文本".equalsIgnoreCase(resource.getCategory()) || "图片".equals(resource.getCategory())) {
            // An isH5 of exactly 1 picks the H5 viewer; any other value, 0 included, picks the
            // normal office viewer.
            if (resource.getIsH5() == 1) {
                transaction.replace(R.id.top_frame, createClassFragment("StuH5OfficeFragment"));
            } else {
                transaction.replace(R.id.top_frame, createClassFragment("MoocPPTFragment"));
            }
            transaction.commitAllowingStateLoss();
        } else if ("ziph".equals(resource.getCategory())) {
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            // The link is stored on the bean before it is parceled, so the link fragment gets it.
            // For a preview base "p" the link becomes "p/index.html".
            resource.setLinkUrl(resource.getUrls().getPreview_oss_gen() + "/index.html");
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            // Tells the link fragment not to show its own title bar.
            bundle.putBoolean("showTitleBar", false);
            linkFragment.setArguments(bundle);

            transaction.replace(R.id.top_frame, linkFragment);
            transaction.commitAllowingStateLoss();
        } else if ("图文".equals(resource.getCategory())) {
            GraphicFragment graphicFragment = new GraphicFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle1.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle1.putParcelable(BeanResource.TAG, resource);
            // Flags passed through to the graphic fragment: show the answer layout and hide its
            // toolbar.
            bundle1.putBoolean("ykt_video_show_answer_layout", true);
            bundle1.putBoolean("isHideToolbar", true);
            graphicFragment.setArguments(bundle1);

            transaction.replace(R.id.top_frame, graphicFragment);
            transaction.commitAllowingStateLoss();

        } else if ("链接".equals(resource.getCategory())) {
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putBoolean("showTitleBar", false);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.top_frame, linkFragment);
            transaction.commitAllowingStateLoss();
        } else {
            // Reached for any other category, including a null one, since every equals check above
            // is false for null.
            showToast("暂不支持该资源类型，请从网页端查看");
            finish();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the mapStuPut call in changeTopFragment, and runs even if that call was
        // skipped.
        Constant.mapStuClear();
    }
    /**
     * Builds a fragment from a name and returns null for any name not listed. "MoocPPTFragment"
     * yields a StuOfficeFragment. "NewAddCellBBSFragment" needs beanAddCellBBSReplyItem set first,
     * which onEventMainThread does.
     */
    public Fragment createClassFragment(String clazzName) {
        Fragment fragment = null;
        switch (clazzName) {
            case "NewAddCellBBSFragment":
                fragment = NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem, beanAddCellBBSReplyItem.getPosition());
                break;
            case "StuH5OfficeFragment":
                // Both office viewers get the resource, the course open id and the class id in
                // that order, plus two false flags.
                fragment = StuH5OfficeFragment.newInstance(resource, courseOpenId, openClassId,false,false);
                break;
            case "MoocPPTFragment":
                fragment = StuOfficeFragment.newInstance(resource, courseOpenId, openClassId,false,false);
                break;
        }
        return fragment;
    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("NewAddCellBBSFragment", event.getKey())) {
            // The event object must be a BeanAddCellBBSReplyItem; the cast throws otherwise.
            beanAddCellBBSReplyItem = (BeanAddCellBBSReplyItem) event.getObj();
            // Relies on manager having been set during initView.
            transaction = manager.beginTransaction();
            transaction.replace(R.id.bottom_layout_cell, createClassFragment("NewAddCellBBSFragment"));
            transaction.commitAllowingStateLoss();
            bottomFrame.setVisibility(View.GONE);
            layoutCell.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual("reset_fragment", event.getKey())){
            bottomFrame.setVisibility(View.VISIBLE);
            layoutCell.setVisibility(View.GONE);
        }
    }
}
