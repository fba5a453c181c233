/*
 * Shows a teacher's list of classroom activities for one face-to-face session and sends each tap
 * to the screen that fits that activity's kind and state. newInstance packs the session, the phase
 * (mType) and a header flag, and onCreate reads them back; initView then wires the header, the
 * bottom bar, the list adapter, the empty-state help link and the add-activity popup. Loading
 * always goes through setCurrentPage(PageType.loading), which asks the presenter for the list, and
 * getOpenClassFaceTeachListSuccess refills beanList and the adapter. Tapping a row asks the
 * presenter for details, and the get...Success and get...NewBean callbacks choose a destination
 * from the returned state. The shared mZjyFaceTeach object is edited in place before it is passed
 * on, so its flexible fields carry over from one navigation to the next.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.common.require.RequireFragment;
import com.rallevel.faceteach.app.common.vote.VoteResultFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.faceteach.app.teacher.add_active.AddFaceActivityFragment;
import com.rallevel.faceteach.app.teacher.addexam.AddExamFragment;
import com.rallevel.faceteach.app.teacher.addhomework.AddHomeWorkFragment;
import com.rallevel.faceteach.app.teacher.ask.askend.AskEndFragment;
import com.rallevel.faceteach.app.teacher.ask.asknew.AskNewFragment;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAskListBase;
import com.rallevel.faceteach.app.teacher.ask.robask.RobAskFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.rallevel.faceteach.app.teacher.bean.exam.FaceExamBean;
import com.rallevel.faceteach.app.teacher.bean.homework.FaceHomeworkBean;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormBase;
import com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.BrainStormReplyFragment;
import com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm.InBrainStormFragment;
import com.rallevel.faceteach.app.teacher.cell.addcell.AddCellFragment;
import com.rallevel.faceteach.app.teacher.coursewarenew.CoursewareActivity;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussListBase;
import com.rallevel.faceteach.app.teacher.discuss.discussreply.DiscussReplyFragment;
import com.rallevel.faceteach.app.teacher.evaluation.StuEvaluationFragment;
import com.rallevel.faceteach.app.teacher.evaluation.TeaEvaluationFragment;
import com.rallevel.faceteach.app.teacher.grouppk.BeanGroupPk;
import com.rallevel.faceteach.app.teacher.grouppk.addgrouppk.AddGroupPkFragment;
import com.rallevel.faceteach.app.teacher.grouppk.grouppk.GroupPkDetailActivity;
import com.rallevel.faceteach.app.teacher.microl.MicrolLessonFragment;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.BrainStormNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.DiscussListNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.GroupPkNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.QuestionBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.SignNewBean;
import com.rallevel.faceteach.app.teacher.newfaceteach.newbean.VoteInfoNewBean;
import com.rallevel.faceteach.app.teacher.preformance.StuPerformanceFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.create.CreateQuestionnaireActivity;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.QuestionnaireStatisticsFragment;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignBase;
import com.rallevel.faceteach.app.teacher.sign.finalsign.FinalSignFragment;
import com.rallevel.faceteach.app.teacher.sign.insign.InSignFragment;
import com.rallevel.faceteach.app.teacher.signnew.SignListFragment;
import com.rallevel.faceteach.app.teacher.teaprogress.TeaProgressFragment;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.create.CreateTestFragment;
import com.rallevel.faceteach.app.teacher.test.result.TestResultFragment;
import com.rallevel.faceteach.app.teacher.test.select.SelectSubjectFragment;
import com.rallevel.faceteach.app.teacher.test.testing.TestingFragment;
import com.rallevel.faceteach.app.teacher.vote.add.AddVoteFragment;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.GetPhotoBySys;
import com.seltavex.imagepicker.filepicker.camera.MyCameraType;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.utils.CameraUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the View side of NewFaceTeachContract and hands requests to a NewFaceTeachPresenter
 * created in initPresenter.
 */
