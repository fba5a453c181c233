/*
 * Full-screen host activity that divides the screen into top and bottom containers and fills each
 * with a fragment chosen by a name from the intent extras. onCreate reads the resource, the course
 * and class ids, the two fragment names and the simple-video flag. findOrCreateViewFragment then
 * fills both containers in one transaction. createClassFragment maps names to fragments and
 * records the video fragment it creates in mVideoFragment. Back presses go to that fragment first
 * so it can leave full-window playback. Event-bus messages swap the bottom area for a reply
 * fragment and back again.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.app_mooc.app.course.directorydetail.DirectoryDetailFragment;
import com.rallevel.resourcecenter.app.mooc.video.MoocVideoFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew.NewAddCellBBSFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

public class VideoActivity extends BaseActivity {
    public static    String                     TAG                   = VideoActivity.class.getSimpleName();
    /**
     * The values of these extras are fragment names understood by createClassFragment, such as
     * "VideoFragment".
     */
    public final static String                  TOP_FRAGMENT_ID       = "ykt_top_fragment_id";
    public final static String                  BOTTOM_FRAGMENT_ID    = "ykt_bottom_fragment_id";
    @BindView(R2.id.top_layout)
    FrameLayout               mTopLayout;
    @BindView(R2.id.bottom_layout)
    FrameLayout               mBottomLayout;
    private  FragmentManager   mFragmentManager;
    private  FragmentTransaction mFragmentTransaction;

    private              String        mTopFragmentId;
    private              String        mBottomFragmentId;
    private              BeanResource mZjyResource;
    /**
     * Set only when createClassFragment builds a video fragment; otherwise it stays null.
     */
    private BaseFragment               mVideoFragment;
    /**
     * When true, the name "VideoFragment" yields a SimpleVideoFragment whatever the role is.
     */
    private boolean isSimpleVideo = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the window is set up
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.res_fragment_video_palyer);
        ButterKnife.bind(this);
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");


        mTopFragmentId = getIntent().getStringExtra(TOP_FRAGMENT_ID);
        mBottomFragmentId = getIntent().getStringExtra(BOTTOM_FRAGMENT_ID);

        isSimpleVideo = getIntent().getBooleanExtra("ykt_is_simple_video", false);
        // initView runs only after every extra has been read, because createClassFragment uses all
        // of them.
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewFragment();
    }

    private String                      mCourseOpenId;//课程Id
    private String                             mOpenClassId;//班级Id
    public  void findOrCreateViewFragment() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if(!TextUtils.isEmpty(mTopFragmentId)) {
            mFragmentTransaction.replace(R.id.top_layout, createClassFragment(mTopFragmentId));
        } else {
            // With no top fragment, the bottom container gets -1 (MATCH_PARENT) in both dimensions
            // and the top is hidden, so the bottom fills the screen. The bottom case below mirrors
            // this.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            mBottomLayout.setLayoutParams(params);
            mTopLayout.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mBottomFragmentId)) {
            mFragmentTransaction.replace(R.id.bottom_layout, createClassFragment(mBottomFragmentId));
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            mTopLayout.setLayoutParams(params);
            mBottomLayout.setVisibility(View.GONE);
        }
        // commitAllowingStateLoss commits even after the state has been saved; the change is then
        // lost if the activity is later restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    public Fragment createClassFragment(String name) {
        switch (name) {
            case "VideoFragment":
                BaseFragment fragment = null;
                // The simple-video flag is checked before the role. Role 1 gets VideoFragment, and
                // every other role gets VideoByTeacherFragment.
                if(isSimpleVideo) {
                     fragment =SimpleVideoFragment.newInstance(mZjyResource);
                    mVideoFragment = (SimpleVideoFragment) fragment;
                    return fragment;
                }
                if(GlobalVariables.getRole() == 1) {
                     fragment = VideoFragment.newInstance(mCourseOpenId, mOpenClassId, mZjyResource);
                    mVideoFragment = (VideoFragment) fragment;
                } else  {
                     fragment = VideoByTeacherFragment.newInstance(mCourseOpenId, mOpenClassId, mZjyResource);
                    mVideoFragment = (VideoByTeacherFragment) fragment;
                }
                return fragment;
            case "ZjyCourseWareDiscussFragment":
                // The discussion fragments need the resource's cell id, so they return null when
                // there is no resource.
                return mZjyResource != null ? ZjyCourseWareDiscussFragment.newInstance(
                    mCourseOpenId, mOpenClassId,
                    mZjyResource.getCellId(),
                    false) : null;
            case "MoocCourseWareDiscussFragment":
                return mZjyResource != null ? DirectoryDetailFragment.newInstance(
                    mCourseOpenId, mZjyResource.getCellId()) : null;

            case "MOOCVideoFragment":
                BaseFragment mfragment = MoocVideoFragment.newInstance(mCourseOpenId, mZjyResource);
                mVideoFragment = (MoocVideoFragment) mfragment;
                return mfragment;
            case "NewAddCellBBSFragment":
                // beanAddCellBBSReplyItem must already be set, which onEventMainThread does just
                // before it asks for this name.
                return NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem,
                        beanAddCellBBSReplyItem.getPosition());
        }
        // Unknown names return null.
        return null;
    }



    @Override
    public void onBackPressedSupport() {
        // With no video fragment, default back handling runs.
        if(mVideoFragment == null) {
            super.onBackPressedSupport();
        }
        // In each branch below, default back runs only when the fragment's onBackPressed returns
        // false, that is, when it had no full-window player to close.
        if(isSimpleVideo) {
            if(mVideoFragment instanceof SimpleVideoFragment) {
                if(!((SimpleVideoFragment)mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            } else if(mVideoFragment instanceof MoocVideoFragment) {
                if(!((MoocVideoFragment)mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            }
        } else {
            if(mVideoFragment instanceof VideoByTeacherFragment) {
                if(! ((VideoByTeacherFragment)mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            } else if(mVideoFragment instanceof VideoFragment) {
                try {
                    if(!((VideoFragment)mVideoFragment).onBackPressed()) {
                        super.onBackPressedSupport();
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    super.onBackPressedSupport();
                }

            }  else if(mVideoFragment instanceof MoocVideoFragment) {
                if(!((MoocVideoFragment)mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ScreenManager.closeResource runs for every case except a SimpleVideoFragment.
        if(!(mVideoFragment instanceof SimpleVideoFragment)) {
            ScreenManager.closeResource();
        }
    }

    /**
     * Set from the event payload, then read by createClassFragment("NewAddCellBBSFragment").
     */
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // This event stores the reply item and places the reply fragment in bottom_layout_cell,
        // showing that container in place of bottom_layout. "reset_fragment" restores the original
        // bottom area. It relies on mFragmentManager, which findOrCreateViewFragment sets during
        // onCreate.
        if(StringUtils.isEqual("NewAddCellBBSFragment", event.getKey())) {
            beanAddCellBBSReplyItem = (BeanAddCellBBSReplyItem) event.getObj();
            mFragmentTransaction = mFragmentManager.beginTransaction();
             mFragmentTransaction.replace(R.id.bottom_layout_cell, createClassFragment("NewAddCellBBSFragment"));
            mFragmentTransaction.commitAllowingStateLoss();
            mBottomLayout.setVisibility(View.GONE);
            mBottomLayoutCell.setVisibility(View.VISIBLE);
        } else if(StringUtils.isEqual("reset_fragment", event.getKey())) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mBottomLayoutCell.setVisibility(View.GONE);
        }
    }
    /**
     * Bound by ButterKnife.bind in onCreate together with the other containers, before any event
     * can use it.
     */
    @BindView(R2.id.bottom_layout_cell)
    FrameLayout               mBottomLayoutCell;
}
