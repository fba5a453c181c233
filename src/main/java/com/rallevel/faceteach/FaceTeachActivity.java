/*
 * Hosts a teacher-side classroom screen. The JSON in the intent extra ykt_bundle_data is parsed
 * with Gson into a BeanZjyFaceTeach, handed to a new ClassroomTeachFragment, and placed in the
 * fl_content container. onCreate must store json before initView runs, because createClassFragment
 * reads it.
 */
package com.rallevel.faceteach;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.faceteach.app.teacher.ClassroomTeachFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/faceteach/FaceTeachActivity")
public class FaceTeachActivity extends BaseActivity {


    private Fragment mFragment;
    public String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        json = getIntent().getStringExtra("ykt_bundle_data");
        setContentView(R.layout.faceteach_activity_face_teach);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewFragment();
    }

    //寻找或创建Fragment
    public void findOrCreateViewFragment() {
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.fl_content, createClassFragment());
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved. The cost is that the change is not kept if that saved state is restored.
        mTransaction.commitAllowingStateLoss();
    }


    public Fragment createClassFragment() {

        mFragment = ClassroomTeachFragment.newInstance(new Gson()
                .fromJson(json, BeanZjyFaceTeachBase.BeanZjyFaceTeach.class));

        return mFragment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

}