public class NewFaceTeachFragment extends BaseMvpLazyFragment<NewFaceTeachPresenter> implements NewFaceTeachContract.View {
    @BindView(R2.id.action_button)
    FloatingActionButton floating;
    @BindView(R2.id.bottom)
    LinearLayout bottom;
    @BindView(R2.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.mRvList)
    RecyclerView mRvList;
    @BindView(R2.id.time_order)
    CheckBox timeOrder;
    @BindView(R2.id.title_type)
    TextView titleType;
    @BindView(R2.id.edit)
    TextView edit;
    @BindView(R2.id.head)
    ConstraintLayout head;
    /**
     * Popup listing the activity kinds a teacher can add; it is built in initView and shown from
     * the floating action button.
     */
    private PopCourseExercise popCourseExercise;
    private String userId;
    /**
     * Sort flag passed to every list request: 0 when the time-order box is unchecked and 1 when it
     * is checked, toggled in initHead.
     */
    private int isAsc = 0;
    private FaceTeachNewAdapter adapter;
    /**
     * Rows from the last successful list load, in server order; item clicks and deletes look rows
     * up in this list by adapter position.
     */
    List<NewFaceTeachBean.ListBean> beanList = new ArrayList<>();
    String mCourseOpenId;
    /**
     * Session phase read from the "ykt_status" argument; 1 and 3 choose the header title, 3 shows
     * the bottom bar, and only 1, 2 and 3 open the add popup.
     */
    int mType;
    String mFaceTeachId;
    private String mSignId;
    private String mTitle;
    BeanZjyFaceTeachBase.BeanZjyFaceTeach mZjyFaceTeach;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Last full list response; group PK, brainstorm and test screens read the class student count
     * from it, so they expect at least one list load to have finished.
     */
    NewFaceTeachBean newFaceTeachBean;
    /**
     * Id set through setCurrentId; while it is non-null, onResume always reloads, and a row whose
     * id equals it can be neither opened nor deleted.
     */
    String currentCellId = null;
    /**
     * Header flag from the arguments; 0 keeps both the header and the bottom bar hidden.
     */
    private int showHead = 0;
    /**
     * Drag-to-reorder callback that moves rows only in the adapter's own data; swiping is disabled
     * because the swipe flags are 0.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            KLog.e("hsjkkk", "getMovementFlags()");
            // grids can be dragged in every direction, lists only up and down
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Moves the row one step at a time with adjacent swaps, so every row in between shifts
            // by one place; for example, from 1 to 4 the swaps are (1,2), (2,3) and (3,4), which
            // leaves the dragged row at index 4 and the old rows 2 to 4 at indexes 1 to 3.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getData(), i, i - 1);
                }
            }
            // Only the adapter's data is reordered here; beanList and the server keep their old
            // order.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Only logs the event, since swipe flags are 0 and no row can be swiped away.
            KLog.e("hsjkkk", "拖拽完成 方向" + direction);
        }
    });

    /**
     * Builds the fragment with the session, its phase and the header flag under the same keys that
     * onCreate reads back.
     */
    public static NewFaceTeachFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach, int status, int showHead) {
        NewFaceTeachFragment fragment = new NewFaceTeachFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
        bundle.putInt("ykt_status", status);
        bundle.putInt("showHead", showHead);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the session fields stay null and mType and showHead stay 0, so the
        // header and the bottom bar remain hidden.
        if (getArguments() != null) {
            mZjyFaceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            // The course and session ids are copied out once here and sent with every list, detail
            // and delete request.
            mCourseOpenId = mZjyFaceTeach.getCourseOpenId();
            mFaceTeachId = mZjyFaceTeach.getId();
            mType = getArguments().getInt("ykt_status");
            showHead = getArguments().getInt("showHead");
        }
        // The user id is read once, when the fragment is created, and sent with each list request.
        userId = GlobalVariables.getUserId();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_new_faceteach;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewFaceTeachPresenter();
    }

    /**
     * The header starts hidden and is shown only when showHead is non-zero and mType is 1 or 3.
     */
    private void initHead() {
        head.setVisibility(View.GONE);
        // The sort listener is set even when the header stays hidden; each toggle flips isAsc and
        // the label, then reloads straight through the presenter.
        timeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!timeOrder.isChecked()) {
                    timeOrder.setText("时间正序");
                    isAsc = 0;
                } else {
                    timeOrder.setText("时间倒序");
                    isAsc = 1;
                }
                // Without both a course id and a session id the label and flag still change, but
                // no request is sent.
                if (TextUtils.isEmpty(mCourseOpenId) || TextUtils.isEmpty(mFaceTeachId))
                    return;
                mPresenter.getOpenClassFaceTeachList(mCourseOpenId, mFaceTeachId, userId, isAsc, mType);
            }
        });

        // With showHead 0 the method stops here, so neither the title nor the header click
        // listener is set up.
        if (showHead == 0) return;

        if (mType == 1) {
            head.setVisibility(View.VISIBLE);
            titleType.setText("课前要求");
        } else if (mType == 3) {
            head.setVisibility(View.VISIBLE);
            titleType.setText("课后安排");
        }

        // For mType 2 the header stays hidden, but this click listener is still attached.
        head.setOnClickListener(new View.OnClickListener() {
            // Holds the session reference as it is when initView runs; later setters on
            // mZjyFaceTeach change this same object because it is the same reference.
            BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach = mZjyFaceTeach;

            @Override
            public void onClick(View v) {
                if (faceTeach == null) return;
                // The "未编辑" label is written by getOpenClassFaceTeachListSuccess when the response
                // has no requireId; in that case the click opens the editor to create the
                // requirement, and otherwise it opens RequireFragment to view the one that exists.
                if (edit.getText().toString().compareTo("未编辑") == 0) {
                    // If the session's flexible fields belong to another flexible type, they are
                    // cleared so the editor opens empty and keeps none of that other type's
                    // content.
                    if (!TextUtils.equals(faceTeach.getFlexibleType(), titleType.getText().toString())) {
                        faceTeach.setFlexibleId(null);
                        faceTeach.setFlexibleContent(null);
                        faceTeach.setFlexibleTitle(null);
                        faceTeach.setDocList(null);
                    }
                    faceTeach.setFlexibleType(titleType.getText().toString());
                    faceTeach.setClassState(mType);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                    startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ykt_teach_id", faceTeach.getId());
                    bundle.putString("ykt_open_class_id", faceTeach.getOpenClassIds());
                    // The phase goes in as a string under "classState"; other screens in this
                    // file, such as the micro-lesson screen, receive it as an int under the same
                    // key.
                    bundle.putString("classState", mType + "");
                    bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                    startContainerActivity(RequireFragment.class.getCanonicalName(), bundle);
                }
            }
        });
    }

    /**
     * The bottom bar, which holds the progress, comment, evaluation and performance entries, is
     * visible only when showHead is non-zero and mType is 3.
     */
    private void initBottom() {
        bottom.setVisibility(View.GONE);
        if (showHead == 0) return;
        if (mType == 3) {
            bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading is done entirely by setCurrentPage, which shows the refresh spinner and starts the
     * list request.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);

    }


    @Override
    public void onResume() {
        super.onResume();
        // With no current cell, the first resume is skipped without reloading; every later resume
        // clears the questions picked in GlobalQuestionsRecord and reloads only when the inherited
        // isVisibleToUser flag is set.
        if (TextUtils.isEmpty(currentCellId)) {
            if (isFirst) {
                isFirst = false;
                return;
            }
            GlobalQuestionsRecord.clearSelectedQuestion();
            if (isVisibleToUser) {
                fetchData();
            }
        } else {
            // While a current cell is set, each resume reloads whatever the visibility.
            fetchData();
        }
    }

    /**
     * Runs the setup steps in order: header and bottom bar first, then the popup, pull-to-refresh,
     * list, empty view and listeners.
     */
    @Override
    public void initView() {
        initHead();
        initBottom();
        floating.setScaleType(ImageView.ScaleType.CENTER);

        popCourseExercise = new PopCourseExercise();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull-to-refresh reloads through the same loading path as fetchData.
        mRefresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; rows arrive only through setNewData in
        // getOpenClassFaceTeachListSuccess.
        adapter = new FaceTeachNewAdapter(R.layout.faceteach_item_teach_progress, null);
        mRvList.setAdapter(adapter);

        adapter.setEmptyView(R.layout.empty_view_faceteach,mRvList);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("您尚未创建任何教学活动，请点击右下角加号按钮新增课堂活动。\n\n帮助中心:如何新增课堂活动?");
        // Makes one part of the empty-state text clickable; the click opens the in-app web page
        // screen with a help page and the title "帮助".
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance()
                        .build("/web_center/WebActivity")
                        .withString("ykt_url", "https://help.icve.com.cn/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E8%AF%BE%E5%A0%82%E6%95%99%E5%AD%A6%EF%BC%88%E6%89%8B%E6%9C%BA%E7%AB%AF%EF%BC%89.html")
                        .withString("ykt_course_title", "帮助").navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link colour but removes the underline; the colour span added after
                // this sets the final text colour.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 36, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#04AD84")),
                36, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView emptyTip = adapter.getEmptyView().findViewById(R.id.empty_tips_text);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps inside a plain
        // TextView.
        emptyTip.setMovementMethod(LinkMovementMethod.getInstance());
        emptyTip.setText(stringBuilder);

        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only taps on the child view with id front open an activity; other child clicks
                // are ignored here.
                if (view.getId() == R.id.front) {
                    // Repeated quick taps are dropped, so one row opens a single detail request.
                    if (!CommonUtil.isNotFastClick()) return;
                    NewFaceTeachBean.ListBean faceTeachBean = beanList.get(position);
                    // A row whose id equals currentCellId is refused with a toast, because that
                    // courseware is already the one open.
                    if (currentCellId != null && currentCellId.compareTo(faceTeachBean.getId()) == 0) {
                        showToast("已为当前课件");
                        return;
                    }
                    // When some other cell is current, Constant.setIsSave(true) is set before
                    // leaving it for a different activity.
                    if(currentCellId != null){
                        Constant.setIsSave(true);
                    }
                    // The row's activityType string chooses the request; the four kinds with their
                    // own beans copy the needed row fields into them, and every other kind goes to
                    // getDetail.
                    switch (faceTeachBean.getActivityType()) {
                        case "问卷调查":
                            BeanQuestionnaire bean = new BeanQuestionnaire();
                            bean.setId(faceTeachBean.getId());
                            bean.setTitle(faceTeachBean.getTitle());
                            // The row state arrives as a string and is parsed to an int here and
                            // for tests.
                            bean.setState(Integer.parseInt(faceTeachBean.getState()));
                            mPresenter.getQuestionnaireDetail(bean);
                            break;
                        case "测验":
                            BeanTestInfo beanTestInfo = new BeanTestInfo();
                            beanTestInfo.setActivityId(mFaceTeachId);
                            beanTestInfo.setCourseOpenId(mCourseOpenId);
                            beanTestInfo.setClassTestId(faceTeachBean.getId());
                            beanTestInfo.setState(Integer.parseInt(faceTeachBean.getState()));
                            mPresenter.getTestDetail(beanTestInfo);
                            break;
                        case "作业":
                            FaceHomeworkBean faceHomeworkBean = new FaceHomeworkBean();
                            faceHomeworkBean.setHomeworkId(faceTeachBean.getId());
                            faceHomeworkBean.setHomeworkTitle(faceTeachBean.getTitle());
                            faceHomeworkBean.setHomeworkType(faceTeachBean.getHkOrExamType());
                            faceHomeworkBean.setZtWay(faceTeachBean.getZtWay());
                            mPresenter.getHomeworkDetail(faceHomeworkBean);
                            break;
                        case "考试":
                            FaceExamBean examBean = new FaceExamBean();
                            examBean.setExamId(faceTeachBean.getId());
                            examBean.setExamTitle(faceTeachBean.getTitle());
                            examBean.setExamType(faceTeachBean.getHkOrExamType());
                            examBean.setZtWay(faceTeachBean.getZtWay());
                            mPresenter.setExamDetail(examBean);
                            break;
                        default:
                            // Any other activity kind sends its raw type string with the row id,
                            // the course id, the session id and the phase.
                            mPresenter.getDetail(faceTeachBean.getId(), mCourseOpenId, mFaceTeachId, mType, faceTeachBean.getActivityType());
                            break;
                    }
                }
            }
        });

        adapter.setOnDeleteListener(new FaceTeachNewAdapter.onDeleteListener() {
            @Override
            public void delete(int position, NewFaceTeachBean.ListBean bean) {

                // Deletion asks for confirmation first; the row is looked up again when the
                // teacher confirms, not when the dialog opens.
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText("删除此课堂活动后不能恢复，确定删除？")
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            // The list may have been reloaded and made shorter while the dialog
                            // was open, so an index past the end does nothing.
                            if (position >= beanList.size()) return;
                            NewFaceTeachBean.ListBean faceTeachBean = beanList.get(position);
                            // The row that is the current courseware cannot be deleted, the same
                            // rule that blocks opening it.
                            if (currentCellId != null && currentCellId.compareTo(faceTeachBean.getId()) == 0) {
                                showToast("已为当前课件");
                                return;
                            }

                            // The position goes along so the presenter can report back;
                            // deleteOptionSuccess then reloads the whole list.
                            mPresenter.deleteOption(position,
                                    beanList.get(position).getId(),
                                    mCourseOpenId,
                                    mFaceTeachId,
                                    beanList.get(position).getActivityType(),
                                    mType);

                        })
                        .setCancelText(getResources().getString(R.string.cancel))
                        .setCancelClickListener(Dialog::dismiss)
                        .show();
            }
        });

        // Handles the popup's label strings; each known label opens its create screen, and an
        // unknown label does nothing.
        popCourseExercise.setOnItemClickListener(new PopCourseExercise.OnItemClickListener() {
            @Override
            public void ItemClickListener(String msg) {
                // This is the same object as mZjyFaceTeach, so the resets and setClassState calls
                // below stay on the fragment's session after the screen closes.
                BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach = mZjyFaceTeach;
                switch (msg) {
                    case "拍照":
                        // Starts the camera with this fragment as the result target, so the photo
                        // comes back through onActivityResult.
                        CameraUtils.newInstance().toCameraForResult(NewFaceTeachFragment.this, MyCameraType.TAKE_CAPTURE);
                        break;
                    case "照片":
                        // The picker window is kept in a field because onActivityResult uses it to
                        // read back the chosen file path for request codes it does not handle
                        // itself.
                        chooseActionPopWindow = ChooseActionPopWindow.newInstance(NewFaceTeachFragment.this, null, mContext);
                        chooseActionPopWindow.setShowLocation(head);
                        chooseActionPopWindow.performImage();
                        break;
                    case "头脑风暴":
                        // Clears any flexible content left on the session so the editor opens a
                        // blank brainstorm.
                        faceTeach.setFlexibleId(null);
                        faceTeach.setFlexibleContent(null);
                        faceTeach.setFlexibleTitle(null);
                        faceTeach.setDocList(null);
                        faceTeach.setFlexibleType("头脑风暴");
                        faceTeach.setClassState(mType);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                        startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle);
                        break;
                    case "签到":
                        Bundle bb = new Bundle();
                        bb.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        startContainerActivity(SignListFragment.class.getCanonicalName(), bb);
                        break;
                    case "提问":
                        Bundle bundle2 = new Bundle();
                        BeanAskListBase.BeanAskList askList = new BeanAskListBase.BeanAskList();
                        bundle2.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        // An empty ask bean is passed so the ask screen starts a new question
                        // instead of editing an existing one.
                        bundle2.putParcelable(BeanAskListBase.BeanAskList.TAG, askList);
                        startContainerActivity(AskNewFragment.class.getCanonicalName(), bundle2);
                        break;
                    case "投票":
                        Bundle b = new Bundle();
                        faceTeach.setClassState(mType);
                        b.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                        startContainerActivity(AddVoteFragment.class.getCanonicalName(), b);
                        break;
                    case "小组PK":
                        // Group PK needs the class student count from a finished list load; before
                        // that the tap does nothing.
                        if (newFaceTeachBean == null) return;
                        Bundle bundle3 = new Bundle();
                        bundle3.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        bundle3.putInt("classStuTotalCount", newFaceTeachBean.getClassStuCount());
                        startContainerActivity(AddGroupPkFragment.class.getCanonicalName(), bundle3);
                        break;
                    case "测验":
                        faceTeach.setClassState(mType);
                        Bundle bundle4 = new Bundle();
                        bundle4.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                        // The session and course ids are stored in static GlobalQuestionsRecord
                        // fields before the question picker opens, and onResume clears its
                        // selected questions on later resumes.
                        GlobalQuestionsRecord.setActivityId(mFaceTeachId);
                        GlobalQuestionsRecord.setCourseOpenId(mCourseOpenId);
                        startContainerActivity(SelectSubjectFragment.class.getCanonicalName(), bundle4);
                        break;
                    case "课件":
                        Bundle bundle5 = new Bundle();
                        bundle5.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        bundle5.putString("classState", mType + "");
                        startContainerActivity(AddCellFragment.class.getCanonicalName(), bundle5);
                        break;
                    case "讨论":
                        // Clears leftover flexible content, as for brainstorm, before opening the
                        // editor as a new discussion.
                        faceTeach.setFlexibleId(null);
                        faceTeach.setFlexibleContent(null);
                        faceTeach.setFlexibleTitle(null);
                        faceTeach.setDocList(null);
                        faceTeach.setFlexibleType("讨论");
                        faceTeach.setClassState(mType);
                        Bundle bundle6 = new Bundle();
                        bundle6.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
                        startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle6);
                        break;
                    case "白板":
                        ARouter.getInstance().build("/resource_center/BlackBoardActivity").navigation();
                        break;
                    case "作业":
                        Bundle bundle7 = new Bundle();
                        bundle7.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        bundle7.putString("classState", mType + "");
                        startContainerActivity(AddHomeWorkFragment.class.getCanonicalName(), bundle7);
                        break;
                    case "问卷调查":
                        Intent intent = new Intent(mContext, CreateQuestionnaireActivity.class);
                        intent.putExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        // Type 2 opens the questionnaire screen in create mode;
                        // getQuestionnaireSuccess uses type 1 to edit an existing one.
                        intent.putExtra("type", 2);
                        intent.putExtra("classState", mType + "");
                        startActivity(intent);
                        break;
                    case "考试":
                        Bundle bundle8 = new Bundle();
                        bundle8.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                        bundle8.putString("classState", mType + "");
                        startContainerActivity(AddExamFragment.class.getCanonicalName(), bundle8);
                        break;
                    case "当堂打分":
                        // The scoring and micro-lesson entries are skipped when the session is
                        // null; most other entries do not check.
                        if(mZjyFaceTeach != null) {
                            Bundle b2 = new Bundle();
                            b2.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                            b2.putString("ToolbarTitle", "当堂打分");
                            startContainerActivity(StuPerformanceFragment.class.getCanonicalName(), b2);
                        }
                        break;
                    case "微课":
                        if(mZjyFaceTeach != null) {
                            Bundle b2 = new Bundle();
                            b2.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                            b2.putInt("classState",mType);
                            startContainerActivity(MicrolLessonFragment.class.getCanonicalName(), b2);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Every result path opens the whiteboard screen with the first returned image path as
     * "ykt_url"; a missing or empty path does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.e(requestCode);
        // For request code 2001, an OK result carries the picked image paths in the "images"
        // string-list extra.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathList = data.getStringArrayListExtra("images");
                if (pathList != null && pathList.size() > 0) {
                    String path = pathList.get(0);
                    if (!StringUtils.isEmpty(path)) {
                        ARouter.getInstance()
                                .build("/resource_center/BlackBoardActivity")
                                .withString("ykt_url", path).navigation();
                    }
                }
            }
            // Each handled request code returns at once, so it never reaches the picker window
            // below.
            return;
        } else if (2000 == requestCode) {
            // For request code 2000, GetPhotoBySys turns the result into a single path.
            String path = GetPhotoBySys.getImage(getContext(), requestCode, resultCode, data);
            if (!StringUtils.isEmpty(path)) {
                ARouter.getInstance()
                        .build("/resource_center/BlackBoardActivity")
                        .withString("ykt_url", path).navigation();
            }
            return;
        }
        // Any other request code is passed to the picker window created by the "照片" popup entry,
        // which returns a list of paths or null.
        ArrayList<String> pathList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);

        if (pathList == null) return;
        if (pathList.size() > 0) {
            String path = pathList.get(0);
            if (!StringUtils.isEmpty(path)) {
                ARouter.getInstance()
                        .build("/resource_center/BlackBoardActivity")
                        .withString("ykt_url", path).navigation();
            }
        }
    }

    @Override
    public void deleteOptionFailed() {

    }

    private void showDialog() {
        SpannableString spannableString = new SpannableString("该签到暂未开启，是否现在开启");
        NewFaceTeachFragment fragment = this;
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(spannableString)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    fragment.mPresenter.startSign(mSignId, mTitle);
                })
                .setCancelClickListener(Dialog::dismiss)
                .show();
    }

    /**
     * Presenter messages are shown as a short toast.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    /**
     * The only entry point for loading: it returns when the views are not bound yet, always stops
     * the spinner, and for loading restarts it and requests the list with the current sort order
     * and phase.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // Every reload sends the same course id, session id, user id, isAsc and mType, so
                // a reload after a sort toggle keeps the new order.
                mPresenter.getOpenClassFaceTeachList(mCourseOpenId, mFaceTeachId, userId, isAsc, mType);
                break;
            default:
                break;
        }
    }

    /**
     * One handler for the add button and the four bottom-bar entries; fast repeated taps are
     * dropped before the id is checked.
     */
    @OnClick({R2.id.action_button, R2.id.ll_progress, R2.id.ll_comment, R2.id.ll_face_stu_evaluation, R2.id.ll_performed})
    public void onViewClicked(View view) {
        if (!CommonUtil.isNotFastClick()) return;
        int id = view.getId();
        if (id == R.id.action_button) {
            // Only phases 1, 2 and 3 build the popup, and it is built fresh for the phase each
            // time before it is shown next to the list.
            switch (mType) {
                case 1:
                case 2:
                case 3:
                    popCourseExercise.initPop(getContext(), mType);
                    popCourseExercise.showLocation(mRvList);
                    break;
            }
        } else if (id == R.id.ll_progress) {
            // Each bottom-bar entry needs the session object and shows a network-error toast
            // without it.
            if (mZjyFaceTeach != null) {
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                // The progress screen also gets the session end time as a separate string.
                mBundle.putString("endTime", mZjyFaceTeach.getEndTime());
                startContainerActivity(TeaProgressFragment.class.getCanonicalName(), mBundle);
            } else {
                showToast("网络异常！请稍候尝试");
            }
        } else if (id == R.id.ll_comment) {
            if (mZjyFaceTeach != null) {
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                startContainerActivity(TeaEvaluationFragment.class.getCanonicalName(), mBundle);
            } else {
                showToast("网络异常！请稍候尝试");
            }
        } else if (id == R.id.ll_face_stu_evaluation) {
            if (mZjyFaceTeach != null) {
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                startContainerActivity(StuEvaluationFragment.class.getCanonicalName(), mBundle);
            } else {
                showToast("网络异常！请稍候尝试");
            }
        } else if (id == R.id.ll_performed) {
            if (mZjyFaceTeach != null) {
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                // The performance screen is the same fragment used for "当堂打分" in the popup, told
                // apart only by the "ToolbarTitle" value.
                mBundle.putString("ToolbarTitle", "学生表现");
                startContainerActivity(StuPerformanceFragment.class.getCanonicalName(), mBundle);
            } else {
                showToast("网络异常！请稍候尝试");
            }
        }
    }

    /**
     * Swaps in a full list response: the rows replace the old contents, the class size goes to the
     * adapter, and the edit label records whether a requirement exists.
     */
    @Override
    public void getOpenClassFaceTeachListSuccess(NewFaceTeachBean bean) {
        newFaceTeachBean = bean;
        // beanList is cleared and refilled rather than replaced, so the list handed to setNewData
        // is always this same instance.
        beanList.clear();
        beanList.addAll(bean.getList());
        adapter.setTotalStuNumber(bean.getClassStuCount());
        adapter.setNewData(beanList);
        // An empty or null requireId sets "未编辑"; the header click listener compares against this
        // exact text to choose between creating and viewing.
        if (TextUtils.isEmpty(bean.getRequireId())) {
            edit.setText("未编辑");
        } else {
            edit.setText("已编辑");
        }
    }

    /**
     * After a sign-in starts, opens the in-progress sign-in screen for mSignId.
     */
    @Override
    public void startSignSuccess(BeanBase beanBase) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
        bundle.putString("SignId", mSignId);
        startContainerActivity(InSignFragment.class.getCanonicalName(), bundle);
    }

    /**
     * The position is not used; the whole list is reloaded instead of one row being removed.
     */
    @Override
    public void deleteOptionSuccess(int position) {
        setCurrentPage(PageType.loading);
    }

    /**
     * Chooses a brainstorm screen by state: 1 opens the editor, 2 the running view, 3 the replies,
     * and any other state does nothing.
     */
    @Override
    public void getBrainStormNewBean(BrainStormNewBean bean) {
        BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach = mZjyFaceTeach;
        BeanBrainStormBase.BeanBrainStorm brainStorm = bean.getData();
        if (brainStorm.getState() == 1) {
            // In state 1 the brainstorm's id, text, title and documents are copied onto the shared
            // session so the editor opens with them.
            faceTeach.setFlexibleId(brainStorm.getId());
            faceTeach.setFlexibleContent(brainStorm.getContent());
            faceTeach.setFlexibleTitle(brainStorm.getTitle());
            // Each document's preview URL is set from its OSS preview link before it is handed to
            // the editor; this loop expects getDocJson to be non-null.
            for (BeanDocBase doc : brainStorm.getDocJson()) {
                doc.setPreviewUrl(doc.getDocOssPreview());
            }
            faceTeach.setDocList(brainStorm.getDocJson());
            // The class size comes from the last list response, so a list load must have finished
            // first.
            faceTeach.setClassStuCount(newFaceTeachBean.getClassStuCount());
            faceTeach.setFlexibleType("头脑风暴");
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
            startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle);
        } else if (brainStorm.getState() == 2) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanBrainStormBase.BeanBrainStorm.TAG, brainStorm);
            // Flag 2 is sent to the running brainstorm screen, the same value getTestSuccess sends
            // to the test screen in state 2.
            bundle.putInt("flag", 2);
            startContainerActivity(InBrainStormFragment.class.getCanonicalName(), bundle);
        } else if (brainStorm.getState() == 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
            bundle.putParcelable(BeanBrainStormBase.BeanBrainStorm.TAG, brainStorm);
            startContainerActivity(BrainStormReplyFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * State 1 opens the PK editor with the existing PK; any other state opens the detail screen
     * with that state and the class size.
     */
    @Override
    public void getGroupPkNewBean(GroupPkNewBean bean) {
        BeanGroupPk beanGroupPk = bean.getData();
        // The class size is read before the state check, so both branches need a finished list
        // load.
        int studentNumber = newFaceTeachBean.getClassStuCount();
        if (beanGroupPk.getState() == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putInt("classStuTotalCount", newFaceTeachBean.getClassStuCount());
            bundle.putParcelable("BeanGroupPk", beanGroupPk);
            startContainerActivity(AddGroupPkFragment.class.getCanonicalName(), bundle);
        } else {
            Intent intent = new Intent(mContext, GroupPkDetailActivity.class);
            intent.putExtra("BeanGroupPk", beanGroupPk);
            intent.putExtra("state", beanGroupPk.getState());
            intent.putExtra("classStuTotalCount", studentNumber);
            mContext.startActivity(intent);
        }
    }

    /**
     * State 1 loads the discussion into the shared session and opens the editor; any other state
     * opens the reply screen with that state.
     */
    @Override
    public void getDiscussListNewBean(DiscussListNewBean bean) {
        BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach = mZjyFaceTeach;
        BeanDiscussListBase.BeanDiscussList list = bean.getData();

        if (list.getState() == 1) {
            faceTeach.setFlexibleId(Objects.requireNonNull(list).getId());
            faceTeach.setFlexibleContent(list.getContent());
            faceTeach.setFlexibleTitle(list.getTitle());
            // Unlike brainstorm, a null or empty document list is allowed here and is stored on
            // the session as it is.
            if (list.getDocJson() != null && list.getDocJson().size() > 0) {
                for (BeanDocBase doc : list.getDocJson()) {
                    doc.setPreviewUrl(doc.getDocOssPreview());
                }
            }
            faceTeach.setDocList(list.getDocJson());
            // The phase is set on the session here, which the brainstorm edit path does not do.
            faceTeach.setClassState(mType);
            faceTeach.setFlexibleType("讨论");
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
            startContainerActivity(AddFaceActivityFragment.class.getCanonicalName(), bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_discuss_id", list.getId());
            bundle.putString("ykt_open_class_id", mZjyFaceTeach.getOpenClassIds());
            bundle.putInt("DiscussState", list.getState());
            bundle.putString("ykt_teach_id", mZjyFaceTeach.getId());
            bundle.putString("ykt_course_open_id", mZjyFaceTeach.getCourseOpenId());
            startContainerActivity(DiscussReplyFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * State 1 reopens the vote editor with the existing vote; any other state shows results using
     * the vote's state, id and vote type.
     */
    @Override
    public void getVoteInfoNewBean(VoteInfoNewBean bean) {
        BeanVoteInfo.VoteInfo info = bean.getData();
        if (info.getState() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BeanVoteInfo.TAG, info);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            startContainerActivity(AddVoteFragment.class.getCanonicalName(), bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("ykt_status", info.getState());
            bundle.putString("ykt_id", info.getId());
            bundle.putInt("ykt_data_type", info.getVoteType());
            bundle.putString("ykt_open_class_id", mZjyFaceTeach.getOpenClassIds());
            startContainerActivity(VoteResultFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Picks a sign-in screen by state: 2 is the running sign-in with its gesture, type and
     * check-in code, 1 the sign-in list, 3 the final view; the three checks are separate, but a
     * single state value matches at most one of them.
     */
    @Override
    public void getSignByIdSuccess(SignNewBean bean) {
        BeanSignBase.BeanSign beanSign = bean.getData();
        if (beanSign.getState() == 2) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putString("SignId", Objects.requireNonNull(beanSign).getId());
            bundle.putString("SignTitle", Objects.requireNonNull(beanSign).getTitle());
            bundle.putString("gestures", Objects.requireNonNull(beanSign).getGesture());
            bundle.putInt("SignType", Objects.requireNonNull(beanSign).getSignType());
            bundle.putString("CheckInCode", Objects.requireNonNull(beanSign).getCheckInCode());
            startContainerActivity(InSignFragment.class.getCanonicalName(), bundle);
        }
        if (Objects.requireNonNull(beanSign).getState() == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putParcelable(BeanSignBase.BeanSign.TAG, beanSign);
            startContainerActivity(SignListFragment.class.getCanonicalName(), bundle);
        }
        if (Objects.requireNonNull(beanSign).getState() == 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putString("SignId", Objects.requireNonNull(beanSign).getId());
            bundle.putString("SignTitle", Objects.requireNonNull(beanSign).getTitle());
            startContainerActivity(FinalSignFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Chooses a question screen by state: 1 edits, 2 opens the live screen for the ask type, and
     * any other state shows the ended view.
     */
    @Override
    public void getQuestionByIdSuccess(QuestionBean bean) {
        BeanAskListBase.BeanAskList beanAskList = bean.getData();
        if (beanAskList.getState() == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanAskListBase.BeanAskList.TAG, beanAskList);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            startContainerActivity(AskNewFragment.class.getCanonicalName(), bundle);
        } else if (beanAskList.getState() == 2) {
            // Ask types 1 and 2 both open ShakeHandFragment with the same arguments, type 3 opens
            // RobAskFragment with the title as well, and any other type does nothing.
            if (beanAskList.getAskType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                bundle.putString("ykt_id", beanAskList.getId());
                startContainerActivity(ShakeHandFragment.class.getCanonicalName(), bundle);
            } else if (beanAskList.getAskType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                bundle.putString("ykt_id", beanAskList.getId());
                startContainerActivity(ShakeHandFragment.class.getCanonicalName(), bundle);
            } else if (beanAskList.getAskType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("ykt_id", beanAskList.getId());
                bundle.putString("ykt_name", beanAskList.getTitle());
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
                startContainerActivity(RobAskFragment.class.getCanonicalName(), bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putString("ykt_id", beanAskList.getId());
            startContainerActivity(AskEndFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Chooses a test screen by state: 1 edits the existing test (isCreate false), 2 opens the
     * running test, 3 shows results, and any other state does nothing.
     */
    @Override
    public void getTestSuccess(BeanTestInfo bean) {
        if (bean.getState() == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreate", false);
            bundle.putString("testId", bean.getClassTestId());
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            startContainerActivity(CreateTestFragment.class.getCanonicalName(), bundle);
        } else if (bean.getState() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            // The running test screen gets the bean under both "BeanTestInfo" and
            // BeanTestInfo.TAG, plus the class size from the last list load.
            bundle.putSerializable("BeanTestInfo", bean);
            bundle.putSerializable(BeanTestInfo.TAG, bean);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putInt("openClassStuCount", newFaceTeachBean.getClassStuCount());
            startContainerActivity(TestingFragment.class.getCanonicalName(), bundle);
        } else if (bean.getState() == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BeanTestInfo", bean);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            startContainerActivity(TestResultFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void getQuestionnaireSuccess(BeanQuestionnaire bean) {
        // State 1 reopens the questionnaire in edit mode (type 1); any other state opens the
        // statistics page.
        if (bean.getState() == 1) {
            Intent intent = new Intent(getContext(), CreateQuestionnaireActivity.class);
            intent.putExtra("BeanQuestionnaire", bean);
            intent.putExtra("type", 1);
            intent.putExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            intent.putExtra("classState", mType + "");
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BeanQuestionnaire", bean);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
            bundle.putString("classState", mType + "");
            startContainerActivity(QuestionnaireStatisticsFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * Builds a BeanResource for a courseware cell and opens the courseware player with it as JSON.
     */
    @Override
    public void getCourseWareSuccess(BeanZjyCellInfoBase bean) {
        BeanResource resource;
        BeanZjyCellInfoBase.BeanZjyCellInfo cellInfo = bean.getCellInfo();
        // Cell types 2 and 3 are built from the cell name and the external link; a blank name
        // leaves the title unset.
        if (cellInfo.getCellType() == 3 || cellInfo.getCellType() == 2) {
            resource = new BeanResource();
            if (!TextUtils.isEmpty(cellInfo.getCellName())) {
                resource.setTitle(cellInfo.getCellName());
            }
            resource.setCellId(cellInfo.getCellId());
            resource.setLinkUrl(cellInfo.getExternalLinkUrl());
        } else {
            // Other cell types carry the resource as JSON in resourceUrl; Gson returns null for a
            // null or empty string, and then nothing opens.
            resource = new Gson().fromJson(cellInfo.getResourceUrl(), BeanResource.class);
            if (resource == null) {
                KLog.e("zjyResource is null");
                return;
            }

            resource.setTitle(cellInfo.getCellName());
            resource.setCellId(cellInfo.getCellId());
        }

        resource.setCategory(cellInfo.getCategoryName());
        // Every resource gets type 1 and the cell's category and download flag, whichever branch
        // built it.
        resource.setType(1);
        resource.setAllowDownLoad(cellInfo.isAllowDownLoad());

        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mZjyFaceTeach);
        // The resource is passed as a JSON string instead of a Parcelable, and the phase under
        // "classType".
        bundle.putString(BeanResource.TAG,new Gson().toJson(resource));
        bundle.putString("cellid", cellInfo.getCellId());
        bundle.putInt("classType", mType);
        startActivity(CoursewareActivity.class,bundle);
    }

    /**
     * Homework type 1 opens the preview page, type 4 opens the homework screen on its preview
     * fragment with a minimal bean as JSON, type 2 shows a toast that it cannot be viewed, and any
     * other type does nothing.
     */
    @Override
    public void getHomeworkSuccess(FaceHomeworkBean bean) {
        if (bean.getHomeworkType() == 1) {
            ARouter.getInstance().build("/web_center/HomeworkPreviewActivity")
                    .withString("homeworkTitle", bean.getHomeworkTitle())
                    .withString("homeworkId", bean.getHomeworkId())
                    .navigation();
        }else if(bean.getHomeworkType()==4){
            BeanZjyHomeworkBase.BeanHomework beanHomework = new BeanZjyHomeworkBase.BeanHomework();
            beanHomework.setHomeworkId(bean.getHomeworkId());
            beanHomework.setTitle(bean.getHomeworkTitle());
            ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                    .withString("ykt_fragment_id", "PreviewFragment")
                    .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(beanHomework))
                    .navigation();
        }
        else if (bean.getHomeworkType() == 2) {
            ToastUtil.showShort("登分作业不支持查看");
        }
    }

    /**
     * A null bean is ignored; exam type 1 opens the preview and every other type gets the
     * cannot-view toast.
     */
    @Override
    public void getExamSuccess(FaceExamBean bean) {
        if (bean == null) return;
        if (bean.getExamType() == 1) {
            ARouter.getInstance().build("/web_center/ExamPreviewActivity")
                    .withString("ykt_id", bean.getExamId())
                    .withString("ykt_name", bean.getExamTitle())
                    .navigation();
        } else {
            ToastUtil.showShort("登分考试不支持查看");
        }
    }


    /**
     * Sets or clears the current courseware id; null turns off the same-cell guards and the
     * always-reload on resume.
     */
    public void setCurrentId(String s) {
        currentCellId = s;
    }


    /**
     * True until the first onResume that has no current cell, which returns without reloading and
     * sets this to false.
     */
    private boolean isFirst = true;

}
