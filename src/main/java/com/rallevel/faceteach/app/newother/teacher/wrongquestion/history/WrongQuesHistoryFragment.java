/*
 * Shows a teacher one student's answer history for a wrong question. Three arguments supply the
 * question, the student, and a BeanWrongData whose course id, id and type go into the request.
 * initView sets up the list and the sub-number header. Each switch to the loading page, including
 * pull-to-refresh, asks the presenter for the history, and the result replaces the adapter's data.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques.WrongStuQuesBean;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class WrongQuesHistoryFragment extends BaseMvpFragment<WrongQuesHistoryPresenter> implements WrongQuesHistoryContract.View{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_sub_num)
    TextView tvSubNum;
    private WrongQuesHistoryAdapter mAdapter;
    private WrongQuesBean wrongQuesInfo;
    private WrongStuQuesBean.WrongStuBean stuBean;
    private BeanWrongData mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; without them all three fields stay null, and loading never
        // sends a request.
        if(getArguments()!=null){
            // The caller must store "WrongQuesBean" as Serializable and "StuBean" and
            // "BeanWrongData" as Parcelable.
            wrongQuesInfo = (WrongQuesBean)getArguments().getSerializable("WrongQuesBean");
            stuBean = getArguments().getParcelable("StuBean");
            mData = getArguments().getParcelable("BeanWrongData");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_wrong_ques_history_tea;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("作答记录");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WrongQuesHistoryPresenter();
    }

    @Override
    public void initView() {
        // Matches the adapter's per-sub-question path for types 8, 9 and 11, so the header appears
        // only when sub-question cells are drawn.
        if(wrongQuesInfo.getQuestionType()==8||wrongQuesInfo.getQuestionType()==9||wrongQuesInfo.getQuestionType()==11){
            tvSubNum.setVisibility(android.view.View.VISIBLE);
        }else {
            tvSubNum.setVisibility(android.view.View.GONE);
        }

        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh only switches to the loading page; the request itself is sent from
        // setCurrentPage.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, so the empty view shows until a response arrives; the
        // question info is set before binding so the first rows know the type.
        mAdapter = new WrongQuesHistoryAdapter(R.layout.item_question_list_tea, null);
        mAdapter.setWrongQuesInfo(wrongQuesInfo);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Ignores calls made while the refresh view is not bound.
        if(refresh==null)return;

        // The indicator is cleared for every page type and turned back on only for loading, so any
        // other page stops it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // No request is sent unless all three arguments are present.
                if(mData==null||stuBean==null||wrongQuesInfo==null)return;
                // The course id comes from mData, the class and student ids from stuBean, the
                // question id from wrongQuesInfo, and mData's id and type fill hkId and
                // hkOrExamType.
                mPresenter.getStuWrongQuestionListByHkOrExamId(mData.getCourseOpenId(),stuBean.getOpenClassId(),wrongQuesInfo.getQuestionId(),stuBean.getStuId(),mData.getId(),mData.getType());
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuWrongQuestionListByHkOrExamId(WrongQuestionHistoryBean bean) {
        // Replaces the whole list with the response's question list; nothing is appended.
        mAdapter.setNewData(bean.getQuestionList());
    }
}
