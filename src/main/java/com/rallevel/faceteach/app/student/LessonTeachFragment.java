/*
 * Shows a student the classroom activities of one face-to-face lesson in a pull-to-refresh list
 * and routes each tap to the screen for that activity. The lesson bean and lesson type come from
 * the arguments. Loads pass through setCurrentPage(loading), which is throttled by
 * isNotFastrRequest, and the list returns through StuFaceActivityListSuccess. A tap either opens a
 * container fragment at once or first asks LessonTeachPresenter a question (isJoinActivities,
 * isCanAnswer, IsStudyCellPower) and finishes in the matching callback, which reads the tapped
 * item from the activity field. Answerable exams go through a separate IsAuthenticatePresenter,
 * whose result can show a pledge dialog whose confirm button unlocks after a countdown.
 */
package com.rallevel.faceteach.app.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.common.require.RequireFragment;
import com.rallevel.faceteach.app.common.vote.VoteResultFragment;
import com.rallevel.faceteach.app.student.discuss.discussreply.DiscussReplyFragment;
import com.rallevel.faceteach.app.student.exam.answerexam.AnswerExamFragment;
import com.rallevel.faceteach.app.student.exam.examreport.ExamReportFragment;
import com.rallevel.faceteach.app.student.newstudent.ask.askdetail.AskDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.ask.askresult.AskResultFragment;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.reply.ReplyStormFragment;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.result.BrainstormResultFragment;
import com.rallevel.faceteach.app.student.newstudent.evaluation.EvaluationFragment;
import com.rallevel.faceteach.app.student.newstudent.grouppk.GroupPkFragment;
import com.rallevel.faceteach.app.student.newstudent.performance.PerforStuFragment;
import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.scan.SignScanFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signdetail.SignDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;
import com.rallevel.faceteach.app.student.questionnairenew.QuestionnaireActivity;
import com.rallevel.faceteach.app.student.vote.StuAttendVoteFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.rallevel.faceteach.bean.BeanStuExamBase;
import com.rallevel.faceteach.bean.IsAttend;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.commonInterface.preventcheat.Authenticate;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticateContract;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticatePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Describe:课堂快捷入口
 */
