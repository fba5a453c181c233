/*
 * Fragment for the settings of a hand-picked question-bank homework: answer count, question and
 * option order, multiple-choice scoring, display flags and a remark. onCreate reads the arguments
 * that newInstance wrote, and initView wires listeners that keep the fields in step with the
 * widgets. MessageEvents drive the rest: one sets the title, one fills the widgets from an
 * existing homework, and the save events either pass the settings on to SetQuestionFragment or
 * save them at once through SaveHwPresenter. getHkData turns the current state into the JSON
 * string that both save paths use.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addbyhand;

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

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.SetQuestionFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.Objects;

import org.json.JSONException;

public class AddByHandFragment extends BaseMvpFragment<SaveHwPresenter> implements SaveHwContract.View {
    @BindView(R.id.answer_disorder)
    LinearLayout mAnswerDisorder;
    @BindView(R.id.tv_answer_number)
    EditText mTvAnswerNumber;

    @BindView(R.id.computing_method)
    MaterialSpinner mComputingMethod;
    @BindView(R.id.computing_border)
    LinearLayout mComputingBorder;
    @BindView(R.id.exam_ways)
    RelativeLayout mExamWays;
    @BindView(R.id.random_ways)
    RelativeLayout mRandomWays;
    @BindView(R.id.spinner_random_ways)
    MaterialSpinner mSpinnerRandomWays;
    @BindView(R.id.zjy_rg_subject)
    RadioGroup mZjyRgSubject;
    @BindView(R.id.zjy_rg_options)
    RadioGroup mZjyRgOptions;
    @BindView(R.id.zjy_rg_isdisplay)
    RadioGroup mZjyRgIsdisplay;
    @BindView(R.id.zjy_rg_isdisplayanswer)
    RadioGroup mZjyRgIsdisplayanswer;

    @BindView(R.id.require)
    EditText mRequire;
    //业务数据
    //标题
    private String title;
    private int ztWay;
    private int homeworkType;
    /**
     * This is 2 while rb_hand_subject is checked and 1 for rb_shake_subject; optionOrderType
     * follows the same 2/1 scheme with the option buttons.
     */
    private int questionOrderType = 2;
    private int optionOrderType = 2;
    /**
     * onCreate reads back the same bundle keys written here, and isEdit is later passed on to
     * SetQuestionFragment when saving.
     */
    public static AddByHandFragment newInstance(String fragmentType, String mCourseOpenId, String mHomeworkId, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("type", fragmentType);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putString("homeworkId", mHomeworkId);
        bundle.putBoolean("isEdit",isEdit);
        AddByHandFragment fragment = new AddByHandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mType;
    private String courseOpenId;
    //编辑时作为作业Id提交
    private String homeworkId;
    private boolean isEdit = false;

    //是否设置编辑
    int isCanEdit = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            courseOpenId = bundle.getString("ykt_course_open_id");
            homeworkId = bundle.getString("homeworkId");
            isEdit = bundle.getBoolean("isEdit");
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


    private String knowledgeIds;
    private String knowledgeTitle;
    private String defficulty;
    //多选计分方式
    private int multiScoreWays = 1;
    //答题次数
    private int answerNumber;
    /**
     * Both display flags stay at 1 here; getHkData sends 0 instead when the matching "hand" radio
     * button is checked.
     */
    private int isDisplayAnswer = 1;
    private int isDisplayConsole = 1;
    private String questionData;
    private String questionAnswerData;
    private String hkData;

    //手动出题全部选项实体类
    private EditHomeworkBean editHomeworkBean;
    private EditHomeworkBean.HomeworkInfoBean infoBean;

    @Override
    public void initView() {
        mRandomWays.setVisibility(View.GONE);
        mAnswerDisorder.setVisibility(View.GONE);

        mExamWays.setVisibility(View.GONE);
        mComputingBorder.setClickable(false);

        // 1 is the code HomeWorkType.getTypeInt gives for QuesBank_ByHand. A save_byhand_homework
        // event can overwrite both of these defaults.
        homeworkType = 1;
        ztWay=2;
        //初始化数量
        answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
        mTvAnswerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String string = s.toString();
                // Any text that is not a non-empty integer is replaced by "1" with the cursor
                // after it, except "-1", which passes through. Values above 999 become "999". Each
                // setText fires this watcher again, so only the replacement reaches
                // answerNumberChange: typing 1200 sets "999", and the second pass stores 999.
                if ((ChooseQuestionListRecord.isInteger(string))&&(!TextUtils.isEmpty(string))) {
                    if (Integer.parseInt(string) > 999) {
                        mTvAnswerNumber.setText("999");
                        return;
                    }
                } else if (!string.equals("-1")) {
                    mTvAnswerNumber.setText("1");
                    mTvAnswerNumber.setSelection(1);
                    return;
                }
                if (!TextUtils.isEmpty(string))
                    answerNumberChange(string);
            }
        });
        mZjyRgSubject.check(R.id.rb_hand_subject);
        mZjyRgSubject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_hand_subject == checkedId) {
                    questionOrderType = 2;
                } else if (R.id.rb_shake_subject == checkedId) {
                    questionOrderType = 1;
                }
                KLog.e(questionOrderType);
            }
        });

        mZjyRgOptions.check(R.id.rb_hand_option);
        mZjyRgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_hand_option == checkedId) {
                    optionOrderType = 2;
                } else if (R.id.rb_shake_option == checkedId) {
                    optionOrderType = 1;
                }
                KLog.e(optionOrderType);
            }
        });
        // A spinner position maps to multiScoreWays as position + 1, so the three entries give 1,
        // 2 and 3; getData maps back the other way.
        String[] data = new String[]{"多选，少选，错选不得分", "少选时，按照选项个数计分", "少选时，得一半分数"};
        //作答计分方式
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.spinner_text_gray, data);
        mComputingMethod.setAdapter(adapter);
        mComputingMethod.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                multiScoreWays = position + 1;
            }
        });


    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                break;
        }
    }

    @OnClick({R.id.img_reduce_score, R.id.img_add_score,  R.id.clear,R.id.computing_border})
    public void onViewClicked(View view) {
        int id = view.getId();
        // From 3, the count drops to 2 and is shown. From 1, it drops to 0, is decremented again
        // to -1, and "-1" is written, which makes the watcher set answerNumber to -1. From -1, it
        // falls to -3 before "-1" is written and the watcher restores -1, so the count settles at
        // -1 at the lowest.
        if (id == R.id.img_reduce_score) {
            mTvAnswerNumber.clearFocus();
            --answerNumber;
            if (answerNumber > 0)
                mTvAnswerNumber.setText(answerNumber + "");
            else {
                if (--answerNumber <= 0)
                    mTvAnswerNumber.setText("-1");
                else {

                    answerNumber++;
                    showMessage("至少答题一次");
                }
            }
        } else if (id == R.id.img_add_score) {
            // From the unlimited value -1 the count jumps straight to 1; otherwise it counts up by
            // one, and the watcher caps the text at 999.
            if (answerNumber == -1)
                mTvAnswerNumber.setText("1");
            else {
                mTvAnswerNumber.clearFocus();
                answerNumber++;
                mTvAnswerNumber.setText(answerNumber + "");
            }
        } else if (id == R.id.clear) {
            //要求
            mRequire.setText("");
        } else if (id == R.id.computing_border) {
            // Only reachable once an edit_setting event has made the border clickable, since
            // initView starts it non-clickable.
            showMessage("已有学生作答，不可编辑");
        }
    }

    //答题次数改变
    public void answerNumberChange(String letter) {
        // Any value of -1 or below pins the count to -1. Otherwise the count is re-read from the
        // field, which holds the same text the watcher passed in.
        if (Integer.parseInt(letter) <= -1) {
            answerNumber=-1;
            showMessage("-1代表不限次");
        }  else
            answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual(event.getKey(), "change_homework_title")) {
            title = (String) event.getObj();
            KLog.e(title);
        }
        // The bundle overrides the type and ZtWay defaults from initView before the settings are
        // captured and passed on.
        if (StringUtils.isEqual(event.getKey(), "save_byhand_homework")) {
            Bundle b= (Bundle) event.getObj();
            homeworkType = b.getInt("homeworkType");
            ztWay = b.getInt("ZtWay");
            saveByHand();
        }
        if (StringUtils.isEqual(event.getKey(), "edit_homework_bean_data")) {
            Bundle b = (Bundle) event.getObj();
            // Only a bundle whose homeworkType string equals this fragment's type is applied. A
            // missing bean throws at requireNonNull.
            if (TextUtils.equals(b.getString("homeworkType"),mType)) {
                editHomeworkBean = (EditHomeworkBean) b.getSerializable(EditHomeworkBean.TAG);
                isCanEdit = b.getInt("isCanEdit");
                infoBean = Objects.requireNonNull(editHomeworkBean).getHomeworkInfo();
                getData();
            }
        }

        if (StringUtils.isEqual(event.getKey(), "save_cannot_byhand_homework")) {
            // Saves at once, skipping question selection, using the current settings and empty
            // values for the other arguments.
            mPresenter.saveCourseHomework(getHkData(),"","","","","",2);
        }
        if (StringUtils.isEqual(event.getKey(), "edit_setting")) {
            // Locks the scoring spinner and makes its border clickable, so a tap there shows the
            // cannot-edit message instead.
            mComputingMethod.setClickable(false);
            mComputingBorder.setClickable(true);
        }
    }
    /**
     * 编辑切入匹配数据
     */
    private void getData() {
        //多选计分方式
        multiScoreWays = infoBean.getMultiScoreWays();
        mRequire.setText(infoBean.getRemark());
        // Setting this text runs the answer-count watcher, which updates answerNumber.
        mTvAnswerNumber.setText(""+infoBean.getReplyCount());
        // A stored value outside 1 to 3 is still kept in multiScoreWays, but the spinner selection
        // is left as it was.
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
        }
        // Checking a button fires the listeners set in initView, so questionOrderType and
        // optionOrderType follow the stored values. Stored values other than 1 or 2 leave the
        // current check.
        if (infoBean.getQuestionOrderType() == 1) {
            mZjyRgSubject.check(R.id.rb_shake_subject);
        } else if(infoBean.getQuestionOrderType() == 2){
            mZjyRgSubject.check(R.id.rb_hand_subject);
        }
        if (infoBean.getOptionOrderType() == 1) {
            mZjyRgOptions.check(R.id.rb_shake_option);
        } else if(infoBean.getOptionOrderType() == 2){
            mZjyRgOptions.check(R.id.rb_hand_option);
        }
        // The display flags are not copied into fields; getHkData reads them back from whichever
        // buttons are checked.
        if (infoBean.getIsDisplayAnswer() == 1) {
            mZjyRgIsdisplayanswer.check(R.id.rb_shake_show_answer);
        } else if(infoBean.getIsDisplayAnswer() == 0){
            mZjyRgIsdisplayanswer.check(R.id.rb_hand_show_answer);
        }
        if (infoBean.getIsDisplayConsole() == 1) {
            mZjyRgIsdisplay.check(R.id.rb_shake_show_right);
        } else if(infoBean.getIsDisplayConsole() == 0){
            mZjyRgIsdisplay.check(R.id.rb_hand_show_right);
        }
    }

    private void saveByHand() {
        if (multiScoreWays == 0) {
            showMessage("请选择多选题计分方式");
            return;
        }
        //编辑时，将已有作业题目加入已选题目记录
        if (editHomeworkBean != null)
            ChooseQuestionListRecord.addQuestionList(editHomeworkBean.getQuesDataList());
        // The settings JSON reaches SetQuestionFragment through ChooseQuestionListRecord, not
        // through the bundle.
        ChooseQuestionListRecord.setHkData(getHkData());
        Bundle bundle=new Bundle();
        bundle.putString("ykt_course_open_id",courseOpenId);
        bundle.putInt("homeworkType",homeworkType);
        bundle.putBoolean("isEdit",isEdit);
        startContainerActivity(SetQuestionFragment.class.getCanonicalName(),bundle);

    }
    private String getHkData() {
        JsonObject object = new JsonObject();
        try {
            // Id is only sent when a homework id was given, so a new homework goes out without
            // one.
            if (!TextUtils.isEmpty(homeworkId))
                object.put("Id",homeworkId);
            object.put("Creator", GlobalVariables.getUserId());
            object.put("CourseOpenId", courseOpenId);
            object.put("HomeworkType", homeworkType);
            object.put("ZtWay", ztWay);
            object.put("Title", title);
            object.put("Remark", mRequire.getText().toString());
            object.put("QuestionOrderType", questionOrderType);
            object.put("OptionOrderType", optionOrderType);
            object.put("MultiScoreWays", multiScoreWays);
            // ReplyCount is sent as the field's text, so an unlimited count goes out as "-1".
            object.put("ReplyCount", mTvAnswerNumber.getText().toString());
            // A checked "hand" button sends 0; any other state, including no check at all, sends
            // the field's value of 1.
            object.put("IsDisplayAnswer", mZjyRgIsdisplayanswer.getCheckedRadioButtonId() == R.id.rb_hand_show_answer ? 0 : isDisplayAnswer);
            object.put("IsDisplayConsole", mZjyRgIsdisplay.getCheckedRadioButtonId() == R.id.rb_hand_show_right ? 0 : isDisplayConsole);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void saveCourseHomeworkSuccess(String hkData) {
        showMessage("编辑成功！");
        // Refreshes the lists through the shared record, then leaves the page.
        ChooseQuestionListRecord.notifyRefreshFragmentList();
        getActivity().onBackPressed();
    }
}
