/*
 * Shows a two-tab pager of studied and unstudied student lists for one course cell, and keeps the
 * tab titles in step with the counts. onCreate reads the ids from the arguments set by
 * newInstance. initView builds both detail pages and links the tabs to the pager. setCurrentPage
 * with the loading page asks the presenter for the summary, and getCourseDataSuccess then writes
 * the counts into the titles. The first detail page can also push counts back through a callback,
 * and selecting or reselecting a tab posts a refresh event, carrying the tab position, on the
 * default EventBus.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail.StudyStatisticsDetailFragment;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class StudyStatisticsFragment extends BaseMvpFragment<StudyStatisticsPresenter> implements StudyStatisticsContract.View {
    public static final String TAG = "StudyStatisticsFragment";
    /**
     * initView and setCurrentPage read these fields, which onCreate fills from the Bundle arguments.
     */
    private String openClassId;
    private String cellId;
    @BindView(R2.id.tab_face_layout)
    TabLayout tabFaceLayout;
    @BindView(R2.id.fragment_view_pager)
    ViewPager fragmentViewPager;
    @BindView(R2.id.ll_control)
    LinearLayout llControl;

    /**
     * Reached only for a response with code 1. getTabAt returns null when the tab does not exist,
     * and requireNonNull turns that into a caught NullPointerException, so the update is skipped
     * rather than crashing. If tab 0 exists but tab 1 does not, only the first title changes.
     */
    @Override
    public void getCourseDataSuccess(BeanCourseData beanCourseData) {
        try {
            Objects.requireNonNull(tabFaceLayout.getTabAt(0)).setText("已学习( " + beanCourseData.getHasStudyCount() + " )");
            Objects.requireNonNull(tabFaceLayout.getTabAt(1)).setText("未学习( " + beanCourseData.getUnStudyCount() + " )");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Use this factory rather than the constructor. The ids travel in the arguments Bundle under
     * mOpenClassId and mCellId, which onCreate reads back, so they are still present when the
     * system recreates the fragment.
     */
    public static StudyStatisticsFragment newInstance(String openClassId, String cellId) {
        StudyStatisticsFragment frag = new StudyStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("mOpenClassId", openClassId);
        args.putString("mCellId", cellId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both ids stay null and are passed on as null to the detail pages and
        // to the presenter.
        if (args != null) {
            openClassId = args.getString("mOpenClassId");
            cellId = args.getString("mCellId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_coursedata;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyStatisticsPresenter();
    }


    @Override
    public void initView() {
        // The control row is shown only if ScreenUtil reports a connection at the moment initView
        // runs; later changes in connectivity are not tracked.
        if (ScreenUtil.getInstance().isConnected()) {
            llControl.setVisibility(View.VISIBLE);
        } else {
            llControl.setVisibility(View.GONE);
        }
        List<Fragment> fragments = new ArrayList<>(2);
        String[] titleString = new String[]{"已学习", "未学习"};
        // Index 0 is the studied list and index 1 the unstudied list, matching the order of
        // titleString and of the fragments list.
        StudyStatisticsDetailFragment studyStatisticsDetailFragment0 = StudyStatisticsDetailFragment.newInstance(0, openClassId, cellId);
        // Only the first page gets the count callback. It writes the shorter 已学/未学 labels, so
        // whichever of this callback and getCourseDataSuccess runs last decides the wording shown.
        studyStatisticsDetailFragment0.setStudiedCount((studiedCount, unstudiedCount) -> {
            try {
                // There is no requireNonNull here; a missing tab still raises NullPointerException
                // at setText, which the catch below swallows.
                tabFaceLayout.getTabAt(0).setText("已学( " + studiedCount + " )");
                tabFaceLayout.getTabAt(1).setText("未学( " + unstudiedCount + " )");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
        StudyStatisticsDetailFragment studyStatisticsDetailFragment1 = StudyStatisticsDetailFragment.newInstance(1, openClassId, cellId);
        fragments.add(studyStatisticsDetailFragment0);
        fragments.add(studyStatisticsDetailFragment1);
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titleString);
        fragmentViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so tabs 0 and 1 exist
        // only after this line; title updates before it take the null path.
        tabFaceLayout.setupWithViewPager(fragmentViewPager);
        tabFaceLayout.setTabMode(TabLayout.MODE_FIXED);
        // Selection and reselection post the same refresh event, so tapping the current tab again
        // also triggers it; the boxed position in obj tells receivers which page is meant.
        tabFaceLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("refresh");
                messageEvent.setObj(tab.getPosition());
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("refresh");
                messageEvent.setObj(tab.getPosition());
                EventBus.getDefault().post(messageEvent);
            }
        });
    }


    @Override
    public void showMessage(String message) {

    }


    @Override
    public void setCurrentPage(PageType page) {
        // Only the loading page starts a request, using the ids read in onCreate; every other
        // PageType does nothing.
        switch (page) {
            case loading:
                mPresenter.getCourseData(openClassId, cellId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
