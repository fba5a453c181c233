/*
 * Shows a student's sign-in status for one class activity, and submits the sign-in itself when no
 * status was passed in. The arguments read in onCreate choose the path: a known attendance value
 * goes straight to switchResult, while the default -1 puts the page into loading, which calls the
 * presenter's saveStuSign. The presenter answers through saveStuSignSuccess or saveStuSignFailed.
 * Both write the server message and switch the page to normal, and success also pushes a notice to
 * the activity's creator. In scan mode, setCurrentPage derives the label from the stored code each
 * time it runs instead of sending a request.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signresult;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.PushPresenter;
import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase.BeanStuClassActivity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 签到详情（查看学生签到结果&学生签到）
 */
public class SignResultFragment extends BaseMvpFragment<SignResultPresenter> implements SignResultContract.View {

    @BindView(R.id.tv_sign_result)
    TextView tvSignResult;

    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ll_sign_detail_normal)
    LinearLayout llSignDetailNormal;
    @BindView(R.id.loading)
    LoadingHasAnim loading;

    /**
     * Activity bean from the arguments; when it is null no save request is sent and the toolbar
     * title is left unset.
     */
    private BeanStuClassActivity activity;
    /**
     * Attendance status code shown by switchResult; -1 when the argument is missing, which
     * initView treats as "the student still has to sign in".
     */
    private int isAttend;
    /**
     * Result code read under the "code" key and used only in scan mode, where 1, -4 and -7 each
     * pick a label and any other value leaves the text as it is.
     */
    private int code;
    /**
     * Passed unchanged as the check-in code of the save request.
     */
    private String checkInCode = "";
    private String activityId = "";
    /**
     * Scan mode flag: when true, setCurrentPage labels the result from code and never starts a
     * save request.
     */
    private boolean isSignScan = false;


    /**
     * Packs the activity, the attendance value and the scan flag under the keys that onCreate
     * reads back, so the key strings here and there must match.
     */
    public static SignResultFragment newInstance(BeanStuClassActivity activity, int isAttend, boolean isScan, boolean isSignScan) {
        SignResultFragment fragment = new SignResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanStuClassActivity.TAG, activity);
        args.putInt("attend", isAttend);
        args.putBoolean("isSignScan", isSignScan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = getArguments().getParcelable(BeanStuClassActivity.TAG);
            // -1 is the value initView checks to decide whether to submit a sign-in.
            isAttend = getArguments().getInt("attend", -1);
            isSignScan = getArguments().getBoolean("isSignScan", false);
            // Read without a default, so a missing key yields 0, which matches none of the scan
            // cases in setCurrentPage.
            code = getArguments().getInt("code");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sign_result_stu;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        if (activity != null) {
            // The title reads as the activity title followed by the signed-in user's display name
            // in parentheses.
            mToolbarTitle.setText(activity.getTitle() + "(" + GlobalVariables.getDisplayName() + ")");
        }
    }

    /**
     * Returns false; initView chooses the first page itself.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SignResultPresenter();
    }

    @Override
    public void initView() {
        if (activity != null) {
            KLog.e("id=" + activity.getId());
        }

        KLog.e("isAttend=" + isAttend);
        // A passed status is shown at once; otherwise PageType.loading shows the spinner and fires
        // the save request from inside setCurrentPage.
        if (isAttend != -1) {
            switchResult(isAttend);
        } else {
            setCurrentPage(PageType.loading);
        }

        tvSignResult.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Only the scan label set by case 7 closes the host activity; tapping any other
                // result does nothing.
                if (tvSignResult.getText().equals("扫码签到")) {
                    requireActivity().finish();
                }
            }
        });
    }


    /**
     * Maps an attendance code to its label and hides the tips text for every code except 7.
     * Example: 2 sets the late label, while 7 shows the tips and sets the scan label that the
     * click listener looks for.
     */
    private void switchResult(int isAttend) {
        tips.setVisibility(android.view.View.GONE);
        switch (isAttend) {
            case 1:
                //签到成功
                tvSignResult.setText("签到成功");
                break;
            case 2:
                //迟到
                tvSignResult.setText("迟到");
                break;
            case 3:
                //事假
                tvSignResult.setText("事假");
                break;
            case 4:
                //早退
                tvSignResult.setText("早退");
                break;
            case 5:
                //病假
                tvSignResult.setText("病假");
                break;
            case 6:
                //公假
                tvSignResult.setText("公假");
                break;
            case 7:
                //扫码签到
                tips.setVisibility(android.view.View.VISIBLE);
                tvSignResult.setText("扫码签到");
                break;
            // Any other value, including the -1 passed when sign-in has ended and 0, shows the
            // absence label.
            default:
                //缺勤
                tvSignResult.setText("缺勤");
                break;
        }
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Runs on every page change, including the normal state set after each save response, so in
     * scan mode the label from code overwrites the server message written just before.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        if (isSignScan) {
            switch (code) {
                case 1:
                    switchResult(1);
                    break;
                // Example: code -4 shows the "sign-in has ended" toast, then switchResult(-1)
                // falls through to the absence label.
                case -4://签到已结束
                    showMessage("签到已结束！");
                    switchResult(-1);
                    break;
                case -7:
                    switchResult(7);
                    break;
            }
        } else {
            // Outside scan mode the detail layout stays hidden until PageType.normal shows it; the
            // null checks cover calls made while the bound views are null.
            if (llSignDetailNormal != null) {
                llSignDetailNormal.setVisibility(android.view.View.GONE);
            }
        }
        // The spinner is hidden first, so only the loading branch below can show it again.
        if (loading != null) {
            loading.setVisibility(android.view.View.GONE);
        }
        switch (pageType) {
            case normal:
                if (llSignDetailNormal != null) {
                    llSignDetailNormal.setVisibility(android.view.View.VISIBLE);
                }
                break;
            case loading:
                // A save request goes out only outside scan mode and only with an activity; the
                // spinner then stays until a callback switches the page to normal.
                if (!isSignScan) {
                    KLog.e("sign");
                    if (activity != null) {
                        mPresenter.saveStuSign(activity.getOpenClassId(), activity.getId(), checkInCode, activity.getActivityId());
                    }
                    if (loading != null) {
                        loading.setVisibility(android.view.View.VISIBLE);
                    }
                }
                break;
        }
    }


    /**
     * Builds the push payload from the activity's ids plus fixed gesture, class state, type and
     * role values, and sends it to the activity's creator through PushPresenter. It uses activity
     * without a null check because it is reached only through saveStuSignSuccess, which follows a
     * request that is sent only when activity is non-null.
     */
    private void sendGTMsg() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gesture", 111);
        jsonObject.addProperty("openClassId", activity.getOpenClassId());
        jsonObject.addProperty("classState", 2);
        jsonObject.addProperty("activityId", activity.getActivityId());
        jsonObject.addProperty("typeId", activity.getId());
        jsonObject.addProperty("courseOpenId", activity.getCourseOpenId());
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("role", 1);
        PushPresenter.pushActivityToTea(activity.getCreatorId(), activity.getTitle(), jsonObject.toString());
    }

    /**
     * The server message replaces the label before the page switches to normal, and the teacher is
     * notified only on this success path.
     */
    @Override
    public void saveStuSignSuccess(String msg) {
        KLog.e("sign success");
        tvSignResult.setText(msg);
        setCurrentPage(PageType.normal);
        sendGTMsg();
    }

    @Override
    public void saveStuSignFailed(String msg) {
        tvSignResult.setText(msg);
        setCurrentPage(PageType.normal);
    }
}
