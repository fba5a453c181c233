/*
 * Drives one exam or homework attempt. The loading page state asks the presenter to create the
 * student's record; its success callback stores mExamWork and only then requests the questions.
 * getWorkExamQuestionSuccess fills the AnswerSheet static state, builds one DoingQuestionsFragment
 * per question grouped under its big question, and starts the countdown when the type is 2. The
 * previous/next buttons and the toolbar "答题卡" button move through the pager, ask the current page
 * to upload failed answers, and open AnswerSheetFragment through a delayed Handler message. View
 * teardown clears AnswerSheet and FailQuestionList.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.adapter.FixStatePagerAdapter;
import com.rallevel.webcenter.app.mooc.exam.answersheet.AnswerSheet;
import com.rallevel.webcenter.app.mooc.exam.answersheet.AnswerSheetFragment;
import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.rallevel.webcenter.bean.homework.BigQuestionsBean;
import com.rallevel.webcenter.bean.homework.MatchAnswerBeanX;
import com.rallevel.webcenter.bean.homework.MatchSelectContentBean;
import com.rallevel.webcenter.bean.homework.QuestionDataBean;
import com.rallevel.webcenter.bean.homework.QuestionsBean;
import com.rallevel.webcenter.bean.homework.SubQuestionsBean;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 考试试题页面
 */
