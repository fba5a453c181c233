/*
 * Binds one discussion reply to one recycled list row: author, time, reply and praise counts,
 * avatar, text content, a selection checkbox, a score label and an image grid. Every visual state
 * is set on both branches of each condition, because a recycled row still shows whatever the
 * previous reply left in it. Taps and long-presses on child views are only registered here and are
 * reported to whatever listeners the adapter's owner sets up.
 */
package com.rallevel.faceteach.app.teacher.discuss.discussreply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

public class DiscussReplyAdapter extends BaseAdapter<BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean, BaseViewHolder> {

    public DiscussReplyAdapter(@LayoutRes int layoutResId, @Nullable List<BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row as it is shown. Each setting is written on every call, so nothing from
     * an earlier reply stays in a reused row.
     */
    @Override
    protected void convert(BaseViewHolder holder, BeanDiscussReplyBase.DiscussInfoBean.ReplyListBean bean) {


        holder.setText(R.id.tvItemDiscuss_AuthorName, bean.getCreatorName());
        holder.setText(R.id.tvItemDiscussTime, bean.getDateCreated());
        holder.setText(R.id.discuss_icon_text, "(" + bean.getReplyCount() + ")");
        // Six child views get tap callbacks here; the checkbox is added further down, and only for
        // replies not sent by a teacher.
        holder.addOnClickListener(R.id.show_discuss);
        holder.addOnClickListener(R.id.img_layout_container);
        holder.addOnClickListener(R.id.discuss_avatar);
        holder.addOnClickListener(R.id.like_sign_container);
        holder.addOnClickListener(R.id.flower_icon_container);
        holder.addOnClickListener(R.id.discuss_icon_container);

        // Only three of the clickable views also report long-presses.
        holder.addOnLongClickListener(R.id.show_discuss);
        holder.addOnLongClickListener(R.id.img_layout_container);
        holder.addOnLongClickListener(R.id.discuss_avatar);

        //点赞状态
        TextView like_sign = holder.getView(R.id.like_sign);
        holder.setText(R.id.like_sign_text, "(" + bean.getPraiseCount() + ")");
        // An isPraise value of 1 shows the pressed praise icon and colour. Any other value,
        // including 0, shows the plain icon in grey.
        if (bean.getIsPraise() == 1) {
            like_sign.setBackground(mContext.getResources().getDrawable(R.drawable.ic_svg_dianzan_press));
            holder.setTextColor(R.id.like_sign_text, ContextCompat.getColor(mContext, R.color.dianzan_press));
        } else {
            like_sign.setBackground(mContext.getResources().getDrawable(R.drawable.ic_svg_dianzan));
            holder.setTextColor(R.id.like_sign_text, ContextCompat.getColor(mContext, R.color.gray));
        }
        // A non-empty avatar URL is loaded with the default avatar used both as placeholder and as
        // error image.
        if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
            Rpicasso.getPicasso(mContext).load(bean.getAvatarUrl()).
                    error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) holder.getView(R.id.discuss_avatar));
        } else {
            ImageView avatarView = holder.getView(R.id.discuss_avatar);
            // Cancelling first stops a load still pending from the row's earlier reply from
            // arriving later and replacing the default avatar.
            Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.drawable.defult_avatar);
        }
        //评论内容
        TextView textView = holder.getView(R.id.tvItemDiscussContent);
        // Empty or null content hides the text view entirely. The else branch sets it visible
        // again because a reused row may have been hidden by an earlier reply.
        if (TextUtils.isEmpty(bean.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(bean.getContent());
            textView.setVisibility(View.VISIBLE);
        }

        // Replies with isTeaSend equal to 1 pass false for the checkbox and skip its checked state
        // and tap callback. Other replies take both visibility and checked state from the bean.
        if (bean.getIsTeaSend() == 1) {
            holder.setGone(R.id.checkbox, false);
        } else {
            holder.setGone(R.id.checkbox, bean.isShowCheckBox());
            holder.setChecked(R.id.checkbox, bean.isChecked());
            holder.addOnClickListener(R.id.checkbox);
        }

        // Only positive scores get a plus sign. A score of 3 shows "(+3)", 0 shows "(0)", and -2
        // shows "(-2)", where the minus sign comes from the number itself.
        if (bean.getPerformanceScore() > 0) {
            holder.setText(R.id.tv_mark_show_score, "(+" + bean.getPerformanceScore() + ")");
        } else {
            holder.setText(R.id.tv_mark_show_score, "(" + bean.getPerformanceScore() + ")");
        }

        NineGridView imageLayout = holder.getView(R.id.img_layout);
        // A null getDocJson() leaves the list empty, so the row's grid is cleared.
        try {
            List<ZjyNineGridBean> mImageList = new ArrayList<>();
            if (bean.getDocJson() != null) {
                for (BeanDocBase json : bean.getDocJson()) {
                    mImageList.add(new ZjyNineGridBean(json.getDocOssPreview(),json.getDocUrl()));
                }
            }
            // Each attached document becomes one grid item made from its preview and its document
            // URL. Any exception while filling the grid is printed and the rest of the row stays
            // bound.
            imageLayout.setImagesData(mImageList, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
