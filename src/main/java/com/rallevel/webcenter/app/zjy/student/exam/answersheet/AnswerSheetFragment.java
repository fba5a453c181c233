/*
 * Answer sheet screen for a student exam: it builds a grid of numbered circles from the shared
 * static AnswerSheet.mAnswerSheets list and colours each one by whether its question counts as
 * answered. Loading either reuses AnswerSheet.getExamDetail() or fetches the paper through
 * AnswerSheetPresenter, and both routes end in requestSuccess. That method rebuilds the list from
 * the question list and the answers in answerMap, then stores detailsInfo. Submitting needs
 * detailsInfo, asks for confirmation, sends every answer through newStuSubmitExam, and on success
 * clears the cached exam rows, posts exit and refresh events, and leaves the page.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.rallevel.webcenter.app.zjy.student.exam.bean.SerializableMap;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.db.ZjyExamModel;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 答题卡
 */
public class AnswerSheetFragment extends BaseMvpFragment<AnswerSheetPresenter> implements AnswerSheetContract.View {

    private static final String TAG = "AnswerSheetFragment";
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private AnswerSheetAdapter mAdapter;
    /**
     * Answers keyed by question or sub-question id; each value is a JSON object string whose
     * "stuAnswer" field holds the answer, and all values are sent on submit.
     */
    private Map<String, String> answerMap;
    private BeanStuExamBase.BeanStuExam mBeanStuExam;

    /**
     * Time used, read from the arguments and passed unchanged to newStuSubmitExam.
     */
    private long useTime = 0;

    /**
     * String from the "data" argument, forwarded to the presenter as cardLogString on submit.
     */
    private String data;

