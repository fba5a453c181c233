/*
 * Binds uploaded images to list rows. Each item's preview URL is loaded with Picasso, scaled to
 * 100 by 100, into iv_content. A delete icon is made visible and registered for child clicks.
 */
package com.rallevel.faceteach.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class FaceTeachUploadAdapter extends BaseAdapter<FaceTeachImage, BaseViewHolder> {


    public FaceTeachUploadAdapter(int layoutResId, @Nullable List<FaceTeachImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceTeachImage item) {
        Log.e(TAG, "convert: "+item.getDocPreview() );
        // resize(100,100) decodes a small bitmap for the thumbnail, and SimpleTarget wraps the
        // same ImageView as the load callback.
        Rpicasso.getPicasso(mContext).load(item.getDocPreview()).resize(100,100)
                .into(helper.<ImageView>getView(R.id.iv_content), new SimpleTarget(helper.<ImageView>getView(R.id.iv_content)));
        // Delete taps are registered with the base adapter rather than handled here, so removal is
        // left to whoever listens for that child id.
        helper.addOnClickListener(R.id.iv_delete);
        helper.setVisible(R.id.iv_delete, true);
        helper.getView(R.id.iv_content).setOnClickListener(view -> {
            // A tap on the image is ignored when CommonUtil.isNotFastClick reports a rapid repeat.
            if (!CommonUtil.isNotFastClick())
                return;
            if (!TextUtils.isEmpty(item.getDocUrl())){

            }
        });

    }


}
