/*
 * Shows which students have viewed a class requirement, as two fixed tabs over a ViewPager. The
 * three ids come from the fragment arguments in onCreate and are passed unchanged to two
 * RequireStuFragment pages. The first page gets type 0 and the second type 1, so each page shows
 * one of the two lists.
 */
package com.rallevel.faceteach.app.common.require.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生查看情况（已看 / 未看）
 */

public class RequireDetailFragment extends BaseFragment {


    /**
     * These ids stay null when no arguments were set, and then the child pages are created with
     * null ids.
     */
    private String mFaceTeachId;
    private String mOpenClassId;
    private String mRequireId;

    public RequireDetailFragment() {
        // Required empty public constructor
    }

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mFaceTeachId = getArguments().getString("ykt_teach_id");
            mRequireId = getArguments().getString("ykt_id");
        }
    }

    @Override
    public void initTopView(View contentView) {
        super.initTopView(contentView);
        // mToolbarTitle is inherited from BaseFragment and is filled in by super.initTopView
        // before this call.
        mToolbarTitle.setText("学生查看详情");
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initView() {
        // Titles and fragments are matched by index, so the "已看" tab gets type 0 and the "未看" tab
        // gets type 1.
        String[] titles = new String[]{"已看","未看"};
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>(titles.length);
        fragments.add(RequireStuFragment.newInstance(mOpenClassId,mFaceTeachId,mRequireId, 0));
        fragments.add(RequireStuFragment.newInstance(mOpenClassId,mFaceTeachId,mRequireId, 1));
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

}
