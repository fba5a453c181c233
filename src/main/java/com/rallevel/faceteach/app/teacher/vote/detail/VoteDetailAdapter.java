/*
 * Fills each list row with one voter: the avatar is loaded into user_head through Rpicasso, and
 * the name and student number go into two text views.
 */
package com.rallevel.faceteach.app.teacher.vote.detail;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteResult;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class VoteDetailAdapter extends BaseAdapter<BeanVoteResult.StuListBean, BaseViewHolder> {

    public VoteDetailAdapter(int layoutResId, @Nullable List<BeanVoteResult.StuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder me, BeanVoteResult.StuListBean item) {
        // The image is requested through the Picasso instance that Rpicasso returns for this
        // context and placed into the user_head ImageView.
        Rpicasso.getPicasso(mContext).load(item.getStuAvatorUrl()).into((ImageView) me.getView(R.id.user_head));
        me.setText(R.id.user_display_name, item.getStuName());
        // The student number goes into the user_name view, while the name went into
        // user_display_name.
        me.setText(R.id.user_name, item.getStuNo());
    }
}
