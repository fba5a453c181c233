/*
 * Lets a teacher pick questions from a course's question bank, one question type at a time, and
 * give them scores for a homework or an exam. Questions are fetched page by page through the
 * presenter and filtered by difficulty, knowledge point and keyword. The chosen questions and
 * their scores live in ChooseQuestionListRecord, which is reached only through static calls, so
 * this screen, the preview screen and the save call all see the same selection. Saving sends the
 * selection as a JSON array and then posts EventBus messages so that other screens refresh or
 * close.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.difficulty.DifficultyType;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.MultiChoosePwp;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.ISelectQuestionFilter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.PpwQuestionFilter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.QuestionPreviewFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ValueFilter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: question listing, homework saving and exam saving. The
 * adapter shows one question type at a time, while the selection in ChooseQuestionListRecord can
 * hold questions of every type. Most per-type logic therefore counts only the selected questions
 * that also appear in the adapter's current data.
 */
public class SetQuestionFragment extends BaseMvpFragment<SetQuestionPresenter> implements SetQuestionContract.View, SaveHwContract.View, SaveExamContract.View {
    /**
     * Page number used for the first request after any filter change, and the page at which the
     * adapter's data is replaced instead of appended to.
     */
    private final static int firstPage = 1;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.filterEdit)
    EditText filterEdit;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.quesNum)
    TextView quesNum;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.singleScore)
    EditText singleScore;
    @BindView(R.id.chooseAll)
    CheckBox chooseAll;
    @BindView(R.id.ech_text)
    TextView ech_text;
    @BindView(R.id.rl_choose_all)
    RelativeLayout rlChooseAll;
    @BindView(R.id.img_subject_difficulty)
    ImageView imgSubjectDifficulty;
    @BindView(R.id.tv_subject_difficulty)
    TextView tvSubjectDifficulty;
    @BindView(R.id.rl_choose_subject_difficulty)
    RelativeLayout rlChooseSubjectDifficulty;
    @BindView(R.id.img_subject_knowledge)
    ImageView imgSubjectKnowledge;
    @BindView(R.id.tv_subject_knowledge)
    TextView tvSubjectKnowledge;
    @BindView(R.id.rl_choose_subject_knowledge)
    RelativeLayout rlChooseSubjectKnowledge;
    @BindView(R.id.choose_type_question)
    TextView chooseTypeQuestion;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.reduce)
    RelativeLayout reduce;
    @BindView(R.id.to_set_score)
    LinearLayout to_set_score;
    private SetQuestionAdapter mAdapter;
    private int colorNormal;
    private MultiChoosePwp knowledge;
    private MultiChoosePwp difficult;
    /**
     * Filled by getKnowledgeListSuccess, which swaps in the server's list object. The knowledge
     * popup is given whatever list this field holds when the popup is built.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    /**
     * Built once by initDifficulties and reused by every difficulty popup, so check marks made
     * there remain after the popup closes.
     */
    private List<KnowledgeBean> difficultyList = new LinkedList<>();
    private String courseOpenId;
    /**
     * Filter string returned by the knowledge popup and sent unchanged with each list and
     * type-count request.
     */
    private String knowledgeIds = "";
    private String difficulties = "";
    /**
     * Question type used by list requests. It starts at 1 and is changed only by the type popup's
     * callback.
     */
    private int questiontype = 1;
    private boolean isHomework = true;//默认作业
    private List<CourseQuestionBean> scoreList;//当前全部选中的积分
    private List<QuestionTypeNameBean.QueTypeBean> typeList;
    private QuestionTypeNameBean.QueTypeBean chooseType = null;
    private int currentPage = 1;
    /**
     * Whether the next page reload also requests the per-type counts. Difficulty and knowledge
     * changes set it to true; choosing a type sets it to false, because the counts do not depend
     * on the chosen type.
     */
    private boolean isNeedRefreshType = true;
    /**
     * Called by the type popup. It marks only the picked entry as chosen, switches the list to
     * that type and reloads page one. It then puts the type's remembered per-question score into
     * the score box. isNeedCalculation is cleared first, so this text change is not applied to the
     * selected questions.
     */
    private ISelectQuestionFilter filter = new ISelectQuestionFilter() {
        @Override
        public void selectQuestionFilter(QuestionTypeNameBean.QueTypeBean title, int position) {
            for (int i = 0; i < typeList.size(); i++) {
                if (i == position) {
                    typeList.get(i).setChoose(true);
                } else {
                    typeList.get(i).setChoose(false);
                }
            }
            chooseType = title;
            questiontype = title.getQuestionType();
            ech_text.setText(title.getQueTypeName());
            isNeedRefreshType = false;
            setCurrentPage(PageType.loading);
            isNeedCalculation = false;
            singleScore.setText("" + title.getOneScore());
        }
    };
    private List<CourseQuestionBean> currentList;
    private SaveHwPresenter saveHwPresenter;
    private String title;
    private boolean isEdit;
    private SaveExamPresenter saveExamPresenter;
    private int homeworkType;
    private int examType;
    private int singleScoreValue;
    /**
     * Keyword matches drawn from totalList. It becomes the adapter's data while the search box is
     * not empty.
     */
    private List<CourseQuestionBean> screenList;
    /**
     * Every page loaded since the last reload. It is the adapter's data when the search box is
     * empty, so clearing it in setCurrentPage also empties the displayed list.
     */
    private List<CourseQuestionBean> totalList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing int arguments default to 0, so the homework branches run only when homeworkType
        // is exactly 1.
        super.onCreate(savedInstanceState);
        colorNormal = mContext.getResources().getColor(R.color.gray);
        courseOpenId = getArguments().getString("ykt_course_open_id");
        homeworkType = getArguments().getInt("homeworkType");
        examType = getArguments().getInt("examType");
        isEdit = getArguments().getBoolean("isEdit");
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_set_question;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // isHomework stays true unless homeworkType is not 1 and examType is 1. It decides only
        // the type passed to the preview screen.
        if (homeworkType == 1) {
            mToolbarTitle.setText("题库作业-手动出题");
        } else if (examType == 1) {
            isHomework = false;
            mToolbarTitle.setText("题库考试-手动出题");
        }
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("保存");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use the whole shared selection, across all question types. The total
                // must equal 100.0 exactly as a double, so a total of 99.99 is refused.
                if (ChooseQuestionListRecord.getQuestionCount() == 0) {
                    showMessage("请至少选择一道题");
                    return;
                }
                if (ChooseQuestionListRecord.getQuestionTotalScore() != 100.0) {
                    showMessage("请确保题目总分为" + 100.0 + "，当前" + ChooseQuestionListRecord.getQuestionTotalScore() + "分");
                    return;
                }
                // Any homeworkType other than 1 saves as an exam. The success callbacks then show
                // the toast and post the follow-up events.
                if (homeworkType != 1) {
                    saveExamPresenter.saveCourseExam(ChooseQuestionListRecord.getHkData(), getQuestionData(), "", "", "", 2, 1);
                } else {
                    saveHwPresenter.saveCourseHomework(ChooseQuestionListRecord.getHkData(), getQuestionData(), "", "", "", "", 1);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetQuestionPresenter();
        saveHwPresenter = new SaveHwPresenter();//保存作业
        saveExamPresenter = new SaveExamPresenter();
    }

    @Override
    public void initView() {
        // Both save presenters are wired here, after initPresenter has created them, because the
        // save button may use either one.
        saveHwPresenter.takeView(this);
        saveHwPresenter.setContext(mContext);

        saveExamPresenter.takeView(this);
        saveExamPresenter.setContext(mContext);

        filterEdit.setHint("输入题目关键字搜索");
        initDifficulties();
        //记录本地选中题目的积分
        scoreList = new ArrayList<>();
        // The shared record may already hold questions chosen on an earlier visit, so the counters
        // below start from it and not from zero.
        if (ChooseQuestionListRecord.getQuestionCount() != 0) {
            scoreList = ChooseQuestionListRecord.getQuestionList();
        }
        currentList = new ArrayList<>();
        screenList = new ArrayList<>();
        totalList = new ArrayList<>();
        mPresenter.getKnowledgeList(courseOpenId);//获取知识点
        // The adapter starts with no data. setCurrentPage(loading) fills it through
        // getCourseQuestionListSuccess.
        mAdapter = new SetQuestionAdapter(R.layout.item_listview_subject_ques_new, null);
        rvList.setAdapter(mAdapter);
        updateSelectedNumber();
        updateSelectScore();
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                // Guards against a position past the data, such as a click that lands on a footer
                // row.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                CourseQuestionBean bean = mAdapter.getData().get(position);
                // A non-zero value in the score box is stamped on the question before it is
                // toggled, so a newly selected question carries the current per-question score. A
                // zero or empty entry leaves the question's existing score.
                if (ChooseQuestionListRecord.editDoubleIsLegal(singleScore.getText().toString()) != 0) {
                    bean.setQuesScore(ChooseQuestionListRecord.editDoubleIsLegal(singleScore.getText().toString()));
                }
                ChooseQuestionListRecord.toggleQuestion(bean);
                // The select-all box is checked only when every row shown in the adapter is
                // selected.
                if (getScoreNum() == mAdapter.getData().size()) {
                    chooseAll.setChecked(true);
                } else {
                    chooseAll.setChecked(false);
                }
                scoreList = ChooseQuestionListRecord.getQuestionList();
                updateSelectedNumber();
                updateSelectScore();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter baseAdapter, View view, int position) {
                CourseQuestionBean bean = mAdapter.getData().get(position);
                // Only the detail button reacts. It serialises the question and opens a
                // single-question preview page through ARouter.
                if (view.getId() == R.id.detail) {
                    String data = ChooseQuestionListRecord.questionToString(bean);
                    ARouter.getInstance()
                            .build("/web_center/QuestionSinglePreviewActivity")
                            .withString("data", data)
                            .navigation();
                }
            }
        });
        mAdapter.setEmptyView(R.layout.zjy_fragment_empty_tips, rvList);
        View mEmptyView = mAdapter.getEmptyView();
        TextView tipsTv = mEmptyView.findViewById(R.id.tips);
        TextView helpTv = mEmptyView.findViewById(R.id.help);
        tipsTv.setGravity(Gravity.CENTER);
        // Opens the help page in the in-app web view.
        helpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳往帮助文档
                ARouter.getInstance().build("/web_center/WebActivity").withString("ykt_url", "https://help.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E9%A2%98%E5%BA%93%E5%BB%BA%E8%AE%BE.html").withString("ykt_course_title", "帮助").navigation();
            }
        });
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String filterString = s.toString();
                KLog.e(filterString);
                // The search covers only pages already loaded into totalList, matched by substring
                // on the title. Load-more is switched off while a keyword is present, because new
                // pages would not be filtered.
                screenList.clear();
                if (TextUtils.isEmpty(filterString)) {
                    // Clearing the keyword restores totalList as the adapter's data and switches
                    // paging back on.
                    mAdapter.setNewData(totalList);
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                    checkCheckState();
                } else {
                    for (CourseQuestionBean bean : totalList) {
                        if (bean.getTitle().contains(filterString)) {
                            screenList.add(bean);
                        }
                    }
                    mAdapter.setNewData(screenList);
                    mAdapter.setEnableLoadMore(false);
                    checkCheckState();
                }
            }
        });

        // Limits the score box through ValueFilter with a digit setting of 2.
        singleScore.setFilters(new InputFilter[]{new ValueFilter().setDigits(2)});
        singleScore.addTextChangedListener(new SimpleTextWatcher() {
            // Parsed score from before the edit. It is compared with the new value so that an edit
            // that does not change the number does not rewrite every selected question's score.
            double before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                before = ChooseQuestionListRecord.editDoubleIsLegal(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // One-shot skip set by the type popup callback. It stops the remembered score for
                // a newly chosen type from overwriting the scores of that type's selected
                // questions.
                if (!isNeedCalculation) {
                    isNeedCalculation = true;
                    return;
                }
                double num = ChooseQuestionListRecord.editDoubleIsLegal(s.toString());
                // When the value is unchanged, only the chosen type's remembered score is updated.
                if (before == num) {
                    if (chooseType != null) {
                        chooseType.setOneScore(num);
                    }
                    return;
                }
                // Zero is applied at once, even when no question of this type is selected.
                // setAllScore does nothing to the selection in that case, though it still shows a
                // toast if the list is empty.
                if (num == 0) {
                    setAllScore(num);
                    return;
                }
                if (getScoreNum() <= 0) {
                    showMessage("当前题型请至少选择一题");
                    return;
                }
                // Values above the record's maxScore are cut down to maxScore, and the box is
                // rewritten with the capped value. With the cursor moved to the end, typing can
                // continue normally.
                if (num > ChooseQuestionListRecord.maxScore) {
                    if (num > ChooseQuestionListRecord.maxScore) {
                        num = ChooseQuestionListRecord.maxScore;
                    }
                    singleScore.setText(String.valueOf(num));
                    singleScore.setSelection(singleScore.getText().length());
                }
                if (chooseType != null) {
                    chooseType.setOneScore(num);
                }
                setAllScore(num);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. getCourseQuestionListSuccess
                // appends the result to totalList and decides whether more pages remain.
                currentPage++;
                mPresenter.getCourseQuestionList(courseOpenId, questiontype, difficulties, knowledgeIds, title, currentPage);
            }
        }, rvList);
    }

    /**
     * Sets the select-all box after the adapter's data is replaced. An empty list always leaves it
     * unchecked.
     */
    private void checkCheckState() {
        if (mAdapter.getData().size() == 0) {
            chooseAll.setChecked(false);
            return;
        }
        if (getScoreNum() == mAdapter.getData().size()) {
            chooseAll.setChecked(true);
        } else {
            chooseAll.setChecked(false);
        }
    }

    private void updateNumberAndScore() {
        updateSelectedNumber();
        updateSelectScore();
    }

    /**
     * Turns each of the five difficulty levels into a KnowledgeBean, using the level's int code as
     * the id and its label as the title. This lets the difficulty popup reuse the knowledge
     * multi-select popup.
     */
    private void initDifficulties() {
        DifficultyType[] types = {DifficultyType.simpllicity, DifficultyType.easy, DifficultyType.general, DifficultyType.difficult, DifficultyType.hard};
        for (int i = 0; i < types.length; i++) {
            KnowledgeBean knowledgeBean = new KnowledgeBean();
            knowledgeBean.setCheck(false);
            knowledgeBean.setKnowledgeId(DifficultyType.getTypeInt(types[i]) + "");
            knowledgeBean.setKnowledgeTitle(DifficultyType.getTypeString(types[i]));
            difficultyList.add(knowledgeBean);
        }
    }

    /**
     * Adds the scores of every selected question of any type. The total is rounded to two places
     * with BigDecimal rounding mode 4 (ROUND_HALF_UP), so three questions of 33.335 points each
     * show as 100.01 and not a long binary fraction.
     */
    private void updateSelectScore() {
        double sum = 0;
        List<CourseQuestionBean> hasQueBeans = ChooseQuestionListRecord.getQuestionList();
        for (CourseQuestionBean bean : hasQueBeans) {
            sum += bean.getQuesScore();
        }
        BigDecimal b = new BigDecimal(sum);
        double result = b.setScale(2, 4).doubleValue();
        score.setText(result + "");
    }

    private void updateSelectedNumber() {
        int num = ChooseQuestionListRecord.getQuestionCount();
        quesNum.setText(num + "");
        // Redraws every row as well, so check marks follow the shared selection after changes made
        // here or on another screen.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                currentPage = firstPage;
                currentList.clear();
                totalList.clear();
                if (isNeedRefreshType) {
                    // The type counts are requested with a fixed second argument of 2 and the
                    // current difficulty and knowledge filters.
                    mPresenter.getQueTypeNameList(courseOpenId, 2, difficulties, knowledgeIds);
                }
                mPresenter.getCourseQuestionList(courseOpenId, questiontype, difficulties, knowledgeIds, title, currentPage);
                break;
        }
    }


    @OnClick({R.id.rl_choose_subject_difficulty, R.id.rl_choose_subject_knowledge, R.id.choose_type_question,
            R.id.reduce, R.id.add, R.id.rl_choose_all, R.id.to_set_score})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The fast-click guard covers every button below, so a quick double tap on any of them is
        // ignored.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (id == R.id.rl_choose_subject_difficulty) {//难度种类
            initPop(1);
        } else if (id == R.id.rl_choose_subject_knowledge) {//知识点
            initPop(0);
        } else if (id == R.id.choose_type_question) {
            // The type list is null until the first type-count response arrives. Until then the
            // type selector does nothing.
            if (typeList == null) return;
            if (typeList.size() > 0) {
                filterClick(typeList);
            }
        } else if (id == R.id.reduce) {//减号
            if (getScoreNum() <= 0) {
                showMessage("当前题型请至少选择一题");
                return;
            }
            double num = 0;
            if (!TextUtils.isEmpty(singleScore.getText().toString())) {
                num = Double.parseDouble(singleScore.getText().toString());
            }
            // Decreases are refused below 1, so the box cannot drop under 0. For example, 0.5 is
            // refused rather than becoming -0.5.
            if (num < 1) {
                showMessage("最低分不能低于0分");
                return;
            }
            num = num - 1;
            // The new text passes through the score box's watcher, which applies it to the
            // selected questions of this type.
            singleScore.setText(num + "");
        } else if (id == R.id.add) {//加号
            if (getScoreNum() <= 0) {
                showMessage("当前题型请至少选择一题");
                return;
            }
            double num = 0;
            if (!TextUtils.isEmpty(singleScore.getText().toString())) {
                num = Double.parseDouble(singleScore.getText().toString());
            }

            // No upper bound is checked here; the score box's watcher caps the result at maxScore.
            num = num + 1;
            singleScore.setText(num + "");
        } else if (id == R.id.rl_choose_all) {
            setRlAllChoose();
        } else if (id == R.id.to_set_score) {
            if (ChooseQuestionListRecord.getQuestionCount() == 0) {
                showMessage("请选择题目");
                return;
            }
            Bundle bundle = new Bundle();
            // The preview screen gets "homework" or "exam" from isHomework.
            if (isHomework) {
                bundle.putString("type", "homework");
            } else {
                bundle.putString("type", "exam");
            }
            startContainerActivity(QuestionPreviewFragment.class.getCanonicalName(), bundle);
        }
    }

    private void setRlAllChoose() {
        // The checkbox is toggled first, because selectAllChoose reads its new state to decide
        // between adding and removing.
        chooseAll.setChecked(!chooseAll.isChecked());
        selectAllChoose();
    }

    /**
     * Only redraws the rows; the argument does not affect the result.
     */
    public void setAllCheckbox(boolean b) {
        mAdapter.notifyDataSetChanged();
    }

    private void selectAllChoose() {

        // Checking adds every shown question not yet selected, then sets the score-box value on
        // every shown question, including ones selected earlier. Unchecking removes only the shown
        // questions, so selections of other types are kept.
        if (chooseAll.isChecked()) {
            for (CourseQuestionBean bean : mAdapter.getData()) {
                if (!ChooseQuestionListRecord.hasQuestion(bean)) {
                    ChooseQuestionListRecord.toggleQuestion(bean);
                }
            }
            for (CourseQuestionBean bean : mAdapter.getData()) {
                if (!TextUtils.isEmpty(singleScore.getText().toString())) {
                    bean.setQuesScore(Double.parseDouble(singleScore.getText().toString()));
                }
            }
        } else {
            for (CourseQuestionBean bean : mAdapter.getData()) {
                if (ChooseQuestionListRecord.hasQuestion(bean)) {
                    ChooseQuestionListRecord.toggleQuestion(bean);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        scoreList = ChooseQuestionListRecord.getQuestionList();
        updateNumberAndScore();
    }

    /**
     * Counts selected questions that appear in the adapter's current data, found through
     * List.contains and so through the bean's equals. Hidden by a keyword search, a selected
     * question is not counted.
     */
    private int getScoreNum() {
        int num = 0;
        List<CourseQuestionBean> list = ChooseQuestionListRecord.getQuestionList();
        for (CourseQuestionBean bean : list) {
            if (mAdapter.getData().contains(bean)) {
                num++;
            }
        }
        return num;
    }

    /**
     * Applies one per-question score to the selected questions in the current list only. If three
     * of ten shown questions are selected, only those three change.
     */
    private void setAllScore(double singleScore) {
        if (mAdapter.getData().size() == 0) {
            showMessage("当前类型无题，请重新选择");
            return;
        }
        List<CourseQuestionBean> list = ChooseQuestionListRecord.getQuestionList();
        for (CourseQuestionBean bean : list) {
            if (mAdapter.getData().contains(bean)) {
                KLog.e(singleScore);
                bean.setQuesScore(singleScore);
            }
        }
        updateNumberAndScore();
    }

    private void initPop(int type) {
        // Type 0 opens the knowledge popup; any other value opens the difficulty popup. A new
        // popup is built only when none exists or the last one is closed, so a popup that is
        // already open is not duplicated.
        if (type == 0) {
            if (knowledge == null || !knowledge.isShowing()) {
                knowledge = new MultiChoosePwp(mContext, knowledgeList, type);
                knowledge.showAsDropDown(rlChooseSubjectDifficulty);
                knowledge.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String result) {
                        // Confirming an empty choice when no filter was set before just closes the
                        // popup and skips the reload.
                        if (TextUtils.isEmpty(result) && TextUtils.isEmpty(knowledgeIds)) {
                            knowledge.dismiss();
                            return;
                        }
                        knowledgeIds = result;
                        tvSubjectKnowledge.setTextColor(colorNormal);
                        imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                        knowledge.dismiss();
                        // A new knowledge filter changes how many questions each type has, so the
                        // type counts are requested again.
                        isNeedRefreshType = true;
                        setCurrentPage(PageType.loading);
                    }
                });
                knowledge.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSubjectKnowledge.setTextColor(colorNormal);
                        imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                        knowledge.dismiss();
                    }
                });
            }
        } else {
            if (difficult == null || !difficult.isShowing()) {
                difficult = new MultiChoosePwp(mContext, difficultyList, type);
                difficult.showAsDropDown(rlChooseSubjectDifficulty);
                difficult.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String result) {
                        // Same rule as the knowledge popup: an empty choice with no earlier
                        // difficulty filter causes no reload.
                        if (TextUtils.isEmpty(result) && TextUtils.isEmpty(difficulties)) {
                            difficult.dismiss();
                            return;
                        }
                        difficulties = result;
                        tvSubjectDifficulty.setTextColor(colorNormal);
                        imgSubjectDifficulty.setImageResource(R.drawable.ic_svg_down_arrow);
                        difficult.dismiss();
                        isNeedRefreshType = true;
                        setCurrentPage(PageType.loading);
                    }
                });
                difficult.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSubjectDifficulty.setTextColor(colorNormal);
                        imgSubjectDifficulty.setImageResource(R.drawable.ic_svg_down_arrow);
                        difficult.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the type list from the response, copying count, type and name into new beans. An
     * entry is marked chosen when it matches the current type or, before any type is chosen, when
     * its type is 1. With no chosen type, the first entry becomes the chosen type and label.
     */
    private void initFilter(List<QuestionTypeNameBean.QueTypeBean> tlist) {
        typeList = new ArrayList<>();
        for (QuestionTypeNameBean.QueTypeBean bean : tlist) {
            QuestionTypeNameBean.QueTypeBean item = new QuestionTypeNameBean.QueTypeBean();
            item.setQuestionNum(bean.getQuestionNum());
            item.setQuestionType(bean.getQuestionType());
            item.setQueTypeName(bean.getQueTypeName());
            if (chooseType == null) {
                if (bean.getQuestionType() == 1) {
                    item.setChoose(true);
                }
            } else {
                if (bean.getQuestionType() == chooseType.getQuestionType()) {
                    item.setChoose(true);
                }
            }
            typeList.add(item);
        }
        if (chooseType == null && !typeList.isEmpty()) {
            ech_text.setText(typeList.get(0).getQueTypeName());
            chooseType = typeList.get(0);
        }
    }

    private void filterClick(List<QuestionTypeNameBean.QueTypeBean> mBeans) {
        PpwQuestionFilter filter = new PpwQuestionFilter(mContext, mBeans, this.filter);
        filter.showAsDropDown(rl_select);
        filter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean data) {
        knowledgeList.clear();
        knowledgeList = data.getKnowledgeList();
    }


    @Override
    public void getCourseQuestionListSuccess(CourseQuestionListBean data) {
        // Each response is added to totalList, so after pages one and two totalList holds both.
        // When the first page loads, the adapter is given totalList itself, which is why later
        // pages only need a notify.
        currentList = data.getQuestionList();
        totalList.addAll(currentList);
        // totalList accumulates every page. Only the first page calls setNewData; later pages are
        // appended to totalList and the adapter is notified of the change.
        if (TextUtils.isEmpty(filterEdit.getText().toString())) {
            if (currentPage == firstPage) {
                mAdapter.setNewData(totalList);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // The select-all box is checked only when every shown row is selected and at least one
            // row is shown.
            int choose = 0;
            for (CourseQuestionBean bean : mAdapter.getData()) {
                if (ChooseQuestionListRecord.hasQuestion(bean)) {
                    choose++;
                }
            }
            if (choose == mAdapter.getData().size() && mAdapter.getData().size() != 0) {
                chooseAll.setChecked(true);
            } else {
                chooseAll.setChecked(false);
            }
        } else {
            // With a keyword present, the new page is merged into totalList and the keyword match
            // is run again over everything loaded.
            screenList.clear();
            for (CourseQuestionBean bean : totalList) {
                if (bean.getTitle().contains(filterEdit.getText().toString())) {
                    screenList.add(bean);
                }
            }
            mAdapter.setNewData(screenList);
            checkCheckState();
        }

        mAdapter.loadMoreComplete();
        KLog.e(totalList.size() + "  " + data.getPagination().getTotal_count());
        if (TextUtils.isEmpty(filterEdit.getText().toString())) {
            // Paging stops once totalList.size() reaches the server's total_count. With a total of
            // 25 and ten per page, sizes 10 and 20 keep it on, and at 25 the test 25 > 24 turns it
            // off.
            mAdapter.setEnableLoadMore(totalList.size() > (data.getPagination().getTotal_count() - 1) ? false : true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void getQueTypeNameListSuccess(QuestionTypeNameBean data) {
        initFilter(data.getQueTypeNameList());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Events from other screens: a selection change refreshes both counters; a finish request
        // closes this fragment's activity; a score update refreshes only the total.
        if (StringUtils.isEqual("ques_select_questions_change", event.getKey())) {
            updateSelectedNumber();
            updateSelectScore();
        }
        if (StringUtils.isEqual("finish_selected_question_fragment", event.getKey())) {
            getActivity().finish();
        }
        if (StringUtils.isEqual("update_score", event.getKey())) {
            updateSelectScore();
        }
    }

    @Override
    public void saveCourseHomeworkSuccess(String result) {
        if (isEdit) {
            showMessage("编辑成功！");
        } else {
            showMessage("新增成功！");
        }
        // Asks listeners to show the homework tab ("1"), then refreshes lists and closes the
        // selection and add screens. The finish_selected_question_fragment event also reaches this
        // fragment's own handler, which finishes its activity.
        MessageEvent event = new MessageEvent();
        event.setKey("locate_fragment");
        event.setObj("1");
        EventBus.getDefault().post(event);
        notifyRefreshFragmentList();
        notifySelectedQuestionFragmentFinish();
        notifyAddActivityFragmentFinish();

    }

    @Override
    public void saveCourseExamSuccess(String result) {
        if (isEdit) {
            showMessage("编辑成功！");
        } else {
            showMessage("新增成功！");
        }
        MessageEvent event = new MessageEvent();
        event.setKey("locate_fragment");
        // Same sequence as the homework save, but with "2" to show the exam tab.
        event.setObj("2");
        EventBus.getDefault().post(event);
        notifyRefreshFragmentList();
        notifySelectedQuestionFragmentFinish();
        notifyAddActivityFragmentFinish();
    }

    /**
     * Serialises the whole selection, across all types, as a JSON array in the record's order.
     * sortOrder is the index in that order, so the first question is 0.
     */
    private String getQuestionData() {

        JsonArray array = new JsonArray();
        List<CourseQuestionBean> questionBeans = ChooseQuestionListRecord.getQuestionList();
        for (int i = 0; i < questionBeans.size(); i++) {
            CourseQuestionBean bean = questionBeans.get(i);
            JsonObject questionItemObject = new JsonObject();
            questionItemObject.addProperty("sortOrder", i);
            questionItemObject.addProperty("questype", bean.getQuestionType());//题目类型
            questionItemObject.addProperty("questionId", bean.getQuestionId());//题目id
            questionItemObject.addProperty("quesScore", bean.getQuesScore());//分数
            array.add(questionItemObject);
        }
        return array.toString();
    }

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

    private void notifyAddActivityFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_add_activity_fragment");
        EventBus.getDefault().post(event);
    }

    /**
     * Set to false only by the type popup callback, just before it writes the score box. The score
     * box's watcher resets it to true on its next run, so only that one change is skipped.
     */
    boolean isNeedCalculation = true;

}
