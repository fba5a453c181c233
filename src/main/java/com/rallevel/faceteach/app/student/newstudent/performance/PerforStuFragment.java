/*
 * Shows one student's classroom performance for a single class activity. newInstance stores the
 * activity in the arguments, onCreate reads it back, and initView fills the header from the
 * logged-in user's stored name, user name and avatar, then attaches an empty adapter. When the
 * base fragment switches to the loading page, the presenter is asked for the summary.
 * getStuSummarySuccess then fills the timeline list, the total score text and a closing footer
 * row.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 个人汇总
 */

public class PerforStuFragment extends BaseMvpFragment<PerforStuPresenter> implements PerforStuContract.View {

    @BindView(R.id.cpb_stu_picture)
    CircleProgressBar cpbStuPicture;
    @BindView(R.id.tv_sum_stu_name)
    TextView tvSumStuName;
    @BindView(R.id.tv_sum_stu_class)
    TextView tvSumStuClass;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.rv_time_line)
    RecyclerView rvList;

    /**
     * Created in initView with no data; results replace its contents through setNewData.
     */
    private PerforStuAdapter adapter;
    /**
     * Supplies the ids sent with the summary request; it stays null if the fragment was built
     * without arguments.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity activity;

    public static PerforStuFragment newInstance(BeanStuClassActivityBase.BeanStuClassActivity activity) {
        PerforStuFragment fragment = new PerforStuFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the parcelable that newInstance stored under the same key; without it,
            // activity stays null and the loading request fails with a NullPointerException.
            activity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_performance_stu;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("课堂表现");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PerforStuPresenter();
    }

    @Override
    public void initView() {
        tvSumStuName.setText(GlobalVariables.getDisplayName());
        tvSumStuClass.setText(GlobalVariables.getUserName());
        Rpicasso.getPicasso(mContext)
                .load(GlobalVariables.getLocalUserInfo().getUrl())
                .error(R.drawable.defult_avatar)
                .placeholder(R.drawable.defult_avatar)
                .into(cpbStuPicture);
        adapter = new PerforStuAdapter(R.layout.item_list_stu_summary_detail_stu, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Set after the RecyclerView has its adapter; the adapter uses this layout while its list
        // is empty.
        adapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page triggers a request; other page types are ignored here.
        switch (pageType) {
            case loading:
                mPresenter.getStuSummary(activity.getCourseOpenId(), activity.getOpenClassId(), activity.getActivityId(),
                        GlobalVariables.getUserId());
                break;
        }
    }

    @Override
    public void getStuSummarySuccess(PerforStuBean stuSummaryBean) {
         adapter.setNewData(stuSummaryBean.getList());
        double exerciseScore = stuSummaryBean.getTotalScore();
        double bonusScore = stuSummaryBean.getTeaEvaluateScore();
        // With a bonus, the text shows the sum and then the bonus alone. The two doubles are added
        // before string concatenation, so 80.0 and 5.0 give 85.0, followed by 5.0 in the
        // parentheses. A zero bonus shows just 80.0.
        if(bonusScore!=0){
            tvTotalScore.setText(exerciseScore + bonusScore+"(课堂加分:"+bonusScore+")");
        }else{
            tvTotalScore.setText(""+exerciseScore);
        }
        // Removing any earlier footer first keeps repeated successful responses from stacking
        // several footer rows.
        adapter.removeAllFooterView();
        if(adapter.getFooterLayoutCount()==0){

            RelativeLayout footerView = (RelativeLayout) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_list_footer_sumary_proess_stu, rvList, false);
            // Binds the footer's picture view so its image can be set to the completed-progress
            // icon.
            ViewHolder  mArrayListFooterViewHolder = new ViewHolder(footerView);
            mArrayListFooterViewHolder.cpbStuPicture.setImageResource(R.mipmap.ic_progress_over);
            adapter.addFooterView(footerView);
        }

    }

    /**
     * Holds the single bound view of the footer layout; binding happens in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.cpb_stu_picture)
        ImageView cpbStuPicture;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
