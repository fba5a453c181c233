/*
 * Hosts one user-center fragment chosen by the launching intent. onCreate reads the bundle and
 * fragment-id extras, inflates the layout, and then calls initView. initView puts the fragment
 * that matches that id into the content container.
 */
package com.rallevel.usercenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.usercenter.app.download.MyDownloadFragment;
import com.rallevel.usercenter.app.mine.MineFragment;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/user_center/UserCenterActivity")
public class UserCenterActivity extends BaseActivity {
    private Fragment mFragment;
    public Bundle mBundle;
    public String mResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView runs, because createClassFragment depends on mResId
        // being set.
        mBundle = getIntent().getBundleExtra("ykt_bundle_data");
        mResId = getIntent().getStringExtra("ykt_fragment_id");
        setContentView(R.layout.usercenter_activity_user_center);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    public void findOrCreateViewReplyFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is already in fl_content, so the container only ever
        // holds the newly created one.
        ft.replace(R.id.fl_content, createClassFragment(mResId));
        ft.commit();
    }


    /**
     * Maps an id to a new fragment: a null or empty id gives MineFragment, and
     * "MyDownloadFragment" gives MyDownloadFragment. Any other string also falls back to
     * MineFragment, so "Settings" would show the mine page. The chosen fragment is kept in
     * mFragment as well as returned.
     */
    public Fragment createClassFragment(String fragmentId) {
        mFragment = null;
        if (TextUtils.isEmpty(fragmentId)) {
            mFragment = MineFragment.newInstance();
        } else {
            switch (fragmentId) {
                case "MyDownloadFragment":
                    mFragment = MyDownloadFragment.newInstance();
                    break;
                default:
                    mFragment = MineFragment.newInstance();
                    break;
            }
        }
        return mFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the fragment once the activity is destroyed.
        mFragment = null;
    }
}
