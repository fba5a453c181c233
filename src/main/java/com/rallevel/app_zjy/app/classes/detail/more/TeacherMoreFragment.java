/*
 * Shows a teacher's extra class actions: student management, exams, scores, class QR code, study
 * guide and notices. The class bean comes from the arguments set by newInstance and is read in
 * onCreate. initView shows the QR row only for course system type 0. Most taps open a container
 * activity with a named fragment class and the bean or its course open id. The scores tap goes
 * through an ARouter route, and the QR tap builds a code image and shows it in a dialog. The QR
 * flow hands the same payload to ScreenManager.face2face, and dismissing the dialog calls
 * ScreenManager.closeResource.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.fastscan.QRCodeEncoder;
import com.prinono.widget.fastscan.view.QRCodeUtil;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.detail.exam.teacher.ExamListFragment;
import com.rallevel.app_zjy.app.classes.detail.more.guide.GuidanceFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.teacher.NoticeFragment;
import com.rallevel.app_zjy.app.classes.detail.more.stumananer.StudentManagerFragment;
import com.rallevel.app_zjy.bean.QrCode;
import com.rallevel.app_zjy.widget.InvitationAuditDialog;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseFragment;

public class TeacherMoreFragment extends BaseFragment {

    @BindView(R2.id.ll_student_manage)
    LinearLayout llStudentManage;
    @BindView(R2.id.ll_exam)
    LinearLayout llExam;
    @BindView(R2.id.ll_student_score)
    LinearLayout llStudentScore;
    @BindView(R2.id.ll_class_qrcode)
    LinearLayout llClassQrcode;
    @BindView(R2.id.ll_study_guide)
    LinearLayout llStudyGuide;
    @BindView(R2.id.ll_notice)
    LinearLayout llNotice;
    /**
     * Holds the class bean from the arguments. Every click branch and initView dereference it
     * without a null check.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    public static TeacherMoreFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
        TeacherMoreFragment moreFragment = new TeacherMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
        moreFragment.setArguments(bundle);
        return moreFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyClass = bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_more;
    }

    @Override
    public void initView() {
        // Type 0 is the only value that shows the QR row; every other type hides it with GONE, so
        // it takes no space.
        if (mZjyClass.getCourseSystemType() == 0) {
            llClassQrcode.setVisibility(View.VISIBLE);
        } else {
            llClassQrcode.setVisibility(View.GONE);
        }
    }


    @OnClick({R2.id.ll_student_manage, R2.id.ll_exam, R2.id.ll_student_score, R2.id.ll_class_qrcode, R2.id.ll_study_guide, R2.id.ll_notice})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_student_manage) {
            // 学生管理
            Bundle bundle = new Bundle();
            // The full class bean is passed under its TAG so the opened fragment can read it back
            // from the bundle.
            bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, mZjyClass);
            startContainerActivity(StudentManagerFragment.class.getCanonicalName(), bundle);

        } else if (id == R.id.ll_exam) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, mZjyClass);
            startContainerActivity(ExamListFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.ll_student_score) {
            // 学生成绩
            ARouter.getInstance().build("/faceteach/StatisticsActivity")
                    .withString("ykt_open_class_id", mZjyClass.getOpenClassId())
                    .withString("ykt_course_open_id", mZjyClass.getCourseOpenId())
                    .navigation();
        } else if (id == R.id.ll_class_qrcode) {
            // 班级二维码
            String gsonString = new Gson().toJson(new QrCode(
                    mZjyClass.getInviteCode(),
                    mZjyClass.getOpenClassId()));
            // The QR image is square, 280 dp converted to pixels, and drawn in the fixed color
            // given here.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(gsonString,
                    QRCodeUtil.dp2px(mContext, 280),
                    Color.parseColor("#FF16B88A"));

            // The same JSON string shown in the QR code is passed to ScreenManager.face2face
            // before the dialog opens.
            ScreenManager.face2face(gsonString);
            InvitationAuditDialog codeAuditDialog = new InvitationAuditDialog(mContext, InvitationAuditDialog.class);
            codeAuditDialog
                    .setCodeText(mZjyClass.getInviteCode())
                    .setCodeImage(bitmap)
                    .show();
            // The dismiss listener pairs face2face with closeResource when the dialog closes.
            codeAuditDialog.setOnDismissListener(dialog -> ScreenManager.closeResource());
        } else if (id == R.id.ll_study_guide) {
            // 教学指导
            Bundle bundle = new Bundle();
            // Only the course open id is passed here, which matches what the student fragment
            // sends for the same guide screen.
            bundle.putString("ykt_course_open_id", mZjyClass.getCourseOpenId());
            startContainerActivity(GuidanceFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.ll_notice) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, mZjyClass);
            startContainerActivity(NoticeFragment.class.getCanonicalName(), bundle);
        }
    }
}
