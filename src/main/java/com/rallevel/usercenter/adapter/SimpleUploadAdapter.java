/*
 * Binds uploaded documents into a list row by row. Each row loads the item's preview image into a
 * 100×100 thumbnail. Taps on the delete icon are registered with the adapter's child-click
 * handling, and a tap on the thumbnail opens the document's URL in the resource activity.
 */
package com.rallevel.usercenter.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class SimpleUploadAdapter extends BaseAdapter<BeanDocBase, BaseViewHolder> {
    public SimpleUploadAdapter(int layoutResId, @Nullable List<BeanDocBase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanDocBase item) {
        // Logs each preview URL as it is bound, at error level.
        Log.e(TAG, "convert: "+item.getPreviewUrl() );
        Rpicasso.getPicasso(mContext).load(item.getPreviewUrl()).resize(100,100).into((ImageView) helper.getView(R.id.iv_content), new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        // Only registers the delete icon for child-click dispatch; the deletion itself is done by
        // whichever listener the adapter's owner sets.
        helper.addOnClickListener(R.id.iv_delete);
        helper.getView(R.id.iv_content).setOnClickListener(view -> {
            // Taps that isNotFastClick rejects are dropped, so rapid repeated taps open the page
            // at most once.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // Rows with an empty document URL ignore the tap instead of navigating.
            if (!TextUtils.isEmpty(item.getDocUrl())) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url",item.getDocUrl())
                        .navigation();
            }

        });
    }
}
