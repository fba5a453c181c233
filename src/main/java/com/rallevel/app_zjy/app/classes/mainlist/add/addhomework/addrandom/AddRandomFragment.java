/*
 * Screen for configuring a random-paper homework: answer count, requirement text, question and
 * option order, multi-choice scoring, paper count, and whether the score and answer are shown.
 * Widget listeners update the setting fields as the user changes them, while the remark, reply
 * count and display choices are read straight from the widgets when the JSON is built. Bus events
 * drive the rest: edit data fills the form, a title event stores the title, one save event
 * validates and opens RandomQuestionFragment with the settings, and another sends them to
 * SaveHwPresenter directly. An edit-setting event locks the two spinners once students have
 * answered.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addrandom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random.RandomQuestionFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.List;
import java.util.Objects;

/**
 * @Description: 布置作业-添加随机作业
 */
public class AddRandomFragment extends BaseMvpFragment<SaveHwPresenter> implements SaveHwContract.View {

    @BindView(R2.id.answer_disorder)
    LinearLayout mAnswerDisorder;
    @BindView(R2.id.tv_answer_number)
    EditText mTvAnswerNumber;
    @BindView(R2.id.require)
    EditText mRequire;
    @BindView(R2.id.computing_method)
    MaterialSpinner mComputingMethod;
    @BindView(R2.id.exam_ways)
    RelativeLayout mExamWays;
    @BindView(R2.id.random_ways)
    RelativeLayout mRandomWays;
    @BindView(R2.id.spinner_random_ways)
    MaterialSpinner mSpinnerRandomWays;
    @BindView(R2.id.zjy_rg_subject)
    RadioGroup mZjyRgSubject;
    @BindView(R2.id.zjy_rg_options)
    RadioGroup mZjyRgOptions;
    @BindView(R2.id.zjy_rg_isdisplay)
    RadioGroup mZjyRgIsdisplay;
    @BindView(R2.id.zjy_rg_isdisplayanswer)
    RadioGroup mZjyRgIsdisplayanswer;
    @BindView(R2.id.computing_border)
    LinearLayout mComputingBorder;

    /**
     * Current answer count, kept in step with mTvAnswerNumber by the text watcher; -1 is the value
     * the form treats as unlimited, and the plus and minus buttons step over 0.
     */
    private int answerNumber;
    //作业类型
    private int homeworkType;
    //考试方式
    private int ztWay = 4;
    //题目顺序 1乱序，2顺序
    private int questionOrderType = 2;
    //选项顺序 1乱序，2顺序
    private int optionOrderType = 2;
    //是否显示本题得分,1显示 0不显示
    private int isDisplayConsole = 1;
    //是否显示答案,1显示 0不显示
    private int isDisplayAnswer = 1;
    //多选题计分方式，为计分方式下拉框所选位置+1
    private int multiScoreWays = 1;
    //随机出卷数量
    private int paperCount = 1;

    /**
     * Type tag from the arguments; edit data arriving on the bus is applied only when its
     * homeworkType string equals this.
     */
    private String mType;
    private String courseOpenId;
    private String homeworkId = "";//作业ID，当值为空时代表新增随机作业，不为空时代表重新配置（编辑）随机卷
    private EditHomeworkBean editHomeworkBean;
    private EditHomeworkBean.HomeworkInfoBean infoBean;
    /**
     * Random rules of the homework being edited; null until edit data arrives, and while null no
     * rule JSON is built.
     */
    private List<EditHomeworkBean.Random> randomRuleList;
    /**
     * Passed through unchanged to RandomQuestionFragment.
     */
    private boolean isEdit = false;
    private String title;
    /**
     * 难度等级
     */
    private String defficulty = "";
    private String knowledgeIds = ""; //知识点ID

