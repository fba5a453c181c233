/*
 * Shows one ask activity's title, content and list of asked students, for a class activity handed
 * in as a Parcelable argument. Loading always goes through setCurrentPage(loading), which turns on
 * the refresh spinner and asks the presenter for the list by activity id. The presenter answers
 * through getStuAskedListSuccess, which fills the title, content and adapter, and a
 * swipe-to-refresh takes the same path again. The activity is read back in onCreate, so the
 * fragment has to be built through newInstance.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askresult;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class AskResultFragment extends BaseMvpFragment<AskResultPresenter> implements AskResultContract.View  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private AskResultAdapter askResultAdapter;
    /**
     * Stays null when the fragment has no arguments, and then loading sends no request.
     */
    BeanStuClassActivityBase.BeanStuClassActivity activity;


    /**
     * Stores the bean under its TAG key, the same key onCreate reads back.
     */
    public static AskResultFragment newInstance(BeanStuClassActivityBase.BeanStuClassActivity bean) {
        Bundle args = new Bundle();
        AskResultFragment fragment = new AskResultFragment();
        args.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG,bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            activity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stu_ask_result;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("提问");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AskResultPresenter();
    }

    @Override
    public void initView() {
        // Lets long content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starting with null data keeps the list empty, so empty_view shows until the first result
        // arrives.
        askResultAdapter = new AskResultAdapter(R.layout.item_listview_currency_to_score_stu,null);
        rvList.setAdapter(askResultAdapter);
        askResultAdapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // refresh is null once the view bindings are cleared, so page changes that arrive after
        // that are dropped.
        if (refresh==null){
            return;
        }
        // Every call first stops the spinner, and only the loading case turns it back on, so any
        // other page type ends with it off.
        refresh.setRefreshing(false);
        switch (page){
            case loading:
                refresh.setRefreshing(true);
                // The request needs the activity id, so there is no request without an activity.
                if (activity != null) {
                    mPresenter.getStuAskedList(activity.getId());
                }
                break;
        }
    }

    @Override
    public void getStuAskedListSuccess(BeanStuAskListBase result) {
        // Title and content are shown only when non-empty; otherwise they keep the visibility they
        // already have.
        if (!TextUtils.isEmpty(result.getContent()) ){
            tvContent.setText(result.getContent());
            tvContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(result.getTitle())){
            tvTitle.setText(result.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Replaces all rows with the new list.
        askResultAdapter.setNewData(result.getDataList());
    }
}
