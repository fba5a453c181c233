/*
 * Shows one exam's student list to a teacher and lets the teacher act on each entry. The exam bean
 * and a status code arrive as arguments, and the status decides which list the presenter loads and
 * which clicks do anything. Every reload goes through setCurrentPage(PageType.loading), which
 * starts the spinner and calls the presenter. The presenter answers through the View callbacks,
 * which either replace the adapter data or trigger another reload after a reject, a score or a
 * validity change. For exam type 2 a click asks for a score in a dialog; other types open
 * CorrectingExamActivity, with the chosen student copied into the shared mExam.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.exam.BeanExamBase;
import com.rallevel.webcenter.app.zjy.teacher.exam.other.CorrectingExamActivity;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class InfoListFragment extends BaseMvpLazyFragment<InfoListPresenter> implements InfoListContract.View {
    public static final String TAG="GroupInfoListFragment";

    /**
     * Created in initView; every click handler reads the tapped student from it by position.
     */
    InfoListAdapter mAdapter;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Shared by all click handlers: the tapped student's stuId and examStuId are written into it
     * before it goes to the score request or the correcting screen, so it holds whichever student
     * was tapped last.
     */
    private BeanExamBase.BeanExam mExam;
    /**
     * Status from the arguments: 1 and 2 load the read list and enable grading clicks, while any
     * other value loads the unsubmitted list and leaves item clicks with no action.
     */
    private int mStatus;

    /**
     * Kept as a field so setExamValidSuccess can dismiss the validity dialog once the server
     * confirms.
     */
    private SweetAlertDialog dialog;

    /**
     * Lets onResume skip its first call, so only later resumes, such as returning from the
     * correcting screen, reload the list.
     */
    boolean isFirst = true;

    /**
     * Puts the exam and status into the arguments so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static InfoListFragment newInstance(BeanExamBase.BeanExam bean, int status){
        InfoListFragment fragment = new InfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanExamBase.BeanExam.TAG,bean);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, mExam stays null and mStatus stays 0.
        if(bundle!=null){
            mExam = bundle.getParcelable(BeanExamBase.BeanExam.TAG);
            mStatus = bundle.getInt("status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InfoListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Loading starts only through the loading page state, so every fetch shows the spinner and
     * goes through the same presenter branch.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull to refresh runs the same load as fetchData.
        mRefresh.setOnRefreshListener(()->{
            setCurrentPage(PageType.loading);
        });
        mRvList.setBackgroundColor(ContextCompat.getColor(mContext,R.color.page_main_color));
        // Starts with no data; rows arrive later through getReadStuListSuccess.
        mAdapter = new InfoListAdapter(R.layout.item_zjy_work_exam_stu_info,null);
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new RecyclerViewDecoration(10,10));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that CommonUtil.isNotFastClick rejects, and taps during a load, while
            // the list is about to be replaced.
            if(!CommonUtil.isNotFastClick()){
                return;
            }
            if(mRefresh.isRefreshing()){
                return ;
            }
            // Only statuses 1 and 2 react.
            switch (mStatus){
                case 0:
                    break;
                case 1:
                case 2:
                    // Exam type 2 is scored in place through a dialog. Any other type opens the
                    // correcting screen, which also receives the status and the row position.
                    if(mExam.getExamType()==2){
                        mExam.setStuId(mAdapter.getItem(position).getStuId());
                        mExam.setExamStuId(mAdapter.getItem(position).getExamStuId());
                        submitScore();
                    }else{
                        Intent intent = new Intent(mContext, CorrectingExamActivity.class);
                        mExam.setExamStuId(mAdapter.getItem(position).getExamStuId());
                        mExam.setStuId(mAdapter.getItem(position).getStuId());
                        intent.putExtra(BeanExamBase.BeanExam.TAG,mExam);
                        intent.putExtra("ykt_status",mStatus);
                        intent.putExtra("ykt_position",position);
                        startActivity(intent);
                    }
                    break;
                case 3:
                    break;
            }
        });
        // Handles three views inside a row: the action button, the video button and the avatar
        // frame.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(R.id.tv_action==view.getId()){
                //退回
                if(mRefresh.isRefreshing()){
                    return ;
                }
                // For statuses 1 and 2, the action button scores in place for exam type 2 and
                // otherwise asks to return the exam through returnExam.
                switch (mStatus){
                    case 0:
                        break;
                    case 1:
                    case 2:
                        if(mExam.getExamType()==2){
                            mExam.setStuId(mAdapter.getItem(position).getStuId());
                            mExam.setExamStuId(mAdapter.getItem(position).getExamStuId());
                            submitScore();
                        }else{
                            returnExam(position);
                        }
                        break;
                    case 3:
                        break;
                }
            }else if(R.id.tv_video == view.getId()){
                //播放视频
                ARouter.getInstance()
                        .build("/resource_center/ViewVideoActivity")
                        .withString("stuId",mAdapter.getItem(position).getStuId())
                        .withString("openClassId",mExam.getOpenClassId())
                        .withString("examId",mExam.getExamId())
                        .navigation();
            }else if(R.id.avatar_frame==view.getId()){
                // A valid entry behaves exactly like a row tap. An invalid one first asks whether
                // to mark the answer valid; on confirm it sends setExamValid for that row's
                // examStuId.
                if(mAdapter.getData().get(position).getIsValidExam()==1){
                    if(!CommonUtil.isNotFastClick()){
                        return;
                    }
                    if(mRefresh.isRefreshing()){
                        return ;
                    }
                    switch (mStatus){
                        case 0:
                            break;
                        case 1:
                        case 2:
                            if(mExam.getExamType()==2){
                                mExam.setStuId(mAdapter.getItem(position).getStuId());
                                mExam.setExamStuId(mAdapter.getItem(position).getExamStuId());
                                submitScore();
                            }else{
                                Intent intent = new Intent(mContext, CorrectingExamActivity.class);
                                mExam.setExamStuId(mAdapter.getItem(position).getExamStuId());
                                mExam.setStuId(mAdapter.getItem(position).getStuId());
                                intent.putExtra(BeanExamBase.BeanExam.TAG,mExam);
                                intent.putExtra("ykt_status",mStatus);
                                intent.putExtra("ykt_position",position);
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            break;
                    }
                }else{
                    // The confirm listener does not close this dialog. setExamValidSuccess closes
                    // it, and on failure it stays open with a message shown.
                    dialog =  new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText("是否将学生状态设置为有效作答")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    mPresenter.setExamValid(mAdapter.getItem(position).getExamStuId());
                                }
                            })
                            .setCancelText("取消")
                            .show();

                }
            }
        });
        // Shown whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    /**
     * Asks for confirmation and then has the presenter reject that student's exam; on success
     * rejectSuccess reloads the list.
     */
    private void returnExam(final int position){
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("您正在退回该考试，确定还是取消？")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // The position is checked again because the list may have been reloaded while
                    // the dialog was open.
                    if(position>=mAdapter.getData().size()){
                        return ;
                    }
                    BeanExamStuBase.BeanExamStu student = mAdapter.getData().get(position);
                    if(student==null){
                        return ;
                    }
                    mPresenter.rejectExam(student.getExamStuId());
                })
                .setCancelText("取消")
                .show();
    }

    /**
     * Reads a score from the dialog's text field and sends it with the ids currently in mExam, so
     * callers set stuId and examStuId first.
     */
    private void submitScore(){
        SweetAlertDialog dialog =  new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("请输入分数")
                .showContentEditText(true)
                .setContentEditHint("请输入0~100以内的分数")
                .setCancelText("取消").setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(sweetAlertDialog -> {
                    // Starts out of range, so text that is not a number keeps 1000 and fails the
                    // range check below instead of being sent.
                    double score=1000;
                    try{
                        score = Double.parseDouble(dialog.getContentEditText().trim());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Accepts 0 to 100 inclusive. For example, 100 passes, while 100.5 or the 1000
                    // default shows the hint and keeps the dialog open.
                    if(score>100||score<0){
                        showMessage("请输入0~100以内的分数");
                        return ;
                    }
                    mPresenter.markingStuExam(mExam.getOpenClassId(),
                            mExam.getExamId(),mExam.getExamTermTimeId(),mExam.getExamStuId(),mExam.getStuId(),score);
                    // The dialog is closed only after a valid score has been sent.
                    sweetAlertDialog.dismiss();
                });
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The views may not be bound when a presenter callback arrives, since unbinding sets them
        // to null; in that case nothing happens.
        if(mRefresh==null){
            return;
        }
        // Every call stops the spinner first. Only the loading state turns it back on and starts a
        // request, so other page types just end the refresh.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                // Statuses 1 and 2 fetch the read list and pass the status through; every other
                // status fetches the unsubmitted list.
                if(mStatus==1||mStatus==2){
                    mPresenter.getExamReadStuList(mExam,mStatus);
                }else{
                    mPresenter.getExamUnSubmitList(mExam.getCourseOpenId(),mExam.getOpenClassId(),mExam.getExamId() ,mExam.getExamTermTimeId());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
            return ;
        }
        fetchData();
    }

    @Override
    public void getReadStuListSuccess(BeanExamStuBase bean) {
        // Replaces the whole list, so row positions from now on refer to the new data.
        mAdapter.setNewData(bean.getExamStuList());
    }

    @Override
    public void rejectSuccess(BeanBase bean) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void markingStuExamSuccess(BeanBase bean) {
        // Shows the server's message and then reloads, so the graded row reflects its new state.
        showMessage(bean.getMsg());
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setExamValidSuccess(String msg) {
        // Reloads first, then closes the validity dialog kept in the field.
        setCurrentPage(PageType.loading);
        dialog.dismiss();
    }

    @Override
    public void setExamValidFailed(String msg) {
        // The validity dialog stays open, so the teacher can confirm again.
        showMessage(msg);
    }
}