public class DoingExamQuestionsFragment extends BaseMvpFragment<DoingExamQuestionsPresenter> implements DoingExamQuestionsContract.View {
    public static final String TAG = DoingExamQuestionsFragment.class.getSimpleName();

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_count)
    TextView mTvCount;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_next)
    TextView mTvNext;
    /**
     * Course and resource ids come from the arguments; they are passed to every presenter call and
     * forwarded to the answer sheet.
     */
    private String mCourseOpenId;
    private String mResId;
    /**
     * Set by initStudentWorkExamRecordSuccess; its unique id is read while building questions and
     * when the timer submits, which works because the question request is issued only from that
     * callback.
     */
    private BeanExamWork mExamWork;

    /**
     * mFragmentList is handed to the adapter by reference, so pages added to the list appear after
     * notifyDataSetChanged.
     */
    private FixStatePagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    /**
     * Limit in minutes; countDown multiplies it by 60, so 90 becomes 5400 seconds.
     */
    private int mLimitTime;
    /**
     * Passed through to every question page and to the answer sheet; the value 2 alone enables the
     * exam countdown.
     */
    private int mWorkHomeType;
    /**
     * Kept in step with the pager by onPageSelected and used as the index into mFragmentList.
     */
    private int mCurrentPosition = 0;
    /**
     * Whether the exam has ended; forwarded to each question page and to the answer sheet as
     * ykt_status.
     */
    private boolean mIsOver;
    private List<QuestionsBean> mQuestionsBeans;
    private List<BigQuestionsBean> mBigQuestions;
    private List<SubQuestionsBean> subQuestions;
    private List<MatchSelectContentBean> matchSelectContent;
    private List<MatchAnswerBeanX> matchAnswer;
    /**
     * Seconds spent answering, incremented by the interval in initView and sent to the answer
     * sheet as ykt_time.
     */
    private long mCurrentTime = 0;

    /**
     * These argument keys are read back in onCreate, so the two places must use the same strings.
     */
    public static DoingExamQuestionsFragment newInstance(String courseOpenId, String resId, int type, boolean isOver) {
        DoingExamQuestionsFragment fragment = new DoingExamQuestionsFragment();
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_res_id", resId);
        args.putInt("ykt_type", type);
        args.putBoolean("ykt_status", isOver);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay null, the type stays 0 and the finished flag stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mResId = bundle.getString("ykt_res_id");
            mWorkHomeType = bundle.getInt("ykt_type");
            mIsOver = bundle.getBoolean("ykt_status");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_exam_questions;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        // Opening the answer sheet first calls lostBlur(true) on every page except the last list
        // entry, then requires the current page's failed uploads to succeed. A false result shows
        // a retry message and nothing opens; otherwise message 1 is posted to handler1 after 170
        // ms.
        mRightButton.setOnClickListener( v -> {
            for (int i = 0; i < mFragmentList.size()-1; i++) {
                ((DoingQuestionsFragment) mFragmentList.get(i)).lostBlur(true);
            }
            if (mCurrentPosition < mFragmentList.size() && mCurrentPosition >= 0) {
                if (!((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).uploadFailQues()) {
                    showMessage("网络状态不佳，请重新尝试");
                    return;
                }
            }
            handler1.sendEmptyMessageDelayed(1, 170);
        });
    }

    /**
     * Builds its bundle when the message is handled rather than when the button is clicked, so
     * ykt_time is the elapsed time at that later moment.
     */
    Handler handler1  = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Bundle args = new Bundle();
                args.putInt("ykt_type", mWorkHomeType);
                args.putString("ykt_course_open_id", mCourseOpenId);
                args.putString("ykt_res_id", mResId);
                args.putBoolean("ykt_status", mIsOver);//是否结束考试
                args.putLong("ykt_time", mCurrentTime);//做题用时
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName(), args);
            }
        }
    };

    @Override
    protected void initPresenter() {
        mPresenter = new DoingExamQuestionsPresenter();
    }

    /**
     * Snapshot of mCurrentTime taken in onStop and written back in onResume.
     */
    private long mStopTime = 0;

    @Override
    public void initView() {
        // Emits immediately and then once a second, and is disposed on DESTROY_VIEW, so the
        // counter runs only while the view exists.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(Integer.MAX_VALUE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aLong -> mCurrentTime++);

        mPagerAdapter = new FixStatePagerAdapter(getChildFragmentManager());
        mFragmentList = new ArrayList<>();
        mPagerAdapter.setFragments(mFragmentList);
        // Keeps up to five pages on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                // Shows a one-based counter; with ten questions, position 2 displays "3 / 10".
                mTvCount.setText((position + 1) + " / " + mQuestionsBeans.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // When the scrolled position is the last index, the next button reads "提交".
                // onViewClicked compares against this text to choose the submit path; with ten
                // questions, position 9 shows it.
                if (position + 1 == mQuestionsBeans.size()) {
                    mTvNext.setText("提交");
                } else {
                    mTvNext.setText("下一题");
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // The interval keeps ticking while stopped; onResume restores this snapshot, so seconds
        // spent in the background are dropped.
        mStopTime = mCurrentTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume mStopTime is still 0, so the counter restarts from zero.
        mCurrentTime = mStopTime;
    }

    @Override
    public void showMessage(String msg) {
        // msg must not be null because contains is called on it. Messages containing "没有权限" also
        // open an error dialog whose confirm leaves the activity. A toast is shown in every case.
        if (msg.contains("没有权限")) {
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("提示")
                    .setContentText(msg)
                    .setConfirmClickListener((sweetAlertDialog -> {
                        ((Activity) mContext).onBackPressed();
                        sweetAlertDialog.dismiss();
                    }))
                    .show();
        }
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does anything; it starts the record, then question, request
        // chain.
        switch (pageType) {
            case loading:
                mPresenter.initStudentWorkExamRecord(mCourseOpenId, mWorkHomeType, mResId);
                break;
        }
    }

    @Override
    public void getWorkExamQuestionSuccess(BeanMoocQuestionList data) {

        // When isHasJson is true, the questions arrive as a JSON string parsed with Gson into
        // QuestionDataBean. Otherwise they arrive already parsed. Both branches fill the same five
        // lists.
        if (data.isHasJson()) {
            QuestionDataBean questionDataBean = new Gson().fromJson(data.getWorkExamData(), QuestionDataBean.class);
            mQuestionsBeans = questionDataBean.getQuestions();
            mBigQuestions = questionDataBean.getBigQuestions();
            matchSelectContent = questionDataBean.getMatchSelectContent();
            matchAnswer = questionDataBean.getMatchAnswer();
            subQuestions = questionDataBean.getSubQuestions();
        } else {
            mQuestionsBeans = data.getQuestionData().getQuestions();
            mBigQuestions = data.getQuestionData().getBigQuestions();
            matchSelectContent = data.getQuestionData().getMatchSelectContent();
            matchAnswer = data.getQuestionData().getMatchAnswer();
            subQuestions = data.getQuestionData().getSubQuestions();
        }


        mLimitTime = data.getHomework().getLimitTime();
        // The toolbar title is set here, but in exam mode the countdown overwrites it with the
        // remaining time.
        mToolbarTitle.setText(data.getHomework().getTitle());

        //大标题
        mTvTitle.setText( data.getHomework().getTitle());
        mTvCount.setText( "1 / " + mQuestionsBeans.size());
        // Requires mExamWork, so this callback must follow initStudentWorkExamRecordSuccess.
        AnswerSheet.setUniqueId(mExamWork.getUniqueId());
        //获取大题
        for (int i = 0; i < mBigQuestions.size(); i++) {
            // For each big question, every question is scanned and those with a matching
            // big-question id are taken in list order. Pages are therefore grouped by big
            // question, and a question matching no big question gets neither a page nor an
            // answer-sheet entry.
            BigQuestionsBean bigQuestionsBean = mBigQuestions.get(i);
            // Numbering restarts for each big question; three matches are numbered 1, 2 and 3.
            int num=0;

            //每道大题里面的很多小题
            for (int j = 0; j < mQuestionsBeans.size(); j++) {
                QuestionsBean questionsBean = mQuestionsBeans.get(j);
                if (questionsBean.getBigQuestionId().equals(bigQuestionsBean.getId())) {
                    String questionId = questionsBean.getQuestionId();

                    //这里处理 答题卡样式
                    AnswerSheet.addAnswerSheets(questionId);

                    // Saved answers are restored only for the non-JSON payload. Type 6 counts as
                    // done only with a non-empty student answer. Other types count as done if the
                    // answer, the answer string or the document answers are non-empty. Any
                    // studentAnswerJson entry whose content is empty then marks the question
                    // undone again.
                    if (!data.isHasJson()) {
                        if (!IsNullOrEmpty(questionsBean.getStudentAnswer())
                                || !IsNullOrEmpty(questionsBean.getStudentAnswerString())
                                || questionsBean.getStuQuestionDocAnswer().size() != 0) {
                            //已保存的答案
                            if (questionsBean.getQuestionType() != 6) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            } else {
                                if (questionsBean.getStudentAnswer() != null && !TextUtils.isEmpty(questionsBean.getStudentAnswer())) {
                                    AnswerSheet.setAnswerIsDone(questionId);
                                }
                            }
                            if (questionsBean.getStudentAnswerJson() != null) {
                                List<QuestionsBean.AnswerListBean> studentAnswerJson = questionsBean.getStudentAnswerJson();
                                for (QuestionsBean.AnswerListBean answerListBean : studentAnswerJson) {
                                    if ("".equals(answerListBean.getContent())) {
                                        AnswerSheet.setAnswerIsUndone(questionId);
                                    }
                                }
                            }
                        }
                    }
                    num++;
                    //连线题添加答案
                    if (7 == questionsBean.getQuestionType()) {

                        // Matching questions (type 7) look up the matchSelectContent entry with
                        // the same question id and pair it with the matchAnswer entry at the same
                        // index t. The two lists must therefore be index-aligned. Each answer's
                        // fields are copied onto the content item at the same position. With four
                        // content items and three answers, the item at index 3 gets "此选项无需作答".
                        for (int t = 0; t < matchSelectContent.size(); t++) {
                            MatchSelectContentBean matchSelectContentBean = matchSelectContent.get(t);
                            if (matchSelectContentBean.getQuestIonId().equals(questionsBean.getQuestionId())) {
                                List<MatchSelectContentBean.MatchAnswerContentBean> match_answerContent = matchSelectContent.get(t).getMatch_AnswerContent();
                                List<MatchAnswerBeanX.MatchAnswerBean> match_answer = matchAnswer.get(t).getMatch_Answer();
                                for (int p = 0; p < match_answerContent.size(); p++) {
                                    MatchSelectContentBean.MatchAnswerContentBean matchAnswerContentBean = match_answerContent.get(p);
                                    if (p < match_answer.size()) {
                                        MatchAnswerBeanX.MatchAnswerBean matchAnswerBean = match_answer.get(p);
                                        matchAnswerContentBean.setOptionSelectContent(matchAnswerBean.getOptionSelectContent());
                                        matchAnswerContentBean.setOptionContent(matchAnswerBean.getOptionContent());
                                        matchAnswerContentBean.setOptionAnswerContent(matchAnswerBean.getOptionAnswerContent());
                                    } else {
                                        matchAnswerContentBean.setOptionContent("此选项无需作答");
                                    }
                                }
                                questionsBean.setMatchSelectContentList(match_answerContent);

                            }
                        }

                    } else if (8 == questionsBean.getQuestionType() || 9 == questionsBean.getQuestionType() || 11 == questionsBean.getQuestionType()) {
                        // For types 8, 9 and 11, the first sub-question of every SubQuestionsBean
                        // with this question id is appended to the question's list, which is
                        // created if it was null.
                        for (SubQuestionsBean subQuestionsBean : subQuestions) {
                            if (questionsBean.getQuestionId().equals(subQuestionsBean.getQuestionId())) {
                                List<SubQuestionsBean.SubQuestionBean> subQuestionBeans = questionsBean.getSubQuestionBeans();
                                if (subQuestionBeans == null) {
                                    subQuestionBeans = new ArrayList<>();
                                }
                                subQuestionBeans.add(subQuestionsBean.getSubQuestion().get(0));
                                questionsBean.setSubQuestionBeans(subQuestionBeans);
                            }
                        }
                        List<SubQuestionsBean.SubQuestionBean> subQuestionBeans = questionsBean.getSubQuestionBeans();
                        // The question is marked done only if every sub-question has a non-empty
                        // answer. Three of three marks it done, two of three leaves the earlier
                        // state, and a non-null empty list also counts as done.
                        if (subQuestionBeans != null) {
                            int answeredCount = 0;
                            for (SubQuestionsBean.SubQuestionBean subQuestionBean : subQuestionBeans) {
                                if (!IsNullOrEmpty(subQuestionBean.getStudentAnswer())){
                                    answeredCount ++;
                                }
                            }
                            if (answeredCount == subQuestionBeans.size()) {
                                AnswerSheet.setAnswerIsDone(questionId);
                            }

                        }

                    }
                    //最后
                    questionsBean.setUniqueId(mExamWork.getUniqueId());
                    // The page gets the question, its type, its big question and the finished
                    // flag.
                    questionsBean.setNum(num);
                    DoingQuestionsFragment doingQuestionsFragment = DoingQuestionsFragment.newInstance(
                            questionsBean, mWorkHomeType, bigQuestionsBean, mIsOver);
                    mFragmentList.add(doingQuestionsFragment);
                }

            }


        }

        // The adapter is notified once after all pages are added, and only then does the countdown
        // start.
        mPagerAdapter.notifyDataSetChanged();
        countDown();
    }

    /**
     * Returns true exactly when the value is null or has length zero, which is what
     * TextUtils.isEmpty reports.
     */
    private boolean IsNullOrEmpty(String value) {
        boolean result=value==null;
        return TextUtils.isEmpty(value)?result=true:result;
    }

    private void countDown() {
        // Only type 2 is timed. A dialog announces the total minutes before the countdown starts.
        if (2 == mWorkHomeType) {
            //考试
            SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("本次考试总时长为" + mLimitTime + "分钟")
                    .setConfirmClickListener(Dialog::dismiss);
            dialog.show();
            // Each emitted value is formatted into the toolbar title. At 60 a warning toast is
            // shown. At 0 the exam is submitted with the full limit in seconds as the time used.
            // The subscription ends with the view.
            RxCountDown.countdownThread(mLimitTime * 60)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(integer -> {
                        if (integer == 60) {
                            showMessage("距离考试结束还有" + String.valueOf(integer) + "秒");
                        }
                        mToolbarTitle.setText(DateTimeFormatUtil.formatFloatTimeLegth(integer));
                        if (integer == 0) {
                            //提交考试
                            mPresenter.submitExam(mCourseOpenId, mExamWork.getUniqueId(), mResId, mLimitTime * 60);

                        }
                    });
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // Other components move the pager with an Integer page index. The exit key clears the
        // answer sheet and finishes the host activity.
        if ("DoingExamQuestionsFragment_SetCurrentItem".equals(key)) {
            mViewPager.setCurrentItem((Integer) event.getObj());
        }else if ("ykt_exit_page".equals(key)){
            AnswerSheet.clearAnswerSheets();
            getActivity().finish();
        }
    }

    @Override
    public void submitHomeworkSuccess(BeanExamWork data) {
        // Both success callbacks show the server message and back out of the screen.
        showMessage(data.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void submitExamSuccess(BeanExamWork data) {
        showMessage(data.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void initStudentWorkExamRecordSuccess(BeanExamWork data) {
        // Chains the question request only after the record exists, which is what makes mExamWork
        // available later.
        mExamWork = data;
        mPresenter.getWorkExamQuestion(mCourseOpenId, mResId);
    }

    @OnClick({R2.id.tv_next, R2.id.tv_previous})
    public void onViewClicked(View view) {
        // The fast-click guard applies only on the submit path, recognised by the "提交" label.
        if ("提交".contentEquals(mTvNext.getText())) {
            //提交答案
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
        }
        if ((mFragmentList.size() > 0)) {
            ((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).uploadFailQues();
        }
        int i = view.getId();
        if (mQuestionsBeans == null) {
            return;
        }
        if (mFragmentList == null) {
            return;
        }
        if (mCurrentPosition > mFragmentList.size() - 1) {
            return;
        }
        if (mFragmentList.size() == 0) {
            return;
        }
        if (i == R.id.tv_previous) {
            // setCurrentItem runs onPageSelected before returning, so the following index refers
            // to the newly selected page. On the first page, -1 is clamped to 0 and the hint is
            // shown.
            mViewPager.setCurrentItem(mCurrentPosition - 1);
            ((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).lostBlur(false);
            if (mCurrentPosition == 0) {
                showMessage("这已经是第一题");
            }
        } else if (i == R.id.tv_next) {

            // On the last page, all earlier pages are blurred and the current page's failed
            // uploads must succeed before anything opens. On success the answer sheet is opened
            // after 800 ms. The bundle is filled at click time, unlike handler1's.
            if (mCurrentPosition + 1 == mQuestionsBeans.size()) {

                ((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).lostBlur(true);

                Bundle args = new Bundle();
                args.putInt("ykt_type", mWorkHomeType);
                args.putString("ykt_course_open_id", mCourseOpenId);
                args.putString("ykt_res_id", mResId);
                args.putBoolean("ykt_status", mIsOver);//是否结束考试
                args.putLong("ykt_time", mCurrentTime);//做题用时

                for (int i1 = 0; i1 < mFragmentList.size() - 1; i1++) {
                    ((DoingQuestionsFragment) mFragmentList.get(i1)).lostBlur(true);
                }
                if (!((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).uploadFailQues()) {
                    showMessage("网络状态不佳，请重新尝试");
                    return;
                }
                Message message = new Message();
                message.what = 1;
                message.setData(args);
                handler.sendMessageDelayed(message,800);
            } else {
                // Stops navigation if the position is already past the question count.
                if (mCurrentPosition + 1 > mQuestionsBeans.size()) {
                    return;
                }
                // After the page change mCurrentPosition is the new page, so the next line blurs
                // the page just left.
                mViewPager.setCurrentItem(mCurrentPosition + 1);
                ((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition-1)).lostBlur(false);
            }
        }
    }

    /**
     * Opens the answer sheet with the bundle carried by the message from the submit path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Bundle bundle = msg.getData();
                startContainerActivity(AnswerSheetFragment.class.getCanonicalName(), bundle);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is blurred before the pages exist or when the position is out of range.
        if (mFragmentList == null) {
            return;
        }
        if (mCurrentPosition >= mFragmentList.size()) {
            return;
        }
        ((DoingQuestionsFragment) mFragmentList.get(mCurrentPosition)).lostBlur(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the page list and pager, then resets the static AnswerSheet and FailQuestionList
        // state so the next attempt starts empty.
        if (mFragmentList != null) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
            mViewPager = null;
        }
        AnswerSheet.clearAnswerSheets();
        FailQuestionList.clearFailQuestions();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending answer-sheet messages so neither handler opens a screen after the
        // fragment is destroyed.
        handler1.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        handler  = null;
        handler1 = null;
    }
}
