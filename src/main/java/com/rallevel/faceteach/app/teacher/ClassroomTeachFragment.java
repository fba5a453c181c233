/*
 * Shows one face-teach record as a fixed three-tab pager, with one NewFaceTeachFragment for each
 * class phase: before class, during class and after class. newInstance puts the record into the
 * arguments bundle, and onCreate reads it back into mFaceTeach under the same key. initTopView
 * then uses the record for the toolbar title, and initView uses it for the pages and the first tab
 * shown. Swiping is turned off, so the user changes phase only through the tabs.
 */
package com.rallevel.faceteach.app.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.newfaceteach.NewFaceTeachFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 课堂教学
 * ================================================
 */
public class ClassroomTeachFragment extends BaseFragment {

    /**
     * Stores the record as a Parcelable under the record type's TAG key, which is the key onCreate
     * reads it back with.
     */
    public static ClassroomTeachFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,faceTeach);
        ClassroomTeachFragment cour = new ClassroomTeachFragment();
        cour.setArguments(bundle);
        return cour;
    }

    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceTeach;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mFaceTeach stays null; the title and the initial tab are then left
        // unchanged, and the three pages are built with a null record.
        if(getArguments()!=null){
            mFaceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    NoSrcollViewPage mViewPager;

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_tea_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        if(mFaceTeach!=null){
            mToolbarTitle.setText(mFaceTeach.getTitle());
        }
    }

    @Override
    public void initView() {
        initFragmentView();
    }

    private void initFragmentView() {
        // The titles and the phase numbers passed below line up by position: title 0 goes with
        // phase 1, so adding a tab means changing both.
        String[] titles = {"课前","课中","课后"};
        FixPagerAdapter mFixPagerAdapter=new FixPagerAdapter(getChildFragmentManager());
        List<Fragment> fragments=new ArrayList<>(titles.length);
        // The second argument is the phase (1, 2 or 3), in the same order as the tabs; the third
        // is 1 for all three pages.
        fragments.add(NewFaceTeachFragment.newInstance(mFaceTeach, 1,1));
        fragments.add(NewFaceTeachFragment.newInstance(mFaceTeach, 2,1));
        fragments.add(NewFaceTeachFragment.newInstance(mFaceTeach, 3,1));
        mFixPagerAdapter.setFragments(fragments);
        mFixPagerAdapter.setTitles(titles);
        mViewPager.setAdapter(mFixPagerAdapter);
        mViewPager.setScanScroll(false);
        // Called after the adapter is set, so that TabLayout can build one tab for each adapter
        // page.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        if(mFaceTeach!=null){
            // 1课前，2课中，3课后
            switch (mFaceTeach.getState()){
                case 1:
                    mViewPager.setCurrentItem(0);
                    break;
                case 2:
                    mViewPager.setCurrentItem(1);
                    break;
                case 3:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        }

    }
}
