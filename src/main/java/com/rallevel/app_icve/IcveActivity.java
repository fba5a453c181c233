/*
 * Hosts a single IcveFragment in R.id.fl_content and is reachable through an ARouter path.
 * onCreate reads the launch bundle, switches to full screen, sets the layout and then calls
 * initView, which replaces the content with the fragment from createClassFragment. Every branch of
 * createClassFragment returns IcveFragment.newInstance(), so mResId never changes which fragment
 * is shown.
 */
package com.rallevel.app_icve;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_icve.app.main.IcveFragment;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/app_icve/IcveActivity")
public class IcveActivity extends BaseActivity {

    public Bundle mBundle;
    private Fragment mFragment;
    /**
     * Not assigned in this class. While it is null, createClassFragment takes the empty-type
     * branch.
     */
    public String mResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent has no extra named ykt_bundle_data. It is stored here but not
        // passed to the fragment.
        mBundle = getIntent().getBundleExtra("ykt_bundle_data");

        fullScreen(this);
        setContentView(R.layout.icve_activity_icve);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    public void findOrCreateViewReplyFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace swaps out whatever fragment already sits in fl_content instead of stacking
        // another on top.
        transaction.replace(R.id.fl_content, createClassFragment(mResId));
        transaction.commit();
    }


    public Fragment createClassFragment(String type) {
        mFragment = null;
        if (TextUtils.isEmpty(type)) {
            //首页
            mFragment = IcveFragment.newInstance();
        } else {
            switch (type) {
                default:
                    mFragment = IcveFragment.newInstance();
                    break;
            }

        }

        return mFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

}
