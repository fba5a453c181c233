/*
 * Shows one feedback record read-only. onCreate takes the record from the arguments before the
 * view exists, and initView fills the texts and both picture strips from it. showPictures gives
 * each strip its own horizontal adapter, hides it when it has no pictures and opens a tapped
 * picture through ARouter with its docUrl.
 */
package com.rallevel.usercenter.app.feedback.record.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.feedback.record.ServiceRecordBean;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.List;

/**
 * 反馈详情: one record of the service record list, passed whole as a Parcelable under
 * FeedbackListBean.TAG. Shows the question with its pictures and, once handled, the answer with
 * its pictures. A tapped picture opens in the resource viewer.
 */
public class QuestionDetailFragment extends BaseFragment {

    @BindView(R2.id.feed_type)
    TextView mFeedType;
    @BindView(R2.id.feed_time)
    TextView mFeedTime;
    @BindView(R2.id.status_text)
    TextView mStatusText;
    @BindView(R2.id.feed_back_advice)
    TextView mFeedBackAdvice;
    @BindView(R2.id.rv_question_pictures)
    RecyclerView mRvQuestionPictures;
    @BindView(R2.id.tv_reply_content)
    TextView mTvReplyContent;
    @BindView(R2.id.rv_reply_pictures)
    RecyclerView mRvReplyPictures;

    private ServiceRecordBean.FeedbackListBean mRecord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mRecord stays null, and initView then leaves the layout untouched.
        if (getArguments() != null) {
            mRecord = getArguments().getParcelable(ServiceRecordBean.FeedbackListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_question_detail;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("反馈详情");
    }

    @Override
    public void initView() {
        if (mRecord == null) {
            return;
        }
        // Same placeholders as the record list.
        mFeedBackAdvice.setText(TextUtils.isEmpty(mRecord.getRemarks()) ? "暂无文字描述" : mRecord.getRemarks());
        mFeedType.setText(TextUtils.isEmpty(mRecord.getDataName()) ? "类型：暂无类型描述" : "类型：" + mRecord.getDataName());
        // The creation date is shown as the record holds it, without reformatting.
        mFeedTime.setText("时间：" + mRecord.getDateCreated());
        // isSolved 0 shows the pending text in place of a reply; any other value counts as handled
        // and shows the reply or its placeholder.
        if (mRecord.getIsSolved() == 0) {
            mStatusText.setText("处理中");
            mTvReplyContent.setText("您的反馈正在处理中，请耐心等待");
        } else {
            mStatusText.setText("已处理");
            mTvReplyContent.setText(TextUtils.isEmpty(mRecord.getReplyContent()) ? "暂无回复内容" : mRecord.getReplyContent());
        }
        showPictures(mRvQuestionPictures, mRecord.getDocJson());
        showPictures(mRvReplyPictures, mRecord.getReplyDocJson());
    }

    private void showPictures(RecyclerView list, List<ServiceRecordBean.FeedbackListBean.DocJsonBean> pictures) {
        // Each strip gets its own layout manager, since a RecyclerView cannot share one with
        // another.
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseAdapter<ServiceRecordBean.FeedbackListBean.DocJsonBean, BaseViewHolder> adapter =
                new BaseAdapter<ServiceRecordBean.FeedbackListBean.DocJsonBean, BaseViewHolder>(R.layout.usercenter_item_feedback_picture, pictures) {
                    @Override
                    protected void convert(BaseViewHolder helper, ServiceRecordBean.FeedbackListBean.DocJsonBean item) {
                        // The OSS address is the picture itself; docUrl is the platform's copy.
                        String picture = TextUtils.isEmpty(item.getDocOssUrl()) ? item.getDocUrl() : item.getDocOssUrl();
                        // With neither address the cell's image view keeps whatever the layout
                        // gives it.
                        if (!TextUtils.isEmpty(picture)) {
                            // Pictures are scaled to 100 by 100 pixels before they are shown.
                            Rpicasso.getPicasso(mContext).load(picture).resize(100, 100)
                                    .into((ImageView) helper.getView(R.id.iv_picture));
                        }
                    }
                };
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Taps that CommonUtil.isNotFastClick rejects are ignored.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // Read from the same list the adapter was given, by the tapped position.
            ServiceRecordBean.FeedbackListBean.DocJsonBean doc = pictures.get(position);
            // The viewer gets docUrl, not the OSS address; a picture without docUrl does not open.
            if (!TextUtils.isEmpty(doc.getDocUrl())) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", doc.getDocUrl())
                        .navigation();
            }
        });
        list.setAdapter(adapter);
        // A null or empty list hides the strip; the adapter is still set.
        list.setVisibility(pictures == null || pictures.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
