/*
 * Shows a running class test to the teacher and refreshes who has submitted. Test and course data
 * come from the fragment arguments. A fetch of the student statistics runs on a 5-second timer, on
 * the toolbar refresh button, when the page enters the loading state, and on a push event for this
 * test. Each result updates the count labels, the percentage pointer, the barrage of newly seen
 * names and ScreenManager. Ending the test needs a confirmation; once the close succeeds, the
 * results screen opens and this one is popped.
 */
package com.rallevel.faceteach.app.teacher.test.testing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.MemberInfoBean;
import com.rallevel.faceteach.app.teacher.test.result.TestResultFragment;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestingFragment extends BaseMvpFragment<TestingPresenter> implements TestingContract.View {

    @BindView(R.id.pointView)
    PointerView pointView;
    @BindView(R.id.barrageView_test)
    BarrageView barrageViewTest;
    @BindView(R.id.activity_tested_student)
    TextView activityTestedStudent;
    @BindView(R.id.activity_testing_total)
    TextView activityTestingTotal;

    private int flag = 0;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceInfo;
    /**
     * Names already sent to the barrage, so each name scrolls by once however many polls repeat
     * it. The key is the name, not the id.
     */
    private List<String> mStuList;
    private BeanTestInfo testInfo;
    /**
     * Only passed on to ScreenManager.startActivities; it defaults to 0 when the argument is
     * absent.
     */
    private int openClassStuCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", 0);
            faceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            testInfo = (BeanTestInfo) getArguments().getSerializable(BeanTestInfo.TAG);
            // testInfo must be present in the arguments. When it has no activity id, both the
            // activity id and the course open id are taken from GlobalQuestionsRecord.
            if (testInfo.getActivityId() == null) {
                testInfo.setActivityId(GlobalQuestionsRecord.getActivityId());
                testInfo.setCourseOpenId(GlobalQuestionsRecord.getCourseOpenId());
            }
            openClassStuCount = getArguments().getInt("openClassStuCount",0);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_testing_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("测验中");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("刷新");
        // The refresh button runs the same fetch as a timer tick.
        mRightButton.setOnClickListener(v -> getTestStuList());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestingPresenter();
    }

    @Override
    public void initView() {
        // The list must exist before interval starts, because the first tick fires at once and its
        // result goes into this list.
        mStuList = new ArrayList<>();
        ScreenManager.startActivities(5, null, testInfo.getMakeStuCount(), openClassStuCount, null,
                testInfo.getClassTestId(),false,null);
        // Ticks at 0 s, 5 s, 10 s and so on. take(Integer.MAX_VALUE) never ends the timer in
        // practice; it stops only when the fragment is destroyed.
        interval(0, 5, TimeUnit.SECONDS, Integer.MAX_VALUE);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                getTestStuList();
                break;
            default:
                break;
        }
    }

    /**
     * Emits number ticks, period apart after initialDelay, and fetches statistics on each one.
     * bindUntilEvent disposes the subscription at DESTROY, so no tick reaches a destroyed
     * fragment.
     */
    protected void interval(long initialDelay, long period, TimeUnit unit, int number) {
        Observable.interval(initialDelay, period, unit)
                .take(number)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(aLong -> getTestStuList());
    }

    @OnClick(R.id.activity_test_end)
    public void onViewClicked() {
        // Confirming calls closeTest and dismisses the dialog; the screen changes only later, in
        // closeClassTestSuccess.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("结束测验")
                .setContentText("测验结束后，未提交的同学将不能提交，确定结束吗？")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    closeTest();
                    sweetAlertDialog.dismiss();
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Screen resources are released on destroy unless Constant.getOpenVedio() returns true.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
    }

    /*
     * 关闭测试
     * */
    private void closeTest() {
        mPresenter.closeClassTest(testInfo.getClassTestId());
    }

    @Override
    public void getClassTestStuListSuccess(TestStuListBean bean) {
        int classTestedStuCount = bean.getClassTestStuCount();
        int unClassTestStuCount = bean.getUnClassTestStuCount();
        activityTestedStudent.setText(classTestedStuCount + "");
        activityTestingTotal.setText((classTestedStuCount + unClassTestStuCount) + "");
        // The ratio is computed as a double, cast to float, then scaled: 3 tested and 7 untested
        // gives 3/10 = 0.3, so the pointer shows 30.
        pointView.setPercent((float) ((classTestedStuCount * 1.0) / (classTestedStuCount + unClassTestStuCount)) * 100.0F);
        // Every poll walks the full tested list. The barrage only gets new names, but
        // ScreenManager.tested is called again for every student, including ones already reported.
        for (MemberInfoBean infoBean : bean.getClassTestStuList()) {
            if (!mStuList.contains(infoBean.getStuName())) {
                mStuList.add(infoBean.getStuName());
                barrageViewTest.setMessage(infoBean.getStuName());
            }
            ScreenManager.tested(testInfo.getClassTestId(), infoBean.getStuName(), infoBean.getStuId());
        }
    }

    @Override
    public void closeClassTestSuccess() {
        // The results screen gets the same testInfo and faceInfo this fragment received;
        // onBackPressed then pops this screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanTestInfo.TAG, testInfo);
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceInfo);
        startContainerActivity(TestResultFragment.class.getCanonicalName(), bundle);
        requireActivity().onBackPressed();
    }

    /*
     * 测验统计
     * */
    private void getTestStuList() {
        // Uses faceInfo, which onCreate reads from the arguments, together with the test id.
        mPresenter.getClassTestStuList(faceInfo.getCourseOpenId(), faceInfo.getOpenClassIds(),
                faceInfo.getId(), testInfo.getClassTestId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Only pushes whose activity id equals this test's classTestId cause a refresh. A null
        // push object or null test id raises a NullPointerException, which is caught and only
        // logged.
        if ("ykt_active_info".equals(event.getKey())) {
            try {
                PushEntity pushBean = (PushEntity) event.getObj();
                if (testInfo.getClassTestId().equals(pushBean.getActivityId())) {
                    getTestStuList();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
