/*
 * Shows a chapter test that has not been taken and submits it. The arguments are read in onCreate
 * and the view sets up an answering-mode IcveQuestionAdapter. The loading page state makes the
 * presenter fetch the questions into that adapter. Submitting reads each question's answer back
 * from the adapter in list order, builds the JSON array the contract describes and sends it. On
 * success the screen refreshes the directory, opens the corrected test and closes itself.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.app.maindetail.exam.IcveQuestionAdapter;
import com.rallevel.app_icve.app.maindetail.exam.preview.PreviewIcveFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * The test of a directory cell (ykt_cell_id, titled ykt_cell_name) not taken yet. Every question
 * must be answered before submitting; once submitted the cell counts as studied and the corrected
 * test opens.
 */
public class IcveTestFragment extends BaseMvpFragment<IcveTestPresenter> implements IcveTestContract.View {
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private IcveQuestionAdapter mAdapter;
    private String mCellId;
    private String mCellName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before the views exist, because initTopView puts the cell
        // name in the toolbar; with no arguments both stay null.
        if (getArguments() != null) {
            mCellId = getArguments().getString("ykt_cell_id");
            mCellName = getArguments().getString("ykt_cell_name");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveTestPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_test;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mCellName);
    }

    @Override
    public void initView() {
        // The shared layout's score line stays hidden while answering.
        mTvScore.setVisibility(View.GONE);
        mTvSubmit.setText("提交");
        mAdapter = new IcveQuestionAdapter(R.layout.icve_item_test_question, null, false);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void getTestSuccess(BeanIcveExam bean) {
        mAdapter.setNewData(bean.getList());
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // A tap that CommonUtil.isNotFastClick rejects as too quick is dropped, so one burst of
        // taps sends at most one submission.
        if (view.getId() != R.id.tv_submit || !CommonUtil.isNotFastClick()) {
            return;
        }
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        JsonArray answers = new JsonArray();
        for (BeanIcveExam.QuestionBean question : mAdapter.getData()) {
            String answer = mAdapter.getAnswer(question.getQuestionId());
            // The first unanswered question stops the whole submission with a message, and nothing
            // is sent.
            if (TextUtils.isEmpty(answer)) {
                showMessage("还有题目未作答");
                return;
            }
            JsonObject item = new JsonObject();
            item.addProperty("questionId", question.getQuestionId());
            item.addProperty("answer", answer);
            answers.add(item);
        }
        // Example: answers "0" and "1,3" for questions q1 and q2 become
        // [{"questionId":"q1","answer":"0"},{"questionId":"q2","answer":"1,3"}].
        mPresenter.submitTest(answers.toString(), mCellId);
    }

    @Override
    public void submitTestSuccess(BeanBase bean) {
        showToast("提交成功");
        // The directory marks the cell as studied.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
        Bundle bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        // The same cell id and name are passed on, so the opened screen shows this cell's test.
        bundle.putString("ykt_cell_name", mCellName);
        bundle.putString("ykt_status", "1");
        startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
        // Finishing the host activity keeps back navigation from returning to a test that has
        // already been submitted.
        requireActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (pageType == PageType.loading) {
            mPresenter.getTest(mCellId);
        }
    }
}
