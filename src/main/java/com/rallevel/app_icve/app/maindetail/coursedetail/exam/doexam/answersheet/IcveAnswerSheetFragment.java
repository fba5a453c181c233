/*
 * Shows one exam's answer sheet as an 8-column grid, lets the user jump to a question, and submits
 * the whole exam. When the base class reports the loading state, the exam is fetched with the id
 * taken from the fragment's arguments. The returned questions fill the grid, reveal the submit
 * button and record whether any question is unanswered. Tapping a cell posts its position on the
 * event bus and finishes the activity. Submitting passes through one or two confirmation dialogs
 * before the presenter saves the exam; success leaves the page and failure closes the dialog.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamPresenter;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.IDoIcveExamContract;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已作答、未做
 */
public class IcveAnswerSheetFragment extends BaseMvpFragment<DoIcveExamPresenter> implements IDoIcveExamContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.btn_submit)
    Button btn_submit;

    /**
     * Read from the "examId" argument in onCreate. The arguments made by newInstance carry no
     * entries, so this key has to be added to them before the fragment is created.
     */
    private String examId;

    private IcveAnswerSheetAdapter mAdapter;
    /**
     * The questions from the last preview. This is null until the first load succeeds, and submit
     * clicks are ignored while it is null or empty.
     */
    private List<IcveExamBean.DataBean.QuestionsBean> list;
    /**
     * The dialog most recently opened. Each new dialog replaces it, and saveExamInfoFailed
     * dismisses and clears it.
     */
    SweetAlertDialog dialog;
    /**
     * Starts true. getExamPreviewSuccess sets it false on finding an unfilled question, which adds
     * an extra warning before submitting.
     */
    boolean isSubmit = true;

    public static IcveAnswerSheetFragment newInstance() {

        Bundle args = new Bundle();

        IcveAnswerSheetFragment fragment = new IcveAnswerSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examId = getArguments().getString("examId");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_icve_fragment_answer_sheet;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoIcveExamPresenter();
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so data loads only through setCurrentPage.
        refresh.setEnabled(false);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // The adapter starts with no data, so the empty view shows until the preview arrives.
        mAdapter = new IcveAnswerSheetAdapter(R.layout.item_circle, null);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, android.view.View view, int position) {
                // Posts the 0-based position under "icveExamMovePage". For example, tapping the
                // circle labelled 3 posts 2, then the hosting activity finishes.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("icveExamMovePage");
                messageEvent.setObj(position);
                EventBus.getDefault().post(messageEvent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Only the loading state starts a fetch; all other page states are ignored.
                mPresenter.getExamPreview(examId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getExamPreviewSuccess(IcveExamBean bean) {
        list = bean.getData().getQuestions();
        mAdapter.setNewData(list);
        btn_submit.setVisibility(android.view.View.VISIBLE);
        // Stops at the first unfilled question. For example, with filled flags true, false, true,
        // the loop sets isSubmit false at i=1 and breaks.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isIsFilled() == false){
                isSubmit = false;
                break;
            }
        }
    }

    /**
     * This screen never requests single-answer saves, so nothing happens here.
     */
    @Override
    public void saveQuestionAnswerSuccess(String quesId, String answer, int type, BeanBase beanBase) {
    }

    @Override
    public void saveExamInfoSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // Posts "ykt_exit_page" with no payload before going back, so subscribers to that key can
        // react.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_exit_page");
        EventBus.getDefault().post(messageEvent);
        showMessage(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void saveExamInfoFailed(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // Closes the progress dialog left open by submit's confirm and clears the field, so the
        // next attempt builds a new dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        if (mPresenter == null) {
            return;
        }
        // Nothing can be submitted until a preview with at least one question has loaded.
        if (list == null || list.size() == 0) {
            return;
        }
        // When any question is unanswered there are two steps: this warning's confirm closes it
        // and then opens submit's dialog. When every question is answered, only submit's dialog
        // appears.
        if (isSubmit == false) {
            // 3: warning dialog type
            dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("提示")
                    .setContentText("当前有题目未作答，是否确定提交")
                    .setConfirmText("确定")
                    .setConfirmClickListener(dialog -> {
                        // dismiss acts on the field, which here is this warning dialog; submit
                        // then replaces the field with its own dialog.
                        dismiss();
                        submit();
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(dialog -> {
                        dismiss();
                    })
                    .show();
        } else {
           submit();
        }
    }

    private void dismiss() {
        // Checking isShowing makes the call harmless on a dialog that is null or already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void submit() {
        // On confirm, the same dialog stays open and turns into a progress dialog with no content
        // text or cancel button. It then requests the save and stays up until saveExamInfoFailed
        // dismisses it or success leaves the page.
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提示")
                .setContentText("是否确定提交考试")
                .setConfirmText("确定")
                .setConfirmClickListener(dialog -> {
                    // 5: progress dialog type
                    dialog.showContentText(false).showCancelButton(false).setTitleText("请稍后……").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    mPresenter.saveExamInfo(examId);
                })
                .setCancelText("取消")
                .setCancelClickListener(dialog -> {
                    dismiss();
                })
                .show();
    }


}
