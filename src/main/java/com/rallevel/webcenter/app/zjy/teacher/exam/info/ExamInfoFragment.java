/*
 * Shows one exam's student submissions as tabs, with toolbar actions for preview and exam
 * analysis. newInstance stores the exam in the arguments and onCreate reads it back into mExam.
 * initView and initTopView both use mExam after that, so the fragment has to be built through
 * newInstance. For analysis, the menu handler asks ExamInfoPresenter, which answers asynchronously
 * through isOpenExamAnalysisSuccess or showMessage. isOpenExamAnalysisSuccess then opens
 * ExamAnalysisActivity with the exam ids serialized as JSON.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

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
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.ExamAnalysisActivity;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.bean.HwExAnalysisBean;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class ExamInfoFragment extends BaseMvpFragment<ExamInfoPresenter> implements ExamInfoContract.View {
  public static final String TAG = "ExamInfoFragment";

  @BindView(R2.id.tab_layout)
  TabLayout mTabLayout;
  @BindView(R2.id.view_pager)
  ViewPager mViewPager;
  private Toolbar mToolbar;

  /**
   * Set only in onCreate from the arguments; every later callback dereferences it without a null
   * check.
   */
  private BeanExamBase.BeanExam mExam;

  /**
   * Puts the exam in the argument bundle rather than a field, so Android restores it when it
   * recreates the fragment.
   */
  public static ExamInfoFragment newInstance(BeanExamBase.BeanExam exam) {
    ExamInfoFragment fragment = new ExamInfoFragment();
    Bundle args = new Bundle();
    args.putParcelable(BeanExamBase.BeanExam.TAG, exam);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mExam = getArguments().getParcelable(BeanExamBase.BeanExam.TAG);
    }
  }

  @Override
  protected void initPresenter() {
    mPresenter = new ExamInfoPresenter();
  }

  @Override
  protected int setLayout() {
    return R.layout.common_tab_layout_toolbar;
  }

  @Override
  public void initView() {
    String[] titles = null;
    // Exam type 2 gets two tabs; any other type also gets the third "未交" (not submitted) tab.
    if (mExam.getExamType() == 2) {
      titles = new String[]{
          "未批", "已批"
      };
    } else {
      titles = new String[]{
          "未批", "已批", "未交"
      };
    }
    List<Fragment> fragments = new ArrayList<>(titles.length);
    for (int i = 0; i < titles.length; i++) {
      // Tab index i becomes status i + 1, so the "已批" tab at index 1 gets status 2.
      fragments.add(InfoListFragment.newInstance(mExam, i + 1));  // 这里需要类型数据，所以从1开始
    }
    // The pages are nested inside this fragment, so they must use the child fragment manager.
    FixPagerAdapter mAdapter = new FixPagerAdapter(getChildFragmentManager());
    mAdapter.setFragments(fragments);
    mAdapter.setTitles(titles);
    mViewPager.setAdapter(mAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    // The preview type is used as a zero-based tab index, so a value of 1 opens the second tab.
    mViewPager.setCurrentItem(mExam.getPreviewType());
  }

  @Override
  public void initTopView(View view) {
    // If the layout has no toolbar, there is no title, support action bar or menu.
    mToolbar = mRootView.findViewById(R.id.toolbar);
    if (mToolbar != null) {
      mToolbar.setTitle(mExam.getTitle());
      ((AppCompatActivity) mContext).setSupportActionBar(mToolbar);
      // Without this call onCreateOptionsMenu is never invoked, and the preview and analysis items
      // would not appear.
      setHasOptionsMenu(true);
      mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.tea_exam_detail_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.preview) {
      // Only exam type 1 can be previewed; the route receives the exam id and title as extras.
      if (mExam.getExamType() == 1) {
        ARouter.getInstance().build("/web_center/ExamPreviewActivity")
            .withString("ykt_id", mExam.getExamId())
            .withString("ykt_name", mExam.getTitle())
            .navigation();
      } else {
        showToast("此类型考试，无法预览");
      }
      // Returns true in both branches, so the click is consumed even when only a toast is shown.
      return true;
    } else if (item.getItemId() == R.id.error) {
      if (mExam.getExamType() == 1) {
        // Nothing opens here; the server's answer decides the next step in
        // isOpenExamAnalysisSuccess.
        mPresenter.isOpenExamAnalysis(mExam.getExamTermTimeId());
      } else {
        showToast("此类型考试，暂无考试分析");
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showMessage(String msg) {
    showToast(msg);
  }

  @Override
  public void isOpenExamAnalysisSuccess(HwExAnalysisBean bean) {
    // Any isCanSee value other than 1 does nothing and shows no message.
    if (bean.getIsCanSee() == 1){
      BeanWrongData data =
          new BeanWrongData(2,mExam.getExamId(),mExam.getCourseOpenId(),mExam.getOpenClassId());
      Bundle bundle = new Bundle();
      Gson gson = new Gson() ;
      // The analysis screen receives the ids as one JSON string under the ykt_bundle_data key.
      bundle.putString("ykt_bundle_data",gson.toJson(data));
      startActivity(ExamAnalysisActivity.class,bundle);
    }
  }

  @Override
  public void setCurrentPage(PageType pageType) {

  }
}
