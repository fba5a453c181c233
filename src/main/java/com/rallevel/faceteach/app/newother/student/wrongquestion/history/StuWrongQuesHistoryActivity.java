/*
 * Shows one student's answer history for a single wrong question. onCreate parses two JSON extras
 * into a BeanWrongData and a WrongQuesBean, then sets up the title and list. A loading state asks
 * WrongQuesHistoryPresenter for the records of that question. The request uses the course, class,
 * id and type from BeanWrongData plus the current user id. The presenter answers through
 * getStuWrongQuestionListByHkOrExamId, which replaces the adapter's rows. Pull-to-refresh
 * re-enters the loading state.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuesHistoryAdapter;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuesHistoryContract;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuesHistoryPresenter;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuestionHistoryBean;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/faceteach/StuWrongQuesHistoryActivity")
public class StuWrongQuesHistoryActivity extends BaseMvpActivity<WrongQuesHistoryPresenter> implements WrongQuesHistoryContract.View {

    @BindView(R2.id.tv_sub_num)
    TextView tvSubNum;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private WrongQuesHistoryAdapter mAdapter;
    /**
     * Context of the list (course, class, id, type), parsed from the BeanWrongData extra; may be
     * null.
     */
    private BeanWrongData mData;
    /**
     * The question whose history is shown; its type decides the sub-number column and its id is
     * sent with the request.
     */
    private WrongQuesBean wrongQuesInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wrong_ques_history_tea);
        ButterKnife.bind(this);
        // Both extras are parsed only when BeanWrongData is non-empty, so either field may stay
        // null. setCurrentPage checks both before it sends a request.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("BeanWrongData"))) {
            String stringExtra = getIntent().getStringExtra("WrongQuesBean");
            String stringExtra1 = getIntent().getStringExtra("BeanWrongData");
            mData = new Gson().fromJson(stringExtra1, BeanWrongData.class);
            wrongQuesInfo = new Gson().fromJson(stringExtra, WrongQuesBean.class);
        }
        initTopView();
        initView();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        mToolTitle.setText("作答记录");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WrongQuesHistoryPresenter();
    }


    @Override
    public void initView() {
        // Codes 8, 9 and 11 are read, cloze and audio in QuestionType; the sub-number view is
        // shown only for these.
        if (wrongQuesInfo != null && (wrongQuesInfo.getQuestionType() == 8 || wrongQuesInfo.getQuestionType() == 9 || wrongQuesInfo.getQuestionType() == 11)) {
            tvSubNum.setVisibility(View.VISIBLE);
        } else {
            tvSubNum.setVisibility(View.GONE);
        }
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; setNewData fills it when the presenter responds.
        mAdapter = new WrongQuesHistoryAdapter(R.layout.item_question_list_tea, null);
        mAdapter.setWrongQuesInfo(wrongQuesInfo);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Guards against calls made before ButterKnife has bound the views.
        if (refresh == null) {
            return;
        }
        // Clearing first means any state other than loading stops the spinner; loading turns it
        // straight back on.
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                // Without both parsed extras there is nothing to query, so no request is sent.
                if (mData == null || wrongQuesInfo == null) {
                    return;
                }
                mPresenter.getStuWrongQuestionListByHkOrExamId(mData.getCourseOpenId(), mData.getOpenClassId(), wrongQuesInfo.getQuestionId(), GlobalVariables.getUserId(), mData.getId(), mData.getType());
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuWrongQuestionListByHkOrExamId(WrongQuestionHistoryBean data) {
        // Replaces all rows, so each refresh shows only the latest response instead of appending
        // to it.
        mAdapter.setNewData(data.getQuestionList());
    }
}
