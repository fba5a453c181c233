/*
 * Hosts three tabs, 课前, 课中 and 课后, each a LessonTeachFragment built with class state 1, 2 or 3 and
 * the same class bean from the arguments. onCreate restores the bean and the top-view flag,
 * initView builds the pager and opens the tab matching the bean's state, and initTopView sets the
 * toolbar title and a right button that opens the classroom screen.
 */
package com.rallevel.faceteach.app.student;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LessonTeachBaseFragment extends BaseFragment {
    public static final String TAG = "LessonTeachBaseFragment";
    @BindView(R2.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R2.id.vp)
    ViewPager mViewPager;
    private BeanStuFaceTeachBase.BeanStuFaceTeach mBeanStuFaceTeach;
    private boolean mShowTopView=true;

    /**
     * Stores the bean and the toolbar flag under "ykt_status"; passing false hides the toolbar in
     * initTopView.
     */
    public static LessonTeachBaseFragment newInstance(BeanStuFaceTeachBase.BeanStuFaceTeach bean,boolean mShowTopView) {
        LessonTeachBaseFragment fragment = new LessonTeachBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, bean);
        bundle.putBoolean("ykt_status",mShowTopView);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Omits "ykt_status", so onCreate falls back to true and the toolbar stays visible.
     */
    public static LessonTeachBaseFragment newInstance(BeanStuFaceTeachBase.BeanStuFaceTeach bean) {
        LessonTeachBaseFragment fragment = new LessonTeachBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the bean stays null and mShowTopView keeps its true default.
        if(getArguments() != null){
            mBeanStuFaceTeach = arguments.getParcelable(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG);
            mShowTopView=arguments.getBoolean("ykt_status",true);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.common_tab_layout_head;
    }


    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>(2);
        String[] tabTitles = new String[]{"课前", "课中", "课后"};

        // The number passed to each tab is its position in tabTitles plus one.
        fragments.add(LessonTeachFragment.newInstance(1,mBeanStuFaceTeach));
        fragments.add(LessonTeachFragment.newInstance(2,mBeanStuFaceTeach));
        fragments.add(LessonTeachFragment.newInstance(3,mBeanStuFaceTeach));

        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(tabTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // States 1, 2 and 3 open tabs 0, 1 and 2; a null bean or any other state leaves the pager
        // on its first tab.
        if (mBeanStuFaceTeach != null) {
            switch (mBeanStuFaceTeach.getState()) {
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

    @Override
    public void initTopView(View view) {
        super.initTopView(view);

        // With no bean the method returns before the toolbar check, so mShowTopView has no effect
        // in that case.
        if(mBeanStuFaceTeach == null){
            return;
        }

        mToolbarTitle.setText(mBeanStuFaceTeach.getTitle());

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("课堂管控");
        // The bean goes to the /screen_center/ClassRoomActivity route as a Gson JSON string under
        // the key "StuFaceTeach", so the receiving side must parse it back from JSON.
        mRightButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/screen_center/ClassRoomActivity")
                    .withString("StuFaceTeach", new Gson().toJson(mBeanStuFaceTeach))
                    .navigation();
        });

        if(!mShowTopView){
            mToolbar.setVisibility(View.GONE);
        }
    }
}
