/*
 * Binds one student row of the hand-pick list: name, student number, the checkbox from the item's
 * own checked flag, the avatar image, and the ask count and score with unit suffixes. The fragment
 * changes those flags and then calls notifyDataSetChanged, so the checkbox shown comes from the
 * data item rather than from the view's own state.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class HandSelectAdapter extends BaseAdapter<BeanAllAskStuListBase.BeanAllAskStuList, BaseViewHolder> {

    public HandSelectAdapter(int layoutResId, @Nullable List<BeanAllAskStuListBase.BeanAllAskStuList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanAllAskStuListBase.BeanAllAskStuList item) {
        helper.setText(R.id.member_item_tvName,item.getName())
                .setText(R.id.member_item_stuNumber,item.getStuNo())
                .setChecked(R.id.cb_select,item.isChecked());
        // With a URL, Picasso loads the image and shows the default avatar while loading and on
        // failure.
        if (!TextUtils.isEmpty(item.getAvator())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getAvator())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.member_item_ivAvator));
        } else {
            // A recycled holder may still have a load pending from an earlier row; cancelling it
            // stops that image from landing on this row after the default is set.
            ImageView avatar = helper.getView(R.id.member_item_ivAvator);
            Rpicasso.getPicasso(mContext).cancelRequest(avatar);
            avatar.setImageResource(R.drawable.defult_avatar);
        }
        // Count and score get unit suffixes, e.g. 3 and 85 become "3次" and "85分".
        helper.setText(R.id.member_item_frequency,item.getJoinAskCount()+"次")
                .setText(R.id.member_item_tvPercent,item.getJoinAskScore()+"分");
    }
}
