/*
 * Shows statistics for one questionnaire: how many students did and did not submit, and a
 * per-question list with answer percentages. setCurrentPage(loading) starts the spinner and asks
 * the presenter for data. questionnaireStatisSuccess then stores the result, sets the adapter's
 * denominator, fills both counters and replaces the list. Tapping a question opens a detail
 * screen, and tapping a counter opens the student list with a state flag. When the questionnaire's
 * state is 2, a toolbar button closes it after a confirmation, sending state 3 and then reloading.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.detail.QuestionnaireStatisticsDetailFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.QuestionnaireMainStuListFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

/**
 * 问卷统计
 */
public class QuestionnaireStatisticsFragment extends BaseMvpFragment<QuestionnaireStatisticsPresenter> implements QuestionnaireStatisticsContract.View {

    @BindView(R2.id.statistics_un_join)
    TextView statisticsUnJoin;
    @BindView(R2.id.ll_un_join)
    LinearLayout llUnJoin;
    @BindView(R2.id.statistics_join)
    TextView statisticsJoin;
    @BindView(R2.id.ll_join)
    LinearLayout llJoin;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private BeanQuestionnaire mQuestionnaire;
    private QuestionnaireStatisticsAdapter mAdapter;
    private QuestionnaireStatisticsBean mQuestionnaireStatistics;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;

    public static QuestionnaireStatisticsFragment newInstance(){
        Bundle bundle = new Bundle();
        QuestionnaireStatisticsFragment questionnaireStatisticsFragment = new QuestionnaireStatisticsFragment();
        questionnaireStatisticsFragment.setArguments(bundle);
        return questionnaireStatisticsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance attaches an empty Bundle, so these keys must be added before onCreate;
        // initTopView and the click handlers dereference both values.
        mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        mQuestionnaire = getArguments().getParcelable("BeanQuestionnaire");
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_questionnaire_statistics;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);

        mToolbarTitle.setText("问卷统计");
        // The close button appears only for state 2; every other state hides it, and INVISIBLE
        // still keeps its space in the toolbar.
        if(mQuestionnaire.getState()==2){
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("结束");

            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("提示")
                            .setContentText("确定要结束问卷统计？")
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismiss();
                                closeQuestionnaire();
                            }).setCancelText(getResources().getString(R.string.cancel))
                            .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                    pDialog.show();
                }
            });
        }else {
            mRightButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnaireStatisticsPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the same path as the first load, so it asks the server again.
                setCurrentPage(PageType.loading);
            }
        });

        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter = new QuestionnaireStatisticsAdapter(R.layout.faceteach_item_teststatic_listview_tea,null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // This reads the last loaded result, so taps rely on questionnaireStatisSuccess
                // having stored it first. The full list and a 1-based position are sent, so
                // adapter index 0 arrives as 1.
                ArrayList<QuestionnaireStatisticsBean.DataBean.QuestionListBean> listBeanQuestion = mQuestionnaireStatistics.getData().getQuestionList();

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("ListBeanQuestion", listBeanQuestion);
                bundle.putString("activityId",mFaceInfo.getId());
                bundle.putInt("position", position + 1);
                bundle.putString("questionnaireId", mQuestionnaire.getId());
                startContainerActivity(QuestionnaireStatisticsDetailFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // refresh is null before binding and after the binding's unbind clears it, so a late call
        // does nothing.
        if(refresh==null){
            return;
        }
        // Every page type stops the spinner first; only loading turns it back on and starts a
        // request.
        refresh.setRefreshing(false);
        switch (type){
            case loading:
                refresh.setRefreshing(true);
                mPresenter.questionnaireStatis(mQuestionnaire.getId());
                break;
        }
    }

    @OnClick({R2.id.ll_un_join, R2.id.ll_join})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("courseOpenId", mFaceInfo.getCourseOpenId());
        bundle.putString("activityId",mFaceInfo.getId());
        bundle.putString("questionnaireId",mQuestionnaire.getId());
        // The student list gets state 0 from the not-submitted counter and state 1 from the
        // submitted one.
        if (view.getId() == R.id.ll_un_join) {
            bundle.putInt("state", 0);
        } else if (view.getId() == R.id.ll_join) {
            bundle.putInt("state", 1);
        }
        startContainerActivity(QuestionnaireMainStuListFragment.class.getCanonicalName(), bundle);
    }

    final void closeQuestionnaire(){
        // State 3 is what the close action sends; changeQuestionnaireStateSuccess then reloads the
        // statistics.
        mPresenter.changeQuestionnaireState(mQuestionnaire.getId(), 3);
    }

    @Override
    public void questionnaireStatisSuccess(QuestionnaireStatisticsBean mQuestionnaireStatistics) {
        this.mQuestionnaireStatistics = mQuestionnaireStatistics;

        // The denominator must be set before setNewData, because setNewData rebinds rows that read
        // it.
        mAdapter.setTotalNum(mQuestionnaireStatistics.getData().getOpenClassStuCount());
        statisticsUnJoin.setText(mQuestionnaireStatistics.getData().getUnSubmitStuCount()+"");
        // The submitted count is derived: for example, 40 students with 12 not submitted shows 28.
        int i = mQuestionnaireStatistics.getData().getOpenClassStuCount() - mQuestionnaireStatistics.getData().getUnSubmitStuCount();
        statisticsJoin.setText(i+"");

        mAdapter.setNewData(mQuestionnaireStatistics.getData().getQuestionList());
    }

    @Override
    public void changeQuestionnaireStateSuccess() {
        ToastUtil.showLong("问卷已关闭");

        // Reloads so the counters and percentages reflect the closed questionnaire, then hides the
        // button so it cannot be pressed again.
        setCurrentPage(PageType.loading);

        mFaceInfo.setState(3);
        mRightButton.setVisibility(View.INVISIBLE);
    }
}
