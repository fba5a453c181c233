/*
 * Shows the homework answer sheet as an eight-column grid of numbered circles, one per question,
 * coloured by whether the student has answered it. onCreate takes the homework, the ordered paper
 * question ids and related ids from the static BundleData.HwSheetBundleData holder. initView
 * builds the grid and calls setAnswerState, which rebuilds the shared AnswerSheet list in paper
 * order and marks each entry from the stored answer. Tapping a circle leaves the screen and posts
 * a "movePage" event; submitSuccess posts "ykt_exit_page" and leaves too. onDestroy empties the
 * holder.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetFragment extends BaseMvpFragment<AnswerSheetPresenter> implements AnswerSheetContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private AnswerSheetAdapter mAdapter;
    private StuHomework.HomeworkDetail mHomework;
    private String mHomeworkStuId;
    private String data;
    private BeanStuExamBase.BeanStuExam mBeanStuExam;
    private long studyTime;
    private long useTime = 0;
    ArrayList<StuAnswerBean> backupQuestions = new ArrayList<>();
    Map<String,StuAnswerBean> backupMapQuestions = new HashMap<>();
    ArrayList<String> paperStuQuestionIds = new ArrayList<>();
    ArrayList<String> oldStuQuestionIds = new ArrayList<>();
    private String openClassId = "";
    private String homeworkTermTimeId = "";
    private static final String TAG = "AnswerSheetFragment";


    private StuHomework.HomeworkDetail detailsInfo;
    private boolean isSubmit = false;
    private BaseAdapter<BeanAnswerSheet, BaseViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is read only when arguments were attached, and each field keeps its default
        // when the holder is empty.
        if (getArguments() != null) {
            BundleData bof = BundleData.HwSheetBundleData.getData();
            if (bof != null) {
                mHomework = bof.getmHomework();
                // Fixes the order of the sheet: setAnswerState adds entries in this list's order,
                // not in the order of the homework's questions.
                paperStuQuestionIds = bof.getPaperStuQuestionIds();
                mHomeworkStuId = bof.getmHomeworkStuId();
                openClassId = bof.getOpenClassId();
                homeworkTermTimeId = bof.getHomeworkTermTimeId();
                studyTime = bof.getmStudyTime();
                backupQuestions = bof.getBackupQuestions();
            }
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_answer_sheet;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new AnswerSheetPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setEnabled(false);
        mBtnSubmit.setVisibility(View.GONE);
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // Backed by the shared AnswerSheet.mAnswerSheets list, so the rebuild in setAnswerState
        // and every done or undone change show up here after a refresh.
        adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                helper.setBackgroundRes(R.id.iv_answer_sheet, item.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));
            }
        };
        mRvList.setAdapter(adapter);
        // The position is posted unchanged as the page index, with no per-group offset, after
        // onBackPressed has been called.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            getActivity().onBackPressed();
            MessageEvent event = new MessageEvent();
            event.setKey("movePage");
            event.setObj(position);
            EventBus.getDefault().post(event);
        });
        // Must run after the adapter is assigned above, because setAnswerState refreshes it at its
        // end.
        setAnswerState(mHomework);
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                break;
        }
    }

    /**
     * Marks a question done unless its answer is empty, null, the literal "[]" or "undefined"; for
     * example "A" gives done and "[]" gives undone.
     */
    public void updateQuestionState(String data, String qId) {
        if (!TextUtils.isEmpty(data) && !"[]".equals(data) && !"undefined".equals(data)) {
            AnswerSheet.setAnswerIsDone(qId);
        } else {
            AnswerSheet.setAnswerIsUndone(qId);
        }
    }

    /**
     * 更新小题答案
     */
    public void updateSubQuestionState(String parentId, List<StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean> subQuestionBeans) {
        // Counts sub-questions with a non-empty student answer and marks the parent done only when
        // all have one; it never marks undone, and an empty list counts as done since 0 equals 0.
        int idx = 0;
        for (StuHomework.HomeworkDetail.QuestionsBean.SubQuestionBean subQuestionBean : subQuestionBeans) {
            if (!TextUtils.isEmpty(subQuestionBean.getStudentAnswer())) {
                idx++;
            }
        }
        if (idx == subQuestionBeans.size()) {
            AnswerSheet.setAnswerIsDone(parentId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static holder so a later instance, created before new data is set, keeps its
        // defaults instead of this homework's data.
        BundleData.HwSheetBundleData.setData(null);
    }

    private void setAnswerState(StuHomework.HomeworkDetail item) {

        // Clears the shared sheet first, so an early return below leaves the shared list empty
        // rather than holding an earlier homework's entries.
        AnswerSheet.clearAnswerSheets();

        if(paperStuQuestionIds == null){
            return;
        }

        if(item==null){
            return;
        }

        // maps each position in paperStuQuestionIds to the index of its question
        int[] Index=new int[paperStuQuestionIds.size()];

        // Every question id must appear in paperStuQuestionIds, since indexOf would give -1, and
        // questions must hold at least as many entries as that list. Example: ids [B, A] and
        // questions [A, B] give Index = [1, 0].
        for(int i=0;i<paperStuQuestionIds.size();i++){
            Index[paperStuQuestionIds.indexOf(item.getQuestions().get(i).getPaperStuQuestionId())]=i;
        }

        for (int i = 0; i < paperStuQuestionIds.size(); i++) {
            int j=Index[i];
            // A slot that no question filled keeps its default 0; this check skips it unless
            // question 0 really has that id.
            if(!paperStuQuestionIds.get(i).equals(item.getQuestions().get(j).getPaperStuQuestionId())){
                continue;
            }
            // New entries start not done, so question types not listed below, and cases that
            // change nothing, show as unanswered.
            AnswerSheet.addAnswerSheets(item.getQuestions().get(j).getQuestionId());
            switch (item.getQuestions().get(j).getQuestionType()) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 10:
                    updateQuestionState(item.getQuestions().get(j).getStudentAnswer(), item.getQuestions().get(j).getQuestionId());
                    break;
                case 4:
                case 5:
                    if (item.getQuestions().get(j).getStudentAnswer() != null && !"".equals(item.getQuestions().get(j).getStudentAnswer())) {
                        // The answer is a JSON array of objects with a "Content" field; the first
                        // blank Content marks undone and stops, and reaching the last element
                        // marks done. For [{"Content":"a"},{"Content":" "}] the second item marks
                        // undone; an empty array changes nothing.
                        JSONArray jsonArray = JSONArray.parseArray(item.getQuestions().get(j).getStudentAnswer());
                        for (int k = 0; k < jsonArray.size(); k++) {
                            if (jsonArray.getJSONObject(k).get("Content").toString().trim().isEmpty()) {
                                AnswerSheet.setAnswerIsUndone(item.getQuestions().get(j).getQuestionId());
                                break;
                            }

                            if (k == jsonArray.size() - 1) {
                                AnswerSheet.setAnswerIsDone(item.getQuestions().get(j).getQuestionId());
                            }
                        }
                    } else {
                        AnswerSheet.setAnswerIsUndone(item.getQuestions().get(j).getQuestionId());
                    }
                    break;
                case 7:
                    if(TextUtils.isEmpty(item.getQuestions().get(j).getStudentAnswer())){
                        AnswerSheet.setAnswerIsUndone(item.getQuestions().get(j).getQuestionId());
                    }else{
                        // Marks done first, then reverts to undone if any comma-separated part is
                        // "-1"; "2,-1,3" ends undone, while "2,1,3" stays done.
                        String[] orders = item.getQuestions().get(j).getStudentAnswer().split(",");
                        AnswerSheet.setAnswerIsDone(item.getQuestions().get(j).getQuestionId());
                        for(int k=0;k<orders.length;k++){
                            if("-1".equals(orders[k])){
                                AnswerSheet.setAnswerIsUndone(item.getQuestions().get(j).getQuestionId());
                                break;
                            }
                        }
                    }
                    break;
                case 8:
                case 9:
                case 11:
                    updateSubQuestionState(item.getQuestions().get(j).getQuestionId(), item.getQuestions().get(j).getSubQuestionList());
                    break;
            }
        }
        // Refreshes the grid with the rebuilt list and keeps the homework in detailsInfo.
        adapter.setNewData(AnswerSheet.mAnswerSheets);
        detailsInfo=item;
    }


    private boolean checkIsDo(){
        for(int i=0;i<AnswerSheet.mAnswerSheets.size();i++){
            if(AnswerSheet.mAnswerSheets.get(i).isDo()){
                return false;
            }
        }
        return true;
    }

    @Override
    public void submitSuccess(BeanBase beanBase) {
        // Leaves the screen only on code 1; the "ykt_exit_page" event is posted before
        // onBackPressed.
        if(beanBase.getCode()==1){
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_exit_page");
            EventBus.getDefault().post(event);
            showMessage(beanBase.getMsg());
            getActivity().onBackPressed();
        }
    }

    private void uploadFailQues(){
    }

    @Override
    public void newStuSaveHomeworkQuestionSuccess(String paperStuAnswerId,String stuAnswer, StuAnswerBean stuAnswerBean) {
    }

    @Override
    public void submitCountError(String msg) {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }
}
