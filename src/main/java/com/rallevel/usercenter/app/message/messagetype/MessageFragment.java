/*
 * Shows the user's message list with paging and pull-to-refresh. It loads pages through
 * MessagePresenter and renders them with MessageAdapter. A long press opens a bottom popup for
 * multi-select and batch delete; while it is open, taps toggle checkboxes, refresh is suppressed
 * and newly loaded pages inherit the select-all state. A tap on a homework message marks it read
 * and navigates to the homework screen. A tap on an exam message marks it read and requests a
 * preview; the success callback then asks a second presenter for authentication, whose result
 * picks the dialog shown before the exam starts.
 */
package com.rallevel.usercenter.app.message.messagetype;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.message.bean.BeanMessageBase;
import com.rallevel.usercenter.app.message.bean.BeanStuExamBase;
import com.rallevel.usercenter.widget.PpwMultipleSelection;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.commonInterface.preventcheat.Authenticate;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticateContract;
import com.seltavex.compentservice.commonInterface.preventcheat.IsAuthenticatePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 消息页
 */
public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.View,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnItemLongClickListener, IsAuthenticateContract.View {
    public static final String TAG = "MessageFragment";

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Set only by the exam branch of onItemClick. Read by requestSuccess and by the commitment
     * dialog's confirm button, so it must be set before either runs.
     */
    private BeanStuExamBase.BeanStuExam current_stuExam;//当前选中的考试
    /**
     * A separate presenter for the exam authentication check. Its result arrives in
     * getExamIsAuthenticateSuccess.
     */
    private IsAuthenticatePresenter presenter = new IsAuthenticatePresenter();//作考试网络请求
    MessageAdapter mAdapter;
    /**
     * Reset to 1 by setCurrentPage(loading) and incremented after each successful load. It
     * therefore names the page the next load-more will request.
     */
    private int mCurrentPage = 1;//默认页
    /**
     * Cleared by a long press and set back to true only after a successful delete.
     */
    private boolean isRefresh = true;//是否允许刷新
    /**
     * Non-null means multi-select mode is active. Every exit path closes the popup and sets this
     * back to null.
     */
    PpwMultipleSelection mMultipleSelection;
    /**
     * Remembers the popup's select-all choice so pages appended later get the same checked state.
     */
    boolean chooseAll = false;
    /**
     * Captured when the countdown subscribes, so the dialog's cancel button can stop it.
     */
    private Disposable mCountDownControl;//倒计时

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The authentication presenter needs its context and view before any exam tap can trigger
        // it.
        presenter.setContext(mContext);
        presenter.takeView(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While multi-select mode is active after a long press, the pull gesture only
                // stops the spinner. The list is not reloaded.
                if (!isRefresh && mMultipleSelection != null){
                    mRefresh.setRefreshing(false);
                    return;
                }
                setCurrentPage(PageType.loading);
            }
        });

        mAdapter = new MessageAdapter(R.layout.usercenter_item_zjy_message, null);
        mRvList.addItemDecoration(new RecyclerViewDecoration(15,15));
        mRvList.setAdapter(mAdapter);
        mRvList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.page_main_color));

        // mCurrentPage already points past the last loaded page, because getUserNewsListSuccess
        // increments it.
        mAdapter.setOnLoadMoreListener(() ->
                mPresenter.getUserNewsList(mCurrentPage)
                , mRvList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

        // Toggles only the item's checked flag. requireNonNull throws if the position has no item.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            BeanMessageBase.BeanMessage message = mAdapter.getItem(position);
            if (i == R.id.checkbox) {
                if (Objects.requireNonNull(message).isChecked()) {
                    message.setChecked(false);
                } else {
                    message.setChecked(true);

                }
            }
        });
    }

    @Override
    public void initTopView(View view){
        super.initTopView(view);
        mToolbarTitle.setText("消息");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("标记已读");
        mRightButton.setOnClickListener(v -> {
            // Does nothing on an empty list. Otherwise it marks everything read and leaves
            // multi-select mode.
            if (mAdapter.getData().size() == 0) return;
            mPresenter.setAllNewsIsRead();
            if (mMultipleSelection != null) {
                mMultipleSelection.close();
                mMultipleSelection = null;
            }
        });
    }

    @Override
    public void getUserNewsListSuccess(BeanMessageBase bean) {
        // Page 1 replaces the list and later pages append to it. If the popup is showing, appended
        // items first get a visible checkbox and the current select-all state, so a select-all
        // also covers them.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(bean.getNewList());
        } else {
            if(mMultipleSelection != null && mMultipleSelection.isShowing()) {
                List<BeanMessageBase.BeanMessage> messages = bean.getNewList();
                for (BeanMessageBase.BeanMessage msg : messages) {
                    msg.setShowCheckBox(true);
                    msg.setChecked(chooseAll);
                }
            }
            mAdapter.addData(bean.getNewList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only while 10 or more items are loaded in total. For example, a first
        // page of 7 items turns it off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size()>=10);
        mCurrentPage++;
    }

    @Override
    public void setAllNewsIsReadSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        // Reloads from page 1 so the read badges reflect the server.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setNewsIsReadByIdSuccess(BeanBase bean) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void deletedNewsByIdsSuccess(BeanBase bean) {
        // The one place refresh is re-enabled. It also closes the popup and reloads the list
        // without the deleted items.
        isRefresh = true;
        showMessage(bean.getMsg());
        if (mMultipleSelection != null) {
            mMultipleSelection.close();
        }
        mMultipleSelection = null;
        setCurrentPage(PageType.loading);
    }

    //作业消息
    @Override
    public void onItemClick(BaseAdapter adapter, View view, int position){
        BeanMessageBase.BeanMessage message = mAdapter.getItem(position);
        if (message==null) return;
        // In multi-select mode a tap selects or deselects the row instead of opening it.
        if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
            if (!message.isShowCheckBox()) {
                message.setShowCheckBox(true);
            }
            message.setChecked(!message.isChecked());
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Only messages with userType "1" open anything; others are ignored.
        if (message.getUserType().equals("1")){
            if (message.getNewsType()==1){//作业消息
                BeanStuListHomeworkBase.BeanStuListHomework stuListHomework = new BeanStuListHomeworkBase.BeanStuListHomework();
                stuListHomework.setTitle(message.getHwOrExamTitle());
                stuListHomework.setCourseOpenId(message.getCourseOpenId());
                stuListHomework.setOpenClassId(message.getOpenClassId());
                stuListHomework.setHomeworkId(message.getHwOrExamId());
                stuListHomework.setHomeworkTermTimeId(message.getHwOrExamTermTimeId());
                // ztWay 5 or 3 becomes homework type 4 with the ztWay passed along. ztWay 6 sets
                // no type. Any other value becomes type 1.
                if (message.getHwOrExamZtway() == 5 || message.getHwOrExamZtway() == 3) {
                    stuListHomework.setHomeworkType(4);
                    stuListHomework.setZtWay(message.getHwOrExamZtway());
                }else if (message.getHwOrExamZtway()!=6){
                    stuListHomework.setHomeworkType(1);
                }
                mPresenter.setNewsIsReadById(message.getId());
                // ztWay 6 means the teacher records the score directly, so no homework screen is
                // opened and only a notice is shown.
                if (message.getHwOrExamZtway()!=6){
                    // The homework bean travels to the routed activity as JSON under the bundle
                    // key, together with the data type.
                    ARouter.getInstance().build("/web_center/MainActivity")
                            .withString("ykt_bundle_data", new Gson().toJson(stuListHomework))
                            .withInt("ykt_data_type",18).navigation();
                }else {
                    mPresenter.setNewsIsReadById(message.getId());
                    showMessage("此作业由老师直接登分，无需在程序中作答");
                }
            }else if (message.getNewsType()==2){//考试消息
                BeanStuExamBase.BeanStuExam stuExam = new BeanStuExamBase.BeanStuExam();
                stuExam.setOpenClassId(message.getOpenClassId());
                stuExam.setCourseOpenId(message.getCourseOpenId());
                stuExam.setExamId(message.getHwOrExamId());
                stuExam.setExamTermTimeId(message.getHwOrExamTermTimeId());
                stuExam.setTitle(message.getHwOrExamTitle());
                stuExam.setZtWay(message.getHwOrExamZtway());
                // Stores the exam before requesting its preview, because the later authentication
                // callbacks read current_stuExam. ztWay 1 uses requestPreviewExam and other values
                // use getNewExamPreviewNew.
                if (message.getHwOrExamZtway()!=6) {
                    current_stuExam = stuExam;
                    mPresenter.setNewsIsReadById(message.getId());
                    if (message.getHwOrExamZtway() == 1) {
                        mPresenter.requestPreviewExam(current_stuExam.getCourseOpenId(), current_stuExam.getOpenClassId(),
                                current_stuExam.getExamId());
                    } else {
                        mPresenter.getNewExamPreviewNew(current_stuExam.getCourseOpenId(),current_stuExam.getOpenClassId(), current_stuExam.getExamId());
                    }
                }else {
                    mPresenter.setNewsIsReadById(message.getId());
                    showMessage("此考试由老师直接登分，无需在程序中作答");
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        // Disables refresh and creates the popup once. chooseAll is reset only when the popup is
        // new. The popup is labelled for batch delete, and every loaded row shows its checkbox.
        // Returning true consumes the long press so no click follows.
        isRefresh = false;//禁止刷新
        if(mMultipleSelection == null){
            mMultipleSelection = new PpwMultipleSelection(mContext, mBtnOnClickListener);
            chooseAll = false;
        }
        mMultipleSelection.getScore().setText("批量删除");
        mMultipleSelection.showAnimation().showAtLocation(mRootView, Gravity.BOTTOM,0,0);
        for(BeanMessageBase.BeanMessage msg:mAdapter.getData()){
            msg.setShowCheckBox(true);
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void getExamIsAuthenticateSuccess(Authenticate authenticate) {
        // examWays 2 means the exam can only be taken on the web, so only a notice dialog is
        // shown.
        if (authenticate.getExamWays()==2){
            SpannableString spannableString = new SpannableString("该考试仅支持网页端作答");
            SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
            dialog.setContentText(spannableString).setTitleText("")
                    .setConfirmText("我知道了")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }else {
            // isValidExam 2 shows the invalid-exam dialog with the server's reason text.
            if (authenticate.getIsValidExam() == 2) { //无效考试
                SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getContext().getResources().getString(R.string.dialog_unlivad_text))
                        .setContentText("无效理由：" + authenticate.getReasonText()).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                alertDialog.show();

            } else {
                // The user checks this name and student number before agreeing to the commitment.
                String message = "请确认以下信息是否正确\n" +
                        "姓名：" + GlobalVariables.getDisplayName() + "\n" +
                        "学号：" + GlobalVariables.getEmployeeNumber();


                SpannableStringBuilder styleText = new SpannableStringBuilder();
                styleText.append(mContext.getResources().getString(R.string.test_commitment));
                // Colours characters 96 to 128 of the commitment string. setSpan throws if the
                // resource text is shorter than 128 characters.
                styleText.setSpan(new ForegroundColorSpan(Color.parseColor("#F56353")),
                        96, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("考生诚信考试承诺").setContentText(styleText).setUserText(message)
                        .setCancel(false)
                        .setConfirmText("同意,开始考试").setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Ignores repeated fast taps so the exam screen is not opened
                                // twice.
                                if (!CommonUtil.isNotFastClick()) return;
                                // isAuthenticate 0 opens the exam directly; any other value goes
                                // through the prevent-cheat screen first. Both receive
                                // current_stuExam as JSON.
                                if (authenticate.getIsAuthenticate() == 0) {
                                    ARouter.getInstance().build("/web_center/ExamDoActivity")
                                            .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/web_center/PreventCheatActivity")
                                            .withString("ykt_bundle_data", new Gson().toJson(current_stuExam))
                                            .navigation();
                                }
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Stops the countdown so it no longer updates the button of a dismissed
                        // dialog.
                        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
                            mCountDownControl.dispose();
                        }
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                sweetAlertDialog.show();
                sweetAlertDialog.setTextGravity();
                // Started after show so the dialog's confirm button exists and stays disabled
                // during the countdown.
                countDownTime(sweetAlertDialog.getConfirmButton());
            }

        }
    }

    @Override
    public void requestSuccess(String msg) {
        // Uses the exam stored by onItemClick together with the current user id, so
        // current_stuExam must not be null here.
        presenter.getExamIsAuthenticate(current_stuExam.getExamId(),
                current_stuExam.getOpenClassId(), GlobalVariables.getUserId());
    }

    @Override
    public void requestError(String msg,int tag) {
        // Errors tagged 1 are dropped. All other errors show a dialog that cannot be dismissed by
        // back or an outside tap.
        if (tag==1){
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("提示")
                .setContentText(msg)
                .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * desc:倒计时
     **/

    private void countDownTime(TextView button) {
        // Keeps the confirm button unclickable and grey while RxCountDown counts down from 5,
        // showing each remaining value (for example "(3)"). At 0, resetConfirm restores it.
        // bindUntilEvent ends the countdown when the fragment is destroyed.
        button.setClickable(false);
        String text = "同意,开始考试";
        button.setText(text+"("+5+")");
    RxCountDown.countdown(5).compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .doOnSubscribe(dispose -> mCountDownControl = dispose)
            .subscribe(integer -> {
        if (integer == 0) {
        resetConfirm(button, text);
    } else {
        button.setText(text + "(" + String.valueOf(integer) + ")");
        button.setBackground(getResources().getDrawable(R.drawable.button_bg_gray));
    }
    });
    }

    /**
     * Restores the plain label, clickability and the main-colour background once the countdown
     * reaches zero.
     */
    private void resetConfirm(TextView sweetAlertDialog, String string) {
        sweetAlertDialog.setText(string);
        sweetAlertDialog.setClickable(true);
        sweetAlertDialog.setBackground(getResources().getDrawable(R.drawable.button_bg_maincolor));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Each resume leaves multi-select mode and refetches page 1.
        if (mMultipleSelection != null) {
            mMultipleSelection.close();
            mMultipleSelection = null;
        }
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early if the views are not bound yet. The spinner is always stopped first, so
        // any PageType other than loading or noData only hides it.
        if (mRefresh==null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                // Restarting at page 1 makes getUserNewsListSuccess replace the list rather than
                // append to it.
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getUserNewsList(mCurrentPage);//加载数据
                break;
            case noData://没有数据
                // noData tells the adapter there are no more pages to load.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    /**
     * Callbacks from the multi-select popup; its main button is labelled for batch delete.
     */
    private PpwMultipleSelection.IBtnOnClickListener mBtnOnClickListener = new PpwMultipleSelection.IBtnOnClickListener() {
        @Override
        public void onClickSetScore() {
            new SweetAlertDialog(getContext(),SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("确定删除消息？")
                    .setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                        // Joins the ids of checked rows, each followed by a comma. Ids a and b
                        // give "a,b,", and no checked rows give an empty string.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (BeanMessageBase.BeanMessage item:mAdapter.getData()) {
                            if (item.isChecked()) {
                                stringBuilder.append(item.getId()).append(",");
                            }
                        }
                        mPresenter.deletedNewsByIds(stringBuilder.toString());
                    }).setCancelText(getResources().getString(R.string.cancel)).setCancelClickListener(Dialog::dismiss).show();
        }

        @Override
        public void onClickSetAll(boolean isALl) {
            // Applies the select-all choice to loaded rows and stores it for pages appended later.
            chooseAll = isALl;
            for (BeanMessageBase.BeanMessage msg:mAdapter.getData()){
                msg.setChecked(isALl);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public boolean onBackPressedSupport() {
        // In multi-select mode, back exits the mode, hides and unchecks every checkbox, and
        // consumes the event. Otherwise the base class handles it.
        if (mMultipleSelection != null) {
            if (mMultipleSelection.isShowing()) {
                mMultipleSelection.close();
            }
            mMultipleSelection = null;
            for(BeanMessageBase.BeanMessage msg:mAdapter.getData()){
                msg.setShowCheckBox(false);
                msg.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Posts the refresh key on the event bus so any subscriber reloads its message list when
        // this view is torn down.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_key_msg_refresh_message_list");
        EventBus.getDefault().post(event);
    }
}