public class LessonTeachFragment extends BaseMvpLazyFragment<LessonTeachPresenter> implements LessonTeachContract.View
        , IsAuthenticateContract.View
        , BaseAdapter.OnItemClickListener {
    /**
     * Argument key for the lesson type; newInstance writes it and onCreate reads it back into
     * mLessonType.
     */
    public static final String REAL_STATE = "ZJY_REAL_STATE";
    /**
     * Item from the last tap that passed the fast-click check; isJoinActivitiesResult and
     * isCanAnswerSuccess read it, so it must be set before their presenter calls return.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity activity;
    /**
     * Lesson from the arguments; its id, openClassId and courseOpenId are copied into every tapped
     * item and used in every list request.
     */
    private BeanStuFaceTeachBase.BeanStuFaceTeach mBeanStuFaceTeach;
    /**
     * Sent to the presenter with each list request and to the throttle; the value 3 also makes
     * StuFaceActivityListSuccess append three local entries.
     */
    private int mLessonType; //此页面当前类型
    /**
     * Created in initView with no data, so the empty view shows until the first list arrives.
     */
    private LessonTeachAdapter mAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Authentication presenter, separate from mPresenter; onCreate binds it to this view so
     * getExamIsAuthenticateSuccess reaches this fragment.
     */
    private IsAuthenticatePresenter presenter = new IsAuthenticatePresenter();
    /**
     * Subscription of the pledge countdown, kept so the dialog's cancel button can stop it.
     */
    private Disposable mCountDownControl;

    private int isAttend;
    /**
     * Holds the item's view-answer setting, refreshed from the tapped item in the test and
     * questionnaire branches before it is compared.
     */
    private int viewAnwer;
    /**
     * Exam built on tap when it can be answered; getExamIsAuthenticateSuccess adds ztWay to it and
     * sends it as JSON to the next screen.
     */
    private BeanStuExamBase.BeanStuExam current_stuExam;
    /**
     * One-shot gate for isJoinActivitiesResult: each load sets it to true and the first navigation
     * sets it to false, so repeated results open at most one screen until the next load.
     */
    private boolean isInto = true;
    /**
     * Minimum gap in milliseconds between two list requests of the same lesson type.
     */
    public final int RequestDELAY = 3000;
    private long lastRequestTime = 0;
    /**
     * 0 means no request has passed the throttle yet.
     */
    private int lastLessonType = 0;


    /**
     * Use this rather than the constructor, because onCreate takes the lesson type and lesson only
     * from the arguments bundle.
     */
    public static LessonTeachFragment newInstance(int lessonType, BeanStuFaceTeachBase.BeanStuFaceTeach mBeanStuFaceTeach) {
        LessonTeachFragment fragment = new LessonTeachFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REAL_STATE, lessonType);
        bundle.putParcelable(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, mBeanStuFaceTeach);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // The view is bound before any exam request can be made, because answerable exams call
        // presenter.getExamIsAuthenticate on tap.
        presenter.takeView(this);
        presenter.setContext(mContext);

        // Without arguments, mBeanStuFaceTeach stays null and mLessonType stays 0, and
        // setCurrentPage then never sends a list request.
        if (bundle != null) {
            mBeanStuFaceTeach = bundle.getParcelable(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG);
            mLessonType = bundle.getInt(REAL_STATE);

        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LessonTeachPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage, so it is throttled like every other load
        // and may just hide the spinner.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new LessonTeachAdapter(R.layout.faceteach_item_stu, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The adapter shows this layout while its data is empty or null.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void StuFaceActivityListSuccess(BeanStuClassActivityBase activityBase) {
        // For type 3, three local entries ("课堂表现", "课堂评价", "自我总结") are added after the server
        // items; they carry no server ids, and onItemClick opens their screens with the item
        // alone. The list is changed in place, so getDataList must return a non-null, mutable
        // list.
        if (mLessonType == 3){
            List<BeanStuClassActivityBase.BeanStuClassActivity> dataList = activityBase.getDataList();

            BeanStuClassActivityBase.BeanStuClassActivity activity = new BeanStuClassActivityBase.BeanStuClassActivity();
            activity.setDataType("课堂表现");
            dataList.add(activity);

            BeanStuClassActivityBase.BeanStuClassActivity activity1 = new BeanStuClassActivityBase.BeanStuClassActivity();
            activity1.setDataType("课堂评价");
            dataList.add(activity1);

            BeanStuClassActivityBase.BeanStuClassActivity activity2 = new BeanStuClassActivityBase.BeanStuClassActivity();
            activity2.setDataType("自我总结");
            dataList.add(activity2);
        }

        // Replaces the adapter data with the same list, so for type 3 the three local entries
        // always come last.
        mAdapter.setNewData(activityBase.getDataList());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Callbacks may arrive before the view is bound or after it is gone; in both cases the
        // refresh layout is null and nothing is done.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first and only turned back on when a request is sent. A throttled
        // pull therefore ends right away, and any other page type just stops it.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                // The gate reopens even when the throttle then drops this request.
                isInto=true;
                if (isNotFastrRequest(mLessonType)){
                    mRefresh.setRefreshing(true);
                    if (mBeanStuFaceTeach != null) {
                        // The list returns in StuFaceActivityListSuccess; the spinner stays on
                        // until a later setCurrentPage call turns it off.
                        mPresenter.getStuFaceActivityList(mBeanStuFaceTeach.getId(), mLessonType, mBeanStuFaceTeach.getOpenClassId());
                    }
                }

                break;
        }
    }

    /**
     * Returns true on the first call, after 3000 ms, or when the type changes; otherwise false.
     * The first call does not store a time, so lastRequestTime stays 0. Trace with type 1: at
     * t=10000 the first call passes; at t=11000 the gap from 0 is over 3000, so it passes and
     * stores 11000; at t=12000 the gap is 1000 with the same type, so it returns false; at t=12500
     * with type 2 it passes because the type differs. Type 0 leaves lastLessonType at 0, so every
     * call passes.
     */
    public boolean isNotFastrRequest(int lessonType){
        boolean isNotFastRequest=false;
        long currentRequest = System.currentTimeMillis();
        if (lastLessonType==0){
            lastLessonType=lessonType;
            return  true;
        }

        // Math.abs also lets a request pass when the clock has moved back more than 3000 ms.
        if (Math.abs(currentRequest-lastRequestTime)>RequestDELAY ){
            lastRequestTime=currentRequest;
            lastLessonType=lessonType;
            return true;
        }

        if (lastLessonType!=lessonType){ //防止快速点击左右切换
            lastRequestTime=currentRequest;
            lastLessonType=lessonType;
            return true;
        }
        // Still false here: the gap is short and the type is the same.
        return isNotFastRequest;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        // Entry point for loads from the lazy base class and from onResume; it shares the throttle
        // with pull-to-refresh.
        setCurrentPage(PageType.loading);
    }

    /**
     * Lets the first onResume pass without a load, so only later resumes reload the list.
     */
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        // A resume reloads only while the fragment is visible to the user; a hidden page waits for
        // the next fetch.
        if (isVisibleToUser) {
            fetchData();
        }
    }


    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position) {

        // Stored in the field once the tap passes the fast-click check, because the asynchronous
        // callbacks (isJoinActivitiesResult, isCanAnswerSuccess) read it after the presenter responds.
        BeanStuClassActivityBase.BeanStuClassActivity activity = (BeanStuClassActivityBase.BeanStuClassActivity) adapter.getItem(position);
        // Taps on positions with no item are ignored.
        if (activity == null) {
            return;
        }
        // The lesson ids are copied into the item before the fast-click check, so they are already
        // set even on a dropped tap. Every branch below and both callbacks read these ids from the
        // item, so mBeanStuFaceTeach must be non-null here.
        activity.setActivityId(mBeanStuFaceTeach.getId());
        activity.setCourseOpenId(mBeanStuFaceTeach.getCourseOpenId());
        activity.setOpenClassId(mBeanStuFaceTeach.getOpenClassId());
        // A rapid repeat tap stops here, and the field keeps the previous item.
        if (!CommonUtil.isNotFastClick()) return;
        this.activity = activity;
        Bundle bundle;
        // A Java switch on a String throws on null, so every item needs a data type; a type that
        // matches no case does nothing.
        switch (activity.getDataType()) {
            // The last argument of isJoinActivities matches the numbers that
            // isJoinActivitiesResult switches on: 1 here, 4 questionnaire, 3 test, 2 vote.
            case "签到":
                // 获取考勤打卡状态 是否已经打卡
                mPresenter.isJoinActivities(activity.getActivityId(), activity.getOpenClassId(), activity.getId(), 1);
                break;
            case "课堂表现":
                bundle = new Bundle();
                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                startContainerActivity(PerforStuFragment.class.getCanonicalName(), bundle);
                break;
            case "问卷调查":
                mPresenter.isJoinActivities(activity.getActivityId(), activity.getOpenClassId(), activity.getId(), 4);
                break;
            case "测验":
                mPresenter.isJoinActivities(activity.getActivityId(), activity.getOpenClassId(), activity.getId(), 3);
                break;
            case "投票":
                mPresenter.isJoinActivities(activity.getActivityId(), activity.getOpenClassId(), activity.getId(), 2);
                break;
            case "提问":
                // Only askType 3 with state 2 opens the detail screen; any other pair opens the
                // result screen.
                if (activity.getAskType() == 3 && activity.getState() == 2) {
                    //3语音修改跳转逻辑
                    bundle = new Bundle();
                    bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                    startContainerActivity(AskDetailFragment.class.getCanonicalName(), bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                    startContainerActivity(AskResultFragment.class.getCanonicalName(), bundle);
                }
                break;
            case "作业":
                // Flag 1 is the only flag isCanAnswerSuccess handles, so this homework check has
                // to send 1.
                mPresenter.isCanAnswer(activity.getCourseOpenId(), activity.getOpenClassId(), 1, activity.getId());
                break;
            case "小组PK":
                bundle = new Bundle();
                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                startContainerActivity(GroupPkFragment.class.getCanonicalName(), bundle);
                break;
            case "头脑风暴":
                // Brainstorms in any state other than 2 or 3 ignore the tap.
                if (activity.getState() == 2) { //回答
                    bundle = new Bundle();
                    bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                    startContainerActivity(ReplyStormFragment.class.getCanonicalName(), bundle);
                } else if (activity.getState() == 3) { //结果
                    bundle = new Bundle();
                    bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                    startContainerActivity(BrainstormResultFragment.class.getCanonicalName(), bundle);
                }
                break;

            // The unlock check is made with the item's module and cell ids; no screen opens from
            // this branch itself.
            case "课件":
                //判断是否解锁课件
                mPresenter.IsStudyCellPower(activity.getOpenClassId(), activity.getModuleId(), activity.getId());
                break;
            case "讨论":
                bundle = new Bundle();
                // The discussion screen gets the state both as a separate int and inside the
                // parcelled item.
                bundle.putInt("state", activity.getState());
                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                startContainerActivity(DiscussReplyFragment.class.getCanonicalName(), bundle);
                break;

            case "课前要求":
                // 课前要求不需要根据状态判断 默认就可进入
                bundle = new Bundle();
                // The teach id is the lesson id copied into the item on tap. This branch and the
                // "课后安排" branch differ only in classState.
                bundle.putString("ykt_open_class_id", activity.getOpenClassId());
                bundle.putString("ykt_teach_id", activity.getActivityId());
                //自定义一个参数作为班级上课的状态  1=课前  2=课堂中 3=下课
                bundle.putString("classState", "1");
                startContainerActivity(RequireFragment.class.getCanonicalName(), bundle);
                break;
            case "课堂评价":
                bundle = new Bundle();
                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                startContainerActivity(EvaluationFragment.class.getCanonicalName(), bundle);
                break;

            case "课后安排":
                // 课后安排不需要根据状态判断 默认就可进入
                bundle = new Bundle();
                bundle.putString("ykt_open_class_id", activity.getOpenClassId());
                bundle.putString("ykt_teach_id", activity.getActivityId());
                //自定义一个参数作为班级上课的状态  1=课前  2=课堂中 3=下课
                bundle.putString("classState", "3");
                startContainerActivity(RequireFragment.class.getCanonicalName(), bundle);
                break;
            case "自我总结":
                bundle = new Bundle();
                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                startContainerActivity(SelfEvaluationFragment.class.getCanonicalName(), bundle);
                break;

            // Exam types other than 1 and 2 (for example 3) fall through all branches and do
            // nothing.
            case "考试"://（自动登分、管理员登分、老师登分）1,2,3
                //        1自动登分 --跳转插件
                //        2  管理员登分 --提示找老师
                //        3 老师登分--提示找老师
                BeanStuExamBase.BeanStuExam stuExam = new BeanStuExamBase.BeanStuExam();
                stuExam.setExamType(activity.getHkOrExamType());//考试类型(1自动登分、2管理员登分、3老师登分)
                stuExam.setOpenClassId(mBeanStuFaceTeach.getOpenClassId());
                stuExam.setCourseOpenId(mBeanStuFaceTeach.getCourseOpenId());
                stuExam.setExamId(activity.getId());
                stuExam.setExamTermTimeId(activity.getTermTimeId());
                stuExam.setExamStuId(activity.getExamStuId());
                stuExam.setTitle(activity.getTitle());
                stuExam.setIsPreview(activity.getIsPreview()); //作答 -1, 提交完是否允许随时查看 0 不允许 1允许
                stuExam.setFixedPublishTime(activity.getFixedPublishTime()); // 发布时间
                stuExam.setIsAnswerOrPreview(activity.getIsAnswerOrPreview()); //是否可以作答或者查看 1 暂时无法操作 2 可进行 3 白色 可进行


                // Type 1 with state 2 starts the authentication check; state 3 opens the record
                // page when preview is 1 or shows the publish time when preview is 0; state 1
                // shows a message. For example, type 1, state 3, preview 1 opens
                // ExamRecordActivity with the exam as JSON.
                if (stuExam.getExamType() == 1 ) {
                    if (stuExam.getIsAnswerOrPreview() == 2) {
                        // Stored before the request because getExamIsAuthenticateSuccess reads
                        // this field, not the local variable.
                        current_stuExam = stuExam;
                        presenter.getExamIsAuthenticate(stuExam.getExamId(), stuExam.getOpenClassId(), GlobalVariables.getUserId());
                    } else if (stuExam.getIsAnswerOrPreview() == 3) {
                        if (stuExam.getIsPreview() == 1) {
                            ARouter.getInstance().build("/web_center/ExamRecordActivity")
                                    .withString("ykt_bundle_data", new Gson().toJson(stuExam))
                                    .navigation();
                        } else if (activity.getIsPreview() == 0) {
                            showMessage("请在" + activity.getFixedPublishTime() + "后查看");
                        }
                    } else if (stuExam.getIsAnswerOrPreview() == 1) {
                        showMessage("暂时无法作答");
                    }
                } else if (stuExam.getExamType() == 2) {
                    showMessage("此考试由老师直接登分，无需在程序中作答");
                }
                break;
        }
    }

    //作业
    @Override
    public void isCanAnswerSuccess(BeanBase base, int flag) {
        // Other flags and any isCan value other than 1 are ignored with no message.
        if (flag == 1) {
            if (base.getIsCan() == 1) {
                // 如果是k教育 那么另外传给web打开
                BeanStuListHomeworkBase.BeanStuListHomework bean = new BeanStuListHomeworkBase.BeanStuListHomework();
                // The title and id come from the tapped item saved in onItemClick; the course and
                // class ids come from the lesson.
                bean.setTitle(activity.getTitle());
                bean.setCourseOpenId(mBeanStuFaceTeach.getCourseOpenId());
                bean.setOpenClassId(mBeanStuFaceTeach.getOpenClassId());
                bean.setHomeworkId(activity.getId());
                bean.setHomeworkType(activity.getHkOrExamType()); //1自动登分 2老师登分(禁用插件)  3 科目二科目三跳转外部链接  4 教育发行机构  (外部作业 不能进行提交操作)
                bean.setHomeworkTermTimeId(activity.getTermTimeId());// 最新期次

                // Types 1 and 4 open the web homework page with data type 18; type 2 shows a
                // message; type 3 and other values do nothing.
                if (activity.getHkOrExamType() == 1 || activity.getHkOrExamType() == 4) {
                    ARouter.getInstance().build("/web_center/MainActivity")
                            .withInt("ykt_data_type", 18)
                            .withString("ykt_bundle_data", new Gson().toJson(bean))
                            .navigation();
                } else if (activity.getHkOrExamType() == 2) {
                    showMessage("此作业由老师直接登分，无需在程序中作答");
                }
            }
        }
    }

    //课件是否解锁
    @Override
    public void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase zjyCellInfoBase) {
        // Cell types 2 and 3 are built field by field from the cell info. Other types are read
        // from resourceUrl as BeanResource JSON and get the study-progress fields as well.
        BeanResource LocalbeanResource = null;
        if (zjyCellInfoBase.getCellInfo().getCellType() == 3 || zjyCellInfoBase.getCellInfo().getCellType() == 2) {
            LocalbeanResource = new BeanResource();
            //把接口数据映射到BeanResource
            if (!TextUtils.isEmpty(zjyCellInfoBase.getCellInfo().getCellName())) {
                LocalbeanResource.setTitle(zjyCellInfoBase.getCellInfo().getCellName());
            }
            LocalbeanResource.setCellId(zjyCellInfoBase.getCellInfo().getCellId());
            LocalbeanResource.setStuCellPicCount(zjyCellInfoBase.getCellInfo().getStuCellPicCount()); //计算阅读百分比 需要    // 学生已经看的页数
            LocalbeanResource.setStuCellViewTime(zjyCellInfoBase.getCellInfo().getStuCellViewTime());//stuCellViewTime	学生已经学习的时长  计算百分比
            LocalbeanResource.setLinkUrl(zjyCellInfoBase.getCellInfo().getExternalLinkUrl());//内外链

        }else {
            //转换成BeanResource对象
            LocalbeanResource = new Gson().fromJson(zjyCellInfoBase.getCellInfo().getResourceUrl(), BeanResource.class);
            // Gson returns null for null input, and that case shows the not-supported message
            // without navigating; malformed JSON makes fromJson throw instead.
            if (LocalbeanResource==null){
                showMessage(getResources().getString(R.string.not_support_check));
                return;
            }
            LocalbeanResource.setTitle(zjyCellInfoBase.getCellInfo().getCellName());
            LocalbeanResource.setCellId(zjyCellInfoBase.getCellInfo().getCellId());

            LocalbeanResource.setStuCellPicCount(zjyCellInfoBase.getCellInfo().getStuCellPicCount());
            LocalbeanResource.setStuCellViewTime(zjyCellInfoBase.getCellInfo().getStuCellViewTime());
            LocalbeanResource.setStudyCellPercent(zjyCellInfoBase.getCellInfo().getStudyCellPercent());
            LocalbeanResource.setStuStudyNewlyPicNum(zjyCellInfoBase.getCellInfo().getStuStudyNewlyPicNum());
            LocalbeanResource.setStuStudyNewlyTime(zjyCellInfoBase.getCellInfo().getStuStudyNewlyTime());
        }
        // Fields from here on are set on both kinds of resource before the JSON is built.
        LocalbeanResource.setCategory(zjyCellInfoBase.getCellInfo().getCategoryName());//用于判断是否隐藏按钮 以及是pdf还是word
        LocalbeanResource.setType(1);
        LocalbeanResource.setAllowDownLoad(zjyCellInfoBase.getCellInfo().isAllowDownLoad());

        LocalbeanResource.setToken(zjyCellInfoBase.getCellInfo().getToken());
        LocalbeanResource.setCellLogId(zjyCellInfoBase.getCellInfo().getCellLogId());
        LocalbeanResource.setIsNeedUpdate(zjyCellInfoBase.getCellInfo().getIsNeedUpdate());


        // The resource goes over as JSON together with the lesson's class and course ids.
        ARouter.getInstance().build("/resource_center/ZjyNewStuResourceActivity")
                .withString(BeanResource.TAG, new Gson().toJson(LocalbeanResource))
                .withString("ykt_open_class_id", mBeanStuFaceTeach.getOpenClassId())
                .withString("ykt_course_open_id", mBeanStuFaceTeach.getCourseOpenId())
                .navigation();
    }

    /**
     * 是否加入活动
     */
    @Override
    public void isJoinActivitiesResult(IsAttend vote) {
        // This local shadows the field of the same name; 0 means the student has not taken part.
        int isAttend = vote.getIsAttend(); //判断是否参与过此次活动
        // 1签到  2投票 3测试 4问卷调查
        Bundle bundle;
        // Each navigation below first checks and clears isInto, so only the first result after a
        // load opens a screen. A type outside 1 to 4 does nothing.
        switch (vote.getType()) {
            case 1:
                //状态--1未开始 2进行中 3已结束
                if (activity.getSignType().equals("1")) {
                    //手势签到

                    if (activity.getState() == 2 && isAttend == 0) {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);
                        }
                    } else {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            bundle.putInt("attend", isAttend);
                            startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);

                        }
                    }
                } else if (activity.getSignType().equals("2")) {
                    //普通签到

                    if (activity.getState() == 2 && isAttend == 0) {// 0 未参与
                        // The normal sign-in opens the input screen only while it is in progress
                        // and not yet joined; otherwise the result screen gets the attend flag.
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            startContainerActivity(SignDetailFragment.class.getCanonicalName(), bundle);
                        }
                    } else {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            bundle.putInt("attend", isAttend);
                            startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);
                        }
                    }
                } else if (activity.getSignType().equals("3")) {
                    //二维码签到
                    if (activity.getState() == 2 && isAttend == 0) {
                        // The QR sign-in opens the scanner only while it is in progress and not
                        // yet joined; otherwise it falls back to the result screen like the other
                        // sign types.
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            startContainerActivity(SignScanFragment.class.getCanonicalName(), bundle);
                        }
                    } else {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            bundle.putInt("attend", isAttend);
                            startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);
                        }
                    }

                }
                break;

            case 2:
                // An open, unjoined vote opens the voting screen; a joined or ended vote opens the
                // results; state 1 ignores the tap.
                if (activity.getState() == 2) {//进行中
                    if (isAttend == 0) {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                            startContainerActivity(StuAttendVoteFragment.class.getCanonicalName(), bundle);
                        }
                    } else {
                        if (isInto){
                            isInto=false;
                            bundle = new Bundle();
                            // The vote result screen needs only the activity id, not the whole
                            // item.
                            bundle.putString("ykt_id", activity.getId());
                            startContainerActivity(VoteResultFragment.class.getCanonicalName(), bundle);
                        }
                    }

                } else if (activity.getState() == 3) {//已结束
                    if (isInto){
                        isInto=false;
                        bundle = new Bundle();
                        bundle.putString("ykt_id", activity.getId());
                        startContainerActivity(VoteResultFragment.class.getCanonicalName(), bundle);
                    }
                }


                break;

            case 3:
                // Trace for a test in progress: isAttend 0 opens the answer screen; isAttend 1
                // with viewAnswer 1 opens the report; isAttend 1 with viewAnswer 2 or 3 shows a
                // hint toast; other pairs do nothing.
                viewAnwer = activity.getViewAnswer();//测验是否允许查看答题
                switch (activity.getState()) {
                    case 2://进行
                        if (isAttend == 0) {
                            if (isInto){
                                isInto=false;
                                bundle = new Bundle();
                                bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                                // The answer screen also gets the lesson id as activityId, apart
                                // from the item.
                                bundle.putString("activityId", mBeanStuFaceTeach.getId());
                                startContainerActivity(AnswerExamFragment.class.getCanonicalName(), bundle);
                            }
                        } else if (isAttend == 1 && viewAnwer == 1) {
                            if (isInto){
                                isInto=false;
                                bundle = new Bundle();
                                bundle.putString("ykt_id", activity.getId());//测验id
                                bundle.putString("ykt_course_open_id", activity.getCourseOpenId());
                                startContainerActivity(ExamReportFragment.class.getCanonicalName(), bundle);
                            }
                        } else {
                            if (viewAnwer == 2) {
                                ToastUtil.showShort(mContext.getString(R.string.test_preview_hint1));
                            } else if (viewAnwer == 3) {
                                ToastUtil.showShort(mContext.getString(R.string.test_preview_hint2));
                            }
                        }
                        break;
                    case 3://结束
                        // For an ended test: joined with viewAnswer other than 3 opens the report;
                        // not joined with viewAnswer other than 3 shows a not-joined message;
                        // viewAnswer 3 always shows hint2, for example isAttend 0 with viewAnswer
                        // 3.
                        if (viewAnwer != 3 && isAttend == 1) {
                            if (isInto){
                                isInto=false;
                                bundle = new Bundle();
                                bundle.putString("ykt_id", activity.getId());
                                bundle.putString("ykt_course_open_id", activity.getCourseOpenId());
                                startContainerActivity(ExamReportFragment.class.getCanonicalName(), bundle);
                            }

                        } else if (isAttend == 0 && viewAnwer != 3) {
                            showMessage("您未参加此次测验");
                        } else {
                            showMessage(mContext.getString(R.string.test_preview_hint2));
                        }
                        break;
                }
                break;//测试结束

            case 4:
                // For questionnaires only states 2 and 3 react; other states ignore the tap.
                viewAnwer = activity.getViewAnswer();//问卷是否允许查看答题
                switch (activity.getState()) {
                    case 2://进行
                        if (isAttend == 0) {
                            if (isInto){
                                isInto=false;
                                // Unlike the other branches this starts QuestionnaireActivity
                                // directly, passing the Parcelable item as an Intent extra.
                                Intent intent = new Intent(mContext, QuestionnaireActivity.class);
                                intent.putExtra(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
                                mContext.startActivity(intent);
                            }
                        } else if (isAttend == 1 && viewAnwer == 0) {
                            ToastUtil.showLong("该问卷您已经作答！");
                        }
                        break;
                    case 3://结束
                        //问卷只能进行答题
                        ToastUtil.showLong("该问卷已结束");
                        break;
                }

                break;
        }
    }

    /*--------------------------------防作弊-------------------------------------*/
    @Override
    public void getExamIsAuthenticateSuccess(Authenticate authenticate) {
        // 仅支持网页端作答的考试
        if (authenticate.getExamWays() == 2) {
            // A web-only exam just shows this dialog and never reaches the pledge dialog.
            SpannableString str = new SpannableString("该考试仅支持网页端作答");
            SweetAlertDialog sd = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
            sd.setContentText(str).setTitleText("").setConfirmText("我知道了")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sd.dismiss();
                        }
                    });
            sd.show();
        } else {
            // An exam marked invalid (value 2) shows the reason and stops there.
            if (authenticate.getIsValidExam() == 2) {
                //无效考试
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getContext().getResources().getString(R.string.dialog_unlivad_text))
                        .setContentText("无效理由：" + authenticate.getReasonText())
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
            } else {
                // This is the only path that continues to an exam screen; it needs current_stuExam
                // to have been set in onItemClick before the request.
                current_stuExam.setZtWay(authenticate.getZtWay());
                // The name and student number come from GlobalVariables and are shown for the
                // student to confirm.
                String userStr = "请确认以下信息是否正确\n姓名：" + GlobalVariables.getDisplayName() + "\n学号：" + GlobalVariables.getEmployeeNumber();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mContext.getResources().getString(R.string.test_commitment));
                // Colours characters 96 to 128 of the commitment string; setSpan throws if the
                // text is shorter than 128 characters, so these indices must change whenever the
                // string does.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F56353")), 96, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // setCancel(false) is assumed to keep the dialog open until one of its buttons
                // closes it.
                final SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("考生诚信考试承诺")
                        .setContentText(builder)
                        .setUserText(userStr)
                        .setCancel(false)
                        .setConfirmText("同意,开始考试")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sd) {
                                // Guards against starting the exam twice when confirm is tapped
                                // fast.
                                if (!CommonUtil.isNotFastClick()) {
                                    return;
                                }
                                // 0 opens the exam directly; any other value (-1, 1 or 2) goes to
                                // the anti-cheat screen first, which gets the same exam JSON.
                                if (authenticate.getIsAuthenticate() == 0) {
                                    //防作弊身份认证不开启 0不需要防作弊 -1未审核 1审核通过 2审核不通过
                                    ARouter.getInstance().build("/web_center/ExamDoActivity")
                                            .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/web_center/PreventCheatActivity")
                                            .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                            .navigation();
                                }

                                sd.dismissWithAnimation();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Cancel stops the countdown so it no longer changes the button of
                                // the closed dialog.
                                if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
                                    mCountDownControl.dispose();
                                }
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                //在onCreate上调用 show会出现 android.view.WindowManager$BadTokenException异常
                try {
                    // If show fails with BadTokenException the trace is printed and the next lines
                    // still run on the dialog that was not shown.
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
                dialog.setTextGravity();
                // Starts the lock on the confirm button right after the dialog is shown.
                countDownTime(dialog.getConfirmButton());
            }
        }
    }

    /**
     * Locks the button and starts the label at 5. Each later value other than 0 updates the label
     * and keeps a gray background; 0 restores the text and background and makes the button
     * clickable. bindUntilEvent stops the stream when the fragment is destroyed.
     */
    private void countDownTime(final TextView textView) {
        textView.setClickable(false);
        textView.setText("同意,开始考试" + "(" + 5 + ")");
        RxCountDown.countdown(5).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is stored as soon as it starts, so cancel can stop it
                        // before the first tick.
                        mCountDownControl = disposable;
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // 0 is the only value that unlocks the button.
                        if (integer == 0) {
                            resetConfirm(textView, "同意,开始考试");
                        } else {
                            textView.setText("同意,开始考试" + "(" + String.valueOf(integer) + ")");
                            textView.setBackground(getResources().getDrawable(R.drawable.button_bg_gray));
                        }
                    }
                });
    }

    /**
     * Undoes countDownTime's lock: text, clickability and main-colour background.
     */
    private void resetConfirm(TextView textView, String content) {
        textView.setText(content);
        textView.setClickable(true);
        textView.setBackground(getResources().getDrawable(R.drawable.button_bg_maincolor));
    }
}
