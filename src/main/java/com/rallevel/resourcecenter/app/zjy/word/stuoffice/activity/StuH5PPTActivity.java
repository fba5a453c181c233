/*
 * Hosts a StuH5OfficeFragment in a frame layout. It reads the course id, class id, resource and
 * layout flag from the launching intent. It then hands the same four values to the fragment as
 * arguments under the same keys, so the fragment sees exactly what the launcher sent.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/StuH5PPTActivity")
public class StuH5PPTActivity extends BaseActivity {
    /**
     * 课程openId
     */
    private String mCourseOpenId;
    /**
     * 班级openId
     */
    private String mOpenClassId;
    /**
     * 是否展示横竖屏布局
     */
    private boolean mShowAsLayout;

    /**
     * 接收的资源
     */
    private BeanResource mZjyResource;

    @Override
    public void initView() {

    }

    /**
     * Empty override: any call to setRequestedOrientation on this activity does nothing, including
     * calls made by the base class.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        ButterKnife.bind(this);
        // Must run before the fragment is built, because the fields it fills are copied into the
        // arguments bundle below.
        getIntentInfo();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        StuH5OfficeFragment fragment = new StuH5OfficeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(BeanResource.TAG,mZjyResource);
        arguments.putString("ykt_course_open_id",mCourseOpenId);
        arguments.putString("ykt_open_class_id",mOpenClassId);
        arguments.putBoolean("ykt_video_show_answer_layout",mShowAsLayout);
        fragment.setArguments(arguments);
        // Using replace rather than add means a recreated activity ends with one fragment in the
        // frame instead of a stacked copy.
        fragmentTransaction.replace(R.id.resource_frame, fragment);
        // The commit proceeds even if the activity state was already saved, at the cost of the
        // transaction possibly being lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        mCourseOpenId = intent.getStringExtra("ykt_course_open_id");
        mOpenClassId = intent.getStringExtra("ykt_open_class_id");
        mZjyResource = intent.getParcelableExtra(BeanResource.TAG);
        // The layout flag defaults to true when the extra is absent. The id strings and the
        // resource come back null if missing and are passed on as null.
        mShowAsLayout = intent.getBooleanExtra("ykt_video_show_answer_layout",true);
    }

}
