/*
 * Signs a student in by gesture. The student draws a pattern on a gesture lock grid, and the
 * pattern becomes a digit string. That string is sent in place of the check-in code through the
 * same presenter as the QR scan page. A success opens the result page and closes the host
 * activity. A failure clears the drawn pattern so the student can try again, while the presenter
 * shows the server message.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.sign.scan.SignScanContract;
import com.rallevel.faceteach.app.student.newstudent.sign.scan.SignScanPresenter;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase.BeanStuClassActivity;
import com.rallevel.faceteach.utils.gesturelock.GestureLockViewGroup;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class SignDetailFragment extends BaseMvpFragment<SignScanPresenter> implements SignScanContract.View {

    @BindView(R.id.id_gestureLockViewGroup)
    GestureLockViewGroup mGestureLock;

    /**
     * Read from the arguments in onCreate; it supplies the ids for the request and is forwarded to
     * the result page.
     */
    private BeanStuClassActivity activity;




    /**
     * Stores the activity under BeanStuClassActivity.TAG, the key that onCreate reads back.
     */
    public static SignDetailFragment newInstance(BeanStuClassActivity activity) {
        SignDetailFragment signDetailFragment = new SignDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivity.TAG, activity);
        signDetailFragment.setArguments(bundle);
        return signDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = getArguments().getParcelable(BeanStuClassActivity.TAG);
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sign_detail_stu;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("手势签到");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SignScanPresenter();
    }

    @Override
    public void initView() {
        // Only returnGesture acts; the other callbacks are left empty.
        mGestureLock.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {

            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            @Override
            public void returnGesture(List<Integer> gesturePasswordList) {
                StringBuilder gesturesStringBuffer = new StringBuilder();
                // A pattern with fewer than four points is rejected here and the grid is reset
                // without contacting the server.
                if (gesturePasswordList.size() < 4) {
                    showToast("请绘制超过最少4个连接点");
                    mGestureLock.resetGesture();
                } else {
                    for (Integer i : gesturePasswordList) {
                        // Each point id is lowered by one and appended, so points 1, 5, 9, 6
                        // become the string 0485.
                        gesturesStringBuffer.append(i - 1);
                    }
                    KLog.e("gesturesStr=" + gesturesStringBuffer);

                    mPresenter.saveStuSign(activity.getOpenClassId(), activity.getId(), gesturesStringBuffer.toString(), activity.getActivityId());
                }
            }
        });
    }

    private void saveSignInfo() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivity.TAG, activity);
        // Unlike the scan page, this bundle carries attend set to 1 and no reply code.
        bundle.putBoolean("isSignScan", true);
        bundle.putInt("attend", 1);
        startContainerActivity(SignResultFragment.class.getCanonicalName(), bundle);
        requireActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public int[] int2IntArray(String str) {
        char[] chararr = str.toCharArray();
        int[] nums = new int[chararr.length];
        for (int i = 0; i < chararr.length; i++) {
            // Each character must be a digit, or parseInt throws NumberFormatException; for
            // example, 0485 gives 0, 4, 8, 5.
            nums[i] = Integer.parseInt(String.valueOf(chararr[i]));
        }
        return nums;
    }

    @Override
    public void saveStuSignSuccess(BeanBase beanBase) {
        saveSignInfo();
    }

    @Override
    public void saveStuSignFailed(BeanBase beanBase) {
        // Clearing the pattern lets the student draw again; the failure message itself comes from
        // the presenter.
        mGestureLock.resetGesture();
    }

    @Override
    public void setCurrentPage(PageType type) {
    }
}
