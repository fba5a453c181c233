/*
 * Screen for the settings of a hand-assembled exam: remark text, question and option ordering,
 * multiple-choice scoring, exam channel with identity check, and answer verification. Choices on
 * the radio groups and spinners are copied into int fields that getExamData later writes into
 * JSON. Work is driven by EventBus messages. The title arrives by event. A save event either
 * validates and opens SetQuestionFragment with the exam JSON held in ChooseQuestionListRecord, or,
 * when editing, sends everything straight to SaveExamPresenter. Edit data also arrives by event
 * and is copied back into the widgets, and an edit-settings event locks the controls.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addbyhand;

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
import com.google.gson.JsonObject;
import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.EditExamBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.SaveExam.SaveExamPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.SetQuestionFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AddByHandFragment extends BaseMvpFragment implements SaveExamContract.View {

    @BindView(R.id.zjy_rg_title)
    RadioGroup mZjyRgTitle;
    @BindView(R.id.zjy_rg_options)
    RadioGroup mZjyRgOptions;
    @BindView(R.id.exam_ways)
    RelativeLayout mExamWays;
    @BindView(R.id.show_answers)
    LinearLayout mShowAnswers;
    @BindView(R.id.computing_border)
    LinearLayout mComputingBorder;
    @BindView(R.id.computing_method)
    MaterialSpinner mComputingMethod;
    @BindView(R.id.answers_right_wrong)
    LinearLayout mAnswersRightWrong;
    @BindView(R.id.topics_disorder)
    LinearLayout mTopicsDisorder;
    @BindView(R.id.answer_number)
    RelativeLayout mAnswerNumber;
    @BindView(R.id.spinner_exam_ways)
    MaterialSpinner mSpinnerExamWays;
    @BindView(R.id.random_ways)
    RelativeLayout mRandomWays;
    /**
     * Exam type as an int, set from each save event's Bundle; mType is the string form from the
     * arguments and is used only to match incoming edit data.
     */
    private int examType;
    private String mType;
    private boolean isEdit = false;
    private String courseOpenId;
    private String examId;
    /**
     * Question-assembly way from the save event; a value of 4 makes getExamData also send
     * PaperCount.
     */
    private int ztWay;
    /**
     * Filled only by the change_exam_title event; both save paths stop with a message while it is
     * empty.
     */
    private String title;
    @BindView(R.id.require)
    EditText require;
    @BindView(R.id.zjy_multiple_check)
    RadioGroup zjyMultipleCheck;
    @BindView(R.id.rb_check_answer)
    RadioButton rbCheckAnswer;
    @BindView(R.id.rb_uncheck_answer)
    RadioButton rbUncheckAnswer;
    //选项与题目排序方式
    private int optionOrderType = 2;
    /**
     * Both order fields start at 2 (hand order), matching the buttons initView leaves checked; the
     * radio listeners switch them between 1 and 2.
     */
    private int questionOrderType = 2;
    //多选题计分方式
    private int multiScoreWays = 1;
    //卷数
    private int paperCount = 0;
    //考试方式
    private int examWays = 1;
    //是否开启学生验证
    private int isAuthenticate = 0;
    /**
     * Created in initPresenter and bound to this view in initView, so initPresenter has to run
     * before initView.
     */
    private SaveExamPresenter saveHwPresenter;
    /**
     * Set only by the edit_exam_bean_data event; while null, both save paths skip merging its
     * question list.
     */
    private EditExamBean editExamBean;
    /**
     * Exam info of editExamBean, read by getData to refill the widgets.
     */
    private EditExamBean.ExamInfoBean infoBean;
    @BindView(R.id.ll_check_answer)
    LinearLayout llCheckAnswer;
    /**
     * 1 when rb_check_answer is chosen, 0 otherwise; sent as IsVerified.
     */
    private int isVerified = 0;

    /**
     * fragment的创建
     */
    public static AddByHandFragment newInstance(String examTypeString, String courseId, String examId, boolean isEdit) {
        // The keys written here must match those read back in onCreate; examTypeString later
        // filters edit data by exam type.
        Bundle bundle = new Bundle();
        AddByHandFragment fragment = new AddByHandFragment();
        bundle.putString("examTypeString", examTypeString);
        bundle.putString("examId", examId);
        bundle.putBoolean("isEdit", isEdit);
        bundle.putString("ykt_course_open_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: isEdit false and the strings null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("examTypeString");
            isEdit = bundle.getBoolean("isEdit");
            courseOpenId = bundle.getString("ykt_course_open_id");
            examId = bundle.getString("examId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_random_homework;
    }

    @Override
    protected void initPresenter() {
        saveHwPresenter = new SaveExamPresenter();
    }

    @Override
    public void initView() {
        // The presenter's getView check drops requests until this binding is made, so it must come
        // before any save.
        saveHwPresenter.takeView(this);
        saveHwPresenter.setContext(mContext);

        // Both container rows start unclickable; the edit_setting event later makes them clickable
        // so taps show the locked message.
        mExamWays.setClickable(false);
        require.setHint("考试要求");
        //多选题计分方式
        mComputingBorder.setClickable(false);

        mTopicsDisorder.setVisibility(View.GONE);
        mAnswersRightWrong.setVisibility(View.GONE);
        mShowAnswers.setVisibility(View.GONE);
        //作答题目数量
        mAnswerNumber.setVisibility(View.GONE);
        mRandomWays.setVisibility(View.GONE);


        mZjyRgTitle.check(R.id.rb_shake_disorder);
        mZjyRgOptions.check(R.id.rb_hand_option);
        // Options listener: the hand-order button maps to 2 and the other to 1, the same codes
        // getData reads from OptionOrderType.
        mZjyRgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_hand_option == checkedId) {
                    optionOrderType = 2;
                } else if (R.id.rb_shake_option == checkedId) {
                    optionOrderType = 1;
                }
            }
        });

        // This later check overrides the rb_shake_disorder check above, leaving hand order
        // selected to match questionOrderType = 2; it runs before the listener is set, so it fires
        // nothing.
        mZjyRgTitle.check(R.id.rb_hand_disorder);
        mZjyRgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_hand_disorder == checkedId) {
                    questionOrderType = 2;
                } else if (R.id.rb_shake_disorder == checkedId) {
                    questionOrderType = 1;
                }
                KLog.e(questionOrderType);
            }
        });

        // The spinner position plus one gives the scoring code, so these labels must stay in code
        // order; for example, position 2 gives multiScoreWays 3.
        final String mComputingMethodItems[] = {"多选，少选，错选不得分", "少选时，按照选项个数计分", "少选时，得一半分数"};
        ArrayAdapter<String> computingMethodAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_text_gray
                , mComputingMethodItems);
        mComputingMethod.setAdapter(computingMethodAdapter);
        mComputingMethod.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                //多选题计分方式 1 多选，少选，错选不得分 2 少选时，按照选项个数计分 3 少选时，得一半分数
                multiScoreWays = position + 1;
            }
        });

        final String examWaysItems[] = {"网页端和移动端(不开启学生身份验证)", "网页端和移动端(开启学生身份验证)"
                , "网页端(不支持学生身份验证)", "移动端(开启学生身份验证)", "移动端(不开启学生身份验证)"};
        ArrayAdapter<String> examWaysAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_text_gray
                , examWaysItems);
        mSpinnerExamWays.setAdapter(examWaysAdapter);
        mSpinnerExamWays.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Each of the five positions maps to an ExamWays code and an IsAuthenticate flag;
                // for example, position 3 gives examWays 3 with isAuthenticate 1, and position 4
                // gives 3 with 0. getData must keep the inverse of this table.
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


        llCheckAnswer.setVisibility(View.VISIBLE);
        // Verification starts off, matching isVerified's initial 0; the listener is set
        // afterwards, so this check fires nothing.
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

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Both branches do nothing, so page-state changes have no effect on this screen.
        switch (pageType) {
            case loading:
                break;
            default:
                break;

        }
    }

    @OnClick({
            R.id.clear,
            R.id.computing_border,
            R.id.exam_ways
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clear empties only the remark field.
        if (id == R.id.clear) {
            /*
            清空输入
             */
            require.setText("");
        } else if (id == R.id.computing_border) {
            // These rows become clickable only after edit_setting locks their spinners, so a tap
            // here explains why the setting cannot change.
            showMessage("已有学生作答，不可编辑");
        } else if (id == R.id.exam_ways) {
            showMessage("已有学生作答，不可编辑");
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The keys are distinct, so an event matches at most one branch; unknown keys get only the
        // base handling.
        super.onEventMainThread(event);
      /*
        更改考试标题
         */
        if (StringUtils.isEqual(event.getKey(), "change_exam_title")) {
            title = (String) event.getObj();
            KLog.e(title);
        }
        /*
        保存手动布卷
         */
        if (StringUtils.isEqual(event.getKey(), "save_byhand_exam")) {
            Bundle bundle = (Bundle) event.getObj();
            // Bundle.getInt returns 0 for a missing key, so the sender must supply examType and
            // ZtWay.
            examType = bundle.getInt("examType");
            ztWay = bundle.getInt("ZtWay");
            saveByHand();
        }

        /*
        编辑完成保存手动布卷
         */
        if (StringUtils.isEqual(event.getKey(), "save_edit_byhand_exam")) {
            Bundle bundle = (Bundle) event.getObj();
            // Same fields as the save event, but this path saves straight through the presenter
            // instead of opening the question screen.
            examType = bundle.getInt("examType");
            ztWay = bundle.getInt("ZtWay");
            saveByHandEdit();
        }
        /*
        编辑
         */
        if (StringUtils.isEqual(event.getKey(), "edit_setting")) {
            // Spinners and radio groups are locked, while their container rows become clickable so
            // taps reach onViewClicked and show the locked message.
            mComputingMethod.setClickable(false);
            //多选题计分方式
            mComputingBorder.setClickable(true);

            mSpinnerExamWays.setClickable(false);
            mExamWays.setClickable(true);

            disableRadioGroup(mZjyRgOptions);
            disableRadioGroup(mZjyRgTitle);
            disableRadioGroup(zjyMultipleCheck);
        }
        /*
        获取编辑考试传入的bean数据
         */
        if (StringUtils.isEqual(event.getKey(), "edit_exam_bean_data")) {
            Bundle bundle = (Bundle) event.getObj();
            // Edit data is broadcast with its exam type string, and only the fragment whose mType
            // matches takes it; a missing bean makes requireNonNull throw a NullPointerException.
            if (TextUtils.equals(bundle.getString("examType"), mType)) {
                editExamBean = (EditExamBean) bundle.getSerializable(EditExamBean.TAG);
                infoBean = Objects.requireNonNull(editExamBean).getExamInfo();
                getData();
            }
        }
        /*
        监听是否编辑状态
         */
        if (StringUtils.isEqual(event.getKey(), "edit_state")) {
            // Edit mode set here is passed on to SetQuestionFragment by saveByHand.
            isEdit = true;
        }
    }

    /**
     * 回显编辑数据
     */
    private void getData() {
        // Reverses the spinner tables from initView: a scoring code of 1 to 3 selects index code
        // minus one, and any other code leaves the spinner unchanged.
        require.setText(infoBean.getRemark());
        switch (infoBean.getMultiScoreWays()) {
            //多选题计分方式 1 多选，少选，错选不得分 2 少选时，按照选项个数计分 3 少选时，得一半分数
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
        // ExamWays plus IsAuthenticate pick the channel index; for example, ExamWays 3 with
        // IsAuthenticate 0 selects index 4. ExamWays 2 with IsAuthenticate 1 changes nothing, and
        // an unknown ExamWays falls back to index 0.
        switch (infoBean.getExamWays()) {
            // 考试方式 1 网页端和移动端 2 网页端 3 移动端
            case 1:
                // 是否开启学生身份验证 0不开启 1开启
                if (infoBean.getIsAuthenticate() == 1) {
                    mSpinnerExamWays.setSelectedIndex(1);
                } else {
                    mSpinnerExamWays.setSelectedIndex(0);
                }
                break;
            case 2:
                if (infoBean.getIsAuthenticate() == 0) {
                    mSpinnerExamWays.setSelectedIndex(2);
                }
                break;
            case 3:
                // 是否开启学生身份验证 0不开启 1开启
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
        // The codes are copied as loaded, so an unknown code reaches these fields even though the
        // spinner keeps its previous index.
        multiScoreWays = infoBean.getMultiScoreWays();
        examWays = infoBean.getExamWays();

        // RadioGroup.check triggers the listeners set in initView, which copy 1 or 2 into
        // optionOrderType and questionOrderType; any other loaded value leaves both the group and
        // the field unchanged.
        if (infoBean.getOptionOrderType() == 1) {
            mZjyRgOptions.check(R.id.rb_shake_option);
        } else if (infoBean.getOptionOrderType() == 2) {
            mZjyRgOptions.check(R.id.rb_hand_option);
        }

        if (infoBean.getQuestionOrderType() == 1) {
            mZjyRgTitle.check(R.id.rb_shake_disorder);
        } else if (infoBean.getQuestionOrderType() == 2) {
            mZjyRgTitle.check(R.id.rb_hand_disorder);
        }
        // isVerified is set directly, and the check below keeps the radio group in step; any value
        // other than 1 shows as unchecked.
        isVerified = infoBean.getIsVerified();
        if (isVerified == 1) {
            zjyMultipleCheck.check(R.id.rb_check_answer);
        } else {
            zjyMultipleCheck.check(R.id.rb_uncheck_answer);
        }
    }

    /*
    手动布卷
     */
    private void saveByHand() {
        // Without a title, nothing is stored and no screen is opened.
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入名称");
            return;
        }
        // multiScoreWays starts at 1 and the spinner gives 1 to 3, so 0 can come only from loaded
        // edit data; the same holds for examWays.
        if (multiScoreWays == 0) {
            showMessage("请选择多选题计分方式");
            return;
        }
        if (examWays == 0) {
            showMessage("请选择考试方式");
            return;
        }
        // When edit data is loaded, its question list is added to ChooseQuestionListRecord; with
        // no edit data this step is skipped.
        if (editExamBean != null) {
            ChooseQuestionListRecord.addQuestionList(editExamBean.getQuesDataList());
        }
        //手动布卷试题列表Data
        ChooseQuestionListRecord.setHkData(getExamData());
        // The exam JSON goes through ChooseQuestionListRecord rather than this Bundle, which
        // carries only the course id, exam type and edit flag.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putInt("examType", examType);
        bundle.putBoolean("isEdit", isEdit);
        startContainerActivity(SetQuestionFragment.class.getCanonicalName(), bundle);
    }

    /*
    手动布卷编辑保存
     */
    private void saveByHandEdit() {
        // Unlike saveByHand, this path skips the scoring and channel checks.
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入名称");
            return;
        }
        if (editExamBean != null) {
            ChooseQuestionListRecord.addQuestionList(editExamBean.getQuesDataList());
        }
        //手动布卷试题列表Data
        ChooseQuestionListRecord.setHkData(getExamData());
        // Sends the stored exam JSON and the question JSON with empty difficulty and knowledge
        // fields and the fixed ints 2 and 2; a success reply ends in saveCourseExamSuccess.
        saveHwPresenter.saveCourseExam(ChooseQuestionListRecord.getHkData(), getQuestionData(),
                "", "", "", 2, 2);
    }

    /**
     * 组装QuestionData Json
     */
    private String getQuestionData() {
        // Each chosen question becomes one object whose sortOrder is its list index, so three
        // questions get 0, 1 and 2; an empty list yields [].
        JsonArray paramQuestionData = new JsonArray();
        List<CourseQuestionBean> list = ChooseQuestionListRecord.getQuestionList();
        for (int i = 0; i < list.size(); i++) {
            CourseQuestionBean questionBean = list.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sortOrder", i);
            jsonObject.addProperty("questype", questionBean.getQuestionType());
            jsonObject.addProperty("questionId", questionBean.getQuestionId());
            jsonObject.addProperty("quesScore", questionBean.getQuesScore());
            paramQuestionData.add(jsonObject);
        }
        return paramQuestionData.toString();
    }

    /**
     * 组装手动布卷上传json
     */
    private String getExamData() {
        // A JSONException stops the filling, but the partly filled object is still returned as a
        // string.
        com.seltavex.library_utils.JsonObject jsonObject = new com.seltavex.library_utils.JsonObject();
        try {
            //考试ID
            if (!TextUtils.isEmpty(examId)) {
                jsonObject.put("Id", examId);
            }
            jsonObject.put("Creator", GlobalVariables.getUserId());
            jsonObject.put("CourseOpenId", courseOpenId);
            //考试类型
            jsonObject.put("ExamType", examType);
            //组题方式
            jsonObject.put("ZtWay", ztWay);
            //标题
            jsonObject.put("Title", title);
            //考试要求
            jsonObject.put("Remark", require.getText().toString());
            //排序方式 1随机排序 2手动排序
            jsonObject.put("QuestionOrderType", questionOrderType);
            jsonObject.put("OptionOrderType", optionOrderType);
            //考试方式 1 网页端和移动端 2 网页端 3 移动端
            jsonObject.put("ExamWays", examWays);
            //是否开启学生身份验证 0不开启 1开启
            jsonObject.put("IsAuthenticate", isAuthenticate);
            jsonObject.put("IsVerified", isVerified);
            // 组题方式为4时需要提交卷数
            if (ztWay == 4) {
                // For any ZtWay other than 4, the PaperCount key is absent.
                jsonObject.put("PaperCount", paperCount);
            }
            //多选题计分方式 1 多选，少选，错选不得分 2 少选时，按照选项个数计分 3 少选时，得一半分数
            jsonObject.put("MultiScoreWays", multiScoreWays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 保存成功
     *
     * @param msg
     */
    @Override
    public void saveCourseExamSuccess(String msg) {
        // The server message is ignored in favour of a fixed text, and the refresh event is posted
        // before the back press closes this screen.
        showMessage("编辑成功！");
        notifyRefreshFragmentList();
        requireActivity().onBackPressed();
    }

    /**
     * 通知刷新列表
     */
    private void notifyRefreshFragmentList() {
        // The event carries only the refresh_fragment_list key and no payload, and goes to the
        // default EventBus.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_fragment_list");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 设置单选多选按钮不能点
     *
     * @param mRadioGroup
     */
    public void disableRadioGroup(RadioGroup mRadioGroup) {
        // Only the children are disabled; the group itself stays enabled, and check calls from
        // code still work.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(false);
        }
    }
}
