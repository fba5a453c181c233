/*
 * Binds each reply in a discussion thread to a list row: author, date, reply and vote counts,
 * avatar, attachment grid and content. Content is masked for other users' hidden replies unless
 * the viewer created the course. Two flags set by the hosting fragment steer the binding:
 * mIsCrateCourse shows every reply in full, and isFabulous drives the like area and lets an author
 * see a delete icon. A like tap updates the icon and count on screen at once and hands a row
 * position to onItemClickListener, whose owner sends the vote and refreshes the row.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.ninegridnew.mooc.MoocNineGridView;
import com.prinono.widget.ninegridnew.mooc.MoocResourceBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.view.CustomGoodView;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.bean.discuss.BeanFileUrl;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter<BeanCommentReplyBase.BeanCommentReplay , BaseViewHolder> {

    /**
     * Set by the fragment from whether the viewer created the course; when true, every reply shows
     * its content whatever getIsHide() returns.
     */
    public boolean mIsCrateCourse;
    /**
     * Passed straight to setGone for the like area in every unmasked case, and required for the
     * delete icon; the fragment sets it false for a closed course or an essence topic.
     */
    private boolean isFabulous;
    /**
     * Receives like taps; with none set, tapping the like area does nothing at all.
     */
    private onItemClickListener mItemClickListener;

    public CommentReplyAdapter(int layoutResId, @Nullable List<BeanCommentReplyBase.BeanCommentReplay> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCommentReplyBase.BeanCommentReplay item) {

        // Creator view is never masked; empty content becomes a single space before reaching the
        // HtmlView, here and in the other unmasked branches.
        if (mIsCrateCourse){
            if (isFabulous){
                helper.setGone(R.id.fl_like, true);
            }else {
                helper.setGone(R.id.fl_like, false);
            }
            ((TextView)helper.getView(R.id.tv_content)).setMaxLines(Integer.MAX_VALUE);
            ((HtmlView)helper.getView(R.id.tv_content)).setText(TextUtils.isEmpty(item.getReplyContent()) ? " " : item.getReplyContent());
        }else {
            // getIsHide() == 1 masks the reply for everyone except its author, who still sees the
            // full content and like area.
            if (item.getIsHide() == 1){
                if (item.isIsMine()){
                    if (isFabulous){
                        helper.setGone(R.id.fl_like, true);
                    }else {
                        helper.setGone(R.id.fl_like, false);
                    }
                    ((TextView)helper.getView(R.id.tv_content)).setMaxLines(Integer.MAX_VALUE);
                    ((HtmlView)helper.getView(R.id.tv_content)).setText(TextUtils.isEmpty(item.getReplyContent()) ? " " : item.getReplyContent());
                }else {
                    // Others see a fixed placeholder text and no like control, so a hidden reply
                    // cannot be voted on by them.
                    helper.setVisible(R.id.fl_like, false);
                    ((TextView)helper.getView(R.id.tv_content)).setMaxLines(Integer.MAX_VALUE);
                    ((TextView)helper.getView(R.id.tv_content)).setText("隐藏中....");
                }

            }else {
                if (isFabulous){
                    helper.setGone(R.id.fl_like, true);
                }else {
                    helper.setGone(R.id.fl_like, false);
                }
                ((TextView)helper.getView(R.id.tv_content)).setMaxLines(Integer.MAX_VALUE);
                ((HtmlView)helper.getView(R.id.tv_content)).setText(TextUtils.isEmpty(item.getReplyContent()) ? " " : item.getReplyContent());
            }
        }

        helper.setText(R.id.tv_displayName, item.getReplayDisplayName());
        // Same pair of date patterns as the topic header in the fragment, so replies and topic
        // show dates alike.
        helper.setText(R.id.tv_dateCrate, DateTimeFormatUtil.stampToDateString(item.getReplyDateCreated(),
                "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));

        // Counts carry a leading space; the like handler below writes the same format so the text
        // does not jump.
        helper.setText(R.id.tv_reply, " " + item.getReplyCount());
        helper.setText(R.id.tv_like, " " + item.getVotesCount());
        // The avatar loads only when a thumbnail URL is present, with the default avatar both
        // while loading and on error.
        if (!TextUtils.isEmpty(item.getReplyThumbnail()))
            Rpicasso.getPicasso(mContext).load(item.getReplyThumbnail()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into((ImageView) helper.getView(R.id.iv_profile));
        // Each BeanFileUrl becomes a MoocResourceBean of its doc source and URL for the nine-grid;
        // with a null or empty list the grid is hidden instead.
        if (item.getUrlList() != null && item.getUrlList().size() > 0){
            List<MoocResourceBean> imageInfoList = new ArrayList<>();
            for (BeanFileUrl beanFileUrl : item.getUrlList()) {
                imageInfoList.add(new MoocResourceBean(beanFileUrl.getDocSrc(), beanFileUrl.getUrl()));
            }
            ((MoocNineGridView) helper.getView(R.id.ll_file)).setImagesData(imageInfoList);
        }else {
            helper.setGone(R.id.ll_file, false);
        }

        // isVotes of 1 shows the plain icon and any other value the pressed one; likeSuccess in
        // the fragment likewise treats 1 as not yet voted.
        if (item.getIsVotes() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_svg_like);
        }else {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_svg_like_press);
        }

        // A new popup view is made on each bind and captured by this row's click handler for the
        // "+1"/"-1" animation.
        CustomGoodView customGoodView = new CustomGoodView(mContext);
        helper.getView(R.id.fl_like).setOnClickListener(view -> {
            if (mItemClickListener != null){
                // The like area is disabled and enabled again within this same handler call.
                helper.getView(R.id.fl_like).setEnabled(false);
                // Passes the adapter position minus one; the fragment's likeSuccess adds one back
                // when it notifies the row.
                mItemClickListener.onItemClick(helper.getAdapterPosition() - 1);
                // On-screen update from the item's current state, which is left unchanged here: 5
                // votes with isVotes 0 shows "-1" and 4; with isVotes 1, "+1" and 6. A count of 0
                // stays 0.
                if (item.getIsVotes() != 1){
                    customGoodView.setText("-1");
                    helper.setImageResource(R.id.iv_like,  R.drawable.ic_svg_like);
                    customGoodView.show(helper.getView(R.id.iv_like));
                    if (item.getVotesCount() == 0){
                        helper.setText(R.id.tv_like, " " + item.getVotesCount());
                    }else {
                        helper.setText(R.id.tv_like, " " + (item.getVotesCount() - 1) );
                    }

                }else {
                    helper.setImageResource(R.id.iv_like, R.drawable.ic_svg_like_press );
                    customGoodView.setText("+1");
                    customGoodView.show(helper.getView(R.id.iv_like));
                    helper.setText(R.id.tv_like, " " + (item.getVotesCount() + 1) );
                }
                helper.getView(R.id.fl_like).setEnabled(true);
            }
        });

        // The delete icon shows only when isFabulous is true and the reply is the viewer's own;
        // its click reaches the item child listener, which the fragment maps to deleteTopic.
        if (isFabulous){
            if (item.isIsMine()){
                helper.setVisible(R.id.iv_trash, true);
                helper.addOnClickListener(R.id.iv_trash);
            }else {
                helper.setVisible(R.id.iv_trash, false);
            }
        }else {
            helper.setVisible(R.id.iv_trash, false);
        }

    }

    public void setOnItemClick(onItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    public boolean ismIsCrateCourse() {
        return mIsCrateCourse;
    }

    public void setmIsCrateCourse(boolean mIsCrateCourse) {
        this.mIsCrateCourse = mIsCrateCourse;
    }

    public boolean isFabulous() {
        return isFabulous;
    }

    public void setFabulous(boolean isFabulous) {
        this.isFabulous = isFabulous;
    }

    /**
     * Called with the shifted row position computed in convert, not the raw adapter position.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }

}
