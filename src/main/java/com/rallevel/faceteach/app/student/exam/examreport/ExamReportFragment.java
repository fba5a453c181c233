/*
 * Shows a student's result for one class test: a header with title, submit time, score and
 * right-question count, a seven-column answer sheet, and two buttons that open a wrong-answer or
 * full analysis. The course and test ids travel in the fragment arguments and are read back in
 * onCreate. They feed both the fetch and the analysis screens. When the base page enters loading,
 * the presenter fetches the report and calls getStuAnswerListSuccess. That callback fills the
 * header, keeps the answer summary and hands the question list to the adapter.
 */
package com.rallevel.faceteach.app.student.exam.examreport;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.rallevel.faceteach.app.student.exam.examanalysis.ExamAnalysisFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ExamReportFragment extends BaseMvpFragment<ExamReportPresenter> implements ExamReportcontract.IView {
    public static final String TAG = "ExamReportFragment";

    @BindView(R.id.tv_test_title)
    TextView mTvTestTitle;
    @BindView(R.id.tv_test_submit_time)
    TextView mTvTestSubmitTime;
    @BindView(R.id.tv_test_right_score)
    TextView mTvTestRightScore;
    @BindView(R.id.tv_test_total_score)
    TextView mTvTestTotalScore;
    @BindView(R.id.tv_test_right_question)
    TextView mTvTestRightQuestion;
    @BindView(R.id.tv_test_total_question)
    TextView mTvTestTotalQuestion;
    @BindView(R.id.rv_test_quest_sheet)
    RecyclerView mRvList;
    private ExamReportAdapter mAdapter;
    private String mCourseOpenId;
    private String mClassTestId;
    /**
     * Null until a report has loaded, so both analysis buttons ignore taps before then; its counts
     * decide whether wrong answers exist.
     */
    private BeanExamReportBase.StuAnswerInfoBean mStuAnswerInfoBean;

    /**
     * The argument keys must match those read in onCreate and those put into the analysis bundles.
     */
    public static ExamReportFragment newInstance(String courseOpenId, String classTestId) {
        ExamReportFragment fragment = new ExamReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_id", classTestId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mClassTestId = getArguments().getString("ykt_id");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("测验报告");
        // INVISIBLE hides the base toolbar's right button but keeps its layout space, unlike GONE.
        mRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        // Starts with no rows; getStuAnswerListSuccess supplies the question list later through
        // setNewData.
        mAdapter = new ExamReportAdapter(R.layout.item_answer_sheet_correct_stu, null);
        // Seven cells per row, laid out vertically (orientation 1 is VERTICAL), so 20 questions
        // fill two full rows and six cells of a third.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(7, 1));
        mRvList.setAdapter(mAdapter);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new ExamReportPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_exam_report;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(BaseApplication.getInstance(), msg, 4000);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts the fetch; every other page state is ignored here.
        switch (pageType) {
            case loading:
                mPresenter.getStuAnswerList(mCourseOpenId, mClassTestId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuAnswerListSuccess(BeanExamReportBase examReportBase) {
        mStuAnswerInfoBean = examReportBase.getStuAnswerInfo();
        mTvTestTitle.setText(examReportBase.getStuAnswerInfo().getClassTestTitle());
        mTvTestSubmitTime.setText(examReportBase.getStuAnswerInfo().getDateCreated() + "");
        mTvTestRightScore.setText(examReportBase.getStuAnswerInfo().getGetTotalScore() + "");
        // The total is prefixed with a slash and suffixed with 分, so a right score of 85 beside a
        // total of 100 reads 85 /100分; the question count below follows the same pattern with 题,
        // e.g. /20题.
        mTvTestTotalScore.setText("/" + examReportBase.getStuAnswerInfo().getTestTotalScore() + "分");
        mTvTestRightQuestion.setText(examReportBase.getStuAnswerInfo().getRightQuestionCount() + "");
        mTvTestTotalQuestion.setText("/" + examReportBase.getStuAnswerInfo().getQuestionCount() + "题");
        mAdapter.setNewData(examReportBase.getStuQuestionList());
    }

    @OnClick({R.id.tv_test_error_analysis, R.id.tv_test_all_analysis})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_test_error_analysis:
                if (mStuAnswerInfoBean == null) {
                    return;
                }
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                // Equal counts mean no wrong answers, so a toast replaces navigation: 10 of 10
                // right shows it, 8 of 10 opens the analysis, and 0 of 0 also shows it.
                if (mStuAnswerInfoBean.getQuestionCount() == mStuAnswerInfoBean.getRightQuestionCount()) {
                    showToast("恭喜你，全部答对，无任何错题");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ykt_course_open_id", mCourseOpenId);
                    bundle1.putString("ykt_id", mClassTestId);
                    // Status 0 here and 1 for the all-analysis button is the only difference
                    // between the two bundles sent with ExamAnalysisFragment.
                    bundle1.putInt("ykt_status", 0);
                    startContainerActivity(ExamAnalysisFragment.class.getCanonicalName(), bundle1);
                }
                break;
            case R.id.tv_test_all_analysis:
                if (mStuAnswerInfoBean == null) {
                    return;
                }
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("ykt_course_open_id", mCourseOpenId);
                bundle1.putString("ykt_id", mClassTestId);
                bundle1.putInt("ykt_status", 1);
                startContainerActivity(ExamAnalysisFragment.class.getCanonicalName(), bundle1);
                break;
            default:
                break;
        }
    }
}
