/*
 * Lets the user set an exam's start, end and answer-publish times, either for one open class or
 * for a term, and sends them to the server. A switch flips the mode held in chooseType, and each
 * flip asks the presenter for classes or for terms. The matching success callback rebuilds the
 * spinner, and a selection in it fills openClassId or termId and, in class mode, the three time
 * fields. On release the times are checked and a JSON payload is built from the fields and mode
 * state. The payload goes to the presenter, and a successful save closes the activity.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time.DateTimePickDialogUtil;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class SetTimeFragment extends BaseMvpFragment<SetTimePresenter> implements SetTimeContract.View {


    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_answer_open_time)
    TextView tvAnswerOpenTime;
    @BindView(R.id.auto_setting_tips)
    TextView autoSettingTips;
    @BindView(R.id.autosetting)
    Switch mAutosetting;
    @BindView(R.id.open_homework)
    Switch mOpenHomework;
    @BindView(R.id.choose)
    MaterialSpinner choose;
    private String courseOpenId;
    private String examId;
    /**
     * Spinner rows, shared by both modes and cleared on every reload.
     */
    private ArrayList<String> termList = new ArrayList<>();
    /**
     * Both beans start empty so the fields are never null; their lists stay null until a reply
     * arrives.
     */
    private OpenClassBean openClassBean = new OpenClassBean();
    private SetTimeBean setTimeBean = new SetTimeBean();
    /**
     * Compared by string equality throughout. In term mode it is also added as the first spinner
     * row, so changing these literals changes both the logic and the shown label.
     */
    private String chooseType = "班级选择";//班级选择，学期选择
    /**
     * Each selection sets one id and clears the other, so normally at most one of openClassId and
     * termId is non-empty.
     */
    private String openClassId = "";
    private String termId = "";
    /**
     * Sent as IsForbid: "0" while the open switch is on, "1" when off. It starts at "0" without
     * reading the switch's initial state.
     */
    private String isForbid = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are sent as null in every request.
        if (getArguments() != null) {
            courseOpenId = getArguments().getString("courseOpenId");
            examId = getArguments().getString("examId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_set_time;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetTimePresenter();
    }

    @Override
    public void initView() {
        autoSettingTips.setText("设置课程下所有班级考试时间");
        tvAnswerOpenTime.setText("");
        // chooseType is set before the request so that the success callback, which checks the
        // mode, sees the new one.
        mAutosetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chooseType = "学期选择";
                    mPresenter.getTermsList();
                } else {
                    chooseType = "班级选择";
                    mPresenter.getOpenClassListByExam(courseOpenId, examId);
                }
            }
        });
        mOpenHomework.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isForbid = "0";
                } else {
                    isForbid = "1";
                }
            }
        });
        choose.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
                // In term mode row 0 is the label and is ignored, and row n maps to term n - 1.
                // With terms A and B the rows are [label, A, B], so picking row 2 sets termId to
                // B's Id.
                if ("学期选择".equals(chooseType) && position > 0) {
                    openClassId = "";
                    termId = setTimeBean.getTermList().get(position - 1).getId();
                } else if ("班级选择".equals(chooseType)) {
                    termId = "";
                    if (openClassBean.getClassExamTimeList() != null && openClassBean.getClassExamTimeList().size() > 0){
                        openClassId = openClassBean.getClassExamTimeList().get(position).getOpenClassId();
                        tvStartTime.setText(openClassBean.getClassExamTimeList().get(position).getStuStartDate());
                        tvEndTime.setText(openClassBean.getClassExamTimeList().get(position).getStuEndDate());
                        tvAnswerOpenTime.setText(openClassBean.getClassExamTimeList().get(position).getFixedPublishTime());
                    }
                } else {
                    openClassId = "";
                    tvStartTime.setText("");
                    tvEndTime.setText("");
                    tvAnswerOpenTime.setText("");
                }
            }
        });
    }
    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("考试时间设置");
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            // The first load is a class list because chooseType starts in class mode; other page
            // types do nothing here.
            case loading:
                mPresenter.getOpenClassListByExam(courseOpenId, examId);
                break;
        }
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.answer_open_time, R.id.ll_release, R.id.opentime_delete})
    public void onViewClicked(View view) {
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_start_time:
                // Each picker gets the field it is for and an initial value formatted from the
                // current time in this pattern. sumbit later parses the field text back.
                DateTimePickDialogUtil datePickerUtils = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
                datePickerUtils.dateTimePicKDialog(tvStartTime);
                break;
            case R.id.ll_end_time:
                datePickerUtils = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
                datePickerUtils.dateTimePicKDialog(tvEndTime);
                break;
            case R.id.answer_open_time:
                datePickerUtils = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
                datePickerUtils.dateTimePicKDialog(tvAnswerOpenTime);
                break;
            case R.id.ll_release:
                // Term mode with a chosen term, or class mode with a chosen class, submits
                // directly. The third branch is term mode with no term: both ids are cleared and
                // the save goes out with empty OpenClassId and TermId. Only class mode with no
                // class reaches the toast.
                if ("学期选择".equals(chooseType) && !termId.isEmpty()){
                    sumbit();
                } else if ("班级选择".equals(chooseType) && !openClassId.isEmpty()){
                    sumbit();
                } else if (termId.isEmpty() && "学期选择".equals(chooseType)){
                    openClassId = "";
                    termId = "";
                    sumbit();
                } else {
                    showToast("请选择班级");
                }
                break;
            case R.id.opentime_delete:
                // Only the answer-publish time can be cleared here, since sumbit treats it as
                // optional.
                tvAnswerOpenTime.setText("");
                break;
        }
    }

    /**
     * Checks in order that the start time is set, the end time is set, start comes before end, and
     * the answer time, if given, comes after end. It stops at the first failure with a message. A
     * text that fails to parse stops it silently after printing the stack trace.
     */
    public void sumbit() {
        String strStartTime = tvStartTime.getText().toString().trim();//开始时间
        String strEndTime = tvEndTime.getText().toString().trim();//结束时间
        String strAnswerOpenTime = tvAnswerOpenTime.getText().toString().trim();
        if (StringUtils.isEmpty(strStartTime)) {
            showMessage("请设置考试开始时间！");
            return;
        }
        if (StringUtils.isEmpty(strEndTime)) {
            showMessage("请设置考试结束时间！");
            return;
        }
        try {
            // The test uses >=, so equal times are rejected; a start and end both at 09:00 on the
            // same day fail here.
            if (DateTimeFormatUtil.getDateToTime(strStartTime) >= DateTimeFormatUtil.getDateToTime(strEndTime)) {
                showMessage("考试结束时间必须大于考试开始时间！");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        //答案公开时间要大于考试结束时间
        try {
            // An empty answer time skips this check, and the payload then carries an empty
            // FixedPublishTime.
            if (!TextUtils.isEmpty(strAnswerOpenTime) &&
                    DateTimeFormatUtil.getDateToTime(strEndTime) >= DateTimeFormatUtil.getDateToTime(strAnswerOpenTime)) {
                showMessage("答案公开时间必须大于考试结束时间！");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("CreatorId", GlobalVariables.getUserId());
            jsonObject.put("CourseOpenId", courseOpenId);
            jsonObject.put("ExamId", examId);
            // The raw field texts are sent, not the parsed times, so the server receives them in
            // the form they are shown.
            jsonObject.put("StuStartDate", tvStartTime.getText());
            jsonObject.put("StuEndDate", tvEndTime.getText());
            jsonObject.put("FixedPublishTime", tvAnswerOpenTime.getText());
            jsonObject.put("IsForbid", isForbid);
            jsonObject.put("SourceType", "2");
            jsonObject.put("OpenClassId", openClassId);
            jsonObject.put("TermId", termId);
        }catch (Exception e){
            e.printStackTrace();
        }
        mPresenter.saveExamTimeByOpenClass(jsonObject.toString());
    }

    @Override
    public void getTermsListSuccess(SetTimeBean setTimeBean) {
        this.setTimeBean = setTimeBean;
        termList.clear();
        termList.add(chooseType);
        if (chooseType.equals("学期选择")){
            // getTermList() is read without a null check, so the reply must carry a list.
            for (int i = 0; i < setTimeBean.getTermList().size(); i++) {
                termList.add(setTimeBean.getTermList().get(i).getTermName());
            }
            ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_text, termList);
            choose.setAdapter(arr_adapter);
        }

    }

    @Override
    public void getOpenClassListByExamSuccess(OpenClassBean openClassBean) {
        this.openClassBean = openClassBean;
        termList.clear();
        if (chooseType.equals("班级选择")){
            for (int i = 0; openClassBean.getClassExamTimeList() != null && i < openClassBean.getClassExamTimeList().size(); i++) {
                termList.add(openClassBean.getClassExamTimeList().get(i).getOpenClassName());
            }
            ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_text, termList);
            choose.setAdapter(arr_adapter);

        }
        // Runs whatever the mode: a non-empty list preselects the first class in state by copying
        // its id and times and clearing termId.
        if (openClassBean.getClassExamTimeList() != null && openClassBean.getClassExamTimeList().size() > 0){
            termId = "";
            openClassId = openClassBean.getClassExamTimeList().get(0).getOpenClassId();
            tvStartTime.setText(openClassBean.getClassExamTimeList().get(0).getStuStartDate());
            tvEndTime.setText(openClassBean.getClassExamTimeList().get(0).getStuEndDate());
            tvAnswerOpenTime.setText(openClassBean.getClassExamTimeList().get(0).getFixedPublishTime());
        }
    }

    @Override
    public void saveExamTimeByOpenClassSuccess(String message) {
        showToast(message);
        getActivity().finish();
    }
}
