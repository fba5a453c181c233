/*
 * Binds each uploaded document row to a thumbnail and a visible delete icon. Taps on the delete
 * icon are registered with the view holder's click handling. A tap on the thumbnail opens the
 * document in the resource centre route when a doc URL exists. The thumbnail image comes from the
 * preview URL, or from the OSS preview when the preview URL is empty.
 */
package com.rallevel.app_mooc.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class UploadAdapter<T extends BeanDocBase> extends BaseAdapter<T,BaseViewHolder>{


    public UploadAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        String filePath = item.getPreviewUrl();
        helper.addOnClickListener(R.id.iv_delete);
        helper.setVisible(R.id.iv_delete,true);
        helper.getView(R.id.iv_content).setOnClickListener(view -> {
            // Taps that isNotFastClick rejects are dropped, which keeps a quick double tap from
            // opening the route twice.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // An item with no doc URL does nothing when tapped.
            if (TextUtils.isEmpty(item.getDocUrl())) return;
            ARouter.getInstance()
                    .build("/resource_center/ResActivity")
                    .withString("ykt_url", item.getDocUrl())
                    .navigation();

        });
        // Falls back to the OSS preview when no preview URL is set. If both are empty, Picasso
        // gets no path and loads nothing.
        filePath = TextUtils.isEmpty(filePath) ? item.getDocOssPreview() : filePath;
        // Picasso throws on an empty path string but accepts null, so an empty value becomes null
        // here.
        if (TextUtils.isEmpty(filePath)) filePath = null;
        // The image is scaled to 100 by 100 pixels before display. SimpleTarget is handed the same
        // ImageView as the callback for this load.
        Rpicasso.getPicasso(mContext).load(filePath)
                .resize(100, 100)
                .into((ImageView) helper.getView(R.id.iv_content)
                ,new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
    }
}
