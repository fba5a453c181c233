/*
 * Shows a StuOfficeFragment for a student by reading the resource and layout flag from the
 * launching intent and passing them on unchanged as fragment arguments. Unlike StuH5PPTActivity,
 * no course or class ids are forwarded and no ButterKnife binding is done.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * 学生端 Office 文档展示
 */
@Route(path = "/resource_center/StuOfficeActivity")
public class StuOfficeActivity extends BaseActivity {

    /**
     * 是否展示横竖屏布局
     */
    private boolean mShowAsLayout;

    /**
     * Resource received through the intent under BeanResource.TAG, or null if the launcher did not
     * supply it.
     */
    private BeanResource mZjyResource;

    /**
     * Empty override, so orientation requests on this activity have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        // Fields must be filled before the arguments bundle below copies them.
        getIntentInfo();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        StuOfficeFragment fragment = new StuOfficeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(BeanResource.TAG, mZjyResource);
        arguments.putBoolean("ykt_video_show_answer_layout",mShowAsLayout);
        fragment.setArguments(arguments);
        // Replace keeps a single fragment in the frame, and committing with state loss allowed
        // avoids failing after state was saved.
        fragmentTransaction.replace(R.id.resource_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    private void getIntentInfo() {
        Intent intent = getIntent();
        mZjyResource = intent.getParcelableExtra(BeanResource.TAG);
        // Defaults to true when the extra is missing, matching StuH5PPTActivity.
        mShowAsLayout = intent.getBooleanExtra("ykt_video_show_answer_layout",true);

    }


}
