/*
 * Shows one class member's username, name, phone, QQ and avatar, and lets the user dial the phone,
 * open a QQ chat or reset the student's password. newInstance packs the student and class into the
 * arguments and onCreate unpacks them. initView and the click handlers then read both without null
 * checks, so the fragment needs those arguments. The reset flow shares one dialog field:
 * showDialog asks for confirmation, switches the dialog to a progress state and calls the
 * presenter. The result comes back through resetStuPasswordSuccess or showMessage, and each of
 * these dismisses that dialog before showing a second notice or a toast.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer.studentdetail;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;

public class StudentMangerDetailFragment extends BaseMvpFragment<StudentMangerDetailPresenter> implements StudentMangerDetailContract.View {
    public static final String TAG = "StudentMangerDetailFragment";
    @BindView(R2.id.img_teacher_avator)
    CircleProgressBar mImgTeacherAvator;
    @BindView(R2.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.tv_qq)
    TextView mTvQq;
    @BindView(R2.id.ll_reset_pwd)
    CardView mLlResetPwd;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;

    private BeanStudentBase.BeanStudent mBeanStudent;
    /**
     * A single confirmation and progress dialog. It is created lazily on the first reset tap and
     * kept so the result callbacks can dismiss it.
     */
    private SweetAlertDialog mDialog;
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    /**
     * Each bean is stored under its own TAG key, and onCreate reads it back under the same key.
     */
    public static StudentMangerDetailFragment newInstance(BeanStudentBase.BeanStudent beanStudent, BeanZjyClassBase.BeanZjyClass mZjyClass) {
        StudentMangerDetailFragment fragment = new StudentMangerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStudentBase.BeanStudent.TAG, beanStudent);
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, mZjyClass);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mBeanStudent = bundle.getParcelable(BeanStudentBase.BeanStudent.TAG);
            mZjyClass=bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("成员信息");
    }

    @Override
    public void initView() {
        // Each text field falls back to the same placeholder text when its value is null or empty,
        // because TextUtils.isEmpty treats both cases alike.
        if (TextUtils.isEmpty(mBeanStudent.getUserName())) {
            mTvUserName.setText("暂无");
        } else {
            mTvUserName.setText(mBeanStudent.getUserName());
        }
        if (TextUtils.isEmpty(mBeanStudent.getName())) {
            mTvTeaName.setText("暂无");
        } else {
            mTvTeaName.setText(mBeanStudent.getName());
        }
        if (TextUtils.isEmpty(mBeanStudent.getMobile())) {
            mTvPhone.setText("暂无");
        } else {
            mTvPhone.setText(mBeanStudent.getMobile());
        }
        if (TextUtils.isEmpty(mBeanStudent.getQQ())) {
            mTvQq.setText("暂无");
        } else {
            mTvQq.setText(mBeanStudent.getQQ());
        }
        // Without an avatar URL the view keeps whatever image the layout gives it. With a URL, the
        // default avatar shows while the image loads and also after a failed load.
        if (!TextUtils.isEmpty(mBeanStudent.getAvator())) {
            Rpicasso.getPicasso(mContext).load(mBeanStudent.getAvator()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into(mImgTeacherAvator);
        }
        if (mZjyClass.getOpenClassType() == 4) {
            // No password reset for classes of type 4
            mLlResetPwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudentMangerDetailPresenter();
    }

    @Override
    public void showMessage(String msg) {
        // showMessage is also the failure path of the reset request, so it closes the progress
        // dialog, if it is still showing, before the toast.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public int setLayout() {
        return R.layout.zjy_fragment_student_manger_detail;
    }

    @Override
    public void resetStuPasswordSuccess(BeanBase beanBase) {
        // Closes the progress dialog, then shows the server's message in a separate warning dialog
        // that has only a confirm button.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        showSecondDialog(beanBase.getMsg());
    }

    private void showSecondDialog(String content) {
        // A new dialog is built each time instead of reusing mDialog, so the reset dialog's state
        // is left untouched.
        SweetAlertDialog mDialogSecond = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialogSecond.setTitleText("提示").setContentText(content).setConfirmText("我知道了").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }

    @OnClick({R2.id.ll_phone, R2.id.ll_qq, R2.id.ll_reset_pwd})
    public void onViewClicked(View view) {
        // The binding class registers these clicks with R ids, so the comparison uses R ids as
        // well.
        int id = view.getId();
        if (id == R.id.ll_phone) {
            // An empty mobile number makes the row do nothing, and no permission prompt appears.
            if (TextUtils.isEmpty(mBeanStudent.getMobile())) {
                return;
            }
            final RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            // The grant result arrives asynchronously. The dial screen opens only if the
            // permission is granted, with the number prefixed by "tel:".
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent dialIntent = new Intent();
                            dialIntent.setAction(Intent.ACTION_DIAL);
                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dialIntent.setData(Uri.parse("tel:" + mBeanStudent.getMobile()));
                            startActivity(dialIntent);
                        } else {
                            showToast("您已禁止应用程序获取电话权限");
                        }
                    });
        } else if (id == R.id.ll_qq) {
            // If no app handles the mqqwpa scheme, startActivity throws ActivityNotFoundException,
            // which is caught here and reported through showMessage.
            try {
                String qq = mBeanStudent.getQQ();
                if (TextUtils.isEmpty(qq)) {
                    return;
                }
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";//uin是发送过去的qq号码
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                showMessage("无法打开QQ，您可能没有安装此应用");
            }
        } else if (id == R.id.ll_reset_pwd) {
            showDialog();
        }
    }

    private void showDialog() {
        // A reused dialog may still be in the progress type from an earlier run. The chain below
        // therefore sets the title, content, buttons and type back to the warning state before
        // showing it.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        }
        mDialog.setTitleText("重置密码").setContentText("您确定要重置该学生的密码吗？").setCancelText("取消").setConfirmClickListener(dialog -> {
            // Confirm turns the same dialog into a waiting state and hides cancel. It stays open
            // until resetStuPasswordSuccess or showMessage dismisses it.
            dialog.setTitleText("请稍候……").showCancelButton(false).setContentText("").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            mPresenter.resetStuPassword(mBeanStudent.getStuId(), mZjyClass.getOpenClassId());
        }).setCancelClickListener(dialog -> dialog.dismiss()).changeAlertType(SweetAlertDialog.WARNING_TYPE);
        mDialog.show();
    }
}
