/*
 * Shows a pull-to-refresh list of the students who have not joined one brainstorm, identified by
 * the id passed in the arguments. Entering the loading page state turns the spinner on and asks
 * the presenter for page 0. The presenter reports back through getUnJoinStuListSuccess, which
 * replaces the adapter's data, or through showMessage, which shows a toast. A pull gesture goes
 * through the same loading path.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormUnJoinStuBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class BrainStormUnJoinStuFragment extends
        BaseMvpFragment<BrainStormUnJoinStuPresenter> implements BrainStormUnJoinStuContract.View{

    public static final String TAG=BrainStormUnJoinStuFragment.class.getSimpleName();

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private BrainStormUnJoinStuAdapter mAdapter;
    //头脑风暴Id
    private String mBrainStormId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mBrainStormId stays null, and it is still sent with every request.
        Bundle bundle=getArguments();
        if (getArguments()!=null){
            mBrainStormId=bundle.getString("ykt_id");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("未参加成员");
    }
    @Override
    public void initView() {
        //设置颜色
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The adapter starts with no data, and rows arrive only through setNewData in the success
        // callback.
        mAdapter=new BrainStormUnJoinStuAdapter(R.layout.faceteach_item_headerstorm_no_join_member_tea,null);
        // A swipe does not query directly. It re-enters the loading state, which both keeps the
        // spinner on and issues the request.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    public void getUnJoinStuListSuccess(BeanBrainStormUnJoinStuBase beanBrainStormUnJoinStuBase) {
        // Each response replaces the whole list rather than appending to it, which matches the
        // fixed page index 0 used in setCurrentPage.
        mAdapter.setNewData(beanBrainStormUnJoinStuBase.getDatalist());
    }

    @Override
    protected void initPresenter() {
        mPresenter=new BrainStormUnJoinStuPresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bound refresh view is null before binding and after unbinding, so page changes that
        // arrive at those times are ignored and no request is sent.
        if (mRefresh==null){
            return;
        }
        // The spinner is reset first, so any state other than loading leaves it stopped. The
        // loading state turns it back on before the request starts.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getUnJoinStuList(mBrainStormId,0);
                break;
        }
    }


}
