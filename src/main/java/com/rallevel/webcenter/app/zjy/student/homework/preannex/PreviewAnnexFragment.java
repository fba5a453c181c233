/*
 * Shows one student's annex preview: the question files, the student's own answer text and files,
 * the teacher's comment and its files, and the reference answer when it may be shown. onCreate
 * reads the record and the mode from the arguments. When the base page enters loading,
 * setCurrentPage asks PreviewAnnexPresenter for data, using the exam-end request in consult mode
 * and the homework request otherwise. The presenter's success callback fills the bound views, and
 * showAnnexFile turns each attachment list into tappable rows that open the resource viewer at
 * that file.
 */
package com.rallevel.webcenter.app.zjy.student.homework.preannex;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class PreviewAnnexFragment extends BaseMvpFragment<PreviewAnnexPresenter> implements PreviewAnnexContract.View {
    @BindView(R2.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R2.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R2.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R2.id.tv_stu_answer)
    TextView mTvStuAnswer;
    @BindView(R2.id.stu_answer_layout)
    LinearLayout mStuAnswerLayout;
    @BindView(R2.id.et_comment)
    EditText mEtComment;
    @BindView(R2.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R2.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R2.id.answer_layout)
    LinearLayout mAnswerLayout;
    @BindView(R2.id.ll_detail)
    LinearLayout llDetail;
    private String mHomeworkStuId;
    /**
     * Score text shown after the "得分：" label; it travels under the "ykt_position" key, so
     * newInstance and onCreate must keep that key in step.
     */
    private String mScore;
    /**
     * initView and setCurrentPage use this record directly, so the arguments must supply it.
     */
    private BeanStuListHomeworkBase.BeanStuListHomework mStuListHomework;
    /**
     * Consult mode switches the fetch to the exam-end request, leaves the score label unset and
     * hides the detail block; newInstance never writes this flag, so it is true only when the
     * caller adds "ykt_hw_isconsult" itself.
     */
    private boolean isConsult = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStuListHomework = bundle.getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
            mHomeworkStuId = bundle.getString("ykt_homework_stu_id");
            mScore = bundle.getString("ykt_position");
            isConsult = bundle.getBoolean("ykt_hw_isconsult");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewAnnexPresenter();
    }

    public static final String TAG = PreviewAnnexFragment.class.getSimpleName();

    public static PreviewAnnexFragment newInstance(BeanStuListHomeworkBase.BeanStuListHomework stuListHomeworkBase, String homeworkStuId, String score) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, stuListHomeworkBase);
        bundle.putString("ykt_homework_stu_id", homeworkStuId);
        bundle.putString("ykt_position", score);
        PreviewAnnexFragment fragment = new PreviewAnnexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // For homework type 4 with ztWay 5 only the student answer text is hidden; the answer file
        // block is still handled by the success callback.
        if(mStuListHomework.getHomeworkType()==4 &&
                mStuListHomework.getZtWay()==5){
            mTvStuAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        if(mStuListHomework!=null){
            mToolbarTitle.setText(mStuListHomework.getTitle());
        }

    }

    /**
     * Fills the screen from the preview data; an empty student remark or commentary falls back to
     * placeholder text, and the student remark is shown disabled in font_color2.
     */
    @Override
    public void getStuFileHomeworkPreviewSuccess(BeanPreviewAnnexBase dataBeanX) {
        mTvTotalScore.setText("总分：" + dataBeanX.getData().getTotalScore());
        if(!isConsult) {
            mTvGetScore.setText("得分：" + mScore);
        }
        mTvStuAnswer.setText(TextUtils.isEmpty(dataBeanX.getData().getStuRemark()) ? "内容未填写" : dataBeanX.getData().getStuRemark());
        mTvStuAnswer.setEnabled(false);
        mTvStuAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.font_color2));
        mEtComment.setText(TextUtils.isEmpty(dataBeanX.getData().getCommentary()) ? "暂无教师评语" : dataBeanX.getData().getCommentary());

        //试题图片
        if (dataBeanX.getData().getQuestions().size() > 0) {
            showAnnexFile(dataBeanX.getData().getQuestions(), mImageLayout);
        } else {
            mImageLayout.setVisibility(View.GONE);
        }

        //学生作答的文件：
        if (dataBeanX.getData().getStuAnswers() != null && dataBeanX.getData().getStuAnswers().size() > 0)
            showAnnexFile(dataBeanX.getData().getStuAnswers(), mStuAnswerLayout);
        else
            mStuAnswerLayout.setVisibility(View.GONE);
        // Answer files are listed only when isShowAnswer is 1 and files exist, and the answer text
        // is then hidden; 1 with no files shows "暂无参考答案", and any other value shows "暂不显示参考答案",
        // both with the file block hidden.
        if (dataBeanX.getData().getIsShowAnswer() == 1) {
            if (dataBeanX.getData().getAnswer().size() > 0) {
                mTvAnswer.setVisibility(View.GONE);
                showAnnexFile(dataBeanX.getData().getAnswer(), mAnswerLayout);
            } else {
                mTvAnswer.setText("暂无参考答案");
                mAnswerLayout.setVisibility(View.GONE);
            }
        } else {
            mTvAnswer.setText("暂不显示参考答案");
            mAnswerLayout.setVisibility(View.GONE);
        }
        // Commentary file names come from docTitles, which the presenter copies into fileName
        // before this runs.
        if (dataBeanX.getData().getCommentaryFileData() != null && dataBeanX.getData().getCommentaryFileData().size() > 0) {
            showAnnexFile(dataBeanX.getData().getCommentaryFileData(), mCommentLayout);
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }
        if(isConsult){
            llDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the layout with one underlined row per attachment, in list order; every row shares
     * one resourceList holding each file's thumbnail, with the doc id stored as ssyUrl.
     */
    private void showAnnexFile(List<BeanAnnexDoc> parcelableExtra, LinearLayout linearLayout) {
        // Clearing first keeps a repeated callback from adding the rows twice.
        linearLayout.removeAllViews();
        ArrayList<ZjyNineGridBean> resourceList = new ArrayList<>();
        for (int i = 0; i < parcelableExtra.size(); i++) {
            View itemView = View.inflate(mContext, R.layout.web_item_annex_homework, null);
            final TextView textView = itemView.findViewById(R.id.text);
            // Each row keeps its own index: tapping the third of three files sends currentIndex 2
            // with all three entries, since the list is complete before any tap can fire.
            final int j = i;
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String id = parcelableExtra.get(i).getId();
            ZjyNineGridBean zjyNineGridBean = new ZjyNineGridBean();
            zjyNineGridBean.setThumbnail(parcelableExtra.get(i).getThumbnail());
            zjyNineGridBean.setSsyUrl(id);
            resourceList.add(zjyNineGridBean);
            String fileName = parcelableExtra.get(i).getFileName();
            // A null or empty file name shows "未命名文件".
            textView.setText(TextUtils.isEmpty(fileName) ? "未命名文件" : fileName);
            textView.setOnClickListener(v -> {
                ARouter.getInstance().build("/resource_center/ZjyReviewResourceActivity")
                        .withInt("currentIndex", j)
                        .withParcelableArrayList("resourceList", resourceList)
                        .navigation();
            });
            linearLayout.addView(itemView, i);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_annex_preview_stu;
    }

    /**
     * Only the loading state starts a request; net_error and showContent need no action here.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Consult mode passes the record's open class id and homework id to the exam-end
                // request, while the homework request gets the course, class, homework and student
                // record ids.
                if(isConsult){
                    mPresenter.getStuPreviewFromExamEnd(mStuListHomework.getOpenClassId(),
                            mStuListHomework.getHomeworkId());
                }else {
                    mPresenter.getStuFileHomeworkPreview(mStuListHomework.getCourseOpenId(),
                            mStuListHomework.getOpenClassId(),
                            mStuListHomework.getHomeworkId(),
                            mHomeworkStuId);
                }
                break;
            case net_error:
                break;
            case showContent:
                break;
        }
    }
}
