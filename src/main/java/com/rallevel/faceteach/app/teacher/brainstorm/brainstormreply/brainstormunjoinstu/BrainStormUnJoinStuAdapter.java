/*
 * Binds each record of a student who has not joined to a list row, showing the student's name and
 * avatar. Rows with an avatar URL load it through the shared Picasso instance, and rows without
 * one get the default drawable.
 */
package com.rallevel.faceteach.app.teacher.brainstorm.brainstormreply.brainstormunjoinstu;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormUnJoinStuBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class BrainStormUnJoinStuAdapter extends BaseAdapter<BeanBrainStormUnJoinStuBase.BeanBrainStormUnJoinStu, BaseViewHolder> {

    public BrainStormUnJoinStuAdapter(int layoutResId, @Nullable List<BeanBrainStormUnJoinStuBase.BeanBrainStormUnJoinStu> data) {
        super(layoutResId, data);
    }

    /**
     * Each row is bound here with the name and then the avatar, which takes one of two paths
     * depending on whether the record has an avatar URL.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanBrainStormUnJoinStuBase.BeanBrainStormUnJoinStu item) {
        helper.setText(R.id.itemTvHeaderStormNoJoinDisplayName,item.getStuName());

        // Picasso's NO_CACHE and NO_STORE on both the memory and network policies mean the image
        // is neither read from nor written to either cache, so each bind fetches the avatar again.
        // The same default drawable covers both the loading and the failure case.
        if (!TextUtils.isEmpty(item.getAvator())){
            Rpicasso.getPicasso(mContext).load(item.getAvator()).error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into((ImageView) helper.getView(R.id.itemLvHeaderStormNoJoinAvator));
        } else {
            // Rows are recycled, so a load still pending for this view's previous item is
            // cancelled first. Otherwise it could finish later and replace the default avatar with
            // another student's picture.
            ImageView avatorView = helper.getView(R.id.itemLvHeaderStormNoJoinAvator);
            Rpicasso.getPicasso(mContext).cancelRequest(avatorView);
            avatorView.setImageResource(R.drawable.defult_avatar);
        }
    }
}
