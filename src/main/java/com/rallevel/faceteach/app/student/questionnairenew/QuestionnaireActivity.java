/*
 * Runs a student questionnaire as a paged quiz. onCreate reads the class-activity extra and calls
 * setCurrentPage(loading), which asks the presenter for the questionnaire.
 * getQuestionnaireDataSuccess then builds one QuestionnaireFragment per question inside a
 * ViewPager. The page listeners keep pager and the counter text in step with the visible page, and
 * each fragment reports saved answers through mQuestionCallback, which removes that question from
 * unDoneArray. On the last page the next button opens a confirm dialog that lists unanswered
 * questions; confirming posts a JSON summary through the presenter, whose success or -6 failure
 * closes the screen.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.FragmentsPagerAdapter;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QuestionnaireActivity extends BaseMvpActivity<QuestionnairePresenter> implements QuestionnaireContract.View, ViewPager.OnPageChangeListener {
    @BindView(R2.id.tv_test_count)
    TextView mTvTestCount;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_questionnaire_title)
    TextView tvQuestionnaireTitle;
    @BindView(R2.id.tv_questionnaire_total_question)
    TextView tvQuestionnaireTotalQuestion;
    @BindView(R2.id.tv_test_next)
    TextView mTvTestNext;
    private QuestionnaireBean mQuestionnaire;
    private List<QuestionnaireBean.QuestionListBean> mQuestionList;
    /**
     * One-based question numbers as strings, "1" to "n", filled when data arrives. Entries are
     * removed as fragments report saved answers, so what remains is listed in the submit prompt.
     */
    private List<String> unDoneArray = new ArrayList<>();
    private BeanStuClassActivityBase.BeanStuClassActivity mBeanStuClassActivity;
    /**
     * Zero-based index of the current page, written by both page listener callbacks and read by
     * the navigation buttons.
     */
    private int pager = 0;
    /**
     * Created only when the submit prompt first opens, then reused as the progress dialog while
     * saving; it is null before that.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initTopView and setCurrentPage, which use it for the toolbar title
        // and the load request; when the extra is absent, nothing is fetched.
        mBeanStuClassActivity = getIntent().getParcelableExtra(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        setContentView(R.layout.activity_questionnaire_stu);
        ButterKnife.bind(this);
        initTopView();
        initView();
        // Issues the questionnaire fetch through the loading branch of setCurrentPage, since
        // autoLoading returns false.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initTopView() {
        super.initTopView();
        if (mBeanStuClassActivity != null) {
            mToolTitle.setText(mBeanStuClassActivity.getTitle());
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnairePresenter();
    }

    @OnClick({R2.id.tv_test_last, R2.id.tv_test_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_test_last) {
            // ViewPager clamps a negative index to 0, so on the first page this move does nothing
            // and the toast below says so.
            mViewPager.setCurrentItem(pager - 1);
            if (pager == 0) {
                ToastUtil.showShort("这已经是第一题");
            }
        } else if (id == R.id.tv_test_next) {
            // Stays null until questionnaire data arrives, so the button does nothing before
            // loading.
            if (mQuestionList == null) return;
            // On the last page, ask to submit instead of moving on; with 5 questions this fires
            // when pager is 4.
            if (pager + 1 == mQuestionList.size()) {
                // 3: warning-style dialog
                dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                String msg = "";
                if (unDoneArray.size() == 0) {
                    msg = "您正在提交问卷，确认还是取消？";
                } else {
                    // With questions 2 and 5 unanswered, List.toString gives "[2, 5]", and the
                    // replace turns it into "[2、 5]" for the message.
                    msg = "检测到您，" + "第" + unDoneArray.toString().replaceAll(",", "、") + "题还没有作答，确认提交问卷吗？";
                }
                dialog.setTitleText("结束问卷？")
                        .setContentText(msg)
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setCancelClickListener(sweetAlertDialog -> dialog.dismissWithAnimation())
                        .setConfirmClickListener(sweetAlertDialog -> saveQuestionnaire())
                        .show();
            } else {
                mViewPager.setCurrentItem(pager + 1);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                if (mBeanStuClassActivity != null)
                    mPresenter.getQuestionnaireData(mBeanStuClassActivity.getActivityId(),
                            mBeanStuClassActivity.getId());
                break;
            case error:
                // Closes whichever dialog is up, the prompt or the saving spinner, when an error
                // page is set.
                if (dialog != null)
                    dialog.dismiss();
                break;
        }
    }

    public void saveQuestionnaire() {
        // Relies on mQuestionnaire and mBeanStuClassActivity being set, which holds once data has
        // loaded and the last page was reached.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("Id", mQuestionnaire.getQuestionnaireStuId());
            jsonObject.put("OpenClassId", mBeanStuClassActivity.getOpenClassId());
            jsonObject.put("ActivityId", mBeanStuClassActivity.getActivityId());
            jsonObject.put("QuestionnaireId", mBeanStuClassActivity.getId());
            jsonObject.put("StuId", Constant.getUserId());
            jsonObject.put("SourceType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reuses the confirm dialog as a progress indicator, hiding its cancel button and text
        // while the presenter result is awaited.
        if (dialog != null) {
            // 5: progress-style dialog
            dialog.setTitleText("请稍候……")
                    .showCancelButton(false)
                    .showContentText(false)
                    .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            dialog.show();
        }
        mPresenter.saveStuQuestionnaire(jsonObject.toString());
    }

    @Override
    public void getQuestionnaireDataSuccess(QuestionnaireBean questionnaire) {
        KLog.e("getQuestionnaireDataSuccess");
        // With no question list nothing is stored, so mQuestionList stays null and the next button
        // stays inert.
        if (questionnaire.getQuestionList() == null) return;
        mQuestionnaire = questionnaire;
        mQuestionList = mQuestionnaire.getQuestionList();
        // Fragments are built before unDoneArray is filled. Both follow the same list order, so
        // fragment i matches entry i + 1.
        initFragments();
        for (int i = 0; i < mQuestionList.size(); i++) {
            unDoneArray.add(String.valueOf(i + 1));
        }
    }

    @Override
    public void saveStuQuestionnaireFailed(BeanBase bean) {
        showMessage(bean.getMsg());
        // Only code -6 closes the dialog and leaves the screen; any other failure just shows its
        // message.
        if (bean.getCode() == -6) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            onBackPressed();
        }
    }

    @Override
    public void saveStuQuestionAnswerSuccess() {

    }

    @Override
    public void saveStuQuestionnaireSuccess(String message) {
        ToastUtil.showLong(message);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Leaves the screen after a successful save, with the dialog already closed.
        onBackPressed();
    }

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();

        tvQuestionnaireTitle.setText(mQuestionnaire.getQuestionnaireTitle());
        // For five questions the text becomes "/5", completing the count that mTvTestCount shows.
        tvQuestionnaireTotalQuestion.setText("/" + mQuestionnaire.getQuestionList().size());
        for (int i = 0; i < mQuestionList.size(); i++) {
            // Each fragment gets its zero-based index, its question, the ids needed to save a
            // single answer, and the shared callback.
            QuestionnaireFragment fragment = QuestionnaireFragment.newInstance(i, mQuestionList.get(i), mQuestionnaire.getQuestionnaireStuId(), mBeanStuClassActivity.getActivityId(), mBeanStuClassActivity.getOpenClassId());
            fragment.setSaveQuestionCallback(mQuestionCallback);
            fragments.add(fragment);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentsPagerAdapter fragmentsPagerAdapter = new FragmentsPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(fragmentsPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(pager);
        // A limit equal to the question count keeps every page alive, so answered fragments are
        // not destroyed when the user pages away.
        mViewPager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Runs during swipes, not only when the page settles, so the counter and the next/submit
        // label update while dragging; i is the leftmost visible page.
        pager = i;
        mTvTestCount.setText(String.valueOf(pager + 1));
        if (pager + 1 == mQuestionList.size()) {
            mTvTestNext.setText("提交");
        } else {
            mTvTestNext.setText("下一题");
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Settles pager on the chosen page; the button label is left to onPageScrolled.
        pager = i;
        mTvTestCount.setText(String.valueOf(pager + 1));

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Called by fragments after an answer is saved. List.remove(Object) drops the matching number
     * string, and an unknown or repeated position leaves the list unchanged.
     */
    QuestionnaireFragment.ISaveQuestionCallback mQuestionCallback = new QuestionnaireFragment.ISaveQuestionCallback() {
        @Override
        public void saveQuestionSuccess(String position) {
            if (unDoneArray == null) return;
            unDoneArray.remove(position);
        }
    };
}
