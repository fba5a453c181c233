/*
 * Runs the teacher's live view of an ongoing brainstorm. While the page is in the loading state,
 * it polls the presenter every five seconds for the students who have replied. Each result updates
 * the joined and total counts, the pointer gauge, the barrage of names and the ScreenManager
 * calls. The toolbar refresh button triggers the same request once more. The finish button asks
 * for confirmation, then has the presenter close the brainstorm, after which the fragment shows
 * the message and navigates back.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.inbrainstorm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormBase;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormReplyBase;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InBrainStormFragment extends BaseMvpFragment<InBrainStormPresenter> implements InBrainStormContract.View {

    public static final String TAG=InBrainStormFragment.class.getSimpleName();

    @BindView(R2.id.center_view)
    View mCenterView;
    @BindView(R2.id.pointerView)
    PointerView mPointerView;
    @BindView(R2.id.line)
    TextView mLine;
    @BindView(R2.id.tv_join_stu)
    TextView mTvJoinStu;
    @BindView(R2.id.tv_total_stu)
    TextView mTvTotalStu;
    @BindView(R2.id.barrageView)
    BarrageView mBarrageView;
    @BindView(R2.id.ll_result_show)
    LinearLayout mLlResultShow;
    @BindView(R2.id.btn_finsh)
    Button mBtnFinsh;

    /**
     * This is the parcelable brainstorm passed in the arguments. Every request reads its id, and a
     * missing argument leaves it null.
     */
    private BeanBrainStormBase.BeanBrainStorm mBeanBrainStorm;
    /**
     * Read from the int argument "flag". The value 2 enables a single
     * ScreenManager.startActivities call on the first successful result.
     */
    private int mFlag;
    //已显示过的学生姓名
    public List<String> mStuList;

    /**
     * Set on the first result handled while mFlag is 2 and never reset, so startActivities runs at
     * most once per fragment instance.
     */
    private boolean init=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            mBeanBrainStorm=bundle.getParcelable(BeanBrainStormBase.BeanBrainStorm.TAG);
            mFlag=bundle.getInt("flag");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("头脑风暴中");

        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("刷新");
        // A manual refresh sends one extra request alongside the timer, and both results go
        // through the same success callback.
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getBrainStromStuInfo(mBeanBrainStorm.getId());
            }
        });
    }

    @Override
    public void initView() {
        // Holds the names already sent to the barrage. It starts empty when the view is
        // initialised, and polls only add to it.
        mStuList = new ArrayList<>();
    }

    @Override
    public void getBrainStormStuInfoSuccess(BeanBrainStormReplyBase beanBrainStormReplyBase) {
        mTvTotalStu.setText(""+beanBrainStormReplyBase.getBrainStormStuCount());
        mTvJoinStu.setText(""+beanBrainStormReplyBase.getDatalist().size());
        // The joined count is the number of replies in the list, and the gauge shows it as a
        // percentage of the total. For example, 12 replies out of 40 students gives 12*1.0/40*100
        // = 30.0.
        mPointerView.setPercent((float) (beanBrainStormReplyBase.getDatalist().size()*1.0/beanBrainStormReplyBase.getBrainStormStuCount()*100));
        if (mFlag==2&&!init){
            init=true;
            ScreenManager.startActivities(4,null,beanBrainStormReplyBase.getDatalist().size(),beanBrainStormReplyBase.getBrainStormStuCount(),String.valueOf(beanBrainStormReplyBase.getBrainStormStuCount()),mBeanBrainStorm.getId(),false,null);
        }
        // Each poll returns all replies so far, so mStuList filters out names already shown and
        // the barrage adds only new ones. Two students with the same name therefore appear only
        // once. ScreenManager.signed, however, is called for every reply on every poll.
        for (BeanBrainStormReplyBase.BeanBrainStormReply reply:beanBrainStormReplyBase.getDatalist()){
            if (!mStuList.contains(reply.getStuName())){
                mStuList.add(reply.getStuName());
                mBarrageView.setMessage(reply.getStuName());
            }
            ScreenManager.signed(reply.getStuName(),mBeanBrainStorm.getId(),0,reply.getStuId(),4);
        }
    }

    @OnClick({R2.id.btn_finsh})
    public void onViewClicked(View view) {
        // The click handler is wired through the binding's listener, so the id is checked before
        // acting.
        if (view.getId() == R.id.btn_finsh) {
            showDialog();
        }
    }


    /**
     * Only the confirm button closes the brainstorm, and it dismisses the dialog before sending
     * the request. The cancel button just dismisses the dialog.
     */
    private void showDialog() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("结束头脑风暴")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mPresenter.closeBrainStorm(mBeanBrainStorm.getId());
                })
                .setCancelClickListener(Dialog::dismiss).show();
    }

    @Override
    public void closeBrainStormSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // Leaves the screen once the server confirms the close. A non-success code goes to
        // showMessage instead, and the fragment stays.
        getActivity().onBackPressed();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_in_brain_storm;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new InBrainStormPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                // Starts polling at once and then every five seconds. Integer.MAX_VALUE ticks at
                // that period is about 340 years, so the count never ends the polling in practice.
                interval(0,5, TimeUnit.SECONDS,Integer.MAX_VALUE);
                break;
        }
    }
    /**
     * Emits once per period after the initial delay, for Count ticks, on the schedulers from
     * RxUtils, and stops at DESTROY_VIEW through bindUntilEvent. Each tick requests the reply
     * info, and the subscription is also kept in mDisposable.
     */
    protected  void interval(long intialdelay, long period, TimeUnit unit, int Count) {
        mDisposable = Observable.interval(intialdelay, period, unit)
                .take(Count)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(aLong -> mPresenter.getBrainStromStuInfo(mBeanBrainStorm.getId()));
    }

    protected Disposable mDisposable;

    @Override
    public void onDestroyView() {
        // ScreenManager resources are released only when Constant.getOpenVedio() is false, and
        // this happens before the base class tears down the view.
        if (!Constant.getOpenVedio()){
            ScreenManager.closeResource();
        }
        super.onDestroyView();
        // Disposing the timer here stops polling as well. The field is null if the loading state
        // was never entered.
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }
}
