/*
 * Binds each uploaded document bean to a list row by loading a thumbnail into the content image,
 * trying the document's OSS preview first and falling back to its preview URL. It also registers
 * the delete icon through the holder's addOnClickListener. Rows keep no state of their own, and
 * the list given to the constructor is the data source.
 */
package com.rallevel.faceteach.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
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
        // An empty or null OSS preview selects getPreviewUrl instead. Both branches resize to 100
        // by 100 and load into the same image view through a SimpleTarget.
        if (TextUtils.isEmpty(item.getDocOssPreview())) {
            Rpicasso.getPicasso(mContext).load(item.getPreviewUrl()).resize(100,100)
                    .into((ImageView) helper.getView(R.id.iv_content),new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        }else {
            Rpicasso.getPicasso(mContext).load(item.getDocOssPreview()).resize(100,100)
                    .into((ImageView) helper.getView(R.id.iv_content),new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        }
        // Registered on every bind, so a recycled holder still routes delete taps for whichever
        // item it now shows.
        helper.addOnClickListener(R.id.iv_delete);
        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) return;
        });
    }
}
