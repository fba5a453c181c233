/*
 * Hosts one fragment in R.id.fl_content, chosen from the launching intent. The string extra
 * ykt_data_type selects the screen fragment when it equals "screen" and the scan fragment
 * otherwise, and the int extra ykt_status (default 0) is passed to the scan fragment. onCreate
 * reads both extras before setting the layout and calling initView, which fills the container in a
 * single transaction.
 */
package com.rallevel.screencenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.screencenter.app.scan.ScanNewFragment;
import com.rallevel.screencenter.app.screen.ScreenFragment;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/screen_center/ScreenMainActivity")
public class ScreenMainActivity extends BaseActivity {

    /**
     * Resource type from the ykt_data_type extra; it is null when the extra is absent.
     */
    public String mResId;
    /**
     * Status from ykt_status, 0 when absent; the join-class screen launches this activity with 3.
     */
    private int mStatus;
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before initView, because createClassFragment uses both fields.
        mResId = getIntent().getStringExtra("ykt_data_type");
        mStatus = getIntent().getIntExtra("ykt_status", 0);
        setContentView(R.layout.scr_activity_main);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    public void findOrCreateViewReplyFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace discards any fragment the container already holds, so calling this again swaps
        // in a fresh one.
        transaction.replace(R.id.fl_content, createClassFragment(mResId));
        transaction.commit();
    }

    public Fragment createClassFragment(String resoureceType) {
        mFragment = null;
        // A null or empty type falls back to the scan fragment, and this check also keeps null out
        // of the string switch, which would otherwise throw NullPointerException.
        if (TextUtils.isEmpty(resoureceType)){
            return mFragment = ScanNewFragment.newInstance(mStatus);
        }

        switch (resoureceType) {
            case "scan":
                mFragment = ScanNewFragment.newInstance(mStatus);
                break;
            case "screen":
                mFragment = ScreenFragment.newInstance();
                break;
            // Any unknown type, for example "foo", also gets the scan fragment with mStatus.
            default:
                mFragment = ScanNewFragment.newInstance(mStatus);
                break;
        }
        return mFragment;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the hosted fragment once the activity is destroyed.
        mFragment = null;
    }
}