    private ArrayList<String> paperStuQuestionIds = new ArrayList<>();
    private ArrayList<String> oldStuQuestionIds = new ArrayList<>();
    /**
     * Confirmation dialog now showing; confirming turns it into a progress spinner, and cancel or
     * the error page state dismisses it and sets it to null.
     */
    private SweetAlertDialog dialog;
    private BaseAdapter<BeanAnswerSheet, BaseViewHolder> adapter;
    /**
     * Exam detail from the last successful requestSuccess; it is null until then, and
     * onViewClicked will not submit while it is null.
     */
    private BeanExam.BeanExamDetail detailsInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanStuExam = getArguments().getParcelable("mBeanStuExam");
            useTime = getArguments().getLong("useTime");
            data = getArguments().getString("data");
            paperStuQuestionIds = getArguments().getStringArrayList("paperStuQuestionIds");
            // requireNonNull throws NullPointerException when the arguments hold no
            // SerializableMap under SerializableMap.TAG, so callers must always pass one.
            answerMap = Objects.requireNonNull((SerializableMap) getArguments().getSerializable(SerializableMap.TAG)).getMap();
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnswerSheetPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh reruns the loading state, which rebuilds the sheet.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // The adapter shares the static AnswerSheet.mAnswerSheets list that requestSuccess
        // refills, so eight cells per row mirror that list.
        adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {

            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                // A done entry gets the main-colour circle and an undone one the red circle; the
                // label is the one-based position, so the first cell shows 1.
                helper.setBackgroundRes(R.id.iv_answer_sheet, item.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));
            }
        };
        mRvList.setAdapter(adapter);
        // Tapping a cell pops back, then posts the zero-based position under
        // ExamDoActivity_MovePage; the cell labelled 5 sends 4.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //返回题目页
            requireActivity().onBackPressed();
            MessageEvent event = new MessageEvent();
            event.setKey("ExamDoActivity_MovePage");
            event.setObj(position);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_answer_sheet;
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        // Drops rapid repeat taps, as judged by CommonUtil.isNotFastClick.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        // Submission needs the exam ids held in detailsInfo; without them the sheet is reloaded
        // and this tap is dropped.
        if (detailsInfo == null) {
            showMessage("当前网络状态不佳，正在努力加载！");
            setCurrentPage(PageType.loading);
            return;
        }
        //展示提示
        boolean isExsit = false;
        List<BeanAnswerSheet> mAnswerSheets = AnswerSheet.mAnswerSheets;
        // Any entry with isDo false selects the warning about unanswered questions; the loop runs
        // to the end, but the result is the same.
        for (BeanAnswerSheet answerSheet : mAnswerSheets) {
            if (!answerSheet.isDo()) {
                isExsit = true;
            }
        }
        if (isExsit) {
            dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("存在题目未作答,确认交卷?")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // Confirming turns this same dialog into a progress spinner with no cancel
                        // button before submit runs.
                        sweetAlertDialog.showContentText(false)
                                .showCancelButton(false)
                                .setTitleText("请稍后……")
                                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        submit();
                    })
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener(sweetAlertDialog -> {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
            // Back and outside touches cannot close the dialog, so only its buttons do.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // The same flow with plain confirmation text, used when every entry is done.
            dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("是否确定提交考试")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.showContentText(false)
                                .showCancelButton(false)
                                .setTitleText("请稍后……")
                                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        submit();
                    })
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener(sweetAlertDialog -> {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void submit() {
        // Collects each answerMap value in the map's key iteration order; List.toString joins them
        // as "[v1, v2]", and that string is sent as allStus.
        List<String> answers = new ArrayList<>();
        for (String key : answerMap.keySet()) {
            answers.add(answerMap.get(key));
        }
        // Ids come from detailsInfo, except the exam term time id, which comes from the exam in
        // the arguments.
        mPresenter.newStuSubmitExam(detailsInfo.getStuExamId(), detailsInfo.getExamId(), detailsInfo.getOpenClassId(), mBeanStuExam.getExamTermTimeId(),
                detailsInfo.getUniqueId(), detailsInfo.getPaperStructUnique(), useTime,
                answers.toString(), data);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Guards against calls that arrive before the views are bound or after they are cleared.
        if (mRefresh == null) {
            return;
        }
        // Stops the refresh spinner for every page type.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                // When getZtWay is 2 or 4 the sheet is built from AnswerSheet.getExamDetail() with
                // no network call; any other value fetches the paper, and the presenter's success
                // also ends in requestSuccess.
                if (mBeanStuExam.getZtWay() == 2 || mBeanStuExam.getZtWay() == 4) {
                    requestSuccess(AnswerSheet.getExamDetail(), 0, "");
                } else {
                    mPresenter.getJuanKuPreview(mBeanStuExam.getCourseOpenId(), mBeanStuExam.getOpenClassId(), mBeanStuExam.getExamId());
                }
                break;
            case error:
                // The error state closes the submit progress dialog so the user can try again.
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                    dialog = null;
                }
                break;
        }
    }

    @Override
    public void requestSuccess(BeanExam.BeanExamDetail beanExamDetail, int isStuExtraOnlineExam, String examEndTime) {
        // The list is cleared first, so either early return below leaves an empty sheet and leaves
        // detailsInfo unchanged.
        AnswerSheet.clearAnswerSheets();
        if (paperStuQuestionIds == null) {
            return;
        }
        if (beanExamDetail == null) {
            return;
        }
        // Each question is added to the sheet in paper order and then marked by its type, using
        // the answer parsed from answerMap.
        for (BeanExam.BeanExamDetail.QuestionsBean questionsBean : beanExamDetail.getQuestions()) {
            //更新答案 来自"answerMap"
            String studentAnswer = answerMap.get(questionsBean.getQuestionId());
            //将stuAnswer提取出来
            String answer = null;
            if (!TextUtils.isEmpty(studentAnswer)) {
                answer = getAnswer(studentAnswer);
            }
            KLog.e(answer);
            AnswerSheet.addAnswerSheets(questionsBean.getQuestionId());
            switch (questionsBean.getQuestionType()) {
                // These types count as done only when the parsed answer is non-empty; the answer
                // already on the bean is ignored.
                case 1:
                case 2:
                case 3:
                case 6:
                case 10:
                    updateQuestionState(answer, questionsBean.getQuestionId());
                    break;
                case 4:
                case 5:
                    // For these types the bean keeps its stored answer when the map gives none.
                    if (answer != null) {
                        questionsBean.setStudentAnswer(answer);
                    }
                    if (questionsBean.getStudentAnswer() == null) {
                        AnswerSheet.setAnswerIsUndone(questionsBean.getQuestionId());
                    } else {
                        // Expects a JSON array of objects that each have a Content field, and
                        // marks done only when every Content is non-blank. For
                        // [{"Content":"a"},{"Content":" "}], index 1 is blank, so the entry is
                        // undone; an empty array reaches neither call.
                        JSONArray answerJosnBean = JSONArray.parseArray(questionsBean.getStudentAnswer());
                        if (answerJosnBean != null) {
                            for (int i = 0; i < answerJosnBean.size(); i++) {
                                if (answerJosnBean.getJSONObject(i).get("Content").toString().trim().isEmpty()) {
                                    AnswerSheet.setAnswerIsUndone(questionsBean.getQuestionId());
                                    break;
                                } else if (i == answerJosnBean.size() - 1) {
                                    AnswerSheet.setAnswerIsDone(questionsBean.getQuestionId());
                                }
                            }
                        }
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(answer)) {
                        questionsBean.setStudentAnswer(answer);
                    }
                    if (TextUtils.isEmpty(questionsBean.getStudentAnswer())) {
                        AnswerSheet.setAnswerIsUndone(questionsBean.getQuestionId());
                    } else {
                        // Marks done, then undone if any comma-separated part is "-1": "2,-1,0"
                        // ends undone, while "2,0" stays done.
                        String[] split = questionsBean.getStudentAnswer().split(",");
                        AnswerSheet.setAnswerIsDone(questionsBean.getQuestionId());
                        for (int i = 0; i < split.length; i++) {
                            if ("-1".equals(split[i])) {
                                AnswerSheet.setAnswerIsUndone(questionsBean.getQuestionId());
                                break;
                            }
                        }
                    }
                    break;
                case 8:
                case 9:
                case 11:
                    // Composite questions are judged from their sub-questions.
                    updateSubQuestionState(questionsBean.getQuestionId(), questionsBean.getSubQuestionList());
                    break;
            }
        }
        // Refreshes the grid from the rebuilt list, and only then stores the detail that allows
        // submission.
        adapter.setNewData(AnswerSheet.mAnswerSheets);
        detailsInfo = beanExamDetail;
    }

    /**
     * Returns the "stuAnswer" string of a JSON object, or null for empty input, malformed JSON or
     * a missing key, because JSONObject.get throws JSONException for an absent key.
     */
    private String getAnswer(String studentAnswer) {
        String stuAnswer = null;
        if (!TextUtils.isEmpty(studentAnswer)) {
            try {
                JSONObject jsonObject = new JSONObject(studentAnswer);
                stuAnswer = (String) jsonObject.get("stuAnswer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stuAnswer;
    }

    @Override
    public void requestError(String msg, int code) {
        // Codes -10 and -8 post ykt_exit_page and leave the page; any other code only shows the
        // message.
        if (code == -10 || code == -8) {
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_exit_page");
            EventBus.getDefault().post(event);
            showMessage(msg);
            getActivity().onBackPressed();
        } else {
            showMessage(msg);
        }
    }

    public void updateQuestionState(String answer, String questionid) {
        if (TextUtils.isEmpty(answer)) {
            AnswerSheet.setAnswerIsUndone(questionid);
        } else {
            AnswerSheet.setAnswerIsDone(questionid);
        }

    }

    /**
     * Counts sub-questions with a non-empty answer, taken from answerMap or else from the value
     * already on the sub-question. The parent is marked done only when every sub-question has one.
     * With 2 of 3 answered nothing is set here; an empty list gives 0 == 0 and is marked done.
     */
    public void updateSubQuestionState(String questionid, List<BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean> subQuestionList) {
        int doqandonekuanCount = 0;
        for (BeanExam.BeanExamDetail.QuestionsBean.SubQuestionBean subQuestionBean : subQuestionList) {
            String studentAnswer = answerMap.get(subQuestionBean.getSubQuestionId());
            String answer = null;
            if (!TextUtils.isEmpty(studentAnswer)) {
                try {
                    JSONObject jsonObject = new JSONObject(studentAnswer);
                    // toString accepts non-string stuAnswer values, which the cast in getAnswer
                    // does not.
                    answer = jsonObject.get("stuAnswer").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (answer != null) {
                subQuestionBean.setStudentAnswer(answer);
            }

            //只要有一款为空就剔除
            if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())) {
                doqandonekuanCount++;
            }
        }

        if (doqandonekuanCount == subQuestionList.size()) {
            //每一板块都有答案才算有答案
            AnswerSheet.setAnswerIsDone(questionid);
        }
    }

    @Override
    public void submitAllSuccess(String msg) {
        // Deletes cached exam rows whose key starts with the exam id, an underscore and the user
        // id; exam "E1" and user "U9" give the LIKE pattern "E1_U9%".
        LitePal.deleteAll(ZjyExamModel.class,"key like ?",mBeanStuExam.getExamId() + "_" + GlobalVariables.getUserId() + "%");
        // Tells other screens to exit and to refresh the exam list before this page closes.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_exit_page");
        EventBus.getDefault().post(event);

        MessageEvent event2 = new MessageEvent();
        event2.setKey("notify_come_refresh_exam_list");
        EventBus.getDefault().post(event2);

        showMessage(msg);
        requireActivity().onBackPressed();
    }

    @Override
    public void submitAllFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static sheet list outlives the fragment, so it is emptied here.
        AnswerSheet.clearAnswerSheets();
    }
}
