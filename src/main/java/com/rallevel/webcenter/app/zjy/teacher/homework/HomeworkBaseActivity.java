/*
 * Hosts one of several teacher homework screens in a single activity, chosen by the
 * "ykt_fragment_id" extra. onCreate copies every intent extra into fields before inflating the
 * layout. Then initView swaps the chosen fragment into the content container. createClassFragment
 * reads those fields, so they must be filled before it runs, and each case hands its fragment only
 * the fields it needs.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview.PreviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.annexreview.ReviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.GroupReviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.history.HistoryListFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.HomeworkInfoFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.settime.SaveTimeInfoFragment;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/web_center/HomeworkBaseActivity")
public class HomeworkBaseActivity extends BaseActivity {
    /**
     * Name of the screen to show, matched against the case labels in createClassFragment.
     */
    private String mResId;
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    private BeanExamBase.BeanExam mBeanExam;
    private BeanGroupBase.BeanGroup mBeanGroup;
    private String mOpenClassId;
    private int mPosition;
    private int mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResId = getIntent().getStringExtra("ykt_fragment_id");
        // Homework and exam arrive as JSON strings and are parsed with Gson. A missing extra
        // yields null, which the SaveTimeInfoFragment case uses to choose between them.
        mHomework = new Gson().fromJson(getIntent().getStringExtra(BeanZjyHomeworkBase.BeanHomework.TAG), BeanZjyHomeworkBase.BeanHomework.class);
        mBeanExam = new Gson().fromJson(getIntent().getStringExtra("BeanExamBase.BeanExam"), BeanExamBase.BeanExam.class);
        // Position and status default to -1 when the caller omits them. Only ReviewFragment
        // receives them.
        mPosition = getIntent().getIntExtra("ykt_position", -1);
        mStatus = getIntent().getIntExtra("ykt_status", -1);
        // Unlike homework and exam, the group comes in as a Parcelable, and only
        // GroupReviewFragment uses it.
        mBeanGroup = getIntent().getParcelableExtra(BeanGroupBase.BeanGroup.TAG);
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        setContentView(R.layout.web_activity_main);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    public void findOrCreateViewReplyFragment() {
        // replace rather than add, so any fragment already in fl_content is swapped out instead of
        // stacked beneath the new one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, createClassFragment(mResId));
        transaction.commit();
    }

    public Fragment createClassFragment(String mApplicationId) {
        Fragment fragment = null;
        // mResId must not be null, since a switch on a null String throws NullPointerException. An
        // id that matches no case leaves the result null.
        switch (mApplicationId) {
            case "HomeworkInfoFragment":
                fragment = HomeworkInfoFragment.newInstance(mHomework);
                break;

            case "HistoryListFragment":
                fragment = HistoryListFragment.newInstance(mHomework);
                break;

            case "ReviewFragment":
                fragment = ReviewFragment.newInstance(mHomework, mPosition, mStatus);
                break;

            case "GroupReviewFragment":
                fragment = GroupReviewFragment.newInstance(mHomework, mBeanGroup);
                break;

            case "PreviewFragment":
                fragment = PreviewFragment.newInstance(mHomework);
                break;

            case "SaveTimeInfoFragment":
                // An exam takes precedence: if both exam and homework were passed, the exam
                // version is built. If neither was passed, the fragment stays null.
                if (null != mBeanExam) {
                    fragment = SaveTimeInfoFragment.newInstance(mOpenClassId, mBeanExam);
                } else if (null != mHomework) {
                    fragment = SaveTimeInfoFragment.newInstance(mOpenClassId, mHomework);
                }

                break;
        }

        return fragment;
    }


}
