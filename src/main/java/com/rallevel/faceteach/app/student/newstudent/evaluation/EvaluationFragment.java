/*
 * Shows a star rating and a text box so a student can evaluate a class activity, either showing an
 * existing evaluation read-only or letting the student submit a new one. newInstance packs the
 * activity and an optional prior comment into arguments, and onCreate unpacks them. The loading
 * page state then picks the path: a comment that was passed in is shown directly, and otherwise
 * EvaluationPresenter fetches it. Submitting builds a JSON body, shows a progress dialog and hands
 * the body to the presenter, whose success or failure callback then reuses or closes that dialog.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.evaluation.BeanEvaluationBase;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EvaluationFragment extends BaseMvpFragment<EvaluationPresenter> implements EvaluationContract.View {
    @BindView(R2.id.rb_star)
    StarBar rbStar;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_publish)
    TextView tvPublish;


    /**
     * Created on the first submit and reused afterwards, switching between progress and success
     * types, so the fragment holds a single dialog instance.
     */
    private SweetAlertDialog mDialog;

    /**
     * 如果已经评教   则会自动填充数据
     */
    private BeanEvaluationBase.CommentDetail comment;

    /**
     * Supplies the course open, open class and activity IDs for both the fetch and the submitted
     * JSON; if it is absent, no fetch is made on loading.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mBeanStuClassActivity;

    public static EvaluationFragment newInstance(
            BeanStuClassActivityBase.BeanStuClassActivity beanStuClassActivity,
            BeanEvaluationBase.CommentDetail stuComment) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
        // stuComment may be null, which later sends the fragment down the fetch path instead of
        // the read-only one.
        args.putParcelable(BeanEvaluationBase.CommentDetail.TAG, stuComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanStuClassActivity=getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
            comment=getArguments().getParcelable(BeanEvaluationBase.CommentDetail.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_evaluation_stu;
    }


    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课堂评价");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EvaluationPresenter();
    }

    @Override
    public void initView() {
        // The publish button stays hidden until the fetch reports no existing content, so a
        // student cannot submit before the evaluation state is known.
        tvPublish.setVisibility(android.view.View.GONE);

        // The score label mirrors the star bar, and inspect later parses that label back into a
        // float, so the label text is the only source of the submitted score.
        rbStar.setOnStarChangeListener(mark -> tvScore.setText(""+mark));
        rbStar.setIntegerMark(true);

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(@NonNull PageType currentPage) {
        // Only the loading state is handled; other page types leave the screen as it is.
        switch (currentPage) {
            case loading:
                if (comment != null) {//已评价
                    setData();
                }else{
                    if(mBeanStuClassActivity!=null) {
                        mPresenter.getstuEvaluationInfo(mBeanStuClassActivity.getCourseOpenId(), mBeanStuClassActivity.getOpenClassId(), mBeanStuClassActivity.getActivityId());
                    }
                }
                break;
        }

    }

    /**
     * Fills the widgets from comment and locks them, so a prior evaluation can be seen but not
     * edited or resubmitted; comment must be non-null here.
     */
    private void setData(){
        rbStar.setStarMark(comment.getStar());
        tvScore.setText(""+comment.getStar());
        etContent.setText(comment.getStuContent());

        etContent.setEnabled(false);
        rbStar.setClickable(false);

        tvPublish.setVisibility(android.view.View.GONE);
    }

    @OnClick(R2.id.tv_publish)
    public void onViewClicked(android.view.View view) {
        int id = view.getId();
        if (id == R.id.tv_publish) {
            inspect();
        }
    }

    /**
     * 表单校验
     */
    private void inspect(){

        float score = Float.parseFloat(tvScore.getText().toString());
        String content = etContent.getText().toString();
        String dateCreate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        // Both checks run independently, so a zero score with empty text produces two toasts and
        // nothing is sent.
        if(!(score>0)||TextUtils.isEmpty(content)){
            if(score<=0)ToastUtil.showShort("请输入评分");
            if(TextUtils.isEmpty(content))ToastUtil.showShort("请输入评价内容");
        }else{
            JsonObject json = new JsonObject();
            // A failed put is only printed; the request still goes out with whatever fields were
            // set.
            try {
                json.put("Id", "");
                json.put("DateCreated", dateCreate);//当前时间
                json.put("Content",content);//评教内容
                json.put("Star",score);//评分
                json.put("ActivityId",mBeanStuClassActivity.getActivityId());
                json.put("CourseOpenId",mBeanStuClassActivity.getCourseOpenId());
                json.put("OpenClassId",mBeanStuClassActivity.getOpenClassId());
                json.put("UserId", Constant.getUserId());//评教人Id
                json.put("SourceType",2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(mDialog==null){
                mDialog=new SweetAlertDialog(mContext,SweetAlertDialog.PROGRESS_TYPE);
            }
            // The type is reset on every submit because an earlier success callback may have
            // turned this same dialog into a success alert.
            mDialog.setTitleText("请稍候").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            mDialog.show();
            mPresenter.addFaceTeachEvaluationStu(json.toString());

        }
    }


    @Override
    public void getstuEvaluationInfoSuccess(final BeanEvaluationBase.CommentDetail value) {

        // A null result, or one with empty content, counts as not yet evaluated, so the text box
        // is enabled and the publish button is shown.
        if ((value == null) || TextUtils.isEmpty(value.getStuContent())) {
            etContent.setEnabled(true);

            tvPublish.setVisibility(android.view.View.VISIBLE);
        } else {
            comment = value;
            setData();

        }

    }

    @Override
    public void addFaceTeachEvaluationStuSuccess(String msg) {
        // Normally the progress dialog from inspect already exists and is turned into a success
        // alert; confirming it dismisses the dialog and leaves the screen through back navigation.
        if(mDialog==null){
            mDialog=new SweetAlertDialog(mContext,SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("提示").setContentText(msg).setConfirmClickListener(dialog -> {
            dialog.dismiss();
            requireActivity().onBackPressed();
        }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        mDialog.show();
    }

    @Override
    public void addFaceTeachEvaluationStuFailed(String msg) {
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        // Messages containing 未评价 are suppressed, while any other non-empty failure text is
        // toasted.
        if(!TextUtils.isEmpty(msg)) {
            if(!msg.contains("未评价")) {
                showToast(msg);
            }
        }

    }
}
