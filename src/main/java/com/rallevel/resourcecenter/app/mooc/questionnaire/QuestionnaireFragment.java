/*
 * Runs a questionnaire page in steps. When the page enters its loading state, the presenter
 * fetches the questionnaire. The reply sets the title, whether answers may be edited (status) and
 * the first label of the step button, then an introduction fragment fills the container. Each
 * click moves an index, position, and replaces the container with a question fragment for that
 * index. The button labels themselves act as the state that decides what the next click does.
 * Picked answers are written into the held questionnaire and sent one at a time, and the final
 * save sends the seconds counted by a timer.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireFragment extends BaseMvpFragment<QuestionnairePresenter> implements QuestionnaireContract.IView {
    private static String TAG = QuestionnaireFragment.class.getSimpleName();
    /**
     * Compared against the questionnaire state from the server and stored in status; the values
     * match Type.DO and Type.ONLYREAD, which the click handler compares status against.
     */
    private static int DO = 0;
    private static int ONLYREAD = 1;
    @BindView(R2.id.last_question)
    TextView last_question;
    @BindView(R2.id.next_question)
    TextView next_question;
    /**
     * The view with id begin is the step button; OnClick reads its text back (BEGINQUES, ONLYSEE,
     * NEXTQUES, LASTQUES, COMMITQUES or the single-question label) to choose the action, so
     * changing any of these strings changes behaviour.
     */
    @BindView(R2.id.begin)
    TextView next_step;
    @BindView(R2.id.question_container)
    FrameLayout question_container;
    /**
     * Holds the previous/next pair; the click handler toggles between showing this pair and
     * showing the step button.
     */
    @BindView(R2.id.linear_next)
    LinearLayout linear_next;


    /**
     * These labels are compared by text in OnClick, so they double as state markers for the page.
     */
    public static String BEGINQUES = "开始作答";
    public static String COMMITQUES = "提交问卷";
    public static String ONLYSEE = "查看题目";
    public static String NEXTQUES = "下一题";
    public static String LASTQUES = "上一题";

    private String userId;
    /**
     * Passed unchanged as the source type to each of the three presenter requests.
     */
    private int sourceType = 2;
    private String mRes_Id;
    private String mCourseOpenId;
    /**
     * Elapsed seconds as a decimal string, overwritten each second by startRecodeTime and sent
     * with the final save; stays empty if the timer never started.
     */
    private String userTime = "";
    private int status;
    /**
     * The server's isOver flag kept as text; only the exact string "false" lets answers be sent
     * and the questionnaire saved.
     */
    private String isOver;
    private boolean isDoOver;
    private String questionId;
    /**
     * Index of the question shown; -1 means the introduction is still in the container, and the
     * first step-button click moves it to 0.
     */
    private int position = -1;
    private String answer;
    private String customAnswer;
    private int saveType;
    /**
     * Count of questions from the detail reply; decides when the last question is reached and when
     * the one- and two-question labels apply.
     */
    int questionnaireListSize;
    private QuestionnairePreview questionReply;
    /**
     * Set in setFragment and reused by addFragment, so addFragment cannot run before the detail
     * reply has arrived.
     */
    FragmentTransaction transaction;
    FragmentManager manager;
    private ArrayList<Object> list;


    /**
     * Packs the resource bean and both ids into the arguments; onCreate reads back only the two
     * ids, under the same keys.
     */
    public static QuestionnaireFragment newInstance(String course_open_id, BeanResource beanResource, String res_id) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, beanResource);
        args.putString("ykt_course_open_id", course_open_id);
        args.putString("ykt_res_id", res_id);
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Hidden until getQuestionnaireDetailSuccess shows it, because its click handler reads
        // questionReply, which is null before the reply.
        next_step.setVisibility(View.INVISIBLE);
        last_question.setOnClickListener(new OnClick());
        next_question.setOnClickListener(new OnClick());
        next_step.setOnClickListener(new OnClick());
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("问卷调查");
        mRightButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRes_Id = getArguments().getString("ykt_res_id");
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            // The user id comes from the stored local user rather than the arguments and is sent
            // with every request.
            userId = GlobalVariables.getLocalUserInfo().getUserId();
            KLog.e(TAG, mCourseOpenId + "mRes_Id" + mRes_Id);
        }
    }


    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnairePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_questionnaire;
    }

    @Override
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    /**
     * Only the loading page triggers a fetch; the reply arrives in getQuestionnaireDetailSuccess,
     * or a failure message is shown.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                mPresenter.getQuestionnaireDetail(mCourseOpenId, mRes_Id, userId, sourceType);
                break;
            default:
                break;
        }
    }

    @Override
    public void getQuestionnaireDetailSuccess(QuestionnairePreview questionReply) {
        KLog.i(TAG, questionReply.getTitle());
        mToolbarTitle.setText(questionReply.getTitle());
        questionnaireListSize = questionReply.getQuesList().size();
        //非查看题目
        if (questionReply.getState() == DO) {

            // State 0 allows answering and 1 is read only; any other value leaves status at its
            // previous value, initially 0, and keeps the button label unchanged.
            status = DO;
            next_step.setText(BEGINQUES);
        }
        //查看题目
        else if (questionReply.getState() == ONLYREAD) {
            status = ONLYREAD;
            next_step.setText(ONLYSEE);
            question_container.setPressed(false);
        }

        isOver = questionReply.getIsOver();
        // A questionnaire that is over switches the label to ONLYSEE even when status is DO, so
        // the first click then follows the viewing branch.
        if (questionReply.getIsOver().compareTo("false") == 0) {
            isDoOver = false;
        } else {
            next_step.setText(ONLYSEE);
            isDoOver = true;
        }
        this.questionReply = questionReply;
        // Adds the introduction before the button is shown, which also sets the manager that
        // addFragment needs.
        setFragment();

        next_step.setVisibility(View.VISIBLE);

    }


    /**
     * Uses add because the container is still empty here; commitAllowingStateLoss lets the commit
     * go through even if the reply lands after the fragment state was saved.
     */
    public void setFragment() {

        manager = getFragmentManager();
        transaction = manager.beginTransaction();
        IntroduceFragment introduce_fragment = new IntroduceFragment().newInstance(questionReply);
        transaction.add(R.id.question_container, introduce_fragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Replaces whatever the container holds (the introduction or the previous question) with the
     * question at position; callers update position first.
     */
    public void addFragment() {
        transaction = manager.beginTransaction();
        QuestionDetailFragment question_fragment = new QuestionDetailFragment().newInstance( questionReply, position);
        transaction.replace(R.id.question_container, question_fragment);
        // The callback stores the picked answer and custom text on the question at questionIndex
        // in questionReply, so fragments later built from it receive them; it sends the answer
        // only while answering is open and otherwise just warns.
        question_fragment.setGetAnswerListener(new QuestionDetailFragment.getAnswerListener() {

            @Override
            public void getAnswer(int questionIndex, int questID, String stuAnswerId, String singleAnswer, String customAnswer, int saveType) {
                questionId = stuAnswerId;
                answer = singleAnswer;
                QuestionnaireFragment.this.customAnswer = customAnswer;

                QuestionnaireFragment.this.saveType = saveType;
                questionReply.getQuesList().get(questionIndex).setAnswer(answer);
                questionReply.getQuesList().get(questionIndex).setCustomAnswer(QuestionnaireFragment.this.customAnswer);
                if (status == DO && isOver.compareTo("false") == 0) {
                    mPresenter.sendAnswer(questionId, questionReply.getQuestionnaireStuId(), answer, QuestionnaireFragment.this.customAnswer, saveType, userId, sourceType);
                } else {
                    showMessage("当前超过做题期限");

                }
            }
        });
        transaction.commit();
    }


    /**
     * Only logs the values that were sent; the page does not change.
     */
    @Override
    public void sendAnswerSuccess(BeanBase beanBase) {
        KLog.e(TAG, "sendCustomAnswerSuccess" + customAnswer);
        KLog.e(TAG, "sendAnswerSuccess" + answer);
    }

    @Override
    public void saveQuestionnaireSuccess(BeanBase beanBase) {
        KLog.i(TAG, "usertime" + userTime);
        // Marks the questionnaire done, posts the refresh-directory event for listeners, then
        // finishes the host activity.
        isDoOver = true;
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
        closeFragment();
    }

    /**
     * The presenter shows the server message right after this callback, so nothing more happens
     * here.
     */
    @Override
    public void saveQuestionnaireFailed(BeanBase beanBase) {

    }

    private void closeFragment() {
        getActivity().finish();

    }

    /**
     * Saves only while answering is open; otherwise a commit click does nothing here.
     */
    private void commitQuestionnaire() {
        if (status == DO && isOver.compareTo("false") == 0) {
            mPresenter.saveQuestionnaire(mCourseOpenId, questionReply.getQuestionnaireStuId(), userTime, userId, sourceType);
        }

    }

    /**
     * Emits 0 at once and then one more each second; each value overwrites userTime, so after 90
     * seconds it holds "90". Binding to DESTROY stops the count when the fragment is destroyed.
     */
    private void startRecodeTime() {
        Observable.interval(0, 1, TimeUnit.SECONDS).take(Integer.MAX_VALUE).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(aLong -> userTime = aLong + "");
    }

    /**
     * Each of the three buttons gets its own instance; the step button dispatches on its current
     * text, and the other two compare position against the question count.
     */
    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Decides whether the step-button branch moves position forward or back after the
            // labels are updated.
            boolean isNext = true;
            if (id == R.id.begin) {
                // 上面显示开始做题

                if (next_step.getText().toString().compareTo(QuestionnaireFragment.BEGINQUES) != 0 && next_step.getText().toString().compareTo(ONLYSEE) != 0) {
                    // 上面显示下一题
                    if (next_step.getText().toString().compareTo(QuestionnaireFragment.NEXTQUES) == 0) {
                        // Leaving the first question swaps the step button for the previous/next
                        // pair.
                        if (questionnaireListSize >= 1 && position >= 0) {
                            next_step.setVisibility(View.INVISIBLE);
                            linear_next.setVisibility(View.VISIBLE);
                        }
                        // 只有两道题时
                        if (questionnaireListSize == 2) {
                            // 两道题最后一道题时 显示  提交问卷    显示上一题
                            if (status == DO) {
                                // With two questions this step lands on the last one, so while
                                // answering next_question becomes the commit button at once; in
                                // read-only mode the step button becomes LASTQUES instead.
                                next_question.setText(QuestionnaireFragment.COMMITQUES);
                            } else {
                                // 显示  上一题
                                next_step.setVisibility(View.VISIBLE);
                                linear_next.setVisibility(View.INVISIBLE);
                                next_step.setText(QuestionnaireFragment.LASTQUES);
                            }
                        }
                    }
                    // 如果上面显示上一题
                    else if (next_step.getText().toString().compareTo(QuestionnaireFragment.LASTQUES) == 0) {
                        KLog.i(TAG, "dsdsdd position=" + position);
                        // Going back from question 1 reaches question 0, where only the step
                        // button is shown, labelled NEXTQUES.
                        if (position == 1) {
                            next_step.setVisibility(View.VISIBLE);
                            linear_next.setVisibility(View.INVISIBLE);
                            next_step.setText(NEXTQUES);
                        } else {
                            // 显示  下一题
                            next_step.setVisibility(View.INVISIBLE);
                            linear_next.setVisibility(View.VISIBLE);
                        }
                        isNext = false;
                    } else if (next_step.getText().toString().compareTo(QuestionnaireFragment.COMMITQUES) == 0) {
                        // 提交问卷
                        commitQuestionnaire();
                        // Committing neither moves position nor replaces the fragment.
                        return;


                    } else if (next_step.getText().toString().compareTo("只有一题") == 0) {
                        // 只有一题
                        return;
                    }
                } else {
                    // 做题才计时
                    if (questionReply.getIsOver().compareTo("false") == 0) {
                        // The timer runs only when the questionnaire is not over, so userTime
                        // stays empty otherwise.
                        startRecodeTime();
                    }
                    // 查看题目
                    if (next_step.getText().toString().compareTo(QuestionnaireFragment.ONLYSEE) == 0) {
                        // 如果只有一题
                        if (questionnaireListSize == 1) {
                            // 显示只有一题状态
                            next_step.setText("只有一题");
                        } else {
                            // 显示下一题
                            next_step.setText(NEXTQUES);
                        }
                    } else {
                        // 做题 如果只有一题
                        if (questionnaireListSize == 1) {
                            // 显示提交问卷
                            next_step.setText(COMMITQUES);
                        } else {
                            // 显示下一题
                            next_step.setText(NEXTQUES);
                        }
                    }
                }
                // Example: the first click from the introduction takes position from -1 to 0 and
                // shows the first question; a LASTQUES click at position 1 sets isNext false and
                // returns to 0.
                if (isNext)
                    position++;
                else
                    position--;
                addFragment();
            } else if (id == R.id.next_question) {
                // 题目位置+1
                position++;

                // Clamps to the last index, so with 3 questions a click that reaches position 3 is
                // set back to 2.
                if (position >= questionReply.getQuesList().size()) {
                    position = questionnaireListSize - 1;
                }
                // 做题
                if (status == Type.DO) {
                    // 显示提交问卷
                    if (next_question.getText().toString().compareTo(QuestionnaireFragment.COMMITQUES) == 0) {
                        // Commits when answering is open; past the deadline the commit button
                        // closes the activity instead.
                        if (status == DO && isOver.compareTo("false") == 0) {
                            commitQuestionnaire();
                        }
                        else {
                            closeFragment();

                        }
                    }

                    else {
                        // 如果是最后一题
                        if (position >= questionReply.getQuesList().size() - 1) {
                            // 显示提交问卷
                            next_question.setText(COMMITQUES);
                        }
                        // Reaching the last question has just relabelled next_question to
                        // COMMITQUES, so the following click on it commits.
                        addFragment();
                    }
                } else if (status == Type.ONLYREAD) {
                    // 如果是最后一题 显示上一题
                    if (position >= questionReply.getQuesList().size() - 1) {
                        // 显示  上一题
                        next_step.setVisibility(View.VISIBLE);
                        // Read-only mode has no commit, so the last question swaps the pair for a
                        // LASTQUES step button.
                        linear_next.setVisibility(View.INVISIBLE);
                        next_step.setText(QuestionnaireFragment.LASTQUES);
                    }
                    addFragment();
                }
            } else if (id == R.id.last_question) {
                // 上一题
                if (position >= 1) {
                    // 提交问卷 状态下  点击
                    if (next_question.getText().toString().compareTo(QuestionnaireFragment.COMMITQUES) == 0) {
                        // Leaving the last question turns the commit label back into NEXTQUES.
                        if (position < questionReply.getQuesList().size()) {
                            next_question.setText(NEXTQUES);
                        }
                    }

                    // Going from question 1 to 0 uses the same single-button layout as the
                    // step-button path.
                    if (position == 1) {
                        // 显示  下一题
                        next_step.setVisibility(View.VISIBLE);
                        linear_next.setVisibility(View.INVISIBLE);
                        next_step.setText(NEXTQUES);
                    }
                    position--;
                    addFragment();
                }
            }
        }
    }
}
