/*
 * Shows one homework's submissions as tabs for ungraded, graded and, unless the homework type is
 * 2, not-handed-in students, with preview and analysis in the toolbar menu. The homework arrives
 * as a Parcelable argument from newInstance, is read in onCreate, and initView, initTopView and
 * the menu handlers all read it. initView builds one child list per tab, choosing group lists for
 * type 4 with ztWay 5, and initTopView installs the toolbar as the action bar. The analysis item
 * asks HomeworkInfoPresenter whether analysis is open, and isOpenHkAnalysisSuccess opens
 * HomeworkAnalysisActivity only when the reply allows it.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.HomeworkAnalysisActivity;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview.PreviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase.BeanHomework;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.GroupInfoListFragment;
import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class HomeworkInfoFragment extends BaseMvpFragment<HomeworkInfoPresenter> implements HomeworkInfoContract.View {
  public static final String TAG = "HomeworkInfoFragment";
  
  public static HomeworkInfoFragment newInstance(BeanHomework bean) {
    HomeworkInfoFragment fragment = new HomeworkInfoFragment();
    Bundle bundle = new Bundle();
    // Stored under BeanHomework.TAG, the same key onCreate reads it back with.
    bundle.putParcelable(BeanHomework.TAG, bean);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Later methods dereference mHomework without a check, so the fragment must be created
      // through newInstance.
      mHomework = bundle.getParcelable(BeanHomework.TAG);
    }
  }
  
  @Override
  protected void initPresenter() {
    mPresenter = new HomeworkInfoPresenter();
  }
  
  @Override
  protected int setLayout() {
    return R.layout.common_homeworktab_layout_toolbar;
  }
  
  @Override
  public void setCurrentPage(PageType pageType) {
  
  }
  
  private BeanHomework mHomework;
  @BindView(R2.id.tab_layout)
  TabLayout mTabLayout;
  @BindView(R2.id.view_pager)
  ViewPager mViewPager;
  private Toolbar mToolbar;
  
  @Override
  public void initView() {
    //批改型试卷没有“未交”页
    String[] titles;
    // Type 2 gets only two tabs, so no not-handed-in list is built for it.
    if (mHomework.getHomeworkType() == 2) {
      titles = new String[]{"未批", "已批"};
    } else {
      titles = new String[]{"未批", "已批", "未交"};
    }
    
    // Fragments are paired with titles by index; the second argument goes 1, 2, 0 in step with
    // "未批", "已批", "未交".
    List<Fragment> fragments = new ArrayList<>(titles.length);
    //团体作业
    if (mHomework.getHomeworkType() == 4 && mHomework.getZtWay() == 5) {
      // This branch always adds three lists; type 4 is never type 2, so titles also has three
      // entries here.
      fragments.add(GroupInfoListFragment.newInstance(mHomework, 1));
      fragments.add(GroupInfoListFragment.newInstance(mHomework, 2));
      fragments.add(GroupInfoListFragment.newInstance(mHomework, 0));
      
    } else {
      //设置fragment
      fragments.add(InfoListFragment.newInstance(mHomework, 1));
      fragments.add(InfoListFragment.newInstance(mHomework, 2));
      // True exactly when the type is not 2, keeping the fragment count equal to the title count.
      if (titles.length >= 3)
        fragments.add(InfoListFragment.newInstance(mHomework, 0));
      
    }
    FixPagerAdapter pagerAdapter = new FixPagerAdapter(getChildFragmentManager());
    pagerAdapter.setFragments(fragments);
    pagerAdapter.setTitles(titles);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    // previewType is used directly as the starting tab index, e.g. 1 opens the "已批" tab, so it
    // must be below the tab count.
    mViewPager.setCurrentItem(mHomework.getPreviewType());
  }
  
  @Override
  public void initTopView(View parent) {
    mToolbar = mRootView.findViewById(R.id.toolbar);
    if (mToolbar != null) {
      mToolbar.setTitle(mHomework.getTitle());
      ((AppCompatActivity) mContext).setSupportActionBar(mToolbar);
      // Without this, onCreateOptionsMenu is never called and the preview and analysis items do
      // not appear.
      setHasOptionsMenu(true);
      mToolbar.setNavigationOnClickListener(v -> {
        getActivity().onBackPressed();
      });
    }
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.tea_homwework_detail_menu, menu);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.preview) {
      // Type 1 opens the routed preview screen, type 4 opens PreviewFragment in a container
      // activity, and any other type only shows a toast.
      if (mHomework.getHomeworkType() == 1)
        //跳转到预览界面
        ARouter.getInstance().build("/web_center/HomeworkPreviewActivity")
            .withString("homeworkTitle", mHomework.getTitle())
            .withString("homeworkId", mHomework.getHomeworkId())
            .navigation();
      else if (mHomework.getHomeworkType() == 4) {
        Bundle data = new Bundle();
        data.putParcelable(BeanHomework.TAG, mHomework);
        startContainerActivity(PreviewFragment.class.getCanonicalName(), data);
      } else {
        showToast("此类型作业，无法预览");
      }
      return true;
    }
    if (item.getItemId() == R.id.error) {
      if (mHomework.getHomeworkType() == 1) {
        // The reply arrives asynchronously, in isOpenHkAnalysisSuccess on code 1 or showMessage
        // otherwise.
        mPresenter.isOpenHkAnalysis(mHomework.getHomeworkTermTimeId());
      } else {
        showToast("此类型作业，暂无作业分析");
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  public void showMessage(String message) {
    showToast(message);
  }
  
  @Override
  public void isOpenHkAnalysisSuccess(HwExAnalysisBean o) {
    
    // Any other isCanSee value does nothing at all, with no message to the user.
    if (o.getIsCanSee() == 1) {
      BeanWrongData wrongData = new BeanWrongData(mHomework.getHomeworkType(), mHomework.getHomeworkId(), mHomework
          .getCourseOpenId(), mHomework.getOpenClassId(), mHomework
          .getHomeworkTermTimeId());
      Bundle bundle = new Bundle();
      // The analysis screen receives the ids as JSON under "ykt_bundle_data", so both sides must
      // agree on that key and on BeanWrongData's shape.
      bundle.putString("ykt_bundle_data", new Gson().toJson(wrongData));
      startActivity(HomeworkAnalysisActivity.class, bundle);
    }
  }
  
}
