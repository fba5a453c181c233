/*
 * Shows a teacher's preview of one homework: its total score, the question attachments and the
 * reference-answer attachments. The homework comes in through newInstance's arguments and is read
 * in onCreate, and both the toolbar title and the request depend on it. When the page enters the
 * loading state, setCurrentPage asks PreviewPresenter for the preview by homework id. The
 * presenter then calls getHomeworkPreviewSuccess, which fills both attachment areas through
 * showAnnex, or showMessage when the response code is not success.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexpreview;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class PreviewFragment extends BaseMvpFragment<PreviewPresenter> implements PreviewContract.View {
    public static final String TAG = "PreviewFragment";

    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.file_layout)
    LinearLayout mFileLayout;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.answer_layout)
    LinearLayout mAnswerLayout;

    private BeanZjyHomeworkBase.BeanHomework mHomework;

    /**
     * Stores the homework as a Parcelable under its TAG key, so onCreate can read it back from the
     * arguments.
     */
    public static PreviewFragment newInstance(BeanZjyHomeworkBase.BeanHomework homework) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        PreviewFragment previewFragment = new PreviewFragment();
        previewFragment.setArguments(bundle);
        return previewFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mHomework stays null, and both initTopView and setCurrentPage
            // dereference it.
            mHomework = arguments.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreviewPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_preview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTopView(View parentView) {
        super.initTopView(parentView);
        mToolbarTitle.setText(mHomework.getTitle());
    }

    @Override
    public void getHomeworkPreviewSuccess(BeanPreviewAnnexBase bean) {
        // The score is appended to a fixed label. The question area is hidden entirely when there
        // are no attachments, rather than left empty.
        mTvTotalScore.setText("总分：" + bean.getData().getTotalScore());
        //加载题目附件
        if (bean.getData().getQuestions().size() > 0) {
            showAnnex(mFileLayout, bean.getData().getQuestions());
        } else {
            mFileLayout.setVisibility(View.GONE);
        }

        //设置答案内容
        if (bean.getData().getAnswer().size() > 0) {
            // With answers present, the placeholder text is hidden and the attachments are shown.
            // With none, the text shows a no-reference-answer message and the attachment area is
            // hidden, so only one of the two is visible.
            mTvAnswer.setVisibility(View.GONE);
            showAnnex(mAnswerLayout, bean.getData().getAnswer());
        } else {
            mTvAnswer.setText("暂无参考答案");
            mAnswerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds layout with one underlined, clickable file-name row per doc. Alongside, it fills a
     * ZjyNineGridBean list holding each doc's thumbnail and id. Every row's listener shares that
     * one list, which is complete by the time any click happens, and passes its own index. With
     * three docs, a tap on the second opens the resource viewer at currentIndex 1 over all three.
     */
    public void showAnnex(LinearLayout layout, List<BeanAnnexDoc> docs) {
        List<ZjyNineGridBean> list = new ArrayList<>();

        // Clearing first keeps a repeated success callback from appending duplicate rows.
        layout.removeAllViews();
        for (int i = 0; i < docs.size(); i++) {
            View view = View.inflate(mContext, R.layout.web_item_annex_homework, null);
            TextView textView = view.findViewById(R.id.text);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String fileId = docs.get(i).getId();
            ZjyNineGridBean bean = new ZjyNineGridBean();
            bean.setThumbnail(docs.get(i).getThumbnail());
            // The file id, not a URL, is stored as the bean's SsyUrl.
            bean.setSsyUrl(fileId);

            list.add(bean);
            textView.setText(docs.get(i).getFileName());
            final int index = i;
            textView.setOnClickListener(v -> {
                // A doc with an empty id still gets a row, but clicking it does nothing.
                if (!TextUtils.isEmpty(fileId)) {
                    ARouter.getInstance()
                            .build("/resource_center/ZjyReviewResourceActivity")
                            .withInt("currentIndex", index)
                            .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) list)
                            .navigation();
                }
            });
            // Adding at index i keeps row order equal to list order, so the clicked index points
            // at the matching list entry.
            layout.addView(view, i);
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
                // The preview request is sent only in the loading state. Other page states are
                // ignored here.
                mPresenter.getHomeworkPreview(mHomework.getHomeworkId());
                break;
        }
    }
}
