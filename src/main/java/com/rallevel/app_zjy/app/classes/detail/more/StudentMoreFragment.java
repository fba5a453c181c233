/*
 * Shows a student's extra course actions: scores, study guide, notices and a class QR code. The
 * fragment reads its course from the arguments set by newInstance. It shows the QR row only for
 * course system type 0 and asks GetInviteCodePresenter for the invite code when the code is
 * missing. The returned code is written back into the same course object, and the QR click reads
 * it from there to build the code image. A refresh_all_fragment event swaps in a new course and
 * repeats the visibility check and code fetch.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.rallevel.app_zjy.app.classes.detail.more.guide.GuidanceFragment;
import com.rallevel.app_zjy.app.classes.detail.more.notice.student.NoticeActivity;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.rallevel.app_zjy.bean.QrCode;
import com.rallevel.app_zjy.widget.InvitationAuditDialog;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class StudentMoreFragment extends BaseMvpFragment<GetInviteCodePresenter>
        implements GetInviteCodeContract.View {

    @BindView(R2.id.ll_student_score)
    LinearLayout llStudentScore;
    @BindView(R2.id.ll_study_guide)
    LinearLayout llStudyGuide;
    @BindView(R2.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R2.id.ll_class_qrcode)
    LinearLayout mLlClassQrcode;

    /**
     * initView, the click handler and the refresh handler all dereference this, so the fragment is
     * expected to be built through newInstance.
     */
    private BeanStuCourseBase.BeanStuCourse mStuCourse;

    public static StudentMoreFragment newInstance(BeanStuCourseBase.BeanStuCourse bsc) {
        Bundle args = new Bundle();
        StudentMoreFragment fragment = new StudentMoreFragment();
        args.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, bsc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStuCourse = bundle.getParcelable(BeanStuCourseBase.BeanStuCourse.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GetInviteCodePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_stu_more;
    }

    @Override
    public void initView() {
        // Type 0 is the only case that shows the QR row. The network fetch runs only when the
        // course has no invite code, for example when it is null or "".
        if (mStuCourse.getCourseSystemType() == 0) {
            mLlClassQrcode.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mStuCourse.getInviteCode())) {
                mPresenter.getOpenClassInviteCode(mStuCourse.getOpenClassId());
            }
        } else {
            mLlClassQrcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.ll_student_score, R2.id.ll_study_guide, R2.id.ll_notice, R2.id.ll_class_qrcode})
    public void onViewClicked(View view) {
        // Rapid repeat taps return here before any navigation or dialog is started.
        if (!CommonUtil.isNotFastClick()) return;
        int id = view.getId();
        if (id == R.id.ll_student_score) {
            ARouter.getInstance().build("/faceteach/StuStatisticsActivity")
                    .withString("ykt_open_class_id", mStuCourse.getOpenClassId())
                    .withString("ykt_course_open_id", mStuCourse.getCourseOpenId())
                    .navigation();
        } else if (id == R.id.ll_study_guide) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mStuCourse.getCourseOpenId());
            startContainerActivity(GuidanceFragment.class.getCanonicalName(), bundle);
        }
        // This starts a new if chain, but the ids differ, so one tap still matches at most one
        // branch.
        if (id == R.id.ll_notice) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, mStuCourse);
            startActivity(NoticeActivity.class, bundle);
        } else if (id == R.id.ll_class_qrcode) {
            // The QR payload is the JSON of the invite code and the open class id. It uses
            // whatever invite code the course holds at tap time, which may still be unset if the
            // fetch has not returned.
            QrCode qrCode = new QrCode(mStuCourse.getInviteCode(), mStuCourse.getOpenClassId());
            String gsonString = new Gson().toJson(qrCode);
            // The image side is 280 dp converted to pixels for the current screen density.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(gsonString,
                    QRCodeUtil.dp2px(mContext, 280),
                    Color.parseColor("#FF16B88A"));
            InvitationAuditDialog codeAuditDialog = new InvitationAuditDialog(mContext, InvitationAuditDialog.class);
            codeAuditDialog
                    .setCodeText(mStuCourse.getInviteCode())
                    .setCodeImage(bitmap)
                    .show();
        }
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Unlike initView, a refresh always re-fetches the invite code for type 0, even if the new
        // course already carries one.
        if (TextUtils.equals(event.getKey(), "refresh_all_fragment")) {
            mStuCourse = (BeanStuCourseBase.BeanStuCourse) event.getObj();
            if (mStuCourse.getCourseSystemType() == 0) {
                mLlClassQrcode.setVisibility(View.VISIBLE);
                mPresenter.getOpenClassInviteCode(mStuCourse.getOpenClassId());
            } else {
                mLlClassQrcode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void getOpenClassInviteCodeSuccess(String inviteCode) {
        // Updating the course object in place makes the next QR tap use the fetched code.
        mStuCourse.setInviteCode(inviteCode);
    }

}
