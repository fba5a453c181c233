/*
 * Shows a grid of numbered circles, one per entry in the shared list AnswerSheet.mAnswerSheets,
 * each colored by whether its question has been answered, and lets the user jump to a question or
 * submit. Arguments read in onCreate decide whether the submit button shows and whether submission
 * uses the exam or the homework request. Tapping a circle closes this screen and posts an event
 * carrying the position. Submitting asks for confirmation first and then calls the presenter,
 * whose success callback posts an exit event and closes the screen.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AnswerSheetFragment extends BaseMvpFragment<AnswerSheetPresenter> implements AnswerSheetContract.IView {
    @BindView(R2.id.rv_list)
    RecyclerView       mRvList;
    @BindView(R2.id.btn_submit)
    Button             mBtnSubmit;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Read from the "ykt_type" argument; it picks the request in submit and is also sent with the
     * homework request.
     */
    private int    mWorkExamType;
    private String mCourseOpenId;
    private String mWorkExamId;
    /**
     * Time value taken from the arguments and sent unchanged with either submission.
     */
    private long   mUserTime;
    /**
     * When true the submit button is made INVISIBLE, so it keeps its layout space but the sheet
     * becomes view-only.
     */
    private boolean mIsOver;
    private BaseAdapter<BeanAnswerSheet, BaseViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep Java defaults: type 0 takes the homework path, the ids
        // are null, the time is 0, and mIsOver is false, so submit stays visible.
        if (getArguments() != null) {
            mWorkExamType = getArguments().getInt("ykt_type");
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mWorkExamId = getArguments().getString("ykt_res_id");
            mUserTime = getArguments().getLong("ykt_time");
            mIsOver = getArguments().getBoolean("ykt_status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter=new AnswerSheetPresenter();
    }

    @Override
    public void initView() {
        // Eight circles per row; for example, question 11 sits in the second row, third column.
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh calls setCurrentPage(loading), which rebinds the shared list and stops
        // the spinner.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                helper.setBackgroundRes(R.id.iv_answer_sheet, item.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                // The label is the 1-based position, so position 0 shows "1"; the bean's
                // questionId is never displayed.
                helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));
            }
        };
        mRvList.setAdapter(adapter);
        // Closes this screen first, then posts the 0-based position under the
        // "DoingExamQuestionsFragment_SetCurrentItem" key so a subscriber can move to that
        // question.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            getActivity().onBackPressed();
            MessageEvent event = new MessageEvent();
            event.setKey("DoingExamQuestionsFragment_SetCurrentItem");
            event.setObj(position);
            EventBus.getDefault().post(event);
        });
        if (mIsOver){
            mBtnSubmit.setVisibility(View.INVISIBLE);
        }else {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_mooc_fragment_answer_sheet;
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        // Scans every entry, and any unanswered one switches to the warning text; both branches
        // confirm before submit() and differ only in the message shown.
        boolean hasUnAnswer=false;
        for (BeanAnswerSheet bean : AnswerSheet.mAnswerSheets) {
            if (!bean.isDo()){
                hasUnAnswer=true;
            }
        }
        if (hasUnAnswer){
            new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("存在题目尚未作答,是否要提交")
                    .setConfirmClickListener(sweetAlertDialog->{
                        sweetAlertDialog.dismiss();
                        submit();
                    }).setCancelText(getResources().getString(R.string.cancel)).setCancelClickListener(Dialog::dismiss)
                    .show();
        }else {
            new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("提示")
                    .setContentText("是否确认提交？")
                    .setConfirmClickListener(sweetAlertDialog->{
                        sweetAlertDialog.dismiss();
                        submit();
                    }).setCancelText(getResources().getString(R.string.cancel)).setCancelClickListener(Dialog::dismiss)
                    .show();
        }
    }

    private void submit(){
        // type 2 is an exam, everything else is homework
        if (mWorkExamType == 2) {
            mPresenter.submitExam(mCourseOpenId, AnswerSheet.getUniqueId(),mWorkExamId,mUserTime);
        } else {
            mPresenter.submitHomework(mCourseOpenId, AnswerSheet.getUniqueId(),mWorkExamId,mWorkExamType,mUserTime);
        }
    }

    @Override
    public void submitSuccess(@NotNull String msg) {
        // Posts "ykt_exit_page" before going back, then toasts the server message.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_exit_page");
        EventBus.getDefault().post(event);
        getActivity().onBackPressed();
        showMessage(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early once the views are unbound and mRefresh has been cleared to null.
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        // Only loading has an action; any other page type just stops the refresh spinner.
        switch (pageType) {
            case loading:
                adapter.setNewData(AnswerSheet.mAnswerSheets);
                break;
        }
    }
}
