/*
 * Shows the final sign-in result for one sign event as two tabs, not signed and signed, each a
 * FinalSignDetailFragment built from the teaching bean and sign id passed in through newInstance
 * arguments. When the page enters the loading state or a refresh event arrives, FinalSignPresenter
 * fetches the student counts and calls back getCheckStuInfoSuccess, which writes them into the tab
 * titles. The toolbar's right button opens the statistics page, and the up and down buttons send
 * page commands through ScreenManager. Leaving the view clears the shared PpwMulti state.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial.FinalSignDetailFragment;
import com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial.PpwMulti;
import com.rallevel.faceteach.app.teacher.sign.signstatis.SignStatisticsFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description: 学生签到列表
 */
public class FinalSignFragment extends BaseMvpFragment<FinalSignPresenter> implements FinalSignContract.View {
    @BindView(R2.id.tab_face_layout)
    TabLayout mTabFaceLayout;
    @BindView(R2.id.fragment_view_pager)
    ViewPager mFragmentViewPager;
    @BindView(R2.id.ll_control)
    LinearLayout mLlControl;


    public static final String TAG = "FinalSignFragment";
    /**
     * Both fields are filled from the arguments in onCreate and stay null when the fragment has no
     * arguments.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    private String mSignId;


    /**
     * The sign id goes under the key "SignId", which onCreate reads back, and the bean goes under
     * the bean class's TAG key.
     */
    public static FinalSignFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach bean, String signId) {
        FinalSignFragment fragment = new FinalSignFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, bean);
        args.putString("SignId", signId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mBeanZjyFaceTeach = args.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mSignId = args.getString("SignId");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mToolbarTitle.setText("签到结果");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("统计");
        // The statistics page gets the sign id under the lowercase key "signId" together with the
        // same bean.
        mRightButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("signId", mSignId);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            startContainerActivity(SignStatisticsFragment.class.getCanonicalName(), bundle);
        });
    }

    /**
     * Shows a one-page hint about long-pressing a student; with alwaysShow(false) the guide
     * library shows the "Sign" label only until it has been seen once.
     */
    private void initGuide() {
        NewbieGuide.with(this)//NewbieGuide#with传入一个Activity或者一个Fragment对象
                .alwaysShow(false)//总是显示，调试时可以打开
                .setLabel("Sign")//设置引导层标示，用于区分不同引导层
                .addGuidePage(GuidePage.newInstance()//创建一个实例
                        .setLayoutRes(R.layout.guide_hint_common)//设置引导页布局
                        .setOnLayoutInflatedListener((view, controller) ->//设置View监听
                                ((TextView) view.findViewById(R.id.textView)).setText("长按学生的头像或姓名，即可进入批量评分界面")))
                .show();
    }

    @Override
    public void initView() {
        initGuide();
        // The connection state is read once here, so the control bar does not change if the link
        // comes or goes later.
        if (ScreenUtil.getInstance().isConnected()) {
            mLlControl.setVisibility(View.VISIBLE);
        } else {
            mLlControl.setVisibility(View.GONE);
        }
        List<Fragment> mFragmentList = new ArrayList<>(2);
        final String[] mFragmentTitles = {"未签到", "已签到"};
        FixPagerAdapter mAdapter;

        // Fragment i gets type i + 1, so the "未签到" tab is type 1 and "已签到" is type 2; list order
        // must match title order because the adapter pairs them by index.
        for (int i = 0; i < mFragmentTitles.length; i++) {
            mFragmentList.add(FinalSignDetailFragment.newInstance(i + 1, mBeanZjyFaceTeach, mSignId));
        }

        mAdapter = new FixPagerAdapter(getChildFragmentManager());
        mAdapter.setFragments(mFragmentList);
        mAdapter.setTitles(mFragmentTitles);
        mFragmentViewPager.setAdapter(mAdapter);

        // setupWithViewPager builds the tabs from the adapter titles, which getCheckStuInfoSuccess
        // later overwrites at index 0 and 1.
        mTabFaceLayout.setupWithViewPager(mFragmentViewPager);
        mTabFaceLayout.setTabMode(TabLayout.MODE_FIXED);

        mFragmentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While a multi-selection is active, the page just left is reset: selecting page 0
                // resets the fragment at index 1, and selecting page 1 resets index 0, which
                // relies on there being exactly two pages.
                if (PpwMulti.getInstance() != null && PpwMulti.getInstance().getmMultipleSelection() != null) {
                    KLog.e("position=" + (position == 0 ? 1 : 0));
                    ((FinalSignDetailFragment) mFragmentList.get(position == 0 ? 1 : 0)).reset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FinalSignPresenter();
    }

    @Override
    public int setLayout() {
        return R.layout.faceteach_fragment_final_sgin;
    }

    @Override
    public void getCheckStuInfoSuccess(BeanStuSignInfoBase base) {
        try {
            // Tab 0 gets the unchecked count and tab 1 the checked count, e.g. "未签到( 3 )"; if a
            // tab is absent, requireNonNull throws and the catch only prints the trace, leaving
            // the earlier titles.
            Objects.requireNonNull(mTabFaceLayout.getTabAt(0)).setText("未签到( " + base.getUnCheckedCount() + " )");
            Objects.requireNonNull(mTabFaceLayout.getTabAt(1)).setText("已签到( " + base.getCheckedCount() + " )");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(BaseApplication.getInstance(), message, 4000);
    }

    /**
     * @param pageCase 页面状态，loading 时加载学生签到信息
     */
    @Override
    public void setCurrentPage(PageType pageCase) {
        // Only the loading state starts a request; every other page state is ignored here.
        switch (pageCase) {
            case loading:
                mPresenter.getCheckStuInfo(mSignId, mBeanZjyFaceTeach.getId());
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // An event with this key reloads the counts through the same path as the loading state.
        if ("ykt_refresh_face_teach_sign".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Screen resources are released unless Constant.getOpenVedio() reports true, while
        // PpwMulti is cleared in every case so a later page starts without the old selection.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
        PpwMulti.clear();
    }

    @OnClick({R2.id.up, R2.id.down})
    public void onViewClicked(View v) {
        int id = v.getId();
        // The ids are compared through R, while the annotation lists them through R2; both name
        // the same two buttons.
        if (id == R.id.up) {
            ScreenManager.upOrDown("pageUp");
        } else if (id == R.id.down) {
            ScreenManager.upOrDown("pageDown");
        }
    }
}
