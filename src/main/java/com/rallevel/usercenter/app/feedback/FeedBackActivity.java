/*
 * Builds the feedback screen from two pages. The layout's TabLayout is tied to a ViewPager whose
 * FixPagerAdapter holds the online feedback form and the service record list. onCreate sets the
 * layout, binds the views, then runs initTopView and initView, which both use views that only
 * exist after those first steps. An incoming bus event can move the pager from the form to the
 * record list.
 */
package com.rallevel.usercenter.app.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.feedback.online.OnlineFragment;
import com.rallevel.usercenter.app.feedback.record.ServiceRecordFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈, opened from the Me tab: tab 0 writes a new feedback, tab 1 lists the user's earlier
 * feedback and the answers to it.
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab_layout_head);
        // ButterKnife looks the views up in the layout set just before, so it must follow
        // setContentView; initView would otherwise meet null fields.
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        mToolTitle.setText("意见反馈");
    }

    @Override
    public void initView() {
        // Titles and fragments are paired by index.
        String[] titles = {"在线反馈", "服务记录"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OnlineFragment.newInstance());
        fragments.add(ServiceRecordFragment.newInstance());

        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page from its titles, so it has to follow
        // setAdapter and setTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        // MODE_FIXED splits the width between the two tabs instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // OnlineFragment posts this key after a feedback is saved; index 1 is the record tab.
        if ("refresh_service_record".equals(event.getKey())) {
            mViewPager.setCurrentItem(1);
        }
    }
}
