/*
 * Shows the questions held by ChooseQuestionListRecord as a checkable list where the user can tick
 * questions, give every ticked question a shared score from the single-score field, remove or
 * preview one question, and then save the set as homework or, when the "type" argument is "exam",
 * as an exam. subjectListAll holds every question, and mCurrentSubjectList holds the checked ones,
 * so it has to change every time a bean's checked flag changes. Saving goes through
 * SaveHwPresenter or SaveExamPresenter. Their success callbacks post EventBus messages that
 * refresh other lists and close this page and related screens. The fragment also listens for such
 * messages so it can retitle itself, redraw its scores or finish its activity.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ValueFilter;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both view contracts so one screen can receive either save result; mPresenter serves
 * homework and saveExamPresenter serves exams.
 */
public class QuestionPreviewFragment extends BaseMvpFragment<SaveHwPresenter> implements SaveHwContract.View, SaveExamContract.View {
    @BindView(R.id.choose_all)
    CheckBox chooseAll;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.single_score)
    EditText singleScore;


    private String defficulty;
    private String knowledgeIds;
    private String knowledgeTitle;
    private String questionData;
    private String questionAnswerData;
    private String hkData;
    private QuestionPreviewAdapter mAdapter;
    //用于计算当前选择的题目
    private List<CourseQuestionBean> mCurrentSubjectList;
    /**
     * Every question from the record, checked or not; the same list object is handed to the
     * adapter and read by getQuestionData when saving.
     */
    private List<CourseQuestionBean> subjectListAll;
    /**
     * Toolbar title pattern; %d is filled with ChooseQuestionListRecord.getQuestionCount(), so a
     * count of 3 renders the title ending in (3).
     */
    private String title = "已选题目(%d)";

    /**
     * Passed unchanged as the update flag on both save calls; nothing in this fragment changes it
     * from 1.
     */
    private int isUpdateQuesData = 1;
    /**
     * Read from the fragment arguments in onCreate; only "exam" routes saving to the exam
     * presenter, and any other value, including null when there are no arguments, saves homework.
     */
    private String type;
    private SaveExamPresenter saveExamPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("保存");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both guards read ChooseQuestionListRecord rather than this screen's check marks;
                // for example a recorded total of 95 shows the current total and stops the save.
                if (ChooseQuestionListRecord.getQuestionCount() == 0) {
                    showMessage("请至少选择一道题");
                    return;
                }
                //                1.不为100分时->提示设置好分值
                if (ChooseQuestionListRecord.getQuestionTotalScore() != 100) {
                    showMessage("请确保题目总分为100.0，当前" + ChooseQuestionListRecord.getQuestionTotalScore() + "分");
                    return;
                }
                //                2.确认保存
                //                保存试题
                if ("exam".equals(type)) {
                    // The exam call gets a fixed 2 where the homework call gets
                    // questionAnswerData; the result comes back through saveCourseExamSuccess or
                    // saveCourseHomeworkSuccess.
                    saveExamPresenter.saveCourseExam(ChooseQuestionListRecord.getHkData(), getQuestionData(), defficulty, knowledgeIds, knowledgeTitle, 2, isUpdateQuesData);
                } else {
                    mPresenter.saveCourseHomework(ChooseQuestionListRecord.getHkData(), getQuestionData(), questionAnswerData, defficulty, knowledgeIds, knowledgeTitle, isUpdateQuesData);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // saveExamPresenter is only created here; initView must give it a context and this view
        // before saving as an exam can report back.
        mPresenter = new SaveHwPresenter();
        saveExamPresenter = new SaveExamPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_ques_preview;
    }

    @Override
    public void initView() {
        saveExamPresenter.setContext(mContext);
        saveExamPresenter.takeView(this);
        subjectListAll = ChooseQuestionListRecord.getQuestionList();
        //        1.初始化信息
        mToolbarTitle.setText(String.format(title, ChooseQuestionListRecord.getQuestionCount()));
        mAdapter = new QuestionPreviewAdapter(R.layout.item_listview_subject_ques, subjectListAll);
        rvList.setAdapter(mAdapter);
        // The empty layout is shown when the list has no items.
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        //        收集已选中的题目
        mCurrentSubjectList = new ArrayList<>();
        for (CourseQuestionBean bean : subjectListAll) {
            if (bean.isChecked()) {
                mCurrentSubjectList.add(bean);
            }
        }
        // With 4 questions all checked the box starts ticked, with 3 of 4 it does not; an empty
        // list gives 0 == 0, so it starts ticked.
        chooseAll.setChecked(mCurrentSubjectList.size() == subjectListAll.size());

        //        2.添加题目操作
        //        2.1点击事件
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                //                改变当前的选中状态
                CourseQuestionBean bean = mAdapter.getData().get(position);
                //                1.首先设置以前的分值
                double score = ChooseQuestionListRecord.editDoubleIsLegal(singleScore.getText().toString());
                // A non-zero single score is applied to the tapped bean before its flag flips, so
                // the bean takes that score whether it is being ticked or unticked; a field that
                // parses to 0 leaves its score alone.
                if (score != 0) {
                    bean.setQuesScore(score);
                }
                bean.setChecked(!bean.isChecked());

                //                根据选中设置列表是否选中
                if (bean.isChecked()) {
                    // mCurrentSubjectList must follow the flag, otherwise the select-all size
                    // comparison below gives the wrong answer.
                    mCurrentSubjectList.add(bean);
                } else {
                    mCurrentSubjectList.remove(bean);
                }
                //                更新全选图标
                chooseAll.setChecked(mCurrentSubjectList.size() == subjectListAll.size());
                //            刷新当前
                mAdapter.notifyDataSetChanged();
            }
        });
        //        2.2子view点击事件
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                int id = view.getId();
                CourseQuestionBean bean = mAdapter.getData().get(position);
                // Delete hands the bean to the record and posts the count-change event, which
                // onEventMainThread answers with updateTitle.
                if (id == R.id.delete) {
                    ChooseQuestionListRecord.toggleQuestion(bean);
                    updateSelectedQuestionNumber();
                    //                    刷新当前页面
                    mAdapter.notifyDataSetChanged();
                } else if (id == R.id.detail) {
                    // The detail page receives the question as a string under the key "data"
                    // through the ARouter path.
                    String data = ChooseQuestionListRecord.questionToString(bean);
                    ARouter.getInstance().build("/web_center/QuestionSinglePreviewActivity").withString("data", data).navigation();
                }
            }
        });
        //        3.单题分值输入
        singleScore.setFilters(new InputFilter[]{new ValueFilter().setDigits(2)});
        //        控制输入分值
        singleScore.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit is parsed, capped at ChooseQuestionListRecord.maxScore and written to
                // every checked question; if maxScore were 10, typing 15 rewrites the field as
                // 10.0 with the cursor at the end.
                double value = ChooseQuestionListRecord.editDoubleIsLegal(s.toString());
                if (value > ChooseQuestionListRecord.maxScore) {
                    if (value > ChooseQuestionListRecord.maxScore) {
                        value = ChooseQuestionListRecord.maxScore;
                    }
                    // setText runs this watcher again, but that pass sees a value within the cap,
                    // so it does not loop.
                    singleScore.setText(String.valueOf(value));
                    singleScore.setSelection(singleScore.getText().length());
                }
                //                9.4修改所有选中题目的值
                setAllScore(value);
            }
        });
        //        10.当保存编辑时刷新数据到当前list里的对象
        mAdapter.setSaveEditListener(new QuestionPreviewAdapter.SaveEditListener() {
            @Override
            public void saveEdit(int position, double score) {
                // An inline score edit from the adapter changes only that bean and posts the
                // count-change event; it does not go through setAllScore.
                CourseQuestionBean bean = mAdapter.getData().get(position);
                bean.setQuesScore(score);
                updateSelectedQuestionNumber();
            }
        });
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

    /*====================            逻辑处理                        ======================================*/
    /**
     * 更新当前题目标题
     */
    private void updateTitle() {
        mToolbarTitle.setText(String.format(title, ChooseQuestionListRecord.getQuestionCount()));
    }

    /**
     * 发送消息更新
     */
    public static void updateSelectedQuestionNumber() {
        MessageEvent event = new MessageEvent();
        event.setKey("ques_select_questions_change");
        EventBus.getDefault().post(event);
    }

    /*====================            点击事件                        ======================================*/
    @OnClick({R.id.reduce, R.id.add, R.id.choose_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        //            1.减少
        if (id == R.id.reduce) {
            // Both step buttons do nothing on an empty field, and their new text passes through
            // the watcher, so the cap and setAllScore also apply to button steps.
            if (TextUtils.isEmpty(singleScore.getText())) {
                return;
            }
            double reduce = Double.parseDouble(singleScore.getText().toString());
            // Values under 1 are refused rather than stepped, so 0.5 shows the message while 3.5
            // becomes 2.5.
            if (reduce < 1) {
                showMessage("最低分不能低于0分");
                return;
            }
            singleScore.setText(reduce - 1 + "");
        //            2.增加
        } else if (id == R.id.add) {
            if (TextUtils.isEmpty(singleScore.getText())) {
                return;
            }
            // No cap is applied here; the watcher clamps the result to maxScore when adding would
            // go past it.
            double add = Double.parseDouble(singleScore.getText().toString());
            double result = add + 1;
            singleScore.setText(result + "");
        //            3.全选
        } else if (id == R.id.choose_all) {
            selectAllClick();
        }
    }

    /**
     * 9.4修改所有勾选
     */
    private void setAllScore(double score) {
        // Runs on every text change; the guard reads mCurrentSubjectList while the loop reads each
        // bean's flag, so the two must agree.
        if (mCurrentSubjectList.size() <= 0) {
            showMessage("请至少选择一题");
            return;
        } else {
            //            9.4.2选中改变分值
            for (CourseQuestionBean bean : mAdapter.getData()) {
                if (bean.isChecked()) {
                    bean.setQuesScore(score);

                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 4.点击全选按钮时的操作
     */
    private void selectAllClick() {
        // The counts decide the toggle: any shortfall selects everything and only a full selection
        // clears it, so 2 of 5 ticked becomes 5 of 5.
        final int currentCount = mCurrentSubjectList.size();
        final int totalCount = subjectListAll.size();
        if (currentCount != totalCount) {
            mCurrentSubjectList.clear();
            mCurrentSubjectList.addAll(subjectListAll);
            chooseAll.setChecked(true);
            setAllCheckbox(true);
            // When selecting all, a non-zero single score is applied to every question in the
            // adapter; clearing the selection leaves the scores as they are.
            if (!(ChooseQuestionListRecord.editDoubleIsLegal(singleScore.getText().toString()) == 0)) {
                for (CourseQuestionBean bean : mAdapter.getData()) {
                    bean.setQuesScore(ChooseQuestionListRecord.editDoubleIsLegal(singleScore.getText().toString()));
                }
            }
        } else {
            mCurrentSubjectList.clear();
            chooseAll.setChecked(false);
            setAllCheckbox(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 全选改变checkbox
     */
    public void setAllCheckbox(boolean isSelect) {
        // Sets flags on subjectListAll only; callers update mCurrentSubjectList and redraw.
        for (CourseQuestionBean bean : subjectListAll) {
            bean.setChecked(isSelect);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        if (StringUtils.isEqual("ques_select_questions_change", event.getKey())) {
            //            总题目数变化时
            updateTitle();
        }
        if (StringUtils.isEqual("finish_preview_question_fragment", event.getKey())) {
            getActivity().finish();
        }
        if (StringUtils.isEqual("update_score", event.getKey())) {
            updateScore();
        }
    }

    private void updateScore() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Homework success posts locate_fragment with "1", then the refresh event and three finish
     * events; the message text is not used.
     */
    @Override
    public void saveCourseHomeworkSuccess(String msg) {
        //        发送定位消息
        MessageEvent event = new MessageEvent();
        event.setKey("locate_fragment");
        event.setObj("1");
        EventBus.getDefault().post(event);

        //        刷新列表
        notifyRefreshFragmentList();
        //        通知关闭预览题目页面的fragment
        notifyPreviewQuestionFragmentFinish();
        //        通知关闭已选题目列表的fragment
        notifySelectedQuestionFragmentFinish();
        //        通知关闭addaciviactyFragment
        notifyAddActivityFragmentFinish();
    }

    /**
     * Exam success posts the same refresh and finish events in a different order, with no locate
     * event.
     */
    @Override
    public void saveCourseExamSuccess(String msg) {
        notifySelectedQuestionFragmentFinish();
        notifyPreviewQuestionFragmentFinish();
        notifyAddActivityFragmentFinish();
        notifyRefreshFragmentList();
    }

    /**
     * Builds the question JSON from every bean in subjectListAll in list order; sortOrder is the
     * index, so three beans give 0, 1 and 2, each with type, id and current score.
     */
    private String getQuestionData() {
        JsonArray jsonArr = new JsonArray();
        for (int i = 0; i < subjectListAll.size(); i++) {
            CourseQuestionBean bean = subjectListAll.get(i);
            JsonObject object = new JsonObject();
            object.addProperty("sortOrder", i);
            object.addProperty("questype", bean.getQuestionType());
            object.addProperty("questionId", bean.getQuestionId());
            object.addProperty("quesScore", bean.getQuesScore());
            jsonArr.add(object);
        }
        return jsonArr.toString();
    }

    /**
     * Each notify helper posts a new MessageEvent carrying only a key, so receivers match on the
     * key string alone.
     */
    private void notifyRefreshFragmentList() {
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_fragment_list");
        EventBus.getDefault().post(event);
    }

    private void notifySelectedQuestionFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_selected_question_fragment");
        EventBus.getDefault().post(event);
    }

    private void notifyPreviewQuestionFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_preview_question_fragment");
        EventBus.getDefault().post(event);
    }

    private void notifyAddActivityFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_add_activity_fragment");
        EventBus.getDefault().post(event);
    }

}
