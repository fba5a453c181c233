/*
 * Builds the settings form for a randomly drawn exam. Spinners and radio groups write numeric
 * codes into fields as the user picks, and getExamData packs those fields into a JSON string. Work
 * is driven by event-bus messages: one event sets the title, one restores the form from an
 * EditExamBean through getDataSet, and the save events either pass the JSON, rules, difficulty and
 * knowledge data to RandomQuestionFragment or, for an edit, send it through SaveExamPresenter.
 * Another event locks the controls, after which taps on their wrapper layouts only show a message.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.EditExamBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.ExamTypeString;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random.RandomQuestionFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AddRandomFragment extends BaseMvpFragment implements SaveExamContract.View {

    @BindView(R2.id.rb_check_answer)
    RadioButton rbCheckAnswer;
    @BindView(R2.id.rb_uncheck_answer)
    RadioButton rbUncheckAnswer;
    @BindView(R2.id.ll_check_answer)
    LinearLayout llCheckAnswer;
    @BindView(R2.id.zjy_multiple_choice)
    RadioGroup zjyMultipleChoice;
    @BindView(R2.id.zjy_rg_options)
    RadioGroup zjyRgOptions;
    @BindView(R2.id.zjy_multiple_check)
    RadioGroup zjyMultipleCheck;


    @BindView(R2.id.et_requirement)
    EditText mRequire;
    @BindView(R2.id.spinner_random_ways)
    MaterialSpinner mSpinnerRandomWays;
    @BindView(R2.id.spinner_computing_method)
    MaterialSpinner mComputingMethod;
    @BindView(R2.id.spinner_exam_ways)
    MaterialSpinner mSpinnerExamWays;
    @BindView(R2.id.answer_number)
    RelativeLayout mAnswerNumber;
    @BindView(R2.id.answers_right_wrong)
    LinearLayout mAnswersRightWrong;
    @BindView(R2.id.topics_disorder)
    LinearLayout mTopicsDisorder;
    @BindView(R2.id.computing_border)
    LinearLayout mComputingBorder;
    @BindView(R2.id.exam_ways)
    RelativeLayout mExamWays;
    @BindView(R2.id.show_answers)
    LinearLayout mShowAnswers;
    @BindView(R2.id.random_ways)
    RelativeLayout mRandomWays;

    /**
     * Exam type string from the arguments; edit data is accepted only when its type equals this,
     * and getDataSet returns early unless it is ExamTypeString.QuesBank_Random.
     */
    private String mType;
    private int examType;
    private int ztWay;
    private String title;
    private String examId = "";
    private String courseOpenId;
    private String defficulty = "";
    private String knowledgeIds = "";
    private String homeworkId = "";
    /**
     * Order codes are 1 when the rb_shake_* button is checked and 2 when the rb_hand_* button is
     * checked; the starting 2 matches the buttons checked in initView.
     */
    private int questionOrderType = 2;
    private int optionOrderType = 2;
    /**
     * One more than the chosen scoring item's position, so it runs from 1 to 3.
     */
    private int multiScoreWays = 1;
    /**
     * Either 1 or 10 from the spinner; submitRandom turns any other value back into 1.
     */
    private int paperCount = 1;
    /**
     * Exam-way code from 1 to 3, always set together with isAuthenticate by the exam-way spinner.
     */
    private int examWays = 1;
    private int isAuthenticate = 0;
    private int isVerified = 0;
    private boolean isEdit;
    /**
     * Set only by getDataSet from edit data; while null, getRandomRuleList returns an empty
     * string.
     */
    private List<EditExamBean.ExamRandomRuleListBean> randomRuleList;
    private EditExamBean.ExamInfoBean infoBean;
    private EditExamBean editExamBean;
    private SaveExamPresenter saveExamPresenter;

    /**
     * Stores the arguments under the keys onCreate reads back; the type must match the examType of
     * later edit-data events for them to be used.
     */
    public static AddRandomFragment newInstance(String type, String openId, String examId, boolean isEdit) {
        Bundle bundle = new Bundle();
        AddRandomFragment fragment = new AddRandomFragment();
        bundle.putString("examTypeString", type);
        bundle.putString("examId", examId);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putString("ykt_course_open_id", openId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取Intent数据
     *
     * @param savedInstanceState 数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("examTypeString");
            courseOpenId = arguments.getString("ykt_course_open_id");
            examId = arguments.getString("examId");
            // examId can be null if the key is missing; the later checks use TextUtils.isEmpty,
            // which treats null and empty the same.
            isEdit = arguments.getBoolean("isEdit");
        }
    }

    /**
     * init layout
     */
    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_random_homework;
    }

    /**
     * 创建presenter
     */
    @Override
    protected void initPresenter() {
        saveExamPresenter = new SaveExamPresenter();
    }

    /**
     * 页面的初始化
     */
    @Override
    public void initView() {
        // The wrappers around the three spinners start unclickable; the edit_setting event makes
        // them clickable so taps reach onViewClicked.
        mRandomWays.setClickable(false);
        mComputingBorder.setClickable(false);
        mExamWays.setClickable(false);
        // The view and context are given to the presenter here, before any save event can call
        // saveCourseExam.
        saveExamPresenter.takeView(this);
        saveExamPresenter.setContext(mContext);
        mRequire.setHint("考试要求");
        mTopicsDisorder.setVisibility(View.GONE);
        mAnswersRightWrong.setVisibility(View.GONE);
        mShowAnswers.setVisibility(View.GONE);
        mAnswerNumber.setVisibility(View.GONE);
        // Replaced further down by rb_hand_disorder; no listener is attached yet, so neither check
        // changes questionOrderType from its default 2.
        zjyMultipleChoice.check(R.id.rb_shake_disorder);
        zjyRgOptions.check(R.id.rb_hand_option);


        //计算方式
        final String[] stringsComputingMethod = {"多选，少选，错选不得分", "少选时，按照选项个数计分", "少选时，得一半分数"};

        ArrayAdapter<String> computingMethodAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_text_gray, stringsComputingMethod);
        mComputingMethod.setAdapter(computingMethodAdapter);
        mComputingMethod.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Position 0 to 2 becomes code 1 to 3; for example, the half-score item at
                // position 2 stores 3.
                multiScoreWays = position + 1;
            }
        });

        //抽题方式
        final String[] stringsRandomWays = {"1套(从题目中随机选题生成1套试卷,学生作答共用1套)", "10套(从题目中随机选题生成10套试卷,学生作答从10套中随机抽取试卷)"};
        ArrayAdapter<String> randomWaysAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_text_gray, stringsRandomWays);
        mSpinnerRandomWays.setAdapter(randomWaysAdapter);
        mSpinnerRandomWays.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Positions other than the two listed leave paperCount unchanged.
                if (position == 0) {
                    paperCount = 1;
                } else if (position == 1) {
                    paperCount = 10;
                }
            }
        });

        //考试方式
        final String[] stringsExamWays = {"网页端和移动端(不开启学生身份验证)",
                "网页端和移动端(开启学生身份验证)",
                "网页端(不支持学生身份验证)",
                "移动端(开启学生身份验证)",
                "移动端(不开启学生身份验证)"};
        ArrayAdapter<String> examWaysAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_text_gray, stringsExamWays);
        mSpinnerExamWays.setAdapter(examWaysAdapter);
        mSpinnerExamWays.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Each position sets both codes; for example, position 3 gives examWays 3 with
                // isAuthenticate 1, and position 2 gives examWays 2 with isAuthenticate 0.
                switch (position) {
                    case 0:
                        examWays = 1;
                        isAuthenticate = 0;
                        break;
                    case 1:
                        examWays = 1;
                        isAuthenticate = 1;
                        break;
                    case 2:
                        examWays = 2;
                        isAuthenticate = 0;
                        break;
                    case 3:
                        examWays = 3;
                        isAuthenticate = 1;
                        break;
                    case 4:
                        examWays = 3;
                        isAuthenticate = 0;
                        break;
                    default:
                        examWays = 1;
                        isAuthenticate = 0;
                        break;
                }
            }
        });
        //试题乱序
        zjyMultipleChoice.check(R.id.rb_hand_disorder);
        zjyMultipleChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (R.id.rb_hand_disorder == checkedId) {
                    questionOrderType = 2;
                } else if (R.id.rb_shake_disorder == checkedId) {
                    questionOrderType = 1;

                }
                // Logs the new order code after each change.
                KLog.e(questionOrderType);
            }
        });
        zjyRgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (R.id.rb_hand_option == checkedId) {
                    optionOrderType = 2;
                } else if (R.id.rb_shake_option == checkedId) {
                    optionOrderType = 1;

                }
            }
        });

        //考试成绩显示方式
        llCheckAnswer.setVisibility(View.VISIBLE);
        // The unchecked button matches isVerified's starting 0; the listener is attached
        // afterwards, so this check does not fire it.
        zjyMultipleCheck.check(R.id.rb_uncheck_answer);
        zjyMultipleCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_check_answer) {
                    isVerified = 1;
                } else if (checkedId == R.id.rb_uncheck_answer) {
                    isVerified = 0;

                }
            }
        });
    }


    /**
     * 显示提示信息
     *
     * @param message 信息
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 设置当前页面
     *
     * @param pageType 页面类型
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                break;
        }
    }

    /**
     * Each key is tested by its own if, and each event has one key, so only the block for that key
     * runs.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual(event.getKey(), "change_exam_title")) {
            title = (String) event.getObj();
        }
        // 随机出题的保存试卷
        if (StringUtils.isEqual(event.getKey(), "save_random_exam")) {
            // The save events carry a Bundle whose examType and ZtWay values getExamData writes as
            // ExamType and ZtWay.
            Bundle bundle = (Bundle) event.getObj();
            examType = bundle.getInt("examType");
            ztWay = bundle.getInt("ZtWay");
            // Used for a new exam; it moves on to question picking instead of saving here.
            submitRandom();
        }

        // 保存试卷
        if (StringUtils.isEqual(event.getKey(), "save_edit_random_exam")) {
            Bundle bundle = (Bundle) event.getObj();
            examType = bundle.getInt("examType");
            ztWay = bundle.getInt("ZtWay");
            // Used for an edit; it saves directly through the presenter.
            submitRandomEdit();
        }

        // Locks the settings: the spinners stop taking taps, their wrappers take them and show a
        // message, and every radio button is disabled.
        if (StringUtils.isEqual(event.getKey(), "edit_setting")) {
            mSpinnerRandomWays.setClickable(false);
            mRandomWays.setClickable(true);
            mComputingMethod.setClickable(false);
            mComputingBorder.setClickable(true);
            mSpinnerExamWays.setClickable(false);
            mExamWays.setClickable(true);

            disableRadioGroup(zjyRgOptions);
            disableRadioGroup(zjyMultipleChoice);
            disableRadioGroup(zjyMultipleCheck);
        }

        if (StringUtils.isEqual(event.getKey(), "edit_exam_bean_data")) {
            Bundle bundle = (Bundle) event.getObj();
            String type = bundle.getString("examType");
            // Edit data for another exam type is ignored; requireNonNull throws if the bundle has
            // no bean under EditExamBean.TAG.
            if (TextUtils.equals(type, mType)) {
                editExamBean = (EditExamBean) bundle.getSerializable(EditExamBean.TAG);
                infoBean = Objects.requireNonNull(editExamBean).getExamInfo();
                getDataSet();
            }
        }
        if (StringUtils.isEqual(event.getKey(), "edit_state")) {
            isEdit = true;
        }
    }

    /**
     * Restores the form from infoBean and editExamBean, which must be set first. Spinner items are
     * found by mapping the stored codes back, e.g. examWays 3 with isAuthenticate 0 selects item
     * 4.
     */
    private void getDataSet() {
        if (!mType.equals(ExamTypeString.QuesBank_Random))
            return;
        //围绕这个bean类来做数据恢复
        mRequire.setText(infoBean.getRemark());
        // A paper count other than 1 or 10 leaves the spinner as it is, though paperCount is still
        // copied unchanged below.
        if (infoBean.getPaperCount() == 1) {
            mSpinnerRandomWays.setSelectedIndex(0);
        } else if (infoBean.getPaperCount() == 10) {
            mSpinnerRandomWays.setSelectedIndex(1);
        }
        title = infoBean.getTitle();
        randomRuleList = editExamBean.getExamRandomRuleList();
        defficulty = editExamBean.getDefficulty();
        knowledgeIds = editExamBean.getKnowledgeIds();

        // Codes outside 1 to 3 leave the scoring spinner unchanged.
        switch (infoBean.getMultiScoreWays()) {
            case 1:
                mComputingMethod.setSelectedIndex(0);
                break;
            case 2:
                mComputingMethod.setSelectedIndex(1);
                break;
            case 3:
                mComputingMethod.setSelectedIndex(2);
                break;
            default:
                break;
        }

        switch (infoBean.getExamWays()) {
            case 1:
                if (infoBean.getIsAuthenticate() == 1) {
                    mSpinnerExamWays.setSelectedIndex(1);
                } else {
                    mSpinnerExamWays.setSelectedIndex(0);
                }
                break;
            case 2:
                // ExamWays 2 with isAuthenticate 1 matches no item, so the selection stays as it
                // is.
                if (infoBean.getIsAuthenticate() == 0) {
                    mSpinnerExamWays.setSelectedIndex(2);
                }
                break;
            case 3:
                if (infoBean.getIsAuthenticate() == 1) {
                    mSpinnerExamWays.setSelectedIndex(3);
                } else {
                    mSpinnerExamWays.setSelectedIndex(4);
                }
                break;
            default:
                mSpinnerExamWays.setSelectedIndex(0);
                break;
        }

        // The codes are copied straight into the fields instead of relying on the spinner
        // listeners.
        multiScoreWays = infoBean.getMultiScoreWays();
        paperCount = infoBean.getPaperCount();
        examWays = infoBean.getExamWays();
        // RadioGroup.check fires the listeners set in initView, which update questionOrderType and
        // optionOrderType; other codes leave both the group and the field unchanged.
        if (infoBean.getQuestionOrderType() == 1) {
            zjyMultipleChoice.check(R.id.rb_shake_disorder);
        } else if (infoBean.getQuestionOrderType() == 2) {
            zjyMultipleChoice.check(R.id.rb_hand_disorder);
        }

        if (infoBean.getOptionOrderType() == 1) {
            zjyRgOptions.check(R.id.rb_shake_option);
        } else if (infoBean.getOptionOrderType() == 2) {
            zjyRgOptions.check(R.id.rb_hand_option);
        }

        // Assigned directly here, and again by the listener when check changes the selection.
        isVerified = infoBean.getIsVerified();
        if (isVerified == 1) {
            zjyMultipleCheck.check(R.id.rb_check_answer);
        } else {
            zjyMultipleCheck.check(R.id.rb_uncheck_answer);
        }
    }


    /**
     * 随机出题的保存试卷
     */
    private void submitRandom() {
        // Checks run in order and stop at the first failure after showing a message.
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入名称");
            return;
        }
        if (multiScoreWays == 0) {
            showMessage("请选择多选题计分方式");
            return;
        }

        // Any value other than 10 is sent as 1; for example, a restored paperCount of 5 becomes 1.
        if (paperCount != 10) {
            paperCount = 1;
        }

        if (examWays == 0) {
            showMessage("请选择考试方式");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("examData", getExamData());
        // The randomRule key is added only when examId is set; randomRuleList itself comes only
        // from edit data.
        if (!TextUtils.isEmpty(examId))
            bundle.putString("randomRule", getRandomRuleList());
        bundle.putString("defficulty", defficulty);
        bundle.putString("knowledgeIds", knowledgeIds);
        bundle.putBoolean("isEdit", isEdit);

        // Opens RandomQuestionFragment in a container activity with this bundle; nothing is saved
        // at this step.
        startContainerActivity(RandomQuestionFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 随机出题的编辑保存试卷
     */
    private void submitRandomEdit() {

        if (TextUtils.isEmpty(title)) {
            showMessage("请输入名称");
            return;
        }

        if (!TextUtils.isEmpty(examId))
            getRandomRuleList();

        // Saves the exam JSON through the presenter with fixed values for the other arguments.
        saveExamPresenter.saveCourseExam(getExamData(), "", "", "", "", 2, 2);
    }

    /**
     * Builds one JSON object per rule, in list order, holding checkQueCount, oneScore and
     * questionType; three rules give an array of three objects. It returns an empty string when no
     * rules were loaded and "[]" for an empty list.
     */
    private String getRandomRuleList() {

        JsonArray rules = new JsonArray();

        if (null == randomRuleList)
            return "";

        int jLength = randomRuleList.size();

        for (int j = 0; j < jLength; j++) {
            try {
                JsonObject rule = new JsonObject();
                EditExamBean.ExamRandomRuleListBean ruleBean = randomRuleList.get(j);
                rule.addProperty("checkQueCount", ruleBean.getQuestionNum());
                rule.addProperty("oneScore", ruleBean.getQuestionScore());
                rule.addProperty("questionType", ruleBean.getQuestionType());
                rules.add(rule);
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
        }
        return rules.toString();
    }


    /**
     * 获取提交考试需要的数据
     *
     * @return 数据
     */
    private String getExamData() {
        // Id is included only for an existing exam, and Remark is read from the text box at call
        // time. The other values come from fields set by listeners, events or getDataSet.
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(examId)) {
                jsonObject.addProperty("Id", examId);
            }
            jsonObject.addProperty("Creator", GlobalVariables.getUserId());
            jsonObject.addProperty("CourseOpenId", courseOpenId);
            jsonObject.addProperty("ExamType", examType);
            jsonObject.addProperty("ZtWay", ztWay);
            jsonObject.addProperty("Title", title);
            jsonObject.addProperty("Remark", mRequire.getText().toString());
            jsonObject.addProperty("QuestionOrderType", questionOrderType);
            jsonObject.addProperty("OptionOrderType", optionOrderType);
            jsonObject.addProperty("PaperCount", paperCount);
            jsonObject.addProperty("ExamWays", examWays);
            jsonObject.addProperty("IsAuthenticate", isAuthenticate);
            jsonObject.addProperty("IsVerified", isVerified);
            jsonObject.addProperty("MultiScoreWays", multiScoreWays);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @OnClick({R2.id.clear, R2.id.random_ways, R2.id.computing_border, R2.id.exam_ways})
    public void onViewClicked(View view) {
        // The clear button empties the requirement text; the other three ids are the spinner
        // wrappers.
        int i = view.getId();
        if (i == R.id.clear) {
            mRequire.setText("");
        } else if (i == R.id.random_ways) {
            // These wrappers take taps only after edit_setting, and then show this message instead
            // of opening the locked spinner.
            showMessage("已有学生作答，不可编辑");

        } else if (i == R.id.computing_border) {
            showMessage("已有学生作答，不可编辑");

        } else if (i == R.id.exam_ways) {
            showMessage("已有学生作答，不可编辑");
        }
    }

    @Override
    public void saveCourseExamSuccess(String msg) {
        // Posts the refresh event before going back, so listeners can reload the list.
        showMessage("编辑成功！");
        notifyRefreshFragmentList();
        requireActivity().onBackPressed();
    }

    private void notifyRefreshFragmentList() {
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_fragment_list");
        EventBus.getDefault().post(event);
    }

    /**
     * Disables each direct child, so the current selection stays visible but cannot be changed;
     * the group's listener is kept.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }
}
