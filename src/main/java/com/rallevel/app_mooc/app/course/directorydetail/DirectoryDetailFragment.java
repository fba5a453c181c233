/*
 * Shows a courseware cell's detail screen as four fixed tabs over a ViewPager. newInstance stores
 * the course open id and cell id as arguments, onCreate reads them into fields, and initView
 * passes both to every tab page with a distinct index. Three pages are CellCommentFragment
 * instances distinguished only by that index, and one is CellInterLocutionFragment. initView reads
 * the fields set in onCreate, so it relies on onCreate having run first.
 */
package com.rallevel.app_mooc.app.course.directorydetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.directorydetail.comment.CellCommentFragment;
import com.rallevel.app_mooc.app.course.directorydetail.interlocution.CellInterLocutionFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件详情
 */
public class DirectoryDetailFragment extends BaseFragment {
    public static final String TAG = "DirectoryDetailFragment";

    /**
     * These stay null when the fragment has no arguments or a key is absent, and are then passed
     * on as null to every tab.
     */
    private String mCellId;
    private String mCourseOpenId;
    @BindView(R2.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    /**
     * Android recreates fragments through this no-argument constructor, so values must go through
     * newInstance's arguments bundle, which survives recreation, not constructor parameters.
     */
    public DirectoryDetailFragment() {}

    public static DirectoryDetailFragment newInstance(String courseOpenId, String cellId) {
        DirectoryDetailFragment directoryDetailFragment =  new DirectoryDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate, and the same keys are reused in each
        // tab's bundle.
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_cell_id", cellId);
        directoryDetailFragment.setArguments(bundle);
        return directoryDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // Without a bundle both fields stay null.
        if (bundle != null) {
            mCellId = bundle.getString("ykt_cell_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("课件");
    }

    @Override
    public void initView() {

        // titles[i] labels fragments.get(i), so the array order must match the add order below.
        List<Fragment> fragments = new ArrayList<>(4);
        String[] titles = {"评价", "问答", "笔记", "反馈"};

        Bundle bundlePingJia = new Bundle();
        bundlePingJia.putString("ykt_cell_id", mCellId);
        bundlePingJia.putString("ykt_course_open_id", mCourseOpenId);
        // The index is not the tab position: tab 0 gets 2, tab 1 gets 1, tab 2 gets 3 and tab 3
        // gets 4. It is the value that tells the shared CellCommentFragment class which page it
        // is.
        bundlePingJia.putInt("index", 2);
        CellCommentFragment pingJiaFragment = CellCommentFragment.newInstance(bundlePingJia);

        Bundle bundleWenda = new Bundle();
        bundleWenda.putString("ykt_cell_id", mCellId);
        bundleWenda.putString("ykt_course_open_id", mCourseOpenId);
        bundleWenda.putInt("index", 1);
        CellInterLocutionFragment wendaFragment = CellInterLocutionFragment.newInstance(bundleWenda);

        Bundle noteBundle = new Bundle();
        noteBundle.putString("ykt_cell_id", mCellId);
        noteBundle.putString("ykt_course_open_id", mCourseOpenId);
        noteBundle.putInt("index", 3);
        CellCommentFragment noteFragment = CellCommentFragment.newInstance(noteBundle);

        Bundle fankuiBundle = new Bundle();
        fankuiBundle.putString("ykt_cell_id", mCellId);
        fankuiBundle.putString("ykt_course_open_id", mCourseOpenId);
        fankuiBundle.putInt("index", 4);
        CellCommentFragment fankuiFragment = CellCommentFragment.newInstance(fankuiBundle);

        fragments.add(pingJiaFragment);
        fragments.add(wendaFragment);
        fragments.add(noteFragment);
        fragments.add(fankuiFragment);//依次添加评价、问答、笔记、反馈

        // The child fragment manager makes the pages owned by this fragment, so they are removed
        // along with it.
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        mViewPager.setAdapter(pagerAdapter);

        // Tabs are generated from the pager's adapter, so the adapter must be set before this
        // call. MODE_FIXED shows all four tabs at once without scrolling.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected int setLayout() {
        // This layout must contain the tabLayout and viewPager ids bound above.
        return R.layout.common_tab_layout_head;
    }

}
