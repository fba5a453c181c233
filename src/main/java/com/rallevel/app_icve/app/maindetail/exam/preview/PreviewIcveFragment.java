/*
 * Shows a taken test's score and its questions, reading the cell id and name from the arguments.
 * Every load goes through setCurrentPage(loading), which asks the presenter for the questions in
 * the mode held in mWrongOnly. The reply comes back in getCorrectSuccess and replaces the whole
 * list. Tapping the button flips the mode, relabels the button and reloads through the same path.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.app.maindetail.exam.IcveQuestionAdapter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * A chapter test already taken (ykt_cell_id, titled ykt_cell_name): the score and each question
 * with the user's and the right answer. The button switches between all questions and the wrong
 * ones with their analysis.
 */
public class PreviewIcveFragment extends BaseMvpFragment<PreviewIcvePresenter> implements PreviewIcveContract.View {
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private IcveQuestionAdapter mAdapter;
    private String mCellId;
    private String mCellName;
    /**
     * False at first, so the first load shows all questions; each accepted tap flips it.
     */
    private boolean mWrongOnly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids stay null, and that null cell id is still sent on load.
        if (getArguments() != null) {
            mCellId = getArguments().getString("ykt_cell_id");
            mCellName = getArguments().getString("ykt_cell_name");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewIcvePresenter();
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
        mTvSubmit.setText("只看错题");
        // The adapter starts with no data; the list fills on the first successful reply.
        mAdapter = new IcveQuestionAdapter(R.layout.icve_item_test_question, null, true);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void getCorrectSuccess(BeanIcveExam bean) {
        // An empty or null score leaves the text as it was, so the score from an earlier reply
        // stays on screen after a mode switch.
        if (!TextUtils.isEmpty(bean.getScore())) {
            mTvScore.setText("得分：" + bean.getScore());
        }
        // Replaces rather than appends, because each mode returns its whole set; a reply with no
        // items shows the empty view set in initView.
        mAdapter.setNewData(bean.getList());
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // isNotFastClick drops quick repeat taps, so a double tap does not flip the mode twice.
        if (view.getId() == R.id.tv_submit && CommonUtil.isNotFastClick()) {
            mWrongOnly = !mWrongOnly;
            mTvSubmit.setText(mWrongOnly ? "查看全部" : "只看错题");
            // The reload is started from setCurrentPage, the one place that calls the presenter,
            // so the new mWrongOnly value is the one sent.
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a request; every other page state is ignored here.
        if (pageType == PageType.loading) {
            mPresenter.getCorrect(mCellId, mWrongOnly);
        }
    }
}
