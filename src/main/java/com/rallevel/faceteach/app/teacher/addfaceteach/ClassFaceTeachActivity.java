/*
 * A routed screen that hosts AddClassFaceTeachFragment in R.id.fl_content. onCreate parses two
 * JSON intent extras, a session record and a class entry, with Gson. It then adds a fragment
 * unless one was already restored into the container. The parsed class entry, when present,
 * decides that the fragment opens in create mode; otherwise the record is passed on.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * Callers reach this screen through the router by this path rather than by class name.
 */
@Route(path = "/faceteach/ClassFaceTeachActivity")
public class ClassFaceTeachActivity extends BaseActivity {

    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceTeach;
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_activity_face_teach);
        // Each extra is keyed by its bean's TAG. A missing extra gives a null string, for which
        // Gson's fromJson returns null, so either field may be null.
        mFaceTeach = new Gson().fromJson(getIntent().getStringExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG),BeanZjyFaceTeachBase.BeanZjyFaceTeach.class);
        mZjyClass = new Gson().fromJson(getIntent().getStringExtra(BeanZjyClassBase.BeanZjyClass.TAG),BeanZjyClassBase.BeanZjyClass.class);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateFragment();
    }

    public void findOrCreateFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace is run only when no fragment was restored into the container, so after
        // recreation the restored one is kept. commitAllowingStateLoss lets the commit go through
        // even after state has been saved.
        transaction.replace(R.id.fl_content, createClassFragment());
        transaction.commitAllowingStateLoss();
    }

    public Fragment createClassFragment() {
        // A class entry takes priority when both beans are present. The record is passed on only
        // when no class entry was parsed.
        Fragment fragment = mZjyClass!=null? AddClassFaceTeachFragment.newInstance(mZjyClass):AddClassFaceTeachFragment.newInstance(mFaceTeach);
        return fragment;
    }
}
