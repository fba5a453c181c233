/*
 * Lists image paths or URLs and loads each through Glide. Each row has a delete icon whose
 * visibility follows the delete-mode flag.
 */
package com.brasavia.classroom.interaction.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;

import java.util.List;

public class AnswerImageAdapter extends BaseAdapter<String,BaseViewHolder> {
    private Context mContext;
    private boolean showDelete;

    /**
     * Rebinds every row so the delete icons follow the new mode at once.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public AnswerImageAdapter(Context context, List<String> images) {
        super(R.layout.item_answer_image, images);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_answer_img);
        helper.setGone(R.id.iv_answer_delete, showDelete);
        // thumbnail(0.2f) also requests a copy at a fifth of the target size, which can show
        // before the full image arrives.
        Glide.with(mContext)
                .load(item)
                .thumbnail(0.2f)
                .into(imageView);
        // Clicks on the delete icon are registered with the adapter's child-click handling, per
        // row.
        helper.addOnClickListener(R.id.iv_answer_delete);
    }
}
