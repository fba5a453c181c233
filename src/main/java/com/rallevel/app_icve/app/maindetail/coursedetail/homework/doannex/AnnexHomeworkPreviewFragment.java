/*
 * Read-only view of a student's attachment homework. On the loading state it fetches the same
 * preview through AnnexHomeworkPresenter and shows the score, title, description, typed answer,
 * the teacher's documents and the student's own documents. Documents appear as underlined,
 * tappable rows that open in the resource route. Nothing here edits or submits:
 * saveAssignmentInfoSuccess and showMessage are empty, so messages from the presenter, such as the
 * network-error text, never reach the user.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class AnnexHomeworkPreviewFragment extends BaseMvpFragment<AnnexHomeworkPresenter> implements IAnnexHomeworkContract.View{

    @BindView(R.id.tv_homework_score)
    TextView mTvHomeworkScore;
    @BindView(R.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.myimage_layout)
    LinearLayout mMyimageLayout;
    @BindView(R.id.tv_stu_answer)
    TextView mTvStuAnswer;
    @BindView(R.id.assignmentConten)
    HtmlView mAssignmentConten;
    /**
     * Read from the "assignmentId" argument in onCreate; stays null if none were given.
     */
    private String assignmentId;
    Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            assignmentId = bundle.getString("assignmentId");
        }
    }
    @Override
    protected void initPresenter() {
        // Only the fetch presenter is needed; this screen has no uploads.
        mPresenter = new AnnexHomeworkPresenter();
    }
    @Override
    public void initView() {
    }
    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_annex_homework_preview_stu;
    }
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                mPresenter.getAssignmentPreview(assignmentId);
                break;
            default:
                break;
        }
    }
    @Override
    public void getAssignmentPreviewSuccess(AnnexHomework homework) {
        mTvHomeworkScore.setText("总分："+homework.getData().getTotalScore());
        mToolbarTitle.setText(homework.getData().getAssignmentTitle());
        mAssignmentConten.setText(TextUtils.isEmpty(homework.getData().getAssignmentConten())?"暂无描述":homework.getData().getAssignmentConten());
        // Shows a placeholder when the student left the answer empty, as with the description
        // above.
        mTvStuAnswer.setText(TextUtils.isEmpty(homework.getData().getStudentAnswer())?"内容未填写":homework.getData().getStudentAnswer());
        showAnnexFile(homework.getData().getAssignmentDocs());
        showMyAnnexFile(homework.getData().getStudentDocs());
    }
    /**
     * Clears and rebuilds the teacher's document rows each time, so reloads don't duplicate them;
     * a null list leaves the section empty, and a row with an empty URL does nothing on tap.
     */
    private void showAnnexFile(List<AnnexHomework.DataBean.AssignmentDocsBean> imageBeans) {
        mImageLayout.removeAllViews();
        for (int i = 0; imageBeans != null && i < imageBeans.size(); i++) {
            View imageView = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = imageView.findViewById(R.id.text);
            TextPaint textPaint = textView.getPaint();
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(imageBeans.get(i).getDocTitle());
            String docUrl = imageBeans.get(i).getDocUrl();
            textView.setOnClickListener(v -> {
                if(!TextUtils.isEmpty(docUrl)){
                    ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url",docUrl).withInt("ykt_type",3).navigation();
                }
            });
            mImageLayout.addView(imageView, i);
        }
    }
    /**
     * Same row building as showAnnexFile, but the student's entries carry their link in url, the
     * field the edit screen fills from the upload result, instead of docUrl.
     */
    private void showMyAnnexFile(List<AnnexHomework.DataBean.StudentDocsBean> imageBeans) {
        mMyimageLayout.removeAllViews();
        for (int i = 0; imageBeans != null && i < imageBeans.size(); i++) {
            View imageView = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = imageView.findViewById(R.id.text);
            TextPaint textPaint = textView.getPaint();
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(imageBeans.get(i).getDocTitle());
            String docUrl = imageBeans.get(i).getUrl();
            textView.setOnClickListener(v -> {
                if(!TextUtils.isEmpty(docUrl)){
                    ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url",docUrl).withInt("ykt_type",3).navigation();
                }
            });
            mMyimageLayout.addView(imageView, i);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; unbinding twice would throw.
        unbinder.unbind();
    }
    @Override
    public void saveAssignmentInfoSuccess(BeanBase bean) {
    }
    @Override
    public void showMessage(String msg) {
    }
}
