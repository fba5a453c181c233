/*
 * Shows a course's certificate requirements, preliminary knowledge, reference materials and
 * grading standard, each parsed from HTML. The course arrives as a serialized argument that is
 * read in onCreate. Entering the loading state asks the presenter for the course detail by open
 * id. The presenter's success callback then fills the four text views and posts an event carrying
 * the pass flag under a fixed key.
 */
package com.rallevel.app_mooc.app.course.introduction;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class IntroductionFragment extends BaseMvpFragment<IntroductionPresenter> implements IntroductionContract.View {

    private BeanCourse mBeanCourse;
    @BindView(R2.id.tv_certificate)
    TextView mTvCertificate;
    @BindView(R2.id.tv_preliminary_knowledge)
    TextView mTvPreliminaryKnowledge;
    @BindView(R2.id.tv_reference_materials)
    HtmlView mTvReferenceMaterials;
    @BindView(R2.id.tv_results_rules)
    TextView mTvResultsRules;

    /**
     * Stores the course under BeanCourse.TAG, the same key onCreate reads, so the two must stay in
     * step.
     */
    public static IntroductionFragment newInstance(BeanCourse beanCourse) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanCourse.TAG, beanCourse);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Building the fragment through newInstance is a precondition: without arguments
        // mBeanCourse stays null, and the loading case dereferences it.
        if (null != bundle) {
            mBeanCourse = (BeanCourse) bundle.getSerializable(BeanCourse.TAG);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new IntroductionPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_introduction;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        switch (currentPage) {
            case normal:

                break;
            case noNetwork:

                break;
            case loading:
                // The request is asynchronous, and its result comes back through
                // getMoocCourseDetailSuccess or showMessage.
                mPresenter.getMoocCourseDetail(mBeanCourse.getCourseOpenId());
                break;
            case noData:

                break;
            case timeOutError:

                break;
        }
    }

    /**
     * The presenter calls this only for response code 1. The reference materials go into an
     * HtmlView, while the other three fields go into plain TextViews.
     */
    @Override
    public void getMoocCourseDetailSuccess(BeanMoocCourseDetail bean) {
        // 结业证书要求
        mTvCertificate.setText(Html.fromHtml(bean.getCertificateRequire()));
        // 预备知识
        mTvPreliminaryKnowledge.setText(Html.fromHtml(bean.getPreparatoryKnowledge()));
        // 参考资料
        mTvReferenceMaterials.setText(Html.fromHtml(bean.getReferenceMaterial()));
        // 考核评分标准
        mTvResultsRules.setText(Html.fromHtml(bean.getGradingStandard()));

        // Publishes the pass flag on the default EventBus under the key ykt_mooc_share, so any
        // subscriber matching that key can act once the detail has loaded.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_mooc_share");
        messageEvent.setObj(bean.isPass());
        EventBus.getDefault().post(messageEvent);
    }
}
