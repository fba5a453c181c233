/*
 * Hosts the anti-cheat code screen. It reads the exam as a JSON string from the launching intent,
 * parses it, and places a single PreventCheatFragment in the frame container. The fragment
 * receives the same raw string, so it parses its own copy. Presenter creation and page-state hooks
 * come from the MVP base activity.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path= "/web_center/PreventCheatActivity")
public class PreventCheatActivity extends BaseMvpActivity {

    FragmentManager manager;
    FragmentTransaction transaction;
    BeanStuExamBase.BeanStuExam beanStuExam;
    String stuexam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_prevent_cheat);
        // The extra key must match the one the fragment reads back from its arguments. If the
        // extra is missing, stuexam stays null and Gson then yields a null bean.
        stuexam = getIntent().getStringExtra("ykt_bundle_data");
        beanStuExam = new Gson().fromJson(stuexam,BeanStuExamBase.BeanStuExam.class);
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreventCheatPresenter();
    }

    @Override
    public void initView() {
        manager = this.getSupportFragmentManager();
        // After recreation, the fragment manager restores the earlier fragment into this
        // container, so adding another here would stack a second copy.
        if (manager.findFragmentById(R.id.frame_prevent_cheat) != null) {
            return;
        }
        transaction = manager.beginTransaction();
        PreventCheatFragment preventCheatSetFragment = PreventCheatFragment.newInstance(stuexam);
        transaction.add(R.id.frame_prevent_cheat,preventCheatSetFragment);
        transaction.commit();
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type){
            case loading:

                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }
}
