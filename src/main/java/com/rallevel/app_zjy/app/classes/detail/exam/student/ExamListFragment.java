/*
 * Shows a student's exams for one course as a paged, filterable list and decides what tapping an
 * exam leads to. Each reload goes through setCurrentPage(loading), which resets to page 1 and asks
 * ExamListPresenter for a page using the current title, type and status filters. Answers return to
 * getExamListSuccess, which replaces or appends rows and advances currentPage; load-more asks for
 * that next page after a 3-second delay. Tapping an answerable exam stores it and asks
 * IsAuthenticatePresenter, whose answer opens a commitment dialog; its confirm button unlocks
 * after a countdown and then routes to the exam page or the anti-cheating page.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.pop.PopListEntity;
import com.prinono.widget.other.pop.PopListWindow;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.commonInterface.preventcheat.Authenticate;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticateContract;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticatePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the view for two presenters: the list presenter in mPresenter and the authentication
 * presenter in the presenter field, each calling back into the matching contract methods below.
 */
public class ExamListFragment extends BaseMvpLazyFragment<ExamListPresenter>
        implements ExamListContract.View, IsAuthenticateContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R2.id.filter_edit)
    EditText filterEdit;

    @BindView(R2.id.hw_ex_type)
    LinearLayout hwExType;
    @BindView(R2.id.hw_ex_status)
    LinearLayout hwExStatus;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_type)
    TextView tvType;
    /**
     * Exam picked in the list while its authentication check is pending; the confirm button of the
     * commitment dialog serializes it to JSON for the next page.
     */
    BeanStuExamBase.BeanStuExam current_stuExam;
    /**
     * Separate presenter for the authentication check, given its context and this view in onCreate
     * before any item can be tapped.
     */
    IsAuthenticatePresenter presenter = new IsAuthenticatePresenter();

    private ExamListAdapter mAdapter;

    BeanStuCourseBase.BeanStuCourse mStuCourse;
    /**
     * 1-based page of the next request. It is reset to 1 on every loading and set to the page
     * after each successful one.
     */
    int currentPage = 1;
    //请求间隔时间
    public static final int RequestDELAY = 3000;
    /**
     * Subscription of the confirm-button countdown, kept so the cancel button can dispose it and
     * stop further label updates.
     */
    private Disposable mCountDownControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        presenter.setContext(mContext);
        presenter.takeView(this);
        // Without arguments mStuCourse stays null, yet every request reads its ids, so newInstance
        // is the expected way to create this fragment.
        if (mBundle != null) {
            mStuCourse = mBundle.getParcelable(BeanStuCourseBase.BeanStuCourse.TAG);
        }
    }

    /**
     * Static, so every instance of this fragment shares one throttle; it starts at 0, so the first
     * check passes.
     */
    private static long lastRequestTime;

    /**
     * Puts the course under its TAG key in the arguments, where onCreate reads it back, so it is
     * restored along with the fragment's arguments.
     */
    public static ExamListFragment newInstance(BeanStuCourseBase.BeanStuCourse stuCourse) {
        Bundle args = new Bundle();
        args.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, stuCourse);
        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_search_recycle_refresh;
    }

    /**
     * First lazy load: shows the refresh indicator and requests page 1.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }
    CountDownTimer timer;

    /**
     * Filter values sent with every request: title is the search text (null until typed), type and
     * status are popup ids where 0 is the all option.
     */
    String title;
    int status;
    int type;

    boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        isIntoExam = true;
        if (isFirst) {
            isFirst = false;
            return;
        }
    }




    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reloads only when the shared throttle allows it; otherwise the spinner
        // is stopped at once, so a second pull within 3 seconds does nothing.
        mRefresh.setOnRefreshListener(() -> {
            if (isNotFastrRequest()){
                setCurrentPage(PageType.loading);
            }else {
                mRefresh.setRefreshing(false);
            }
        });

        mAdapter = new ExamListAdapter(R.layout.zjy_item_exam_stu, null);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are dropped when they come too fast or while a reload is running, as the row
            // may be replaced by the new page.
            if (!CommonUtil.isNotFastClick()) return;
            if (mRefresh.isRefreshing()) {
                return;
            }
            BeanStuExamBase.BeanStuExam item = mAdapter.getItem(position);
            if (item == null) return;
            // The list answer carries no course ids, so they are copied from the course onto the
            // item before it is sent to the check or serialized to the next page.
            item.setCourseOpenId(mStuCourse.getCourseOpenId());
            item.setOpenClassId(mStuCourse.getOpenClassId());
            if(item.getExamType() == 2){
                showMessage("登分考试无需作答");
                return;
            }
            // Value 0 means ended and 1 means not yet answerable (both just show a message), 2
            // means answerable, and 3 means a finished exam whose record can be viewed.
            switch (item.getIsAnswerOrPreview()) {
                case 0:
                    showMessage("考试已经结束");
                    break;
                case 1:
                    showMessage("暂时不可作答");
                    break;
                case 2:
                    // Exams with examWays 2 only get an information dialog; all others start the
                    // authentication check, whose answer arrives in getExamIsAuthenticateSuccess.
                    if (item.getExamWays() == 2) {
                        SpannableString content = new SpannableString("该考试仅支持网页端作答");
                        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                        dialog.setContentText(content)
                                .setTitleText("")
                                .setConfirmText("我知道了")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        current_stuExam = item;
                        presenter.getExamIsAuthenticate(item.getExamId(), item.getOpenClassId(), GlobalVariables.getUserId());
                    }

                    break;
                case 3:
                    // Viewing the record is blocked until the fixed publish time when isPreview is
                    // 0; otherwise the item is passed as JSON to the record page.
                    if (item.getIsPreview() == 0) {
                        ToastUtil.showLong("请在" + item.getFixedPublishTime()+"后查看");
                    } else {
                        ARouter.getInstance()
                                .build("/web_center/ExamRecordActivity")
                                .withString("ykt_bundle_data", new Gson().toJson(item))
                                .navigation();
                    }
                    break;
            }
        });
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);

        // Child clicks are told apart by view id: the description text shows the remark as a
        // toast, the status area explains an invalid exam, and the detail view shows the remark in
        // a dialog.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BeanStuExamBase.BeanStuExam exam =   mAdapter.getData().get(position);
            if(view.getId() == R.id.tv_describe_content){
                showMessage(Objects.requireNonNull(mAdapter.getItem(position)).getRemark());
            }
            else if(view.getId() == R.id.llstatus){
                // Only exams marked invalid (isValidExam 2) react to the status tap, showing the
                // reason given by the server.
                if(exam.getIsValidExam() == 2){
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getContext().getResources().getString(R.string.dialog_unlivad_text))
                            .setContentText("无效理由："+exam.getReasonText())
                            .setConfirmClickListener(Dialog::dismiss)
                            .show();
                }
            }
            else if(view.getId() == R.id.detail){
                // An empty remark opens no dialog at all.
                if(TextUtils.isEmpty(exam.getRemark())){
                    return;
                }
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setContentText(exam.getRemark())
                        .setTitleText("考试描述")
                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                        .show();
            }

        });




        // Load-more waits RequestDELAY (3000 ms) before asking for currentPage; the 1000 ms ticks
        // do nothing. The pending timer is cancelled in onDestroy.
        mAdapter.setOnLoadMoreListener(() -> {
            timer = new CountDownTimer(RequestDELAY, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    if (mPresenter != null && mStuCourse != null) {
                        // currentPage here is the page after the last successful answer, e.g. 3
                        // after page 2 arrived.
                        mPresenter.getExamList(mStuCourse.getOpenClassId(), mStuCourse.getCourseOpenId(), currentPage,title,type,status);
                    }
                    timer = null;
                }

            };
            timer.start();
        }, mRvList);

        filterEdit.setHint("请输入考试名称进行查询");
        // Every text change reloads page 1 with the new title, without the refresh throttle.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                KLog.e(s.toString());
                title = s.toString();
                setCurrentPage(PageType.loading);
            }
        });

        // Popup ids are parsed to ints and sent as the type filter; id 0 means all types.
        mPopTypeList.add(new PopListEntity.Builder().setId("0").setName("全部类型").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("1").setName("题库考试").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("2").setName("登分考试").build());

        // Status popup ids likewise become the status filter, with 0 meaning all.
        mPopStatusList.add(new PopListEntity.Builder().setId("0").setName("全部状态").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("1").setName("未开始").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("2").setName("进行中").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("3").setName("已结束").build());

    }

    @Override
    public void getExamListSuccess(BeanStuExamBase base, int page) {
        // Page 1 replaces the list; later pages append. page is the page this answer's request
        // asked for: with two page-1 requests out (quick typing or a filter change), currentPage
        // has already moved on when the second answer arrives.
        if (page == 1) {
            mAdapter.setNewData(base.getExamList());
        } else {
            mAdapter.addData(base.getExamList());
        }
        // Load-more is finished and re-enabled on every answer; the check below can then end it
        // for good.
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // The presenter asks for 10 rows per page, so any other count (or none) is treated as the
        // last page: e.g. 7 rows calls loadMoreEnd and no further pages are requested.
        if(base.getExamList()==null||base.getExamList().size()!=10){
            setCurrentPage(PageType.noData);
        }
        currentPage = page + 1;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // After the views are unbound mRefresh is null, so late calls (e.g. a bus event) do
        // nothing.
        if (this.mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // A reload always starts again from page 1 with the current filters; the spinner,
                // turned off above, is switched back on only for this case.
                currentPage = 1;
                mPresenter.getExamList(mStuCourse.getOpenClassId(), mStuCourse.getCourseOpenId(), currentPage,title,type,status);
                break;
            case noData:
                mAdapter.loadMoreEnd();
                break;
        }
    }
    /**
     * Allows a request only if more than RequestDELAY ms passed since the last allowed one, and
     * stamps the time only then. E.g. last 10000, now 12500: 2500 is not above 3000, so false; at
     * 13001 it returns true. Math.abs also lets a clock set backwards far enough pass.
     */
    public static boolean isNotFastrRequest(){
        boolean isAllowRequest = false;
        long time = System.currentTimeMillis();
        if(Math.abs(time-lastRequestTime)>RequestDELAY){
            lastRequestTime = time;
            isAllowRequest = true;
        }
        return isAllowRequest;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mStuCourse = null;
        // The load-more timer is null when none is pending, since onFinish clears it.
        if(timer != null){
            timer.cancel();
        }
    }
    /**
     * Lets the confirm button open only one page; it is set back to true in onResume.
     */
    private boolean isIntoExam = true;
    @Override
    public void getExamIsAuthenticateSuccess(Authenticate authenticate) {
        // An exam marked invalid (isValidExam 2) shows its reason and never reaches the commitment
        // dialog.
        if(authenticate.getIsValidExam() == 2){
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getContext().getResources().getString(R.string.dialog_unlivad_text))
                    .setContentText("无效理由："+authenticate.getReasonText())
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // The user text asks the student to confirm the displayed name and student number taken
        // from GlobalVariables.
        String mUserStr = "请确认以下信息是否正确\n姓名："+ GlobalVariables.getDisplayName()+"\n学号："+GlobalVariables.getEmployeeNumber();
        SpannableStringBuilder spanItext = new SpannableStringBuilder();
        spanItext.append(mContext.getResources().getString(R.string.test_commitment));
        // Colours characters 96 to 128 of the commitment text; setSpan throws if that string
        // resource is shorter than 128 characters.
        spanItext.setSpan(new ForegroundColorSpan(Color.parseColor("#F56353")),96,128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("考生诚信考试承诺")
                .setContentText(spanItext)
                .setUserText(mUserStr)
                .setCancel(false)
                .setConfirmText("同意,开始考试").setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    if (!CommonUtil.isNotFastClick()) return;
                    // isAuthenticate 0 goes straight to the exam page; any other value goes to the
                    // anti-cheating page first, both receiving the stored exam as JSON.
                    if(authenticate.getIsAuthenticate() == 0){
                        if(isIntoExam) {
                            isIntoExam = false;
                            ARouter.getInstance()
                                    .build("/web_center/ExamDoActivity")
                                    .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                    .navigation();
                        }

                    }else {
                        if(isIntoExam){
                            isIntoExam = false;
                            ARouter.getInstance()
                                    .build("/web_center/PreventCheatActivity")
                                    .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                    .navigation();
                        }
                    }
                    sweetAlertDialog.dismissWithAnimation();
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancelling disposes the countdown, so no further ticks change the
                        // dismissed dialog's button.
                        if(mCountDownControl != null) {
                            if(!mCountDownControl.isDisposed()){
                                mCountDownControl.dispose();
                            }
                        }
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
        // show can throw BadTokenException when the window is no longer valid; it is only logged,
        // and the lines below still run.
        try {
            dialog.show();
        }catch (WindowManager.BadTokenException ex){
            ex.printStackTrace();
        }
        dialog.setTextGravity();
        // The confirm button stays unclickable until the countdown ends.
        countDownTime(dialog.getConfirmButton());
    }

    private void countDownTime(TextView button){
        // Starts locked with 5 in the label; each later value other than 0 updates the label and
        // keeps the gray background, and 0 restores the plain text, clickability and main-colour
        // background.
        button.setClickable(false);
        button.setText("同意,开始考试" +"(" + 5 +")");
        // Bound to the fragment's DESTROY event, so the countdown stops with the fragment;
        // doOnSubscribe keeps the subscription for the cancel button.
        RxCountDown.countdown(5).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(mCountDownControl -> {
                    this.mCountDownControl = mCountDownControl;
                }).subscribe(integer -> {
            if (integer == 0) {
                        resetConfirm(button, "同意,开始考试");
                    } else {
                        button.setText("同意,开始考试" +"("+String.valueOf(integer)+")");
                        button.setBackground(getResources().getDrawable(R.drawable.button_bg_gray));
                    }
                });
    }
    private void resetConfirm(TextView confirmButton, String confirmText) {
        confirmButton.setText(confirmText);
        confirmButton.setClickable(true);
        confirmButton.setBackground(getResources().getDrawable(R.drawable.button_bg_maincolor));
    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Either bus key reloads page 1; refresh_all_fragment first swaps in the course carried by
        // the event, so later requests use its ids.
        if (TextUtils.equals(event.getKey(),"notify_come_refresh_exam_list")){
            setCurrentPage(PageType.loading);
        }
        if (TextUtils.equals(event.getKey(),"refresh_all_fragment")) {
            mStuCourse = (BeanStuCourseBase.BeanStuCourse) event.getObj();
            setCurrentPage(PageType.loading);
        }
    }
    private List<PopListEntity> mPopTypeList = new ArrayList<>();
    private List<PopListEntity> mPopStatusList = new ArrayList<>();
    @OnClick({R2.id.hw_ex_type, R2.id.hw_ex_status})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hw_ex_type) {
            // Each choice updates the label, stores the parsed id as the filter and reloads page
            // 1.
            new PopListWindow(mContext, mPopTypeList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity data) {
                    KLog.e(data.getName());
                    tvType.setText(data.getName());
                    type = Integer.parseInt(data.getId());
                    setCurrentPage(PageType.loading);
                }
            }).showPopupWindow(hwExType);
        } else if (id == R.id.hw_ex_status) {
            new PopListWindow(mContext, mPopStatusList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity data) {
                    KLog.e(data.getName());
                    tvStatus.setText(data.getName());
                    status = Integer.parseInt(data.getId());
                    setCurrentPage(PageType.loading);
                }
            }).showPopupWindow(hwExType);
        }
    }
}
