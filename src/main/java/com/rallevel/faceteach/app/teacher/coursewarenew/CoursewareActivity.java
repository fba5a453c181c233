/*
 * Shows one courseware resource beside a face-teach fragment. onCreate and onNewIntent first read
 * the teach record, the resource JSON, the cell id and the class type from the intent. initData
 * then sets the toolbar and fills the two containers from those fields, so those fields must be
 * set before it runs. The activity also sets global flags in Constant when it is created and
 * resets them in onDestroy.
 */
package com.rallevel.faceteach.app.teacher.coursewarenew;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.newfaceteach.NewFaceTeachBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.NewFaceTeachFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase.BeanZjyFaceTeach;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoursewareActivity extends BaseActivity {
    /**
     * Filled in by CoursewareActivity_ViewBinding. The resource fragment itself is placed by
     * container id in initView, not through this field.
     */
    @BindView(R2.id.videoframe)
    FrameLayout videoframe;
    /**
     * initView calls getCourseOpenId and getOpenClassIds on this value without a null check, so
     * the launching intent must carry this extra.
     */
    private BeanZjyFaceTeach mZjyFaceTeach;
    /**
     * Defaults to 1 when the intent has no "classType" extra. Only 1, 2 and 3 add a suffix to the
     * title.
     */
    private int classType;
    /**
     * Both fields are replaced for each of the two transactions in initView.
     */
    FragmentManager     manager;
    FragmentTransaction transaction;
    private String       cellId;
    private List<NewFaceTeachBean.ListBean> list = new ArrayList<>();

    /**
     * Gson.fromJson returns null when the string extra is missing. initView reads its category
     * without a check, so the extra is required.
     */
    private BeanResource     beanResource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_fragment_courseware);
        if (getIntent() != null) {
            mZjyFaceTeach = getIntent().getParcelableExtra(BeanZjyFaceTeach.TAG);
            Gson gson = new Gson();
            beanResource = gson.fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
            cellId = getIntent().getStringExtra("cellid");
            classType = getIntent().getIntExtra("classType", 1);
        }

        // If IsSave is already true when this screen opens, IsMidState is set instead. onDestroy
        // clears IsSave only when IsMidState is false. So a first open sets IsSave and clears it
        // on destroy, while an open that finds IsSave already true leaves IsSave set after it is
        // destroyed.
        if (Constant.getIsSave()) {
            Constant.setIsMidState(true);
        } else {
            Constant.setIsSave(true);
        }
        // Stays true while this activity is alive, and onDestroy sets it back to false.
        Constant.setInClass(true);
        initData();


        // Runs after initData, so the toolbar and fragments already exist when the window flags
        // change.
        fullScreen(this);
    }

    /**
     * The toolbar is set before the fragments are placed. onNewIntent calls this again to rebuild
     * the screen from the new extras.
     */
    private void initData() {
        initTopView();
        initView();
    }

    /**
     * 设置状态栏一体化
     *
     * @param activity
     */
    @Override
    public void fullScreen(Activity activity) {
        // API 21 and up draws the content under transparent system bars. API 19 and 20 use
        // translucent bar flags instead. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View      decorView   = activity.getWindow().getDecorView();
                int option    = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // Without this flag, the transparent status and navigation bar colours set below
                // have no effect.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            } else {
                Window   window = activity.getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(winParams);
            }
        }
    }
    @Override
    protected void initTopView() {
        super.initTopView();
        // For example, classType 2 gives "查看课件(课中)", while a value of 4 leaves the bare title
        // "查看课件".
        String classname = "";
        if (classType == 1) {
            classname = "(课前)";
        } else if (classType == 2) {
            classname = "(课中)";
        } else if (classType == 3) {
            classname = "(课后)";
        }
        mToolTitle.setText("查看课件" + classname);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("全屏");
        mRightButton.setOnClickListener(v -> {
            courseFullScreen();
        });
    }

    /**
     * IsFull is set before the checks, so it stays true even when the method returns without
     * navigating.
     */
    private void courseFullScreen() {
        Constant.setIsFull(true);
        if (mZjyFaceTeach == null || beanResource == null) {
            return;
        }
        // A video resource never opens the separate resource activity. It returns here after only
        // the flag is set.
        if ("视频".equals(beanResource.getCategory())) {
            return;
        }
        ARouter.getInstance().build("/resource_center/ZjyTeacherResourceActivity")
                .withString(BeanResource.TAG, new Gson().toJson(beanResource))
                .withString("ykt_open_class_id", mZjyFaceTeach.getOpenClassIds())
                .withString("ykt_course_open_id", mZjyFaceTeach.getCourseOpenId())
                .navigation();
    }
    @Override
    public void initView() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // The current cell id is given to the fragment before the transaction is committed.
        NewFaceTeachFragment newFaceTeachFragment = NewFaceTeachFragment.newInstance(mZjyFaceTeach, classType, 0);
        newFaceTeachFragment.setCurrentId(cellId);
        // Because this uses replace, a second initData call from onNewIntent swaps out the earlier
        // fragment instead of stacking a new one on top.
        transaction.replace(R.id.frame, newFaceTeachFragment);
        // This allows the commit even after the state has been saved, for example when onNewIntent
        // arrives while the activity is stopped. The cost is that the change may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();

        // For a video or audio resource the toolbar is hidden, which also hides its full-screen
        // button.
        if ("视频".equals(beanResource.getCategory())||
                "音频".equals(beanResource.getCategory())
        ) {
            mToolbar.setVisibility(View.GONE);
        }else {
            mToolbar.setVisibility(View.VISIBLE);
        }

        // A new transaction is needed here because the earlier one has already been committed and
        // cannot be used again.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        Fragment resourceFragment = ServiceFactory.getInstance().getResService().newTeachSourceFragment(new Gson().toJson(beanResource),
                mZjyFaceTeach.getCourseOpenId(), mZjyFaceTeach.getOpenClassIds());
        transaction.replace(R.id.videoframe, resourceFragment);
        transaction.commitAllowingStateLoss();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets the orientation on every resume, so any orientation lock requested earlier for
        // this activity is dropped when it comes back to the front.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Constant.getIsMidState()) {
            Constant.setIsSave(false);
        }
        // ScreenManager.closeResource runs only when Constant.getOpenVedio is false.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
        Constant.setInClass(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The new extras overwrite the fields, but setIntent is not called, so getIntent still
            // returns the intent that first started the activity.
            mZjyFaceTeach = intent.getParcelableExtra(BeanZjyFaceTeach.TAG);
            Gson gson = new Gson();
            beanResource = gson.fromJson(intent.getStringExtra(BeanResource.TAG), BeanResource.class);
            cellId = intent.getStringExtra("cellid");
            classType = intent.getIntExtra("classType", 1);
        }
        initData();
    }
}
