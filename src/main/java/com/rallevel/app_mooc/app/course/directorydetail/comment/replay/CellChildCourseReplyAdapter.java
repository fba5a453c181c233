/*
 * Binds each reply row of a cell comment thread into mooc_item_cell_comment, the same layout the
 * fragment inflates for its header. Every bind sets the reply and rating views and decides delete
 * per item, so a recycled row never keeps another item's state.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.replay;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledChildReplyBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.widget.RichTextView;

import java.util.List;

/**
 * Binds one reply to a cell's comment; a reply to another reply names whom it answers. Only the
 * user's own replies offer delete.
 */
public class CellChildCourseReplyAdapter extends BaseAdapter<BeanCelledChildReplyBase.BeanCelledChildReply, BaseViewHolder> {

    public CellChildCourseReplyAdapter(int layoutResId, @Nullable List<BeanCelledChildReplyBase.BeanCelledChildReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCelledChildReplyBase.BeanCelledChildReply item) {
        RichTextView richTextView = helper.getView(R.id.tv_title);
        // An empty or null target name shows the content bare. Otherwise the name and a full-width
        // colon come first; for example, target X and content hi give 回复X：hi.
        if (TextUtils.isEmpty(item.getReplyToDisplayName())) {
            richTextView.setText(item.getContent());
        } else {
            richTextView.setText("回复" + item.getReplyToDisplayName() + "：" + item.getContent());
        }
        helper.setText(R.id.tv_displayName, item.getDisplayName());
        helper.setText(R.id.tv_createDate, item.getDatecreated());
        helper.setGone(R.id.tv_isReply, false);
        helper.setGone(R.id.rating_bar, false);
        // Both conditions must hold: a known user id that equals the reply's userId. Only those
        // rows register tv_isDelete for child clicks, which the fragment turns into a delete
        // request.
        if (Constant.getUserId() != null && Constant.getUserId().equals(item.getUserId())) {
            helper.setVisible(R.id.tv_isDelete, true);
            helper.addOnClickListener(R.id.tv_isDelete);
        } else {
            helper.setVisible(R.id.tv_isDelete, false);
        }
    }
}
