/*
 * Fills the reply rows of the reply screen, which creates it with no data and later swaps in each
 * list it fetches.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;

import java.util.List;

/**
 * Replies under one post: who, when and what.
 */
public class NewAddCellBBSAdapter extends BaseAdapter<BeanCellBBSReplyBase.ReplyBean, BaseViewHolder> {

    /**
     * The row layout comes from the caller; convert expects it to contain tv_name, tv_time and
     * tv_content.
     */
    public NewAddCellBBSAdapter(int layoutResId, @Nullable List<BeanCellBBSReplyBase.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCellBBSReplyBase.ReplyBean item) {
        helper.setText(R.id.tv_name, item.getDisplayName());
        helper.setText(R.id.tv_time, item.getDateCreated());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
