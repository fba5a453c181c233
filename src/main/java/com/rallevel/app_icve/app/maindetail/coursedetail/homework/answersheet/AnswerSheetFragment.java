/*
 * Shows an answer sheet as an eight-column grid of numbered circles, one per question, coloured by
 * whether that question is filled. When the page enters its loading state, the presenter is asked
 * for the preview using the assignment id from the fragment arguments. A successful result
 * rebuilds the static AnswerSheet list and refreshes the adapter. Tapping a cell closes this
 * screen and posts a "movePage" event carrying the zero-based position. Destroying the fragment
 * clears the static sheet.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetFragment extends BaseMvpFragment<AnswerSheetPresenter> implements AnswerSheetContract.View {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private BaseAdapter<BeanAnswerSheet, BaseViewHolder> adapter;
    private String assignmentId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null when the key is absent, so the id may be null here.
        assignmentId = getArguments().getString("assignmentId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnswerSheetPresenter();
    }

    @Override
    public void initView() {
        // Pull-to-refresh is switched off, so loading starts only through setCurrentPage.
        mRefresh.setEnabled(false);
        // For example, 20 questions give rows of 8, 8 and 4.
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder holder, BeanAnswerSheet beanAnswerSheet) {
                // Filled questions get the main-colour circle, and unfilled ones get the red
                // circle.
                holder.setBackgroundRes(R.id.iv_answer_sheet, beanAnswerSheet.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                // The label is the one-based list position, not the question id. Position 0 shows
                // "1".
                holder.setText(R.id.iv_answer_sheet, String.valueOf(holder.getAdapterPosition() + 1));
            }
        };
        mRvList.setAdapter(adapter);
        // The position is the same index as in AnswerSheet.mAnswerSheets and is boxed to an
        // Integer in the event. The screen is left first, then the event is posted so the receiver
        // can move to that question.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到当前下标的题
            getActivity().onBackPressed();
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("movePage");
            messageEvent.setObj(position);
            EventBus.getDefault().post(messageEvent);
        });
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_icve_fragment_answer_sheet;
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state triggers a fetch. Any other page type is ignored.
        switch (type) {
            case loading:
                mPresenter.getAssignmentPreview(assignmentId);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sheet is static and outlives this fragment, so it is cleared here. Otherwise the
        // next sheet opened would start with these entries.
        AnswerSheet.clearAnswerSheets();
    }

    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework bean) {
        // Clearing first keeps a repeated load from keeping old entries, whose ids would make
        // addAnswerSheets skip them. It also resets the unique id.
        AnswerSheet.clearAnswerSheets();
        List<BeanAnswerSheet> data0 = new ArrayList<>();
        IcveStuHomework.DataBean.QuestionsBean questionsBean = new IcveStuHomework.DataBean.QuestionsBean();
        List<IcveStuHomework.DataBean.QuestionsBean> data = bean.getData().getQuestions();
        for (int i = 0; i < data.size(); i++) {
            IcveStuHomework.DataBean.QuestionsBean questionsBean0 = data.get(i);
            // Each id is added before its flag is set. setAnswerIsDone and setAnswerIsUndone do
            // nothing for ids not yet in the list.
            AnswerSheet.addAnswerSheets(questionsBean0.getQuestionId());
            if (questionsBean0.isIsFilled()) {
                AnswerSheet.setAnswerIsDone(questionsBean0.getQuestionId());
            }else {
                AnswerSheet.setAnswerIsUndone(questionsBean0.getQuestionId());
            }
        }

        // The adapter receives the same static list that was just rebuilt.
        adapter.setNewData(AnswerSheet.mAnswerSheets);
    }
}
