/*
 * Shows a teaching-session screen with a class and course filter bar above a child container, and
 * swaps that child between the session list and a filter picker. onCreate copies the arguments
 * into fields, and initView then calls findOrCreateFragment, which asks createClassFragment for a
 * new child named by mResId and puts it into the container. Button taps and the picker's callback
 * change mResId, the chosen ids and the two open flags, then call findOrCreateFragment again, so
 * every switch builds a fresh child. The chosen ids are also handed to the add screen opened by
 * the floating button.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist.FilterListFragment;
import com.seltavex.libraryframework.base.BaseFragment;

public class AllFaceTeachFragment extends BaseFragment {

    /**
     * Argument key, also used as the Intent extra key by AllFaceTeachActivity; when true, initView
     * hides the filter bar.
     */
    public static final String IS_FROM_CLASS = "ykt_is_from_class";

    @BindView(R2.id.ll_filter_layout)
    LinearLayout mLlFilterLayout;
    @BindView(R2.id.ll_select_class)
    TextView mllSelectClass; // 选择班级
    @BindView(R2.id.ll_select_course)
    TextView mllSelectCourse; // 选择课程

    @BindView(R2.id.float_button)
    FloatingActionButton floatButton;

    public static final String TAG = "AllFaceTeachListFragment";
    /**
     * Name of the child to show next. It is set from the arguments, then by taps and the picker
     * callback, and read by findOrCreateFragment.
     */
    public String mResId;

    private boolean mFormClass = false;
    private String mCourseOpenId; // 课程Id
    private String mOpenClassId; // 班级Id
    /**
     * Picker mode passed to FilterListFragment: 1 when the class button opened it, 0 when the
     * course button did.
     */
    private int mFilterType;
    private Fragment mFragment;

    /**
     * Each flag is true while the picker for that filter is showing, so the next tap on the same
     * button goes back to the list; a tap on one button clears the other button's flag.
     */
    private boolean isCloseCourse = false;
    private boolean isCloseClass = false;
    /**
     * Read from the isHide argument, false when absent; it hides the calendar button and is
     * forwarded to the add screen.
     */
    private boolean isHide = false;

    /**
     * The short overload below leaves both ids null until a filter is picked.
     */
    public static AllFaceTeachFragment newInstance(boolean isFrom, String courseOpenId, String openClassId, String fragmentTg) {
        AllFaceTeachFragment fragment = new AllFaceTeachFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_CLASS, isFrom);
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("ykt_fragment_id", fragmentTg);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static AllFaceTeachFragment newInstance(boolean isFrom, String fragmentTg) {
        AllFaceTeachFragment fragment = new AllFaceTeachFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_CLASS, isFrom);
        bundle.putString("ykt_fragment_id", fragmentTg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to the field's own initial value, false.
            mFormClass = bundle.getBoolean(IS_FROM_CLASS, mFormClass);
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            mResId = bundle.getString("ykt_fragment_id");
            isHide = bundle.getBoolean("isHide");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("课堂教学");
        mRightButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        if(isHide){
            mRightButton.setVisibility(View.INVISIBLE);
        }
        mRightButton.setText("月历");
        mRightButton.setOnClickListener(v12 -> {
            ARouter.getInstance().build("/zjy/FaceTeachToDayActivity")
                    .withInt("ykt_face_teach_type", 1)
                    .withBoolean("ykt_user_role", false)
                    .withBoolean("isCloseAdd", true)
                    .navigation();
        });
    }

    @Override
    public int setLayout() {
        return R.layout.zjy_fragment_all_faceteach;
    }

    @Override
    public void initView() {
        floatButton.setScaleType(ImageView.ScaleType.CENTER);
        // With the bar gone, neither picker can be opened from this screen.
        if (mFormClass) {
            mLlFilterLayout.setVisibility(View.GONE);
        }
        findOrCreateFragment();
    }

    public void findOrCreateFragment() {
        // replace removes whatever child is already in fl_child_content, so the list and the
        // picker never stack; the commit is scheduled, not run immediately.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_child_content, createClassFragment(mResId));
        transaction.commit();
    }

    /**
     * Builds a new child on every call and stores it in mFragment as well as returning it.
     * fragmentName must be non-null, because a switch on a null String throws
     * NullPointerException; any other unmatched name returns the previous mFragment unchanged.
     */
    public Fragment createClassFragment(String fragmentName) {
        switch (fragmentName) {
            case AllFaceTeachListFragment.TAG:
                mFragment = AllFaceTeachListFragment.newInstance(mOpenClassId, mCourseOpenId);
                break;
            case "FilterListFragment":
                mFragment = FilterListFragment.newInstance(mFilterType, mCourseOpenId);
                ((FilterListFragment)mFragment).setOnClickListener(new FilterListFragment.OnFilterClickListener() {
                    @Override
                    public void onFilterChange(String courseOpenId, String openClassId, String courseName, String openClassName) {
                        mResId = AllFaceTeachListFragment.TAG;
                        mCourseOpenId = courseOpenId;
                        mOpenClassId = openClassId;
                        if (!TextUtils.isEmpty(openClassName)) {
                            mllSelectClass.setText(openClassName);
                            isCloseClass = !isCloseClass;
                        }
                        if (!TextUtils.isEmpty(courseName)) {
                            mllSelectCourse.setText(courseName);
                            isCloseCourse = !isCloseCourse;
                            mllSelectClass.setText("全部班级");
                        }
                        findOrCreateFragment();
                    }
                });
                break;
        }
        return mFragment;
    }


    @OnClick({R2.id.lay_select_class, R2.id.lay_select_course, R2.id.ll_filter_layout, R2.id.float_button})
    public void onViewClicked(View view) {
        // Worked example: a first tap on the class button with isCloseClass false shows the picker
        // in mode 1 and sets the flag true. A second tap finds it true, shows the list again and
        // sets it false.
        int i = view.getId();
        if (i == R.id.lay_select_class) { // 选择班级
            isCloseCourse = false;
            if (isCloseClass) {
                mResId = AllFaceTeachListFragment.TAG;
                findOrCreateFragment();
                isCloseClass = !isCloseClass;
                return;
            }
            mResId = "FilterListFragment";
            mFilterType = 1;
            findOrCreateFragment();
            isCloseClass = !isCloseClass;

        } else if (i == R.id.lay_select_course) { // 选择课程
            isCloseClass = false;
            if (isCloseCourse) {
                mResId = AllFaceTeachListFragment.TAG;
                findOrCreateFragment();
                isCloseCourse = !isCloseCourse;
                return;
            }
            mResId = "FilterListFragment";
            mFilterType = 0;
            findOrCreateFragment();
            isCloseCourse = !isCloseCourse;

        } else if (i == R.id.float_button) {
            // The add screen gets the currently chosen ids, which are null if none were passed or
            // picked, and null names.
            ARouter.getInstance().build("/faceteach/AddFaceTeachActivity")
                    .withString("ykt_course_open_id", mCourseOpenId)
                    .withString("ykt_open_class_id", mOpenClassId)
                    .withString("ykt_course_open_name", null)
                    .withString("ykt_open_class_name", null)
                    .withBoolean("isHide",isHide)
                    .navigation();
        }
    }
}