    /**
     * Arguments are stored under the same keys onCreate reads back; an empty homeworkId means a
     * new paper, and a non-empty one means reconfiguring an existing paper.
     */
    public static AddRandomFragment newInstance(String type, String ykt_course_open_id, String homeworkId, boolean isEdit) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("ykt_course_open_id", ykt_course_open_id);
        args.putString("homeworkId", homeworkId);
        args.putBoolean("isEdit", isEdit);
        AddRandomFragment fragment = new AddRandomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so homeworkId stays empty and the form
        // acts on a new paper.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            courseOpenId = getArguments().getString("ykt_course_open_id");
            homeworkId = getArguments().getString("homeworkId");
            isEdit = getArguments().getBoolean("isEdit");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_random_homework;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveHwPresenter();
    }

    @Override
    public void initView() {
        // Both wrapper rows start unclickable; the edit_setting event makes them clickable so that
        // taps on them show the locked message.
        mRandomWays.setClickable(false);
        mComputingBorder.setClickable(false);
        // Defaults used until a save_random_homework event overwrites both from its bundle.
        homeworkType = 1;
        ztWay = 4;
        mAnswerDisorder.setVisibility(View.GONE);
        mExamWays.setVisibility(View.GONE);
        // Seeds the counter from the layout's initial text, which must parse as an integer or this
        // throws NumberFormatException.
        answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
        mTvAnswerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String charSequence = s.toString();
                // Non-numeric or empty text is replaced with 1, except the literal -1, which falls
                // through. Because setText re-enters this watcher, the replacement is then parsed
                // like typed input.
                if (!ChooseQuestionListRecord.isInteger(charSequence) || TextUtils.isEmpty(charSequence)) {
                    if (!charSequence.equals("-1")) {
                        mTvAnswerNumber.setText("1");
                        mTvAnswerNumber.setSelection(1);
                        return;
                    }
                } else if (Integer.parseInt(charSequence) > 999) {
                    mTvAnswerNumber.setText("999");
                    return;
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    answerNumberChange(charSequence);
                }
            }
        });

        //题目顺序
        mZjyRgSubject.check(R.id.rb_hand_subject);
        // RadioGroup.check also fires this listener, so filling the form from edit data updates
        // questionOrderType as well.
        mZjyRgSubject.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.rb_hand_subject == checkedId) {
                questionOrderType = 2;
            } else if (R.id.rb_shake_subject == checkedId) {
                questionOrderType = 1;
            }
            KLog.e(questionOrderType);

        });
        //题目选项
        mZjyRgOptions.check(R.id.rb_hand_option);
        mZjyRgOptions.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.rb_hand_option == checkedId) {
                optionOrderType = 2;
            } else if (R.id.rb_shake_option == checkedId) {
                optionOrderType = 1;
            }
            KLog.e(optionOrderType);
        });
        // Spinner positions 0 to 2 map to multiScoreWays 1 to 3 through position + 1, matching the
        // switch in getDataSet.
        String[] items = new String[]{"多选，少选，错选不得分", "少选时，按照选项个数计分", "少选时，得一半分数"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.spinner_text_gray, items);
        mComputingMethod.setAdapter(arrayAdapter);
        mComputingMethod.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                multiScoreWays = position + 1;
            }
        });

        //1套(从题目中随机选题生成1套试卷,学生作答共用1套)   10套(从题目中随机选题生成10套试卷,学生作答从10套中随机抽取试卷)
        String[] items1 = new String[]{"1套(从题目中随机选题生成1套试卷,学生作答共用1套)",
                "10套(从题目中随机选题生成10套试卷,学生作答从10套中随机抽取试卷)"};
        ArrayAdapter arrayAdapter1 = new ArrayAdapter(mContext, R.layout.spinner_text_gray, items1);
        mSpinnerRandomWays.setAdapter(arrayAdapter1);
        // Position 1 means ten papers; any other position means one.
        mSpinnerRandomWays.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (position == 1) {
                paperCount = 10;
            } else {
                paperCount = 1;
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
            default:
        }
    }

    /**
     * Handles the stepper buttons, the clear button and the two locked rows, branching on the
     * tapped view's id.
     */
    @OnClick({R2.id.img_add_score, R2.id.img_reduce_score, R2.id.clear, R2.id.random_ways, R2.id.computing_border})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_reduce_score) {
            mTvAnswerNumber.clearFocus();
            // Stepping down skips 0. From 2 the count becomes 1. From 1 it drops to 0, then to -1,
            // and the text becomes -1. From -1 it goes to -3 and the text is reset to -1. Setting
            // the text runs the watcher, which stores the parsed value.
            answerNumber--;
            if (answerNumber <= 0) {
                answerNumber--;
                if (answerNumber <= 0) {
                    mTvAnswerNumber.setText("-1");
                } else {
                    answerNumber++;
                    showMessage("至少答题一次");
                }
            } else {
                mTvAnswerNumber.setText(answerNumber + "");
            }
        } else if (id == R.id.img_add_score) {
            // From -1, a plus jumps straight to 1, again skipping 0.
            if (answerNumber == -1) {
                mTvAnswerNumber.setText("1");
            } else {
                mTvAnswerNumber.clearFocus();
                answerNumber++;
                mTvAnswerNumber.setText(answerNumber + "");
            }
        } else if (id == R.id.clear) {
            mRequire.setText("");
        } else if (id == R.id.random_ways) {
            // Tapping either locked row only shows the message that students have already answered
            // and the setting cannot be edited.
            showMessage("已有学生作答，不可编辑");
        } else if (id == R.id.computing_border) {
            showMessage("已有学生作答，不可编辑");
        }
    }

    /**
     * Values below -1 collapse to -1, with a hint that -1 means unlimited. Otherwise the counter
     * is reparsed from the widget text, which is the same text passed in.
     */
    public void answerNumberChange(String charSequence) {
        if (Integer.parseInt(charSequence) < -1) {
            answerNumber = -1;
            showMessage("-1代表不限次");
        } else {
            answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
        }
    }

    @Override
    public void onEventMainThread(MessageEvent msg) {
        super.onEventMainThread(msg);
        if (StringUtils.isEqual(msg.getKey(), "change_homework_title")) {
            title = (String) msg.getObj();
            KLog.e(title);
        }
        // Validation and navigation use the homeworkType and ZtWay sent with the event, which
        // replace the initView defaults.
        if (StringUtils.isEqual(msg.getKey(), "save_random_homework")) {
            Bundle bundle = (Bundle) msg.getObj();
            homeworkType = bundle.getInt("homeworkType");
            ztWay = bundle.getInt("ZtWay");
            submitRandom();
        }
        if (StringUtils.isEqual(msg.getKey(), "edit_homework_bean_data")) {
            Bundle bundle = (Bundle) msg.getObj();
            String homeworkType = bundle.getString("homeworkType");
            // Only the bundle whose homeworkType matches mType is applied; a bundle without the
            // bean fails in requireNonNull.
            if (TextUtils.equals(homeworkType, mType)) {
                editHomeworkBean = (EditHomeworkBean) bundle.getSerializable(EditHomeworkBean.TAG);
                infoBean = Objects.requireNonNull(editHomeworkBean).getHomeworkInfo();
                getDataSet();
            }
        }
        if (StringUtils.isEqual(msg.getKey(), "save_cannot_random_homework")) {
            // Saves without going through RandomQuestionFragment; on success the presenter calls
            // saveCourseHomeworkSuccess.
            mPresenter.saveCourseHomework(getHkData(), "", "", "", "", "", 2);
        }
        if (StringUtils.isEqual(msg.getKey(), "edit_setting")) {
            // Locks both spinners and makes their wrapper rows clickable, so a tap there shows the
            // locked message instead of opening the list.
            mSpinnerRandomWays.setClickable(false);
            mRandomWays.setClickable(true);
            mComputingMethod.setClickable(false);
            mComputingBorder.setClickable(true);
        }
    }

    /**
     * Copies the loaded homework into the widgets, and into the fields that have no widget: title,
     * rules, difficulty and knowledge ids.
     */
    private void getDataSet() {
        //作答要求
        mRequire.setText(infoBean.getRemark());
        //作答次数
        mTvAnswerNumber.setText(infoBean.getReplyCount() + "");
        //1套(从题目中随机选题生成1套试卷,学生作答共用1套)   10套(从题目中随机选题生成10套试卷,学生作答从10套中随机抽取试卷)
        if (infoBean.getPaperCount() == 1) {
            mSpinnerRandomWays.setSelectedIndex(0);
        } else if (infoBean.getPaperCount() == 10) {
            mSpinnerRandomWays.setSelectedIndex(1);
        }
        // Stored as received even when it is neither 1 nor 10; in that case the spinner keeps its
        // current selection.
        paperCount = infoBean.getPaperCount();
        //作业标题
        title = infoBean.getTitle();

        //随机规则列表
        randomRuleList = editHomeworkBean.getHkRandomRuleList();
        //返回难度等级
        defficulty = editHomeworkBean.getDefficulty();
        //返回知识点ID
        knowledgeIds = editHomeworkBean.getKnowledgeIds();

        // Values outside 1 to 3 leave the spinner as it is.
        switch (infoBean.getMultiScoreWays()) {
            //1.多选，少选，错选不得分 2.少选时，按照选项个数计分
            //3.少选时，得一半分数
            case 1:
                mComputingMethod.setSelectedIndex(0);
                break;
            case 2:
                mComputingMethod.setSelectedIndex(1);
                break;
            case 3:
                mComputingMethod.setSelectedIndex(2);
                break;
        }
        //题目顺序
        if (infoBean.getQuestionOrderType() == 1) {//1乱序，2顺序
            mZjyRgSubject.check(R.id.rb_shake_subject);
        } else if (infoBean.getQuestionOrderType() == 2) {
            mZjyRgSubject.check(R.id.rb_hand_subject);
        }
        //题目选项
        if (infoBean.getOptionOrderType() == 1) {//1乱序，2顺序
            mZjyRgOptions.check(R.id.rb_shake_option);
        } else if (infoBean.getOptionOrderType() == 2) {
            mZjyRgOptions.check(R.id.rb_hand_option);
        }
        //是否显示本题得分  0 不显示 1显示
        if (infoBean.getIsDisplayConsole() == 1) {
            mZjyRgIsdisplay.check(R.id.rb_shake_show_right);
        } else if (infoBean.getIsDisplayConsole() == 0) {
            mZjyRgIsdisplay.check(R.id.rb_hand_show_right);
        }
        //是否显示答案 0不显示 1 显示
        if (infoBean.getIsDisplayAnswer() == 1) {
            mZjyRgIsdisplayanswer.check(R.id.rb_shake_show_answer);
        } else if (infoBean.getIsDisplayAnswer() == 0) {
            mZjyRgIsdisplayanswer.check(R.id.rb_hand_show_answer);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 提交随机卷
     */
    private void submitRandom() {
        // Checks run in order and stop at the first failure. The title comes only from the
        // change_homework_title event or from loaded edit data. paperCount can be 0 here only if
        // loaded homework carried it, because the spinner sets only 1 or 10.
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入名称");
            return;
        }
        if (multiScoreWays == 0) {
            showMessage("请选择多选题计分方式");
            return;
        }
        if (paperCount == 0) {
            showMessage("请选择随机出题方式");
            return;
        }
        Bundle bundle = new Bundle();
        //课程ID
        bundle.putString("ykt_course_open_id", courseOpenId);
        //作业配置规则内容
        bundle.putString("hkData", getHkData());
        if (!TextUtils.isEmpty(homeworkId)) {
            //编辑已有作业时传递其随机规则
            bundle.putString("randomRule", getRandomRuleList());
        }
        bundle.putString("defficulty", defficulty);
        bundle.putString("knowledgeIds", knowledgeIds);
        //是否是编辑
        bundle.putBoolean("isEdit", isEdit);
        // Opens RandomQuestionFragment in a container activity, with all settings carried in the
        // hkData JSON string.
        startContainerActivity(RandomQuestionFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Converts each rule to an object with checkQueCount, oneScore and questionType. Returns an
     * empty string, not an empty array, when no rules were loaded.
     */
    private String getRandomRuleList() {
        JsonArray jsonArray = new JsonArray();
        if (randomRuleList == null) {
            return "";
        }
        for (int i = 0; i < randomRuleList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            try {
                EditHomeworkBean.Random random = randomRuleList.get(i);
                jsonObject.addProperty("checkQueCount", random.getQuestionNum());
                jsonObject.addProperty("oneScore", random.getQuestionScore());
                jsonObject.addProperty("questionType", random.getQuestionType());
                jsonArray.add(jsonObject);
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Builds the settings object sent as hkData, adding Id only for an existing homework. Remark
     * and ReplyCount are read from the widgets at call time, with ReplyCount as text such as "-1".
     * Each display flag is 0 when its hand button is checked and 1 otherwise, including when no
     * button is checked.
     */
    private String getHkData() {
        JsonObject object = new JsonObject();
        try {
            if (!TextUtils.isEmpty(homeworkId)) {
                object.addProperty("Id", homeworkId);
            }
            //创建者id
            object.addProperty("Creator", GlobalVariables.getUserId());
            //课程ID
            object.addProperty("CourseOpenId", courseOpenId);
            //作业类型
            object.addProperty("HomeworkType", homeworkType);
            //考试方式
            object.addProperty("ZtWay", ztWay);
            //作业标题
            object.addProperty("Title", title);
            //作答要求
            object.addProperty("Remark", mRequire.getText().toString());
            //题目顺序 1乱序，2顺序
            object.addProperty("QuestionOrderType", questionOrderType);
            //选项顺序 1乱序，2顺序
            object.addProperty("OptionOrderType", optionOrderType);
            //随机出卷数量
            object.addProperty("PaperCount", paperCount);
            //多选题计分方式
            object.addProperty("MultiScoreWays", multiScoreWays);
            //作答次数
            object.addProperty("ReplyCount", mTvAnswerNumber.getText().toString());
            //是否显示答案,1显示 0不显示
            object.addProperty("IsDisplayAnswer", mZjyRgIsdisplayanswer.getCheckedRadioButtonId() == R.id.rb_hand_show_answer ? 0 : isDisplayAnswer);
            //是否显示本题得分,1显示 0不显示
            object.addProperty("IsDisplayConsole", mZjyRgIsdisplay.getCheckedRadioButtonId() == R.id.rb_hand_show_right ? 0 : isDisplayConsole);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Reached after the direct save; refreshes the homework list and leaves the screen through the
     * back action.
     */
    @Override
    public void saveCourseHomeworkSuccess(String data) {
        showMessage("编辑成功！");
        ChooseQuestionListRecord.notifyRefreshFragmentList();
        getActivity().onBackPressed();
    }
}
