/*
 * Fills one discussion row with author, time and text. It shows or hides the reply, accept and
 * delete actions according to the current tab, the user's role and whether the user wrote the
 * post. Clicks on those actions are passed to the host's item-child listener.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.seltavex.compentservice.constant.Constant;

import java.util.List;

/**
 * Rows of a cell's discussion. Replies are offered on every tab but error reports; a teacher can
 * accept an error report; the writer can delete his own post.
 */
public class ZjyCourseWareDiscussAdapter extends BaseAdapter<BeanCellBBSListBase.CellBBSBean, BaseViewHolder> {

    /**
     * Set by the fragment from the tab current when data arrives. A value of 4, the error-report
     * tab, changes which actions the rows show.
     */
    private int activeType = 1;
    private boolean isTeacher;

    public ZjyCourseWareDiscussAdapter(int layoutResId, @Nullable List<BeanCellBBSListBase.CellBBSBean> data, boolean isTeacher) {
        super(layoutResId, data);
        this.isTeacher = isTeacher;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCellBBSListBase.CellBBSBean item) {
        helper.setText(R.id.tv_name, item.getDisplayName());
        helper.setText(R.id.tv_time, item.getDateCreated());
        helper.setText(R.id.tv_content, item.getContent());
        boolean isError = activeType == 4;
        helper.setGone(R.id.tv_reply, !isError);
        helper.setText(R.id.tv_reply, "回复(" + item.getReplyCount() + ")");
        // The accept action appears only on error reports. A teacher always sees it; others see it
        // only once the report is accepted, when it carries the accepted label.
        helper.setGone(R.id.tv_accept, isError && (isTeacher || item.getIsAccept() == 1));
        helper.setText(R.id.tv_accept, item.getIsAccept() == 1 ? "已采纳" : "采纳");
        // Delete is shown when the post's user id equals the signed-in user's.
        helper.setGone(R.id.tv_delete, Constant.getUserId().equals(item.getUserId()));
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_accept);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
