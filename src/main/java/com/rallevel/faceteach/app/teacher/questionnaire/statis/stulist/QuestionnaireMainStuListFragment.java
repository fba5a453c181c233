package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment.QuestionnaireStuListFragment;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two tabs, students who have not joined and students who have. Child fragments report
 * counts back to it so the tab titles can be updated.
 */
public class QuestionnaireMainStuListFragment extends BaseFragment implements QuestionnaireStuListFragment.IGetJoinCountCallback {

    public static final String COURSE_OPEN_ID = "courseOpenId";
    public static final String QUESTIONNAIRE_ID = "questionnaireId";
    public static final String ACTIVITY_ID = "activityId";
    private String courseOpenId;
    private String questionnaireId;
    private String activityId;
    private int status;

    private FixPagerAdapter mPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    public static QuestionnaireMainStuListFragment newInstance(String courseOpenId, String activityId, String questionnaireId, int status) {
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_OPEN_ID, courseOpenId);
        bundle.putString(QUESTIONNAIRE_ID, questionnaireId);
        bundle.putString(ACTIVITY_ID, activityId);
        // "state" is written as a literal, so onCreate must read the same literal. The value is
        // the starting tab index, 0 or 1.
        bundle.putInt("state", status);
        QuestionnaireMainStuListFragment fragment = new QuestionnaireMainStuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the ids stay null and status stays 0, so the first tab opens.
        if (args != null) {
            courseOpenId = args.getString(COURSE_OPEN_ID);
            questionnaireId = args.getString(QUESTIONNAIRE_ID);
            activityId = args.getString(ACTIVITY_ID);
            status = args.getInt("state");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("问卷参与统计");
    }

    @Override
    public void initView() {
        mPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        List<Fragment> mFragments = new ArrayList<>(2);
        //未提交
        QuestionnaireStuListFragment unDoFrahment = QuestionnaireStuListFragment.newInstance(courseOpenId, activityId, questionnaireId, 0);
        unDoFrahment.setJoinCallback(this);
        mFragments.add(unDoFrahment);
        //已提交
        QuestionnaireStuListFragment doFrahment = QuestionnaireStuListFragment.newInstance(courseOpenId, activityId, questionnaireId, 1);
        doFrahment.setJoinCallback(this);
        mFragments.add(doFrahment);
        mPagerAdapter.setFragments(mFragments);
        // Title order must follow the fragment order above.
        mPagerAdapter.setTitles(new String[]{"未参与", "已参与"});
        viewPager.setAdapter(mPagerAdapter);
        // This creates the tabs that getStuCount later renames, so it must run before any count
        // arrives.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen returns to the starting tab even if
        // the user switched tabs.
        viewPager.setCurrentItem(status);
    }

    @Override
    public void getStuCount(int joinCount, int unJoinCount) {
        // The callback passes the joined count first, but tab 0 shows the unjoined count and tab 1
        // the joined count.
        mTabLayout.getTabAt(0).setText("未参与" + "( " + unJoinCount + " )");
        mTabLayout.getTabAt(1).setText("已参与" + "( " + joinCount + " )");
    }
}
