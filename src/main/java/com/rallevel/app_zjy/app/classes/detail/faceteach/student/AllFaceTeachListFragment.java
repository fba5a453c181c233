/*
 * Shows a paged, pull-to-refresh list of a student's face-teach sessions for one course and class,
 * and opens a session's detail screen on tap. Requests go through the presenter, which calls back
 * either getFaceTeachListSuccess or setCurrentPage. currentPage is the shared state that ties them
 * together: it is reset to 1 on refresh, sent with each request and advanced after each successful
 * page.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class AllFaceTeachListFragment extends BaseMvpFragment<AllFaceTeachListPresenter> implements AllFaceTeachListContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    public static final String TAG = "AllFaceTeachListFragment";
    private String mOpenClassId;
    private String mCourseOpenId;
    private AllFaceTeachListAdapter mAdapter;

    /**
     * Next page to request, starting at 1. A load-more sends it unchanged, and it only advances
     * once a page arrives, so a failed load asks for the same page again.
     */
    private int currentPage = 1;

    public static AllFaceTeachListFragment newInstance(String openClassId, String courseOpenId) {
        AllFaceTeachListFragment fragment = new AllFaceTeachListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_open_class_id",openClassId);
        bundle.putString("ykt_course_open_id",courseOpenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; both ids then
        // stay null and are passed to the presenter as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOpenClassId = bundle.getString("ykt_open_class_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    protected void initPresenter() {
          mPresenter = new AllFaceTeachListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mAdapter = new AllFaceTeachListAdapter(R.layout.zjy_item_faceteach,null);
        // Pull-to-refresh reloads from page 1 through the loading case of setCurrentPage.
        mRefresh.setOnRefreshListener(() -> {
             setCurrentPage(PageType.loading);
        });
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped record is handed to the detail screen as a JSON string under the record
            // type's TAG key.
            ARouter.getInstance().build("/faceteach/MainStuFaceTeachActivity")
                    .withString(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, new Gson().toJson(mAdapter.getItem(position)))
                    .navigation();
        });
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
        // Load-more asks for currentPage, which already points one past the last page shown.
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getAllFaceTeachListByStu(mCourseOpenId,mOpenClassId,currentPage);
            }
        },mRvList);
    }

    @Override
    public void getFaceTeachListSuccess(Object obj) {
        BeanStuFaceTeachBase base = (BeanStuFaceTeachBase) obj;
        // Page 1 replaces the list, so a refresh drops rows from earlier pages; later pages are
        // appended.
        if (currentPage==1){
            mAdapter.setNewData(base.getDataList());
        }else {
            mAdapter.addData(base.getDataList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // A page counts as full only at 10 rows. With 10 rows load-more stays on, while 7 rows or
        // a null list end it through noData. The counter still advances in both cases, for example
        // from 2 to 3.
        if (base.getDataList()==null||base.getDataList().size()!=10){
            setCurrentPage(PageType.noData);
        }
        currentPage++;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
           if (mRefresh==null){
               return;
           }
        // The spinner stops for every page type; loading turns it back on before requesting page
        // 1, and a failure also ends a pending load-more.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                currentPage = 1;
                mPresenter.getAllFaceTeachListByStu(mCourseOpenId, mOpenClassId,currentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd();
                break;
            case error:
            case noNetwork:
            case timeOutError:
                // A failed load-more marks its row failed; tapping it asks for the same page again.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
                break;
        }
    }
}
