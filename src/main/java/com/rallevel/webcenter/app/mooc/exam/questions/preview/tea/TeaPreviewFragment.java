/*
 * Shows a read-only preview of an exam paper, one pager page per question. Arguments supply the
 * course and exam ids in onCreate. When the base class asks for the loading page, the presenter
 * fetches the paper and calls previewSuccess back. previewSuccess fills in matching and
 * sub-question data and builds one PreviewQuestionsFragment per question. The previous and next
 * buttons and the page listener share mCurrentPosition and keep the "n / total" counter text
 * current.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview.tea;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.adapter.FixStatePagerAdapter;
import com.rallevel.webcenter.app.mooc.exam.questions.preview.PreviewQuestionsFragment;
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

public class TeaPreviewFragment extends BaseMvpFragment<TeaPreviewPresenter> implements TeaPreviewContract.View {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_previous)
    TextView mTvPrevious;
    @BindView(R2.id.tv_next)
    TextView mTvNext;


    /**
     * Zero-based index of the shown page; only onPageSelected changes it, and the previous and
     * next buttons read it.
     */
    private int mCurrentPosition = 0;
    private FixStatePagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    private String mCourseOpenId;
    private String workExamId;
    /**
     * Null until previewSuccess runs, so the next button and the counter depend on the load having
     * finished.
     */
    private List<QuestionsBean> mQuestionsBeans;
    private List<BigQuestionsBean> mBigQuestions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Either id stays null if the arguments lack its key, and that null is passed on to
            // the presenter unchanged.
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            workExamId = getArguments().getString("ykt_homework_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeaPreviewPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_exam_questions;
    }


    @Override
    public void initView() {
        mPagerAdapter = new FixStatePagerAdapter(getChildFragmentManager());
        mFragmentList = new ArrayList<>();
        mPagerAdapter.setFragments(mFragmentList);
        // Keeps up to five pages on each side of the current one alive, so nearby question
        // fragments are not rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                // The counter is one-based: position 2 of 10 questions shows "3 / 10".
                mTvCount.setText((position + 1) + " / " + mQuestionsBeans.size());
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a fetch; every other page type is ignored here.
        switch (pageType) {
            case loading:
                mPresenter.preview(mCourseOpenId, workExamId);
                break;
        }
    }

    @Override
    public void previewSuccess(TeaPreviewBean testPaperBeanX) {
        mQuestionsBeans = testPaperBeanX.getPaperData().getQuestions();
        mBigQuestions = testPaperBeanX.getPaperData().getBigQuestions();
        mTvTitle.setText(testPaperBeanX.getTitle());
        mToolbarTitle.setText(testPaperBeanX.getTitle());

        // The counter divides by the count of all questions, even those that get no page because
        // no big question matches them.
        mTvCount.setText("1 / " + mQuestionsBeans.size());
        List<MatchSelectContentBean> matchSelectContentList = testPaperBeanX.getPaperData().getMatchSelectContent();
        List<MatchAnswerBeanX> matchAnswerBeanList = testPaperBeanX.getPaperData().getMatchAnswer();
        // Big questions form the outer loop, so pages follow big-question order. With big A
        // holding q1 and q3 and big B holding q2, the pages are q1, q3, q2, and num restarts per
        // group: 1, 2, 1.
        for (BigQuestionsBean bigQuestionsBean : mBigQuestions) {
            int num = 0;
            for (QuestionsBean questionsBean : mQuestionsBeans) {
                if (questionsBean.getBigQuestionId().equals(bigQuestionsBean.getId())) {
                    num++;
                    // 7: matching question
                    if (7 == questionsBean.getQuestionType()) {
                        // Pairs the match-content and match-answer lists by the same index j, so
                        // both lists must be in the same order.
                        for (int j = 0; j < matchSelectContentList.size(); j++) {
                            MatchSelectContentBean matchSelectContentBean = matchSelectContentList.get(j);
                            if (matchSelectContentBean.getQuestIonId().equals(questionsBean.getQuestionId())) {
                                List<MatchSelectContentBean.MatchAnswerContentBean> matchSelectContent = matchSelectContentBean.getMatch_AnswerContent();
                                List<MatchAnswerBeanX.MatchAnswerBean> matchAnswerBeans = matchAnswerBeanList.get(j).getMatch_Answer();
                                for (int k = 0; k < matchSelectContent.size(); k++) {
                                    MatchSelectContentBean.MatchAnswerContentBean matchAnswerContentBean = matchSelectContent.get(k);
                                    // Content rows beyond the answer count get placeholder text
                                    // saying no answer is needed. With 4 content rows and 3
                                    // answers, row k=3 gets the placeholder.
                                    if (k < matchAnswerBeans.size()) {
                                        MatchAnswerBeanX.MatchAnswerBean matchAnswerBeanX = matchAnswerBeans.get(k);
                                        matchAnswerContentBean.setOptionSelectContent(matchAnswerBeanX.getOptionSelectContent());
                                        matchAnswerContentBean.setOptionContent(matchAnswerBeanX.getOptionContent());
                                        matchAnswerContentBean.setOptionAnswerContent(matchAnswerBeanX.getOptionAnswerContent());
                                    } else {
                                        matchAnswerContentBean.setOptionContent("此选项无需作答");
                                    }
                                }

                                questionsBean.setMatchSelectContentList(matchSelectContent);
                            }
                        }
                    } else if (8 == questionsBean.getQuestionType() ||
                            9 == questionsBean.getQuestionType() ||
                            11 == questionsBean.getQuestionType()) {
                        // question types made up of sub questions
                        for (SubQuestionsBean subQuestionsBean : testPaperBeanX.getPaperData().getSubQuestions()) {
                            if (questionsBean.getQuestionId().equals(subQuestionsBean.getQuestionId())) {
                                // Each matching sub-question record adds only the first item of
                                // its getSubQuestion list, appended to any list the question
                                // already holds.
                                List subQuestionBeans = questionsBean.getSubQuestionBeans();
                                if (subQuestionBeans == null)
                                    subQuestionBeans = new ArrayList<>();
                                subQuestionBeans.add(subQuestionsBean.getSubQuestion().get(0));
                                questionsBean.setSubQuestionBeans(subQuestionBeans);
                            }
                        }
                    }
                    // num is this question's one-based place within its big question.
                    questionsBean.setNum(num);
                    // These display flags are set before newInstance so the page fragment gets
                    // them: show the answer, hide the user's own answer.
                    bigQuestionsBean.setDisplayAnswer(true);
                    questionsBean.setDisplayMyAnswer(false);
                    PreviewQuestionsFragment fragmentItem = PreviewQuestionsFragment.newInstance(questionsBean, bigQuestionsBean);
                    mFragmentList.add(fragmentItem);
                }
            }
        }
        // Pages are added to the list handed to the adapter in initView; this refresh makes the
        // pager pick them up after the loop.
        mPagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.tv_previous, R2.id.tv_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_previous) {//上一题
            // The move is attempted before the check, so on the first page the pager is asked for
            // index -1 and a toast says this is already the first question.
            mViewPager.setCurrentItem(mCurrentPosition - 1);
            if (mCurrentPosition == 0) {
                ToastUtil.showShort("这已经是第一题");
            }
        } else if (viewId == R.id.tv_next) {//下一题
            if (mQuestionsBeans == null) return;
            // With 10 questions, position 9 gives 9 + 1 == 10, so a toast says this is the last
            // question instead of moving.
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
        if (mViewPager != null) {
            // Removes the page listener and drops the pager reference after the base class tears
            // the view down.
            mViewPager.clearOnPageChangeListeners();
            mViewPager = null;
        }
    }
}
