/*
 * Opens a student lesson screen from an intent: it reads a string id and a JSON-encoded
 * BeanStuFaceTeach, parses that JSON with Gson, and puts a LessonTeachBaseFragment built from the
 * bean into the fl_content container. The Route path lets router-based navigation reach this
 * activity by that string.
 */
package com.rallevel.faceteach.app.student;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/faceteach/MainStuFaceTeachActivity")
public class MainStuFaceTeachActivity extends BaseActivity {

    public String mResId;

    private Fragment mFragment;

    private BeanStuFaceTeachBase.BeanStuFaceTeach mBeanStuFaceTeach;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.faceteach_activity_face_teach);
        mResId = getIntent().getStringExtra("ykt_fragment_id");
        // Gson returns null for a null string, so a missing extra passes a null bean on to the
        // fragment.
        mBeanStuFaceTeach = new Gson().fromJson(getIntent().getStringExtra(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG), BeanStuFaceTeachBase.BeanStuFaceTeach.class);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    public void findOrCreateViewReplyFragment() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever fragment already sits in fl_content, so each onCreate, including
        // recreation, leaves one new fragment there.
        fragmentTransaction.replace(R.id.fl_content, createClassFragment());
        fragmentTransaction.commit();
    }

    public Fragment createClassFragment() {
        mFragment = null;
        mFragment = LessonTeachBaseFragment.newInstance(mBeanStuFaceTeach);
        return mFragment;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment =null;
    }
}
