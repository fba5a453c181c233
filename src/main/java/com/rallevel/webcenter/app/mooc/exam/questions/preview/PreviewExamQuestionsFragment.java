/*
 * Shows one exam's questions as swipeable pages for review. When the loading page state is
 * requested, the presenter fetches the paper and calls back getExamPreviewSuccess. That callback
 * merges matching-option answers and sub-questions into each question, then adds one
 * PreviewQuestionsFragment page per question. The pager, its fragment list and mCurrentPosition
 * are shared by the page-change listener, the previous/next buttons and the success callback. The
 * four string arguments are read in onCreate and passed unchanged to the request, so the fragment
 * needs to be created through newInstance.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.adapter.FixStatePagerAdapter;
import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.rallevel.webcenter.bean.homework.BigQuestionsBean;
import com.rallevel.webcenter.bean.homework.MatchAnswerBeanX;
import com.rallevel.webcenter.bean.homework.MatchSelectContentBean;
import com.rallevel.webcenter.bean.homework.QuestionsBean;
import com.rallevel.webcenter.bean.homework.SubQuestionsBean;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷批阅
 */

public class PreviewExamQuestionsFragment extends BaseMvpFragment<PreviewExamQuestionsPresenter> implements PreviewExamQuestionsContract.View {

    public static final String TAG = "PreviewExamQuestionsFragment";

