/*
 * Hosts the main course screen: it builds course tabs by login role, asks the presenter for recent
 * study records when the page loads, and shows each record as a banner page with a cover and a
 * button. Pressing a page's button asks the presenter to load the resource of the first last-study
 * entry; on success the fragment builds a resource description and opens the resource screen with
 * it as JSON extras.
 */
package com.rallevel.app_mooc.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.main.allcourse.AllCourseFragment;
import com.rallevel.app_mooc.app.main.mycourse.MyCourseFragment;
import com.rallevel.app_mooc.app.main.mycratecourse.MyCrateCourseFragment;
import com.rallevel.app_mooc.bean.BeanRecentStudy;
import com.rallevel.app_mooc.bean.res.BeanMoocResDetail;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class MoocFragment extends BaseMvpFragment<MoocPresenter> implements MoocContract.View {
    public static final String TAG = "MoocFragment";
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.banner_guide_content)
    BGABanner mBannerGuideContent;

    public static MoocFragment newInstance() {
        MoocFragment fragment = new MoocFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_mooc;
    }

    @Override
    public void initView() {
        // Role 0 gets three tabs including the teaching list; any other role gets two, and titles
        // must stay in the same order as fragments.
        List<Fragment> fragments = new ArrayList<>(3);
        String[] titles;
        if (GlobalVariables.getLoginRole() == 0) {
            titles = new String[]{"我的学习", "我的授课", "所有课程"};
            fragments.add(MyCourseFragment.newInstance());
            fragments.add(MyCrateCourseFragment.newInstance());
            fragments.add(AllCourseFragment.newInstance());
        } else {
            titles = new String[]{"我的学习", "所有课程"};
            fragments.add(MyCourseFragment.newInstance());
            fragments.add(AllCourseFragment.newInstance());
        }
        FixPagerAdapter beanMessagePageAdapter = new FixPagerAdapter(getChildFragmentManager());
        beanMessagePageAdapter.setFragments(fragments);
        beanMessagePageAdapter.setTitles(titles);
        mViewPager.setAdapter(beanMessagePageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode spreads the two or three tabs across the full width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        initAppBar();
    }

    private void initAppBar() {
        mToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoocPresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers the recent study request; every other page type is
        // ignored here.
        switch (pageType) {
            case loading:
                mPresenter.getMyRecentStudyList();
                break;
        }
    }

    @Override
    public void onRecentStudySuccess(List<BeanRecentStudy> data) {
        // The banner always gets at least one page: a null or empty result yields one placeholder
        // with the default cover and a hidden button, otherwise three records give three pages.
        List<View> views = new ArrayList<>();
        if (data == null || data.size() == 0) {
            View view = View.inflate(mContext, R.layout.mooc_item_header_view_pager, null);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mTvConfirm.setVisibility(View.INVISIBLE);
            viewHolder.mIvCover.setImageResource(R.drawable.default_coursecover);
            views.add(view);
        } else {
            for (final BeanRecentStudy studyBean : data) {
                View view = View.inflate(mContext, R.layout.mooc_item_header_view_pager, null);
                ViewHolder viewHolder = new ViewHolder(view);
                // If getLastStudy returns null, size() throws and the catch leaves the button with
                // its layout visibility and no click listener; an empty list hides the button.
                try {
                    viewHolder.mTvConfirm.setVisibility(studyBean.getLastStudy().size() == 0 ? View.INVISIBLE:View.VISIBLE);
                    // The whole list is handed over, but the presenter and loadResSuccess read
                    // only its first entry.
                    viewHolder.mTvConfirm.setOnClickListener(v -> lookResource(studyBean.getLastStudy()));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                Rpicasso.getPicasso(mContext).load(studyBean.getCoverUrl())
                        .into(viewHolder.mIvCover, new SimpleTarget(viewHolder.mIvCover));
                views.add(view);
            }
        }
        mBannerGuideContent.setData(views);
    }

    static class ViewHolder {
        @BindView(R2.id.tv_confirm)
        TextView mTvConfirm;
        @BindView(R2.id.iv_cover)
        ImageView mIvCover;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void lookResource(List<BeanRecentStudy.LastStudyBean> data) {
        mPresenter.loadRes(data);
    }

    @Override
    public void loadResSuccess(final BeanMoocRes data, final List<BeanRecentStudy.LastStudyBean> list) {
        // list must be non-empty, since its first entry supplies the cell and course ids; the
        // resource is always marked type 2.
        final BeanResource resource = new BeanResource();
        resource.setCellId(list.get(0).getCellId());
        resource.setTitle(data.getTitle());
        resource.setType(2);
        BeanMoocResDetail detail;
        // A non-empty attachment list or an empty resUrl chooses an empty detail with the fixed
        // category and no urls; otherwise resUrl is parsed as JSON. A rarList of size 2 takes the
        // first branch even when resUrl is set, while a null rarList with a non-empty resUrl is
        // parsed.
        if ((null != data.getRarList() && data.getRarList().size() > 0)
                || TextUtils.isEmpty(data.getResUrl())) {
            detail = new BeanMoocResDetail();
            detail.setCategory("图文");
            data.setCellId(list.get(0).getCellId());
        } else {
            // resUrl must then hold JSON for BeanMoocResDetail; Gson throws on malformed JSON, and
            // nothing here catches it.
            detail = new Gson().fromJson(data.getResUrl(), BeanMoocResDetail.class);
            resource.setUrls(detail.getUrls());
        }
        resource.setStuStudyNewlyTime(data.getCurrentTime());
        resource.setCategory(detail.getCategory());
        // Both beans travel as JSON strings, so the receiving screen must read them back with the
        // same types.
        ARouter.getInstance().build("/resource_center/MoocResourceActivity")
                .withString(BeanResource.TAG, new Gson().toJson(resource))
                .withString(BeanMoocRes.TAG, new Gson().toJson(data))
                .withString("ykt_course_open_id", list.get(0).getCourseOpenId())
                .withBoolean("ykt_status", false)
                .navigation();
    }


    @Override
    public void initTopView(View topView) {

    }
}
