/*
 * Shows one student's self-evaluation to a teacher. The avatar and name come from the intent's
 * "BeanStuRating" extra and appear at once. The evaluation block fades in only after a shared
 * enter transition, and its star mark and text are filled by a presenter request. onCreate reads
 * both parcelable extras before initView runs, because initView and the loading request both
 * dereference them. The finishEnter flag, set when the enter animation ends, gates the back press,
 * which fades the block out and then runs the exit transition.
 */
package com.rallevel.faceteach.app.teacher.evaluation.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationBean;
import com.rallevel.faceteach.app.teacher.evaluation.StuEvaluationBean;
import com.rallevel.faceteach.utils.transition.EasyTransition;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

public class StuEvaluationDetailActivity extends BaseMvpActivity<StuEvaluationDetailPresenter>
        implements StuEvaluationDetailContract.View {

    /**
     * Evaluation block that stays out of view until the enter transition ends, then is faded in
     * and out around the transitions.
     */
    private LinearLayout mLayoutStuEvaluation;
    /**
     * Student row from the "BeanStuRating" extra; it supplies the avatar URL, the name and the
     * student id for the request.
     */
    private StuEvaluationBean.StuSelfEvaluationListBean mStuRating;
    /**
     * Face-teach session from the intent; only its id is used, as the first argument of the
     * self-evaluation request.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    /**
     * True only between the end of the enter animation and the first accepted back press; it keeps
     * back presses from starting the exit early or twice.
     */
    private boolean finishEnter;
    /**
     * Enter transition length in milliseconds: 800 normally, or 0 on a restore so the restored
     * screen does not replay the animation.
     */
    private long mTransitionDuration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTransitionDuration = 800L;
        if (savedInstanceState != null) {
            // skip the enter transition when the activity is being restored
            mTransitionDuration = 0L;
        }
        setContentView(R.layout.faceteach_activity_stu_evaluation_detail_tea);
        // Both extras must be present; initView and setCurrentPage call methods on them without a
        // null check.
        mStuRating = getIntent().getParcelableExtra("BeanStuRating");
        mFaceInfo = getIntent().getParcelableExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        // initTopView runs after setContentView because it writes to the toolbar title view from
        // the inflated layout.
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("自我总结详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuEvaluationDetailPresenter();
    }

    @Override
    public void initView() {
        mLayoutStuEvaluation = findViewById(R.id.layout_stu_evaluation);
        CircleProgressBar ivAvatar = findViewById(R.id.img_avatar);
        // Loads the avatar through the shared Rpicasso instance and falls back to the default
        // avatar drawable if the load fails.
        Rpicasso.getPicasso(this).load(mStuRating.getAvatorUrl())
                .error(R.drawable.defult_avatar)
                .into(ivAvatar);
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(mStuRating.getStuName());

        // Reset before the transition starts, so back presses are ignored for as long as the
        // transition runs.
        finishEnter = false;
        // With a duration of 0 on a restore, the listener still fires, so finishEnter is set and
        // the block is still shown.
        EasyTransition.enter(this, mTransitionDuration, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishEnter = true;
                initOtherViews();
            }
        });
    }

    /**
     * Starts the block 30 pixels above its place at alpha 0 and slides it down to 0 while fading
     * to 1 over 300 ms.
     */
    private void initOtherViews() {
        mLayoutStuEvaluation.setVisibility(View.VISIBLE);
        mLayoutStuEvaluation.setAlpha(0.f);
        mLayoutStuEvaluation.setTranslationY(-30);
        mLayoutStuEvaluation.animate().setDuration(300).alpha(1.f).translationY(0);
    }

    @Override
    public void onBackPressedSupport() {
        // A back press before the enter animation ends, or while the exit is already running, is
        // dropped; the activity is not finished through super here.
        if (finishEnter) {
            // Cleared at once so a second press during the 300 ms fade cannot queue another exit.
            finishEnter = false;
            startBackAnim();
        }
    }

    private void startBackAnim() {
        // Reverses initOtherViews: fades to 0 while moving up 30 pixels, then starts the 800 ms
        // exit transition once the fade ends.
        mLayoutStuEvaluation.animate().setDuration(300).alpha(0.f).translationY(-30)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        EasyTransition.exit(StuEvaluationDetailActivity.this, 800L, new DecelerateInterpolator());
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state does anything: it sends the request for this session id and
        // student id, and every other state is ignored.
        switch (type) {
            case loading:
                mPresenter.getFaceTeachSelfEvaluation(mFaceInfo.getId(), mStuRating.getStuId());
                break;
            default:
        }
    }

    @Override
    public void getFaceTeachSelfEvaluationSuccess(SelfEvaluationBean bean) {
        StarBar starBar = findViewById(R.id.rb_start);
        starBar.setStarMark(bean.getSelfEvaluationInfo().getStar());
        // Made non-clickable so the star bar only displays the student's mark and cannot be
        // changed here.
        starBar.setClickable(false);
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(bean.getSelfEvaluationInfo().getContent() );
    }
}
