/*
 * Shows the blackboard under a "黑板" toolbar title and passes the optional ykt_url extra to
 * BlackBoardFragment, which draws the picture when one is given.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * The classroom blackboard, opened empty or over a picture (extra ykt_url: a photo taken or
 * picked, or a file's address).
 */
@Route(path = "/resource_center/BlackBoardActivity")
public class BlackBoardActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        initTopView();
        mToolTitle.setText("黑板");
        initView();
    }

    @Override
    public void initView() {
        // A missing extra gives a null url, and the fragment then shows an empty board.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resource_frame, BlackBoardFragment.newInstance(getIntent().getStringExtra("ykt_url")))
                .commitAllowingStateLoss();
    }
}