    /**
     * Bundle keys for the four request arguments; onCreate reads back under the same keys that
     * newInstance writes.
     */
    private static final String ARG_COURSE_OPEN_ID = "ykt_course_open_id";
    private static final String ARG_STATUS = "ykt_status";
    private static final String ARG_HOMEWORK_ID = "ykt_homework_id";
    private static final String ARG_STU_HOMEWORK_ID = "ykt_homework_stu_id";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_previous)
    TextView mTvPrevious;
    @BindView(R.id.tv_next)
    TextView mTvNext;


    /**
     * mFragmentList is handed to the adapter once in initView and later filled in place, so the
     * adapter only sees new pages after notifyDataSetChanged.
     */
    private FixStatePagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    /**
     * These stay null until the request succeeds; the next button checks mQuestionsBeans for null
     * to tell that nothing has loaded yet.
     */
    private List<QuestionsBean> mQuestionsBeans;
    private List<BigQuestionsBean> mBigQuestions;

    private String mCourseOpenId;
    private String mStatus;
    private String mHomeworkId;
    private String mStuHomeworkId;

    /**
     * Index of the selected page, updated only by onPageSelected; the previous and next buttons
     * step from it.
     */
    private int mCurrentPosition = 0;

    public static PreviewExamQuestionsFragment newInstance(String courseOpenId, String status, String homeworkId, String stuHomeworkId) {
        PreviewExamQuestionsFragment fragment = new PreviewExamQuestionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_OPEN_ID, courseOpenId);
        args.putString(ARG_STATUS, status);
        args.putString(ARG_HOMEWORK_ID, homeworkId);
        args.putString(ARG_STU_HOMEWORK_ID, stuHomeworkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only if the fragment was built without newInstance; the four ids
        // then stay null and are handed to the presenter as null.
        Bundle args = getArguments();
        if (args != null) {
            mCourseOpenId = args.getString(ARG_COURSE_OPEN_ID);
            mStatus = args.getString(ARG_STATUS);
            mHomeworkId = args.getString(ARG_HOMEWORK_ID);
            mStuHomeworkId = args.getString(ARG_STU_HOMEWORK_ID);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_exam_questions;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewExamQuestionsPresenter();
    }

    @Override
    public void initView() {
        mPagerAdapter = new FixStatePagerAdapter(getChildFragmentManager());
        mFragmentList = new ArrayList<>();
        mPagerAdapter.setFragments(mFragmentList);
        // Keeps up to five pages on each side of the current one alive, so nearby question pages
        // are not rebuilt while paging.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                // Shows a one-based counter, so position 0 of 12 questions reads "1 / 12"; pages
                // exist only after a successful load, so mQuestionsBeans is set by then.
                mTvCount.setText(position + 1 + " / " + mQuestionsBeans.size());
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state starts the request; other page states are ignored here.
        switch (type) {
            case loading:
                //获取考试信息
                mPresenter.getExamPreview(mCourseOpenId, mHomeworkId, mStuHomeworkId, mStatus);
                break;
            default:
                break;
        }
    }

    @Override
    public void getExamPreviewSuccess(BeanMoocQuestionList bean) {
        // Both lists come from the same response; each question is later matched to a big question
        // by its big-question id.
        mQuestionsBeans = bean.getQuestionData().getQuestions();
        mBigQuestions = bean.getQuestionData().getBigQuestions();

        mTvTitle.setText(bean.getHomework().getTitle());
        mToolbarTitle.setText(bean.getHomework().getTitle());
        // Counter for the first page before any swipe.
        mTvCount.setText("1 / " + mQuestionsBeans.size());

        List<MatchSelectContentBean> contentBeans = bean.getQuestionData().getMatchSelectContent();
        List<MatchAnswerBeanX> answerBeans = bean.getQuestionData().getMatchAnswer();
        // Pages are ordered by big question, then by question order within it. num counts
        // questions per big question, so the third question of a section gets num 3 even when it
        // is the tenth page. A question whose big-question id matches none of the big questions
        // gets no page.
        for (BigQuestionsBean bigQuestions : mBigQuestions) {
            int num = 0;
            for (QuestionsBean question : mQuestionsBeans) {
                if (question.getBigQuestionId().equals(bigQuestions.getId())) {
                    num++;
                    // Type 7 questions take their option rows from matchSelectContent and the
                    // texts for those rows from matchAnswer.
                    if (7 == question.getQuestionType()) {
                        for (int i = 0; i < contentBeans.size(); i++) {
                            if (contentBeans.get(i).getQuestIonId().equals(question.getQuestionId())) {
                                List<MatchSelectContentBean.MatchAnswerContentBean> contentBeanList = contentBeans.get(i).getMatch_AnswerContent();
                                // matchAnswer is read at the same index i as matchSelectContent,
                                // so the two lists must be in the same order and answerBeans must
                                // hold at least i + 1 entries.
                                List<MatchAnswerBeanX.MatchAnswerBean> answerBeanList = answerBeans.get(i).getMatch_Answer();
                                // 数据拼接
                                for (int j = 0; j < contentBeanList.size(); j++) {
                                    MatchSelectContentBean.MatchAnswerContentBean answerContentBean = contentBeanList.get(j);

                                    // Content rows are paired with answer rows by index. With 4
                                    // content rows and 3 answer rows, rows 0 to 2 copy their
                                    // answer texts and row 3 only gets a fixed note that the
                                    // option needs no answer.
                                    if (j < answerBeanList.size()) {
                                        MatchAnswerBeanX.MatchAnswerBean answerBean = answerBeanList.get(j);
                                        answerContentBean.setOptionSelectContent(answerBean.getOptionSelectContent());
                                        answerContentBean.setOptionContent(answerBean.getOptionContent());
                                        answerContentBean.setOptionAnswerContent(answerBean.getOptionAnswerContent());
                                    } else {
                                        answerContentBean.setOptionContent("此选项无需作答");
                                    }
                                }

                                question.setMatchSelectContentList(contentBeanList);
                            }
                        }
                    } else if (8 == question.getQuestionType() || 9 == question.getQuestionType() || 11 == question.getQuestionType()) {
                        // Types 8, 9 and 11 collect every sub-question entry whose question id
                        // matches this question.
                        for (SubQuestionsBean subQuestion : bean.getQuestionData().getSubQuestions()) {
                            if (question.getQuestionId().equals(subQuestion.getQuestionId())) {
                                List list = question.getSubQuestionBeans();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // Only the first element of each matching entry's sub-question
                                // list is added. The list is created on the first match and reused
                                // after that, so two matching entries yield two items.
                                list.add(subQuestion.getSubQuestion().get(0));
                                question.setSubQuestionBeans(list);
                            }
                        }
                    }
                    question.setNum(num);
                    // The student's own answer is always shown. The correct answer is shown only
                    // when the homework's isDisplayAnswer flag is 1, and that flag is set on the
                    // shared big-question bean for each of its questions.
                    question.setDisplayMyAnswer(true);
                    bigQuestions.setDisplayAnswer(bean.getHomework().getIsDisplayAnswer() == 1);
                    // Each page gets the question together with its big question.
                    PreviewQuestionsFragment itemFragment = PreviewQuestionsFragment.newInstance(question, bigQuestions);
                    mFragmentList.add(itemFragment);
                }
            }
        }

        // Pages appear only now, because the adapter holds the same list that was filled above.
        mPagerAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_previous) {
            // The page request comes first; when mCurrentPosition is 0, the toast reports that
            // this is already the first question.
            mViewPager.setCurrentItem(mCurrentPosition - 1);
            if (mCurrentPosition == 0) {
                ToastUtil.showShort("这已经是第一题");
            }
        } else if (id == R.id.tv_next) {
            // 如果还没获取到题目就点击 return
            if (mQuestionsBeans == null) {
                return;
            }
            // With 12 questions the last page has index 11, so 11 + 1 == 12 shows the
            // last-question toast instead of moving.
            if (mCurrentPosition + 1 == mQuestionsBeans.size()) {
                ToastUtil.showShort("这已经是最后一题");
            } else {
                mViewPager.setCurrentItem(mCurrentPosition + 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the page listener so it can no longer update mTvCount once the view is gone; the
        // null check covers a pager field that was never bound or was already cleared.
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
            mViewPager = null;
        }
    }
}
