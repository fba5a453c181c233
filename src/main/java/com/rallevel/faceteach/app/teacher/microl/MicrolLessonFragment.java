/*
 * Shows a two-tab pager titled "我的微课" for the teacher's micro lessons, with one local tab and one
 * cloud tab. onCreate reads two values from the arguments, and initView builds the pager from
 * FTLocalFragment and FTInternetFragment.
 */
package com.rallevel.faceteach.app.teacher.microl;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.microl.internet.FTInternetFragment;
import com.rallevel.faceteach.app.teacher.microl.local.FTLocalFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MicrolLessonFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mZjyFaceTeach;
    private int classType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle or onCreate throws. A missing key leaves the parcelable null and the
        // int 0.
        mZjyFaceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        classType = getArguments().getInt("classState");
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("我的微课");
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles are matched to fragmentList by position, so tab 0 "本地" must stay paired with the
        // local fragment and tab 1 with the cloud one.
        String[] titles = {"本地", "云端"};
        fragmentList.add(FTLocalFragment.newInstance());
        fragmentList.add(FTInternetFragment.newInstance());
        // The child fragment manager scopes the two tab fragments to this fragment rather than to
        // the activity.
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        fixPagerAdapter.setFragments(fragmentList);
        fixPagerAdapter.setTitles(titles);
        viewPager.setAdapter(fixPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles, so the titles must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

}
