/*
 * Lists the students who answered one question wrong in a class test or homework, and opens
 * WrongQuesHistoryFragment for the tapped student. onCreate decodes the question and the test or
 * homework from JSON intent extras. A pull on the refresh layout calls setCurrentPage(loading),
 * which sends their ids to StuQuesPresenter, and the presenter calls back
 * getWrongStuListByHkOrExamIdSuccess to fill StuQuesAdapter. mData and wrongQuesInfo are read both
 * by the loading request and by the row click.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques;

import android.os.Bundle;
import android.text.TextUtils;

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
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuesHistoryFragment;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/faceteach/StuQuesActivity")
public class StuQuesActivity extends BaseMvpActivity<StuQuesPresenter> implements StuQuesContract.View{


    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private StuQuesAdapter mAdapter;
    private int source;
    private BeanWrongData mData;
    private WrongQuesBean wrongQuesInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_fragment_stu_ques_tea);
        ButterKnife.bind(this);
        // Both extras are parsed only when the WrongQuesBean string is non-empty; otherwise the
        // two fields remain null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("WrongQuesBean"))) {
            String wrongQuesBean = getIntent().getStringExtra("WrongQuesBean");
            String stringExtra = getIntent().getStringExtra("BeanWrongData");
            mData = new Gson().fromJson(stringExtra, BeanWrongData.class);
            wrongQuesInfo = new Gson().fromJson(wrongQuesBean, WrongQuesBean.class);
        }
        // Falls back to 0 when the intent has no source extra.
        source = getIntent().getIntExtra("source", 0);
        initTopView();
        initView();
    }

    @Override
    public void initTopView() {
        super.initTopView();
        mToolTitle.setText("学生信息");
    }

    @Override
    protected void initPresenter() {
        mPresenter=new StuQuesPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(this,R.color.mainColor));
        // A swipe does not fetch directly; it goes through setCurrentPage, so the spinner and the
        // request are handled in one place.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty layout stays visible until setNewData delivers rows.
        mAdapter = new StuQuesAdapter(R.layout.item_stu_list_tea, null);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            WrongStuQuesBean.WrongStuBean item = mAdapter.getData().get(position);

            Bundle bundle = new Bundle();
            // The test data and the clicked student travel as Parcelables and the question as a
            // Serializable, matching the interface each class implements.
            bundle.putParcelable("BeanWrongData",mData);
            bundle.putSerializable("WrongQuesBean",wrongQuesInfo);
            bundle.putParcelable("StuBean",item);
            startContainerActivity(WrongQuesHistoryFragment.class.getCanonicalName(),bundle);

        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early when the refresh view is not bound.
        if (refresh == null)return;
        // The spinner is cleared for every page type and turned back on only for loading.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getWrongStuListByHkOrExamId(mData.getCourseOpenId(),mData.getOpenClassId(),wrongQuesInfo.getQuestionId(),mData.getId(),mData.getType());
                break;
        }
    }

    @Override
    public void getWrongStuListByHkOrExamIdSuccess(WrongStuQuesBean stuQuesBean) {
        // Replaces the whole list, so each refresh shows only the latest server result.
        mAdapter.setNewData(stuQuesBean.getWrongStulist());
    }
}
