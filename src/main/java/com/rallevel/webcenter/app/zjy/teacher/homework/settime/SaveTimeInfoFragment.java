/*
 * Lets a teacher set the start, end and answer-publish times of one homework or one exam; which
 * one depends on the bean the newInstance factory put in the arguments. When the page enters the
 * loading state, it asks the presenter for the current settings. The success callback fills the
 * time fields and switches, and keeps the fetched bean, whose ids the save needs. Save checks the
 * three times, builds a JSON body from the fields and the switch-derived flags, shows a
 * non-cancelable progress dialog and hands the body to the presenter. The save callback turns that
 * same dialog into a success alert whose confirm button finishes the host Activity.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.settime;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanExamTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanHomeworkTimeInfoBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time.DateTimePickDialogUtil;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.text.ParseException;

/**
 * 保存时间设置页面
 */
public class SaveTimeInfoFragment extends BaseMvpFragment<SaveTimeInfoPresenter> implements SaveTimeInfoContract.View {
    public static final String TAG = "SaveTimeInfoFragment";
    @BindView(R2.id.et_title)
    EditText mEtTitle;

    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R2.id.tv_close_time)
    TextView mTvCloseTime;

    @BindView(R2.id.ll_close_time)
    LinearLayout mLlCloseTime;

    @BindView(R2.id.open_answer_time_tips)
    TextView mOpenAnswerTimeTips;

    /**
     * Checked means IsForbid 0 and unchecked means 1, both when the user toggles it and when the
     * fetched value sets it.
     */
    @BindView(R2.id.tgl_mode)
    Switch mTglMode;

    @BindView(R2.id.ll_close_time_tips)
    LinearLayout mLlCloseTimeTips;

    @BindView(R2.id.open_mutual)
    Switch openMutual;

    /**
     * Made visible only when the fetched homework info reports IsShowEva 1.
     */
    @BindView(R2.id.rl_open_mutual)
    RelativeLayout rlOpenMutual;

    //打开本页面的开课ID
    private String mOpenClassId;

    //创建传递过来的作业数据
    private BeanZjyHomeworkBase.BeanHomework mHomework;

    /**
     * Set only when created through the exam factory. When non-null, it takes precedence over
     * mHomework in initView, on save and on loading.
     */
    private BeanExamBase.BeanExam mBeanExam ;

    //作业时间信息数据
    private BeanHomeworkTimeInfoBase.HomeworkTimeInfoBean mHomeworkTimeInfoBean;

    /**
     * Filled by getExamTimeInfoSuccess; allinspect sends nothing until it is set, because its Id
     * and ExamId go into the save JSON.
     */
    private BeanExamTimeInfoBase.ExamTimeInfoBean mExamTimeInfoBean;


    //提交的数据
    private int mIsForbid;

    //是否设置学生互评,0：否，1：是
    private int isEvaluation = 0;

    /**
     *
     * @param openClassId 开课ID
     * @param beanExam 考试数据
     */
    public static SaveTimeInfoFragment newInstance(String openClassId, BeanExamBase.BeanExam beanExam) {
        // Only the exam bean is stored, so onCreate reads null for mHomework and the page runs in
        // exam mode.
        SaveTimeInfoFragment instance = new SaveTimeInfoFragment();
        Bundle args = new Bundle();
        args.putString("ykt_open_class_id", openClassId);
        args.putParcelable(BeanExamBase.BeanExam.TAG, beanExam);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Homework counterpart of the exam factory; both use the same open-class key, so onCreate
     * reads it the same way.
     */
    public static SaveTimeInfoFragment newInstance(String openClassId, BeanZjyHomeworkBase.BeanHomework homework) {
        SaveTimeInfoFragment instance = new SaveTimeInfoFragment();
        Bundle args = new Bundle();
        args.putString("ykt_open_class_id", openClassId);
        args.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (getArguments() != null) {
            mOpenClassId = args.getString("ykt_open_class_id");
            // Both beans are read unconditionally. The one the factory did not store comes back
            // null, and that null is what later selects exam or homework.
            mHomework = args.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
            mBeanExam = args.getParcelable(BeanExamBase.BeanExam.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveTimeInfoPresenter();
    }

    @Override
    public int setLayout() {
        return R.layout.web_fragment_save_time_info;
    }

    @Override
    public void initView() {
        mTglMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsForbid = 0;
            } else {
                mIsForbid = 1;
            }
        });

        // isEvaluation stays 0 unless this switch is turned on, and it is passed only with the
        // homework save.
        openMutual.setOnCheckedChangeListener((compoundButton, b) -> {
            isEvaluation = b?1:0;
        });

        // Only the exam form reveals the close-time row and its tips. The homework form leaves
        // them at the layout's visibility and sets an answer-publish hint instead.
        if (mBeanExam!=null) {
            mLlCloseTime.setVisibility(View.VISIBLE);
            mLlCloseTimeTips.setVisibility(View.VISIBLE);
            mEtTitle.setText(mBeanExam.getTitle());
        } else if (mHomework != null) {
            mEtTitle.setText(mHomework.getTitle());
            // ZtWay 3 or 5 selects the hint that answers open after the teacher reviews; any other
            // value selects the hint that students see answers right after submitting.
            String timeTips = mHomework.getZtWay() != 3 &&
                    mHomework.getZtWay() != 5 ?
                    "设置答案公开时间后，到规定时间才会公开答案" + "\n如不设置，学生提交作业后，即可查看答案" :
                    "设置答案公开时间后，到规定时间才会公开答案" + "\n如不设置，教师批阅后才可查看答案";
            mOpenAnswerTimeTips.setText(timeTips);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("设置时间");
    }

    @Override
    public void getHomeworkTimeInfoSuccess(BeanHomeworkTimeInfoBase beanHomeworkTimeInfoBase) {
        // Kept for inspect, which takes Id and HomeWorkId from this bean rather than from
        // mHomework.
        mHomeworkTimeInfoBean = beanHomeworkTimeInfoBase.getHomeworkTimeInfo();
        mTvStartTime.setText(beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getStuStartDate());
        mTvEndTime.setText(beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getStuEndDate());
        mTvCloseTime.setText(beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getFixedPublishTime());
        // mIsForbid is assigned before the switch is set, so it holds even when setChecked fires
        // no listener because the state is unchanged. Values other than 0 or 1 keep the server
        // value and leave the switch as it was.
        mIsForbid = beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getIsForbid();
        if (beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getIsForbid() == 0) {
            mTglMode.setChecked(true);
        } else if (beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getIsForbid() == 1) {
            mTglMode.setChecked(false);
        }

        // When the state changes, setChecked fires the openMutual listener, which copies the
        // fetched flag into isEvaluation.
        if (beanHomeworkTimeInfoBase.getIsShowEva()==1){
            rlOpenMutual.setVisibility(View.VISIBLE);
            openMutual.setChecked(beanHomeworkTimeInfoBase.getHomeworkTimeInfo().getIsEvaluation()==1);
        }
    }

    @Override
    public void saveHomeworkTimeInfoSuccess(BeanBase beanBase) {
        // Reuses the progress dialog created in inspect, turning it into a success alert with the
        // server message. Confirming dismisses it and finishes the host, so mContext must be an
        // Activity.
        dialog.setTitleText(beanBase.getMsg())
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    ((Activity) mContext).finish();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    public void getExamTimeInfoSuccess(BeanExamTimeInfoBase beanExamTimeInfoBase) {
        mExamTimeInfoBean = beanExamTimeInfoBase.getExamTimeInfo();
        mTvStartTime.setText(beanExamTimeInfoBase.getExamTimeInfo().getStuStartDate());
        mTvEndTime.setText(beanExamTimeInfoBase.getExamTimeInfo().getStuEndDate());
        // Unlike the homework callback, an empty publish time leaves whatever the field already
        // shows.
        if (!TextUtils.isEmpty(beanExamTimeInfoBase.getExamTimeInfo().getFixedPublishTime())){
            mTvCloseTime.setText(beanExamTimeInfoBase.getExamTimeInfo().getFixedPublishTime());
        }
        mIsForbid = beanExamTimeInfoBase.getExamTimeInfo().getIsForbid();
        if (beanExamTimeInfoBase.getExamTimeInfo().getIsForbid() == 0) {
            mTglMode.setChecked(true);
        } else if (beanExamTimeInfoBase.getExamTimeInfo().getIsForbid() == 1) {
            mTglMode.setChecked(false);
        }
    }

    @Override
    public void saveExamTimeInfoSuccess(BeanBase beanBase) {
        // Same success flow as the homework save, using the dialog created in allinspect.
        dialog.setTitleText(beanBase.getMsg())
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    ((Activity) mContext).finish();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    private SweetAlertDialog dialog;

    @OnClick({R2.id.ll_start_time, R2.id.tv_save, R2.id.ll_end_time, R2.id.ll_close_time,R2.id.opentime_delete})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil rejects as too fast are dropped, so rapid repeat taps do nothing.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ll_start_time) {
            // Each picker starts from the current date-time in the pattern yyyy年MM月dd日 HH:mm and
            // is handed the TextView it targets. inspect and allinspect later parse that text with
            // DateTimeFormatUtil.getDateToTime.
            DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil((Activity) mContext,
                    DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            dateTimePickDialogUtil.dateTimePicKDialog(mTvStartTime);
        } else if (viewId == R.id.ll_end_time) {
            DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil((Activity) mContext,
                    DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            dateTimePickDialogUtil.dateTimePicKDialog(mTvEndTime);
        } else if (viewId == R.id.ll_close_time) {
            DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil((Activity) mContext,
                    DateTimeFormatUtil.currentDateTime("yyyy年MM月dd日 HH:mm"));
            dateTimePickDialogUtil.dateTimePicKDialog(mTvCloseTime);
        } else if (viewId == R.id.tv_save) {
            // Exam wins when both beans are set; with neither, saving does nothing.
            if (mBeanExam!=null){
                allinspect();
            }else if (mHomework!=null){
                inspect();
            }
        }else if (viewId == R.id.opentime_delete) {
            // Clearing the publish time makes the save skip the close-time check and send an empty
            // FixedPublishTime.
            mTvCloseTime.setText("");
        }
    }

    /**
     * 点击保存按钮后的数据校验
     */
    private void inspect() {
        // The times are read straight from the TextViews, so whatever the picker or the fetch
        // callback wrote there is what gets checked and sent.
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        String closeTime = mTvCloseTime.getText().toString();
        if (StringUtils.isEmpty(startTime)) {
            showMessage("请设置作业开始时间！");
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            showMessage("请设置作业结束时间！");
            return;
        }

        try {
            // The end must be strictly later: equal start and end times, such as 10:00 and 10:00,
            // are refused because >= covers equality.
            if (DateTimeFormatUtil.getDateToTime(startTime) >= DateTimeFormatUtil.getDateToTime(endTime)) {
                showMessage("作业结束时间必须大于作业开始时间！");
                return;
            }
        } catch (ParseException e) {
            // Text that fails to parse aborts the save with no message shown.
            e.printStackTrace();
            return;
        }

        // The publish time is optional. When present, it must be strictly after the end, so an end
        // of 18:00 with a publish time of 18:00 is refused.
        if (!TextUtils.isEmpty(closeTime)) {
            try {
                if (DateTimeFormatUtil.getDateToTime(endTime) >= DateTimeFormatUtil.getDateToTime(closeTime)) {
                    showMessage("答案公开时间必须大于作业结束时间！");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        }
        // Without fetched info nothing is sent, because Id and HomeWorkId come from it.
        if (mHomeworkTimeInfoBean != null) {
            //组装json
            JsonObject jsonObject = new JsonObject();
            // OpenClassId comes from the arguments and the other ids from the fetched bean.
            // isEvaluation stays out of this JSON and goes to the presenter as its own argument.
            jsonObject.addProperty("Id", mHomeworkTimeInfoBean.getId());
            jsonObject.addProperty("CreatorId", Constant.getUserId());
            jsonObject.addProperty("OpenClassId", mOpenClassId);
            jsonObject.addProperty("HomeWorkId", mHomeworkTimeInfoBean.getHomeWorkId());
            jsonObject.addProperty("StuStartDate", startTime);
            jsonObject.addProperty("StuEndDate", endTime);
            jsonObject.addProperty("FixedPublishTime", closeTime);
            jsonObject.addProperty("IsForbid", mIsForbid);
            jsonObject.addProperty("SourceType",2);

            //上传数据
            dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
            // The dialog is kept in a field so a success callback can turn it into an alert and
            // showMessage can dismiss it. It cannot be cancelled while the request runs.
            dialog.setTitleText("请稍候").show();
            dialog.setCancelable(false);
            mPresenter.saveHomeworkTimeInfo(jsonObject.toString(),isEvaluation);
        }
    }



    /**
     * 考试提交
     */
    private void allinspect() {
        // Same checks as inspect, with exam wording. The differences are the ExamId key taken from
        // the fetched exam bean and the absence of a peer-review flag.
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        String closeTime = mTvCloseTime.getText().toString();

        if (StringUtils.isEmpty(startTime)) {
            showMessage("请设置考试开始时间！");
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            showMessage("请设置考试结束时间！");
            return;
        }

        try {
            if (DateTimeFormatUtil.getDateToTime(startTime) >= DateTimeFormatUtil.getDateToTime(endTime)) {
                showMessage("考试结束时间必须大于考试开始时间！");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        if (!TextUtils.isEmpty(closeTime)) {
            try {
                if (DateTimeFormatUtil.getDateToTime(endTime) >= DateTimeFormatUtil.getDateToTime(closeTime)) {
                    showMessage("答案公开时间必须大于考试结束时间！");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        }
        // This check comes after the time checks, so input errors are still reported before the
        // fetched info arrives.
        if (mExamTimeInfoBean == null) {
            return;
        }
        //组装json
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Id", mExamTimeInfoBean.getId());
        jsonObject.addProperty("CreatorId", Constant.getUserId());
        jsonObject.addProperty("OpenClassId", mOpenClassId);
        jsonObject.addProperty("ExamId", mExamTimeInfoBean.getExamId());
        jsonObject.addProperty("StuStartDate", startTime);
        jsonObject.addProperty("StuEndDate", endTime);
        jsonObject.addProperty("FixedPublishTime", closeTime);
        jsonObject.addProperty("IsForbid", mIsForbid);
        jsonObject.addProperty("SourceType", 2);


        //上传数据
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("请稍候").show();
        dialog.setCancelable(false);
        mPresenter.saveExamTimeInfo(jsonObject.toString());
    }

    @Override
    public void showMessage(String msg) {
        // Any message shown through here also dismisses the progress dialog if one exists, so the
        // non-cancelable spinner does not stay up after a message reported this way.
        showToast(msg);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers a fetch. The choice of request follows the same
        // exam-first order as initView and the save button.
        switch (pageType) {
            case loading:
                if (mBeanExam != null) {
                    mPresenter.getExamTimeInfo(mOpenClassId, mBeanExam.getExamId(),
                            mBeanExam.getExamTermTimeId());
                }else if (mHomework != null) {
                    mPresenter.getHomeworkTimeInfo(mOpenClassId, mHomework.getHomeworkId(),
                            mHomework.getHomeworkTermTimeId());
                }
                break;
        }
    }
}
