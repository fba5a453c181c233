/*
 * Shows the user's project shortcuts as a five-column sectioned grid, plus an optional report
 * image. A refresh request, whether from first load or a swipe, goes through
 * setCurrentPage(loading), which turns on the spinner and asks the presenter for the list. The
 * presenter calls getUserProjectListSuccess, which turns the response into header and item
 * sections, hands them to the adapter, and shows or hides the report image. A tap on an item
 * routes by its project id to a container fragment or an ARouter path, and a tap on the report
 * opens the stored report URL in a web page.
 */
package com.rallevel.usercenter.utility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.UtilityBean;
import com.rallevel.usercenter.utility.bean.UtilitySection;
import com.rallevel.usercenter.utility.stu.drop.DropFragment;
import com.rallevel.usercenter.utility.stu.person.PersonChangeFragment;
import com.rallevel.usercenter.utility.tea.approval.ApprovalContainFragment;
import com.rallevel.usercenter.utility.tea.duplicate.DuplicateContainFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class UtilityFragment extends BaseMvpLazyFragment<UtilityPresenter> implements UtilityContract.View {


    @BindView(R2.id.rv_list_approval)
    RecyclerView rvListApproval;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.report)
    ImageView report;

    /**
     * Created in initView with no data; each successful response replaces its contents.
     */
    private UtilityAdapter mAdapter;
    /**
     * Holds the report link from the last response whose report was shown. It stays empty or
     * unchanged otherwise, and the report click does nothing while it is empty.
     */
    private String reportUrl;

    /**
     * Attaches an empty argument bundle, so later code can add to getArguments() without a null
     * check.
     */
    public static UtilityFragment newInstance() {
        Bundle bundle = new Bundle();
        UtilityFragment fragment = new UtilityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_utility;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UtilityPresenter();
    }

    /**
     * First data load is routed through setCurrentPage, so it shows the same spinner and makes the
     * same request as a pull-to-refresh.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        // A swipe triggers the same loading path as the first fetch.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new UtilityAdapter(R.layout.usercenter_fragment_utility_item,R.layout.usercenter_fragment_utility_item_head,null);
        // Five spans per row, so item cells sit five across.
        rvListApproval.setLayoutManager(new GridLayoutManager(mContext,5));
        rvListApproval.setAdapter(mAdapter);
        // Position indexes the adapter's full list, which holds header rows as well as item rows.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            UtilityBean.ProjectListBean data = mAdapter.getData().get(position).t;
            // Rows without a project bean are ignored, so tapping a header does nothing.
            if(data == null){
                return;
            }
            // Project ids that match no case fall through silently, so a new id from the server
            // needs a case here before tapping it has any effect.
            switch (data.getProjectId()) {
                case "tksq":
                    startContainerActivity(DropFragment.class.getCanonicalName());
                    break;
                case "cswd":
                    startContainerActivity(DuplicateContainFragment.class.getCanonicalName());
                    break;
                case "xgmm":
                    ARouter.getInstance().build("/user_center/ChangePwdActivity").navigation();
                    break;
                case "jrbj":
                    // This entry navigates only when the login role is 1; for any other role the
                    // tap does nothing.
                    if(GlobalVariables.getLoginRole() == 1){
                        ARouter.getInstance()
                                .build("/screen_center/ScreenMainActivity")
                                .withString("ykt_data_type","scan")
                                .withInt("ykt_status",3)
                                .navigation();
                    }

                    break;
                case "wspd":
                    startContainerActivity(ApprovalContainFragment.class.getCanonicalName());
                    break;
                case "xggrxxsq":
                    startContainerActivity(PersonChangeFragment.class.getCanonicalName());
                    break;
                // Unlike the report image, this item takes its URL from the tapped project bean
                // and not from the reportUrl field.
                case "ndbg":
                    ARouter.getInstance()
                            .build("/web_center/SharedActivity")
                            .withString("ykt_url",data.getTeaReportUrl())
                            .withBoolean("showTitleBar",false)
                            .navigation();
                    break;
            }

        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Returns early when the bound views are already gone, for example after unbinding, so a late
     * call does not touch null views.
     */
    @Override
    public void setCurrentPage(PageType currentPage) {
        if(refresh == null){
            return;
        }
        // The spinner is cleared first so that every state except loading ends with it off.
        // Loading then turns it back on and fires the request.
        refresh.setRefreshing(false);
        switch (currentPage){
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getUserProjectList();
                break;
        }
    }

    /**
     * Builds the section list for the adapter. For example, with 3 items in the first list and 2
     * in the second, the result is 7 rows: header, 3 items, header, 2 items.
     */
    @Override
    public void getUserProjectListSuccess(UtilityBean data) {

        List<UtilitySection> list = new ArrayList<>();
        List<UtilityBean.ProjectListBean> zjyProjectList = data.getZjyProjectList();
        // An empty or missing list adds no header, so no empty module title appears.
        if(zjyProjectList != null && zjyProjectList.size() != 0){
            // The header title comes from the first item's module name; later items in the same
            // list are assumed to share it.
            list.add(new UtilitySection(true,zjyProjectList.get(0).getModuleName()));
            for (UtilityBean.ProjectListBean zjyProjectListBean : zjyProjectList) {
                UtilitySection  ps = new UtilitySection(zjyProjectListBean);
                list.add(ps);
            }
        }

        List<UtilityBean.ProjectListBean> selfProjectList = data.getSelfProjectList();
        if(selfProjectList != null && selfProjectList.size() != 0){
            list.add(new UtilitySection(true,selfProjectList.get(0).getModuleName()));
            for (UtilityBean.ProjectListBean projectListBean : selfProjectList) {
                UtilitySection  ps = new UtilitySection(projectListBean);
                list.add(ps);
            }
        }

        // Replaces the adapter's data wholesale, so rows from a previous load never stay behind.
        mAdapter.setNewData(list);

        UtilityBean.ReportInfoBean reportInfo = data.getReportInfo();
        // When the response has no report info, the report image keeps whatever visibility and URL
        // it had before.
        if(reportInfo != null){
            // Only an isShow of exactly 1 shows the report. Any other value hides it but leaves
            // reportUrl as it was.
            if(reportInfo.getIsShow() == 1){
                report.setVisibility(View.VISIBLE);
                Rpicasso.getPicasso(mContext).load(reportInfo.getReportPicUrl()).into(report);
                reportUrl = reportInfo.getTeaReportUrl();
            }else {
                report.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R2.id.report)
    public void onViewClicked() {
        // Guards against a null or empty URL so the tap never opens a blank page.
        if(!TextUtils.isEmpty(reportUrl)){
            ARouter.getInstance()
                    .build("/web_center/SharedActivity")
                    .withString("ykt_url",reportUrl)
                    .withBoolean("showTitleBar",false)
                    .navigation();
        }
    }
}
