/*
 * Routed entry screen that turns a JSON payload into a fragment launch. onCreate reads an int type
 * and a JSON string from the intent. initView then parses the JSON into the bean class that type
 * expects and puts it in a Bundle under that bean's TAG. It opens the matching fragment through
 * startContainerActivity and finishes itself.
 */
package com.rallevel.webcenter;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.webcenter.app.zjy.student.homework.history.HistoryListFragment;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.ExamInfoFragment;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/web_center/MainActivity")
public class MainActivity extends BaseActivity {

    private String json;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_main);
        // Defaults to 0 when the extra is missing; that matches neither branch, so the activity
        // stays on its own layout.
        mType = getIntent().getIntExtra("ykt_data_type", 0);
        json = getIntent().getStringExtra("ykt_bundle_data");
        initView();
    }

    @Override
    public void initView() {

        // 学生作业历史列表
        if (mType == 18) {
            Bundle bundle = new Bundle();
            // Type 18 expects a student homework bean, and the JSON must match its fields for Gson
            // to fill them.
            BeanStuListHomeworkBase.BeanStuListHomework beanStuListHomework = new Gson().fromJson(json, BeanStuListHomeworkBase.BeanStuListHomework.class);
            bundle.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, beanStuListHomework);
            startContainerActivity(HistoryListFragment.class.getCanonicalName(), bundle);
            // Finishing after the launch keeps this pass-through screen off the back stack.
            finish();
        }

        // 教师考试详情
        if (mType == 17) {
            Bundle bundle = new Bundle();
            BeanExamBase.BeanExam beanExam = new Gson().fromJson(json, BeanExamBase.BeanExam.class);
            bundle.putParcelable(BeanExamBase.BeanExam.TAG, beanExam);
            startContainerActivity(ExamInfoFragment.class.getCanonicalName(), bundle);
            finish();
        }

    }


}
