/*
 * Hosts AllFaceTeachFragment full-screen. onCreate reads the from-class flag and the child
 * fragment name from the launching Intent and hands both to the fragment, which then owns all of
 * the UI, so initView has nothing to do.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_zjy.R;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/zjy/AllFaceTeachActivity")
public class AllFaceTeachActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the extra is absent, which keeps the fragment's filter bar
        // visible.
        boolean isFrom = getIntent().getBooleanExtra(AllFaceTeachFragment.IS_FROM_CLASS, false);
        String fragmentTg = getIntent().getStringExtra("ykt_fragment_id");
        setContentView(R.layout.common_framelayout);
        AllFaceTeachFragment faceTeachListFragment =
                AllFaceTeachFragment.newInstance(isFrom, fragmentTg);
        loadRootFragment(R.id.fl_content, faceTeachListFragment);
    }

    @Override
    public void initView() {

    }
}
