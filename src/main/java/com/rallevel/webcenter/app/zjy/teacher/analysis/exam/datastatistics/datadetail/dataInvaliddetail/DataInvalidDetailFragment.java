/*
 * Shows the invalid students of one exam, fetched through DataInvalidDetailPresenter and sorted by
 * the server. A swipe or setCurrentPage(loading) requests the list with the stored identifiers,
 * and the presenter answers through getExamInvalidStuListSuccess, which replaces the adapter's
 * rows. Tapping the student-number header flips the sort direction and requests the list again.
 * Tapping a row's reason control opens a dialog with that student's reason. onCreate reads the
 * identifiers from arguments, so the fragment is expected to be built with newInstance.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class DataInvalidDetailFragment extends BaseMvpFragment<DataInvalidDetailPresenter> implements IDataInvalidDetailContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.stu_num)
    TextView mStuNum;
    private DataInvalidDetailAdapter mAdapter;
    private String courseOpenId;
    private String openClassId;
    private String examId;

    /**
     * Stores the identifiers under the keys that onCreate reads back; DataDetailFragment uses the
     * same keys.
     */
    public static DataInvalidDetailFragment newInstance(String courseOpenId, String openClassId, String examId) {

        DataInvalidDetailFragment fragment = new DataInvalidDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("examId", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseOpenId = getArguments().getString("ykt_course_open_id");
        openClassId = getArguments().getString("ykt_open_class_id");
        examId = getArguments().getString("examId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataInvalidDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datainvalid_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage, so swipe reloads and programmatic reloads
        // share one request path.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter starts without data, and the empty view below shows until a response
        // supplies rows.
        mAdapter = new DataInvalidDetailAdapter(R.layout.web_fragment_datastatistics_invaliditem, null);
        mRvList.setAdapter(mAdapter);

        //加载空数据view
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's own data list, so the cast matches the bean type
            // the adapter is declared with.
            DataInvaliDetail.InvalidStuListBean item = (DataInvaliDetail.InvalidStuListBean) adapter.getData().get(position);
            if (item == null) {
                return;
            }

            // Only stu_reason opens the dialog, and both of its buttons just dismiss it.
            if (view.getId() == R.id.stu_reason) {
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("无效理由")
                        .setContentText(item.getReasonText())
                        .setConfirmText("确定")
                        .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss()).show();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // mRefresh is null before binding and after unbind, so calls made in those windows are
        // ignored.
        if (mRefresh == null) {
            return;
        }

        // The spinner is stopped for every page type. Only loading turns it back on and requests
        // the list sorted by "stuNo" ascending.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getExamInvalidStuList(courseOpenId,
                        openClassId, examId, "stuNo", true);
                break;
        }
    }

    @Override
    public void getExamInvalidStuListSuccess(DataInvaliDetail dataInvaliDetail) {
        // A response with a null list leaves the rows already shown in place.
        if (dataInvaliDetail.getInvalidStuList() != null) {
            mDataInvaliDetail = dataInvaliDetail;
            mAdapter.setNewData(dataInvaliDetail.getInvalidStuList());
        }
    }

    private String sortType;
    private boolean isChangeState = false;
    private DataInvaliDetail mDataInvaliDetail;


    /**
     * Trace with mTvStuNumAsc starting true: the first tap shows "学号↓", flips the flag to false
     * and requests asc=false. The next tap shows "学号↑", flips it back and requests asc=true. The
     * request carries the flipped value, so the arrow and the requested order agree.
     */
    @OnClick(R2.id.stu_num)
    public void onViewClicked() {
        /*
        1、默认按学号从小到大排序（正序）：asc=true
        2、点击：按学号从大到小排序（逆序）：asc=false
        3、再点击：按学号从小到大排序（正序）：asc=true
         */
        mStuNum.setText("学号 ↑");

        if (isChangeState) {
            mTvStuNumAsc = true;
            isChangeState = false;
        }

        if (mTvStuNumAsc) {
            mStuNum.setText("学号" + "↓");
        } else {
            mStuNum.setText("学号" + "↑");
        }

        sortType = "stuNo";
        mTvStuNumAsc = !mTvStuNumAsc;

        mPresenter.getExamInvalidStuList(courseOpenId,
                openClassId, examId, sortType, mTvStuNumAsc);
    }

    private boolean mTvStuNumAsc = true;
}
