/*
 * Hosts the exam video screen. It reads the student, class and exam ids from the launching intent
 * and puts a ViewVideoFragment built from them into the frame layout.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * Registered with ARouter under this path. Callers pass the three ids as string extras named
 * stuId, openClassId and examId.
 */
@Route(path = "/resource_center/ViewVideoActivity")
public class ViewVideoActivity extends BaseActivity {
    private String stuId;
    private String openClassId;
    private String examId;

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_framelayout);
        // An extra missing from the intent comes back null and is passed to the fragment
        // unchanged.
        stuId = getIntent().getStringExtra("stuId");
        openClassId = getIntent().getStringExtra("openClassId");
        examId = getIntent().getStringExtra("examId");

        // Must run after the three ids are read, because initView builds the fragment from them.
        initView();
    }

    @Override
    public void initView() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.resource_frame, ViewVideoFragment.newInstance(stuId, openClassId, examId));
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved. The cost is that the transaction can be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
