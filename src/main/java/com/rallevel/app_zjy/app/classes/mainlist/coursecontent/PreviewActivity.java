/*
 * Shows a preview of one homework. onCreate reads the HomeworkBean from the launching Intent and
 * fills the frame with a fragment that the web-center service builds from the homework's title and
 * id. The MVP hooks stay empty because the page has no presenter or view logic of its own.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.CourseHomeworkListBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

public class PreviewActivity extends BaseMvpActivity {
    CourseHomeworkListBean.HomeworkBean bean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjy_activity_preview);
        // The launcher must put a Serializable HomeworkBean under HomeworkBean.TAG, because the
        // title and id read a few lines below come from it.
        bean = (CourseHomeworkListBean.HomeworkBean) getIntent().getSerializableExtra(CourseHomeworkListBean.HomeworkBean.TAG);
        FrameLayout frame = findViewById(R.id.frame);
        //获取fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment previewFragment = ServiceFactory.getInstance().getIWebCenterService().newPreviewFragment(bean.getTitle(),bean.getHomeworkId());
        // replace leaves the frame holding only this preview fragment. commit is queued and takes
        // effect after onCreate returns.
        fragmentTransaction.replace(R.id.frame,previewFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }
}
