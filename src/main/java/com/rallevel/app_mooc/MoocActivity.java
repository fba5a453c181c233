/*
 * Serves as the routed entry screen for the MOOC module. onCreate reads the "ykt_bundle_data"
 * bundle from the intent, switches to full screen, sets the layout and then places a new
 * MoocFragment into the fl_content container.
 */
package com.rallevel.app_mooc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_mooc.app.main.MoocFragment;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/app_mooc/MoocActivity")
public class MoocActivity extends BaseActivity  {
    private Fragment mFragment;
    public Bundle mBundle;
    public String mResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getIntent().getBundleExtra("ykt_bundle_data");
        fullScreen(this);
        setContentView(R.layout.mooc_activity_mooc);
        initView();

    }
    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }
    public void findOrCreateViewReplyFragment() {
        // replace removes any fragment already in fl_content, so calling this again swaps the
        // fragment rather than stacking one. commit schedules the change, so it does not run right
        // away.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content,createClassFragment(mResId)); //moocFragment
        transaction.commit();
    }


    /**
     * Returns a new MoocFragment on every call whatever type holds, and also keeps that fragment
     * in mFragment.
     */
    public Fragment createClassFragment(String type) {
        mFragment = null;
        if (TextUtils.isEmpty(type)) {
            mFragment = MoocFragment.newInstance();
        } else {
            mFragment = MoocFragment.newInstance();
        }
        return mFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment=null;
    }
}
