/*
 * Shows a teacher's teaching-process timeline for one lesson as a list. The lesson info and an
 * end-time string arrive as arguments and are read in onCreate. When the page enters the loading
 * state, the presenter is asked for the process of that course opening and lesson. On success the
 * list entries replace the adapter data, and the header and footer are rebuilt. The footer shows
 * the end time as an hour string and is added only when an end time was supplied.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class TeaProgressFragment extends BaseMvpFragment<TeaProgressPresenter> implements TeaProgressContract.View {

    @BindView(R2.id.rv_time_line)
    RecyclerView rvTimeLine;
    TeaProgressAdapter adapter;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private String endTime;

    /**
     * The lesson info is stored under the bean's TAG key and the end time under "endTime";
     * onCreate reads them back with the same keys.
     */
    public static TeaProgressFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo, String endTime) {
        TeaProgressFragment teaProgressFragment = new TeaProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
        bundle.putString("endTime", endTime);
        teaProgressFragment.setArguments(bundle);
        return teaProgressFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_activity_tea_progress_tea;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; a null mFaceInfo would then make the loading
        // request throw NullPointerException.
        if (null != getArguments()) {
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            endTime = getArguments().getString("endTime");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("教学过程");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeaProgressPresenter();
    }

    @Override
    public void initView() {
        rvTimeLine.setLayoutManager(new LinearLayoutManager(mContext));
        rvTimeLine.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; an empty-view layout stands in until getTeachingProcessSuccess
        // supplies entries.
        adapter = new TeaProgressAdapter(R.layout.item_list_tea_summary_progress_tea, null);
        rvTimeLine.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvTimeLine);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a request; every other page type is ignored here.
        switch (pageType) {
            case loading:
                mPresenter.getTeachingProcess(mFaceInfo.getCourseOpenId(), mFaceInfo.getId());
                break;
            default:
                break;
        }

    }

    @Override
    public void getTeachingProcessSuccess(TeaProgressBean response) {
        adapter.setNewData(response.getList());
        // Old header and footer views are removed first, so repeated successful loads never stack
        // duplicates, and the count checks below then always pass.
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();

        if (adapter.getHeaderLayoutCount() == 0) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.faceteach_item_list_header_sumary_proess_tea, rvTimeLine, false);
            HeaderViewHolder header = new HeaderViewHolder(layout);
            // The header texts are set to empty strings, so the header is added with blank class
            // fields.
            header.tvSumClass.setText("");
            header.tvSumClassname.setText("");
            adapter.addHeaderView(layout);
        }

        if (adapter.getFooterLayoutCount() == 0) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_list_footer_sumary_proess_tea, rvTimeLine, false);
            FootViewHolder foot = new FootViewHolder(layout);
            // With a null or empty end time the method returns before addFooterView, so the
            // timeline gets no footer; this return also ends the method, but nothing follows it.
            if(TextUtils.isEmpty(endTime)){
                return;
            }
            foot.tvTimeSummary.setText(DateTimeFormatUtil.timeTohour(endTime));
            adapter.addFooterView(layout);
        }
    }

    static class FootViewHolder {
        @BindView(R2.id.tv_time_summary)
        TextView tvTimeSummary;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        @BindView(R2.id.tv_sum_classname)
        TextView tvSumClassname;
        @BindView(R2.id.tv_sum_class)
        TextView tvSumClass;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
