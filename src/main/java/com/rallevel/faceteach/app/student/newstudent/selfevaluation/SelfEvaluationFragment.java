/*
 * Shows a student's self-evaluation for one class activity and lets them edit and save it. The
 * activity arrives as a parcelable argument. When the page enters the loading state, the presenter
 * fetches the stored evaluation; its text and stars fill the form, and its record is kept for
 * saving. Confirm validates the form, builds a JSON body from the record, the activity and the
 * inputs, opens a progress dialog and sends the body. The presenter's reply then turns that same
 * dialog into a success or error alert.
 */
package com.rallevel.faceteach.app.student.newstudent.selfevaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.json.JSONException;

public class SelfEvaluationFragment extends BaseMvpFragment<SelfEvaluationPresenter> implements SelfEvaluationContract.View {
    @BindView(R.id.rb_star)
    StarBar mRbStar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_content)
    EditText tv_content;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Activity read from the arguments; it supplies the activity id for loading and the course,
     * class and activity ids for saving. If there are no arguments it stays null and no load
     * starts.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mBeanStuClassActivity;
    /**
     * Created in saveSummary for each save; the save callbacks reuse it, so they depend on
     * saveSummary having run first.
     */
    private SweetAlertDialog mDialog;
    /**
     * Record from the last successful load; saving is refused while it is null, and its Id goes
     * into the save body.
     */
    private SelfEvaluationBean.SelfEvaluationInfoBean mEvaluation;

    /**
     * Stores the activity under the bean's TAG key so onCreate can read it back from the fragment
     * arguments.
     */
    public static SelfEvaluationFragment newInstance(BeanStuClassActivityBase.BeanStuClassActivity activity) {
        SelfEvaluationFragment fragment = new SelfEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanStuClassActivity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_self_evaluation_stu;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("自我总结");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelfEvaluationPresenter();
    }

    @Override
    public void initView() {
        // Mirrors each star change into tv_score; validation checks this text, not the StarBar,
        // and the text is what gets sent as Star.
        mRbStar.setOnStarChangeListener((mark) -> {
            tv_score.setText(mark + "");
        });
        mRbStar.setIntegerMark(true);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only two states act here: error closes any open dialog, and loading starts the fetch. Other
     * states, such as normal, do nothing in this method.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case error:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            case loading:
                if (mPresenter != null && mBeanStuClassActivity != null) {
                    mPresenter.getFaceTeachSelfEvaluation(mBeanStuClassActivity.getActivityId());
                }
                break;
        }
    }

    @Override
    public void getFaceTeachSelfEvaluationSuccess(SelfEvaluationBean evaluation) {
        // Keeps the record for saving before filling the form; the int Star is shown as plain
        // text, so a star of 4 becomes "4".
        mEvaluation = evaluation.getSelfEvaluationInfo();
        tv_content.setText(evaluation.getSelfEvaluationInfo().getContent());
        tv_score.setText("" + evaluation.getSelfEvaluationInfo().getStar());
        mRbStar.setStarMark(evaluation.getSelfEvaluationInfo().getStar());
        setCurrentPage(PageType.normal);
    }

    @Override
    public void saveFaceTeachSelfEvaluationSuccess(String message) {
        mDialog.setTitleText("提示")
                .setContentText(message)
                .setConfirmText("确定")
                .setConfirmClickListener((sweetAlertDialog) -> {
                    sweetAlertDialog.dismiss();
                    // Once the user acknowledges success, the screen closes through the host
                    // activity's back handling.
                    requireActivity().onBackPressed();
                }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    public void saveFaceTeachSelfEvaluationFailed(String message) {
        mDialog.setTitleText(message)
                .setConfirmText("确定")
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        // Checks run in order and stop at the first failure: empty content, then score text
        // exactly "0.0", then no loaded record. Content is compared untrimmed here, while
        // saveSummary sends it trimmed.
        if (tv_content.getText().toString().equals("")) {
            ToastUtil.showShort("您还没有填写自我总结");
            return;
        }
        // Only the literal text "0.0" is rejected; text such as "0", set from a loaded Star of 0,
        // does not match.
        if (tv_score.getText().toString().equals("0.0")) {
            ToastUtil.showShort("给自己打个分吧");
            return;
        }
        if (mEvaluation == null) {
            ToastUtil.showShort("网络错误");
            return;
        }
        //保存
        saveSummary();
    }

    /**
     * 保存总结
     */
    private void saveSummary() {
        // Keys are the field names of the save body; Star is sent as the score text string and
        // SourceType as the number 2.
        JsonObject jsonObject = new JsonObject();
        try {
            if (mEvaluation != null) {
                jsonObject.put("Id", mEvaluation.getId());
            }
            if (mBeanStuClassActivity != null) {
                jsonObject.put("CourseOpenId", mBeanStuClassActivity.getCourseOpenId());
                jsonObject.put("OpenClassId", mBeanStuClassActivity.getOpenClassId());
                jsonObject.put("ActivityId", mBeanStuClassActivity.getActivityId());
            }
            jsonObject.put("UserId", Constant.getUserId());
            jsonObject.put("Content", tv_content.getText().toString().trim());
            jsonObject.put("Star", tv_score.getText().toString());
            jsonObject.put("SourceType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new progress dialog is made for each save; the presenter's callback later changes its
        // type in place instead of opening another.
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.setTitleText("请稍候").show();
        mPresenter.saveFaceTeachSelfEvaluation(jsonObject.toString());
    }
}
