/*
 * Shows a finished exam one question at a time for review. The fetched report is optionally
 * filtered down to wrong questions. The current index then picks which question fills a header
 * (type, score, title), the option list and a footer (right answer, analysis). Data arrives
 * through the presenter when the page enters the loading state, and getStuAnswerListSuccess stores
 * it and renders the first question. The previous and next buttons move the index in mPageSize and
 * call checkPageSize, which redraws everything from mBeanExamReportBase.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ListIterator;

public class ExamAnalysisFragment extends BaseMvpFragment<ExamAnalysisPresenter> implements ExamAnalysisContract.IView {


    public static final String TAG = "ExamAnalysisFragment";
    @BindView(R.id.tv_test_count)
    TextView mTvTestCount;
    @BindView(R.id.tv_test_title)
    TextView mTvTestTitle;
    @BindView(R.id.tv_test_total_question)
    TextView mTvTestTotalQuestion;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_test_next)
    TextView mTvTestNext;
    private ExamAnalysisAdapter mAdapter;

    private String mCourseOpenId;
    private String mClassTestId;

    /**
     * Null until the report arrives; the next button ignores taps while it is null.
     */
    private BeanExamReportBase mBeanExamReportBase;
    /**
     * Zero-based index of the question on screen, not a size; its valid range is 0 to question
     * count minus 1.
     */
    private int mPageSize = 0;
    /**
     * Created on the first render together with the header view and reused for every later
     * question.
     */
    private ViewHolder viewHolder;
    /**
     * Created on the first render together with the footer view and reused afterwards.
     */
    private FootViewHolder footViewHolder;
    //0 是错题解析 1是全部解析
    private int mExamAnalysisType;

    /**
     * A type of 0 shows only wrong questions and any other value shows all of them. The keys
     * written here must match the ones read in onCreate.
     */
    public static ExamAnalysisFragment newInstance(String courseOpenId, String classTestId, int type) {

        ExamAnalysisFragment examAnalysisFragment = new ExamAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_id", classTestId);
        args.putInt("ykt_status", type);
        examAnalysisFragment.setArguments(args);
        return examAnalysisFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the ids stay null and the type stays 0, so the page behaves as
        // wrong-answer mode.
        if (arguments != null) {
            mCourseOpenId = arguments.getString("ykt_course_open_id");
            mClassTestId = arguments.getString("ykt_id");
            mExamAnalysisType = arguments.getInt("ykt_status");
        }
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);

        if (mExamAnalysisType == 0) {
            mToolbarTitle.setText("错题解析");
        } else {
            mToolbarTitle.setText("全部解析");

        }
        mRightButton.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initView() {

        // Starts with no data; checkPageSize supplies the options for each question.
        mAdapter = new ExamAnalysisAdapter(R.layout.item_vote_selection_stu, null);
        mRvList.setAdapter(mAdapter);


    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_exam_stu_answer;
    }


    @OnClick({R.id.tv_test_last, R.id.tv_test_next})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_test_last:
                // Index 0 is the first question, so here the tap only shows a toast.
                if (mPageSize == 0) {
                    showToast("这已经是第一题");
                } else {
                    mPageSize--;
                    checkPageSize();
                }

                break;
            case R.id.tv_test_next:

                // With no report there is no bound to check against, so the tap is ignored.
                if (mBeanExamReportBase == null) {
                    return;
                }

                // With 5 questions the last index is 4, so at 4 or beyond the index is not moved.
                if (mPageSize >= mBeanExamReportBase.getStuQuestionList().size() - 1) {
                    showToast("这是最后一题");
                } else {
                    mPageSize++;
                    checkPageSize();
                }

                break;
            default:
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamAnalysisPresenter();
    }


    @Override
    public void getStuAnswerListSuccess(BeanExamReportBase beanExamReportBase) {
        mTvTestTitle.setText(beanExamReportBase.getStuAnswerInfo().getClassTestTitle());

        // In wrong-answer mode, questions with isRight 1 are removed in place from the report's
        // own list before it is stored. Navigation bounds and the total count then see only the
        // remaining questions.
        if (mExamAnalysisType == 0) {
            ListIterator<BeanExamReportBase.StuQuestionListBean> listIterator = beanExamReportBase.getStuQuestionList().listIterator();
            while (listIterator.hasNext()) {
                if (listIterator.next().getIsRight() == 1) {
                    listIterator.remove();
                }
            }
        }

        mBeanExamReportBase = beanExamReportBase;
        // Renders index mPageSize, which is 0 on the first load.
        checkPageSize();
    }


    private void checkPageSize() {

        // Shows a 1-based position: index 2 displays "3", and with 10 questions the total reads
        // "/10".
        mTvTestCount.setText(TextUtils.concat(mPageSize + 1 + "").toString());
        mTvTestTotalQuestion.setText(TextUtils.concat("/" + mBeanExamReportBase.getStuQuestionList().size()).toString());
        if (mPageSize == mBeanExamReportBase.getStuQuestionList().size() - 1) {
            mTvTestNext.setText("最后一题");
        } else {
            mTvTestNext.setText("下一题");
        }
        // An empty list, such as wrong-answer mode when every question was right, stops here after
        // showing "1" and "/0", leaving the options, header and footer untouched.
        if (mBeanExamReportBase.getStuQuestionList().size() == 0) {
            return;
        }
        // Each question's own itemList becomes the adapter's data, so the options marked checked
        // by the presenter show up directly.
        mAdapter.setNewData(mBeanExamReportBase.getStuQuestionList().get(mPageSize).getItemList());

        // The header is added only once. Later calls only update viewHolder, which this block must
        // create before it is first used below.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            ScrollView headerView = (ScrollView) getLayoutInflater().inflate(R.layout.item_exam_selection_header, mRvList, false);
            viewHolder = new ViewHolder(headerView);
            mAdapter.addHeaderView(headerView);
        }

        viewHolder.mTvTestQuestionTitle.setText(mBeanExamReportBase.getStuQuestionList().get(mPageSize).getTitle());

        String type = "";
        // Type codes: 1 is single choice, 2 is multiple choice and 3 is true/false; any other code
        // shows the unknown-type label.
        switch (mBeanExamReportBase.getStuQuestionList().get(mPageSize).getQuestionType()) {
            case 1:
                type = "单选题";
                break;
            case 2:
                type = "多选题";
                break;
            case 3:
                type = "判断题";
                break;
            default:
                type = "未知题型";
                break;
        }
        viewHolder.mTvTestType.setText(TextUtils.concat("[" + type + "]").toString());
        viewHolder.mTvTestQuestionScore.setText(TextUtils.concat("(" + mBeanExamReportBase.getStuQuestionList().get(mPageSize).getGetScore() + "分)").toString());

        // Like the header, the footer is added once, and footViewHolder is reused afterwards.
        if (mAdapter.getFooterLayoutCount() == 0) {
            ScrollView footerView = (ScrollView) getLayoutInflater().inflate(R.layout.item_exam_selection_footer, mRvList, false);
            footViewHolder = new FootViewHolder(footerView);
            mAdapter.addFooterView(footerView);
        }

        // True/false answers are stored as 0 or 1 and shown as words. Other types hold
        // comma-separated option indices, which are shown as letters.
        if (mBeanExamReportBase.getStuQuestionList().get(mPageSize).getQuestionType() == 3) {
            footViewHolder.mTvTestAnalyzeRightAnswer.setText(numToText(mBeanExamReportBase.getStuQuestionList().get(mPageSize).getRightAnswer()));
        } else {
            footViewHolder.mTvTestAnalyzeRightAnswer.setText(numToLetter(mBeanExamReportBase.getStuQuestionList().get(mPageSize).getRightAnswer()));
        }

        footViewHolder.mTvTestAnalyze.setText(mBeanExamReportBase.getStuQuestionList().get(mPageSize).getResultAnalysis());


    }

    /**
     * "0" maps to the wrong label and "1" to the right label; any other string gives the unknown
     * label.
     */
    private String numToText(String answer) {
        switch (answer) {
            case "0":
                return "错误";
            case "1":
                return "正确";
            default:
                return "未知";
        }
    }


    /**
     * Converts comma-separated zero-based indices to letters, so "0,2" gives "AC". Only 0 through
     * 7 (A to H) are mapped. Any other piece replaces everything built so far with "Z", and later
     * pieces append after it.
     */
    private String numToLetter(String answer) {

        String[] split = answer.split(",");
        StringBuilder result = new StringBuilder();
        for (String s : split) {
            switch (s) {
                case "0":
                    result.append("A");
                    break;
                case "1":
                    result.append("B");
                    break;
                case "2":
                    result.append("C");
                    break;
                case "3":
                    result.append("D");
                    break;
                case "4":
                    result.append("E");
                    break;
                case "5":
                    result.append("F");
                    break;
                case "6":
                    result.append("G");
                    break;
                case "7":
                    result.append("H");
                    break;
                default:
                    result = new StringBuilder("Z");
                    break;
            }
        }

        return result.toString();
    }


    @Override
    public void showMessage(String message) {
        // Shows presenter messages, such as a failed response's msg, for 4000 ms using the
        // application context.
        ToastUtil.showToast(BaseApplication.getInstance(), message, 4000);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers the fetch; the result comes back through
        // getStuAnswerListSuccess or showMessage.
        switch (pageType) {
            case loading:
                mPresenter.getStuAnswerList(mCourseOpenId, mClassTestId);
                break;
            default:
                break;
        }

    }


    /**
     * Holds the header layout's views, bound once when the header is inflated in checkPageSize.
     */
    static class ViewHolder {
        @BindView(R.id.tv_test_type)
        TextView mTvTestType;
        @BindView(R.id.tv_test_question_score)
        TextView mTvTestQuestionScore;
        @BindView(R.id.tv_test_question_title)
        HtmlView mTvTestQuestionTitle;
        @BindView(R.id.rl_top_layout)
        RelativeLayout mRlTopLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the footer layout's views, bound once when the footer is inflated in checkPageSize.
     */
    static class FootViewHolder {
        @BindView(R.id.tv_test_analyze_right_answer)
        TextView mTvTestAnalyzeRightAnswer;
        @BindView(R.id.tv_test_analyze)
        HtmlView mTvTestAnalyze;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
