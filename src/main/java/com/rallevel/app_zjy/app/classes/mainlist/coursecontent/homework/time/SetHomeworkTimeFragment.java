/*
 * Lets a teacher set a homework's start, end and answer-publish times, either per class or per
 * term. The autosetting switch picks the mode: on loads terms, off loads classes, and the page's
 * loading state also starts in class mode. The mode string chooseType decides how the success
 * callbacks fill the shared spinner list. It also decides how the spinner handler sets termId or
 * openClassId and, in class mode, fills the form from the class's stored settings. The release
 * button checks that start is before end, and end before any answer-publish time. It then sends
 * the form as JSON through the presenter and leaves the screen on success.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeBean;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.CourseHomeworkListBean;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * @explain: 作业时间设置
 */

public class SetHomeworkTimeFragment extends BaseMvpFragment<SetHomeworkTimePresenter>
        implements SetHomeworkTimeContract.View {

    @BindView(R.id.mExamOpenTips)
    RelativeLayout mExamOpenTips;
    @BindView(R.id.mHomeworkOpenTips)
    TextView mHomeworkOpenTips;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(2131428278)
    TextView mTvAnswerOpenTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.mExamOpen)
    RelativeLayout mExamOpen;
    @BindView(R.id.choose)
    MaterialSpinner choose;
    @BindView(R.id.autosetting)
    Switch autosetting;
    @BindView(R.id.open_mutual_homework)
    Switch openMutualHomework;
    @BindView(R.id.open_homework)
    Switch openHomework;
    @BindView(R.id.rl_open_mutual)
    RelativeLayout rlOpenMutual;
    private CourseHomeworkListBean.HomeworkBean homeworkBean;
    private SetTimeBean setTimeBean;
    /**
     * Backing list for the spinner in both modes. In term mode, item 0 is the mode label, so the
     * term positions are shifted by one.
     */
    private ArrayList<String> termList = new ArrayList<>();
    /**
     * Holds "学期选择" for term mode or "班级选择" for class mode. It stays null until the switch changes
     * or the loading page state sets it. Both success callbacks call equals on it.
     */
    private String chooseType;
    private BeanZjyClassBase.BeanZjyClass mZjyClass;
    private String courseOpenId;
    private String homeworkId;
    private String openClassId;
    private String termId;
    /**
     * 0 while openHomework is checked and 1 while it is unchecked. Selecting a class also loads it
     * from that class's stored value.
     */
    private int isForbid;
    /**
     * 1 or 0, mirrored from openMutualHomework by its listener. saveTime passes it as a separate
     * presenter argument rather than inside the JSON.
     */
    private int isEvaluation;
    private ClassListHwTimeBean openClassBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects both the class parcelable and the homework serializable in the arguments. The
        // course and homework IDs are read once here for every later presenter call.
        if (getArguments() != null) {

            mZjyClass = getArguments().getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
            homeworkBean = (CourseHomeworkListBean.HomeworkBean) getArguments().getSerializable(CourseHomeworkListBean.HomeworkBean.TAG);
            courseOpenId = mZjyClass.getCourseOpenId();
            homeworkId = homeworkBean.getHomeworkId();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_set_time;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("作业时间设置");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetHomeworkTimePresenter();
    }

    @Override
    public void initView() {
        mTvAnswerOpenTime.setText("");
        KLog.e("way" + homeworkBean.getZtWay());
        String s;
        // A ztWay of 3 or 5 selects the alternative second line of the tip text; every other value
        // gets the first.
        if (homeworkBean.getZtWay() != 3 && homeworkBean.getZtWay() != 5) {
            s = "设置答案公布时间后，到规定的时间后才会公开答案\n" + "如不设置，学生提交作业后即可查看答案";
        } else {
            s = "设置答案公布时间后，到规定的时间后才会公开答案\n" + "如不设置，教师批阅后才可查看答案";
        }
        mHomeworkOpenTips.setText(s);
        autosetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each mode change only starts a fetch. The spinner is refilled later, in the
                // matching success callback.
                if (b) {
                    chooseType = "学期选择";
                    mPresenter.getTermsList();
                } else {
                    chooseType = "班级选择";
                    mPresenter.getOpenClassListHwTime(courseOpenId, homeworkId);
                }
            }
        });

        openHomework.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isForbid = 0;
                } else {
                    isForbid = 1;
                }
            }
        });

        openMutualHomework.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KLog.e(isChecked);
                if (isChecked) {
                    isEvaluation = 1;
                } else {
                    isEvaluation = 0;
                }
            }
        });

        choose.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, String item) {
                // Term mode skips position 0, the label row. The term at spinner position p is
                // getTermList().get(p - 1); for example, position 2 maps to the second term.
                // Picking a term clears the class ID and unchecks the mutual-evaluation switch.
                if ("学期选择".equals(chooseType) && position > 0) {
                    if (setTimeBean == null) {
                        return;
                    }
                    openClassId = "";
                    termId = setTimeBean.getTermList().get(position - 1).getId();
                    openMutualHomework.setChecked(false);

                } else if ("班级选择".equals(chooseType)) {
                    termId = "";
                    ClassListHwTimeBean.ClassHkTimeBean classHkTimeBean = openClassBean.getClassHkTimeList().get(position);
                    openClassId = classHkTimeBean.getOpenClassId();
                    mTvStartTime.setText(classHkTimeBean.getStuStartDate());
                    mTvEndTime.setText(classHkTimeBean.getStuEndDate());
                    mTvAnswerOpenTime.setText(classHkTimeBean.getFixedPublishTime());
                    isForbid = classHkTimeBean.getIsForbid();
                    if (isForbid == 1) {
                        openHomework.setChecked(false);
                    }else {
                        openHomework.setChecked(true);
                    }

                    openMutualHomework.setChecked(classHkTimeBean.getIsEvaluation()==1);

                } else {
                    openClassId = "";
                    mTvStartTime.setText("");
                    mTvEndTime.setText("");
                    mTvAnswerOpenTime.setText("");
                    openHomework.setChecked(true);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state is handled. It starts the screen in class mode and fetches that
        // list.
        switch (pageType) {
            case loading:
                chooseType = "班级选择";
                mPresenter.getOpenClassListHwTime(courseOpenId, homeworkId);
                break;
        }
    }


    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.ll_release, R.id.answer_open_time, R.id.opentime_delete})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps, so a double tap cannot open two pickers or send two saves.
        if (!CommonUtil.isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_start_time:
                // 自定义控件实现日期滚动选择
                DateTimePickDialogUtil dateTimePickDialog = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil
                        .currentDateTime("yyyy年MM月dd日 HH:mm"));
                dateTimePickDialog.dateTimePicKDialog(mTvStartTime);
                break;
            case R.id.ll_end_time:
                // 自定义控件实现日期滚动选择
                DateTimePickDialogUtil dateTimePickDialog1 = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil
                        .currentDateTime("yyyy年MM月dd日 HH:mm"));
                dateTimePickDialog1.dateTimePicKDialog(mTvEndTime);
                break;
            case R.id.ll_release:
                String startTime = mTvStartTime.getText().toString().trim();
                String endTime = mTvEndTime.getText().toString().trim();
                String answerOpenTime = mTvAnswerOpenTime.getText().toString().trim();
                if (StringUtils.isEmpty(startTime)) {
                    showMessage("请设置作业开始时间！");
                    return;
                }
                if (StringUtils.isEmpty(endTime)) {
                    showMessage("请设置作业结束时间！");
                    return;
                }

                try {
                    // The end must be strictly after the start, so equal times are rejected. If
                    // either value fails to parse, the save is abandoned with only a printed stack
                    // trace.
                    if (DateTimeFormatUtil.getDateToTime(startTime) >= DateTimeFormatUtil.getDateToTime(endTime)) {
                        showMessage("作业结束时间必须大于作业开始时间！");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // The answer-publish time is optional. When it is set, it must be strictly
                    // later than the end time.
                    if (!TextUtils.isEmpty(answerOpenTime)) {

                        if (DateTimeFormatUtil.getDateToTime(endTime) >= DateTimeFormatUtil.getDateToTime(answerOpenTime)) {
                            showMessage("答案公开时间必须大于作业结束时间！");
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }

                // Term mode with a term chosen saves, and class mode with a class chosen saves.
                // Term mode with the label row selected also saves, with both IDs sent empty.
                // Anything else, such as class mode before any class is selected, only shows the
                // "choose a class" toast.
                if ("学期选择".equals(chooseType) && !TextUtils.isEmpty(termId)) {
                    saveTime();

                } else if ("班级选择".equals(chooseType) && !TextUtils.isEmpty(openClassId)) {
                    saveTime();
                } else {
                    if (TextUtils.isEmpty(termId) && "学期选择".equals(chooseType)) {
                        openClassId = "";
                        termId = "";
                        saveTime();
                    } else {
                        showToast("请选择班级");
                    }
                }
                break;

            case R.id.answer_open_time:
                // 自定义控件实现日期滚动选择
                DateTimePickDialogUtil dateTimePickDialog2 = new DateTimePickDialogUtil((Activity) mContext, DateTimeFormatUtil
                        .currentDateTime("yyyy年MM月dd日 HH:mm"));
                dateTimePickDialog2.dateTimePicKDialog(mTvAnswerOpenTime);

                break;

            case R.id.opentime_delete:
                // Clearing the text makes saveTime send an empty FixedPublishTime, and release
                // then skips the answer-time check.
                mTvAnswerOpenTime.setText("");
                break;
        }
    }

    private void saveTime() {
        // Packs the form into JSON. The text views' CharSequence values go in directly, SourceType
        // is fixed at 2, and whichever of OpenClassId or TermId applies is included alongside the
        // other, possibly empty, one. If put throws, the exception is printed and the partly
        // filled object is still sent.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("CreatorId", GlobalVariables.getUserId());
            jsonObject.put("CourseOpenId", courseOpenId);
            jsonObject.put("HomeWorkId", homeworkId);
            jsonObject.put("StuStartDate", mTvStartTime.getText());
            jsonObject.put("StuEndDate", mTvEndTime.getText());
            jsonObject.put("FixedPublishTime", mTvAnswerOpenTime.getText());
            jsonObject.put("IsForbid", isForbid);
            jsonObject.put("SourceType", 2);
            jsonObject.put("OpenClassId", openClassId);
            jsonObject.put("TermId", termId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.saveHkTimeByOpenClass(jsonObject.toString(),isEvaluation);
    }


    @Override
    public void getOpenClassListHwTimeSuccess(ClassListHwTimeBean openClassBean) {
        // Keeps the result for the spinner handler, which indexes it by position. The adapter is
        // replaced only in class mode. The first class is selected when the list is not empty.
        // rlOpenMutual is shown when isShowEva is 1 but is never hidden here.
        this.openClassBean = openClassBean;
        termList.clear();
        if (chooseType.equals("班级选择")) {
            for (int i = 0; i < openClassBean.getClassHkTimeList().size(); i++) {
                termList.add(openClassBean.getClassHkTimeList().get(i).getOpenClassName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext
                    , R.layout.spinner_text, termList);

            choose.setAdapter(adapter);
        }
        if (openClassBean.getClassHkTimeList().size() > 0) {
            choose.setSelectedIndex(0);
        }
        if (openClassBean.getIsShowEva()==1){
            rlOpenMutual.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void saveHkTimeByOpenClassSuccess(String msg) {
        showMessage(msg);
        // A successful save shows the server message and then closes the screen through the
        // activity's back handling.
        requireActivity().onBackPressed();

    }

    @Override
    public void getTermsListSuccess(SetTimeBean setTimeBean) {
        // Puts the mode label first and then the term names, so term i sits at spinner position i
        // + 1. Position 1, the first term, is selected only when the server returns at least two
        // terms. With exactly one term, the label row stays selected.
        this.setTimeBean = setTimeBean;
        termList.clear();
        termList.add(chooseType);
        if (chooseType.equals("学期选择")) {
            for (int i = 0; i < setTimeBean.getTermList().size(); i++) {
                termList.add(setTimeBean.getTermList().get(i).getTermName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext
                    , R.layout.spinner_text, termList);

            choose.setAdapter(adapter);
        }
        if (setTimeBean.getTermList().size() > 1) {
            choose.setSelectedIndex(1);
        }
    }
}
