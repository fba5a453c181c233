/*
 * Hosts two child pages under a tab bar and covers them with an overlay view until the account's
 * open flag in GlobalVariables is true. Swiping is turned off, so pages change only through the
 * tabs. Each page selection writes its index to GlobalVariables as the role and into the role
 * field, and onResume writes that field back when the global value differs. While the flag is
 * false, onResume shows the overlay and asks the presenter on the first such resume only. A tap on
 * the overlay asks again with isClick set, and isOpenZjy then hides the overlay, prompts with a
 * dialog or shows the server message.
 */
package com.rallevel.app_zjy.app.main.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.sapce.ZjyTeacherFragment;
import com.rallevel.app_zjy.app.main.teacher.study.TeacherStudyFragment;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyContract;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.MTableLayout;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

//职教云空间主页面
public class TeacherContainerFragment extends BaseMvpFragment<IsOpenZjyPresenter> implements IsOpenZjyContract.View {
    @BindView(R.id.tab_layout)
    MTableLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoSrcollViewPage mViewPager;
    @BindView(R.id.cannot_click)
    View cannot_click;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Set only by a tap on the overlay and reset by onResume while the flag is false; it tells
     * isOpenZjy that the reply answers a user action and may show a dialog or message.
     */
    boolean isClick = false;
    /**
     * Limits the automatic presenter check in onResume to the first resume with the flag off;
     * nothing sets it back to true.
     */
    boolean isFirst = true;
    /**
     * Index of the selected tab, mirrored into GlobalVariables; it starts at 0, matching the first
     * page until onPageSelected reports otherwise.
     */
    private int role;

    public static TeacherContainerFragment newInstance() {
        Bundle bundle = new Bundle();
        TeacherContainerFragment fragment = new TeacherContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_home_container;
    }

    @Override
    public void initView() {
        // Titles pair with the fragments by index, so position 0 is the teacher space page and 1
        // the study page, and that same index becomes the role value.
        String[] mTitles = {"教师空间", "我的学习"};
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(ZjyTeacherFragment.newInstance());
        mFragments.add(TeacherStudyFragment.newInstance());

        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(mFragments);
        pagerAdapter.setTitles(mTitles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //固定模式
        mTabLayout.setTabMode(1);
        // With swiping off, page changes come from tab taps, which setupWithViewPager routes to
        // the pager.
        mViewPager.setScanScroll(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                KLog.i("onPageSelected", "position " + position);
                // The page index doubles as the role: 0 for the first tab, 1 for the second.
                GlobalVariables.setRole(position);
                role = position;
            }
        });
    }


    @Override
    public void onResume() {
        if (!GlobalVariables.isOpenZjy()) {
            cannot_click.setVisibility(View.VISIBLE);
            isClick = false;
            // Later resumes with the flag still off only keep the overlay shown and send no
            // request.
            if (isFirst) {
                //判断用户是否可以开通
                mPresenter.isOpenUpZjy();
                isFirst = false;
            }
        } else {
            cannot_click.setVisibility(View.GONE);
        }

        // Restores the global role from this fragment's own tab, e.g. if another screen set it to
        // 1 while tab 0 is shown here, it goes back to 0.
        if (GlobalVariables.getRole() != role) {
            GlobalVariables.setRole(role);
        }
        super.onResume();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IsOpenZjyPresenter();
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    //判断用户是否可以开通
    @Override
    public void isOpenZjy(IsOpenZjyBean bean) {
        // A value of 1 hides the overlay, stores the flag and returns, so no dialog appears even
        // after a tap; 0 shows the overlay; any other value leaves overlay and flag unchanged and
        // falls through.
        if (bean.getIsZjyUser() == 1) {
            cannot_click.setVisibility(View.GONE);
            GlobalVariables.setIsOpenZjy(true);
            return;
        } else if (bean.getIsZjyUser() == 0) {
            cannot_click.setVisibility(View.VISIBLE);
            GlobalVariables.setIsOpenZjy(false);
        }
        //是否是点击开通教育云进行判断，是否需要跳出弹窗
        if (!isClick) {
            return;
        }


        // When the reply asks for more details, the confirm button routes to the open screen with
        // the whole bean as a parcelable; any other value shows the server message as a toast.
        if (bean.getIsNeedPerfect() == 1) {
            //需要进行开通弹窗
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您暂未开通职教云使用权限\n是否确定开通?")
                    .setConfirmText("开通")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        //跳转到开通职教云页面
                        ARouter.getInstance().build("/user_center/OpenZjyActivity")
                                .withParcelable(IsOpenZjyBean.TAG, bean)
                                .navigation();

                        sweetAlertDialog.dismiss();
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                    }).show();
        } else {
            showMessage(bean.getMsg());
        }

    }

    @OnClick({R.id.tv_back, R.id.cannot_click})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Drops taps that arrive too soon after the previous one, in addition to the binding's own
        // debouncing listener.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (id == R.id.cannot_click) {
            // Marks the next presenter reply as tap-driven so that isOpenZjy may prompt.
            isClick = true;
            mPresenter.isOpenUpZjy();
        } else if (id == R.id.tv_back) {  //退出
            getActivity().onBackPressed();
        }
    }
}
