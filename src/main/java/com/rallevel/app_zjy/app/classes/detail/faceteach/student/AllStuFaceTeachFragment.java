/*
 * Hosts a filter bar and one child area that shows either a course or class picker or the
 * face-teach list. Taps on the two filter tabs switch between picker and list through the
 * isCloseClass and isCloseCourse flags, which set mResId and mFilterType before
 * findOrCreateFragment swaps the child. A pick in the picker stores the chosen ids and swaps the
 * list back in. When the fragment is opened from a class, the filter bar is hidden.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist.FilterListFragment;
import com.seltavex.libraryframework.base.BaseFragment;

public class AllStuFaceTeachFragment extends BaseFragment {
    @BindView(R.id.float_button)
    FloatingActionButton floatButton;
    public static final String TAG = "AllFaceTeachListFragment";
    public static final String IS_FROM_CLASS = "ykt_is_from_class";
    private boolean mFormClass = false;
    @BindView(R.id.ll_filter_layout)
    LinearLayout mLlFilterLayout;
    @BindView(R.id.ll_select_class)
    TextView mllSelectClass;
    @BindView(R.id.ll_select_course)
    TextView mllSelectCourse;
    private String mCourseOpenId;
    private String mOpenClassId;
    private Fragment mFragment;
    /**
     * True while the course picker is showing, so that the next tap on the course tab shows the
     * list instead.
     */
    private boolean isCloseCourse = false;
    /**
     * True while the class picker is showing, so that the next tap on the class tab shows the list
     * instead.
     */
    private boolean isCloseClass = false;
    private int mFilterType;
    /**
     * Name of the child to show, either "FilterListFragment" or AllFaceTeachListFragment.TAG. It
     * is set from the arguments, by tab taps and by a pick.
     */
    public String mResId;

    public static AllStuFaceTeachFragment newInstance(boolean fromClass, String courseOpenId, String openClassId,String resId) {
        AllStuFaceTeachFragment fragment = new AllStuFaceTeachFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ykt_is_from_class", fromClass);
        bundle.putString("ykt_course_open_id",courseOpenId);
        bundle.putString("ykt_open_class_id",openClassId);
        bundle.putString("ykt_fragment_id",resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFormClass = bundle.getBoolean("ykt_is_from_class", mFormClass);
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            mResId = bundle.getString("ykt_fragment_id");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课堂教学");
    }


    @Override
    public int setLayout() {
        return R.layout.zjy_fragment_all_faceteach;
    }

    @Override
    public void initView() {
        floatButton.setScaleType(ImageView.ScaleType.CENTER);
        floatButton.setVisibility(View.GONE);
        if (mFormClass){
            mLlFilterLayout.setVisibility(View.GONE);
        }
       findOrCreateFragment();
    }

    /**
     * Each call builds a new child and replaces the one in the container, so the list's paging and
     * scroll position start over.
     */
    public void findOrCreateFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fl_child_content,createClassFragment(mResId));
        beginTransaction.commit();

    }

    public Fragment createClassFragment(String fragId) {
        switch (fragId){
            case "FilterListFragment":
                 mFragment= FilterListFragment.newInstance(mFilterType,mCourseOpenId);
                 ((FilterListFragment) mFragment).setOnClickListener((courseOpenId, openClassId, courseName,className) -> {
                     mResId = AllFaceTeachListFragment.TAG;
                     mCourseOpenId = courseOpenId;
                     mOpenClassId = openClassId;
                     if (!TextUtils.isEmpty(className)){
                         mllSelectClass.setText(className);
                         isCloseClass = !isCloseClass;
                     }
                     if (!TextUtils.isEmpty(courseName)){
                         mllSelectClass.setText("全部班级");
                         mllSelectCourse.setText(courseName);
                         isCloseCourse = !isCloseCourse;
                     }
                     findOrCreateFragment();
                 });
                 break;
            case AllFaceTeachListFragment.TAG:
                  mFragment = AllFaceTeachListFragment.newInstance(mOpenClassId,mCourseOpenId);
                  break;
        }

        return mFragment;
    }

    @OnClick({R.id.lay_select_class, R.id.lay_select_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_select_class:
                // Opening one picker clears the other picker's flag. Traced from both flags false:
                // a class tap shows the class picker and sets isCloseClass to true; a second class
                // tap shows the list and sets it back to false.
                isCloseCourse = false;
                if (isCloseClass) {
                    mResId=AllFaceTeachListFragment.TAG;
                    findOrCreateFragment();
                } else {
                    mResId="FilterListFragment";
                    // filter by class
                    mFilterType =1;
                    findOrCreateFragment();
                }
                isCloseClass = !isCloseClass;
                break;
            case R.id.lay_select_course:
                // The course tab toggles the same way, with filter type 0 for its picker.
                isCloseClass = false;
                if (isCloseCourse) {
                    mResId=AllFaceTeachListFragment.TAG;
                    findOrCreateFragment();
                } else {
                    mResId="FilterListFragment";
                    // filter by course
                    mFilterType =0;
                    findOrCreateFragment();
                }
                isCloseCourse = !isCloseCourse;
                break;
        }
    }

}
