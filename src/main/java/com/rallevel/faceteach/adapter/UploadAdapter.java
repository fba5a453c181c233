/*
 * Binds rows for any BeanDocBase subtype, each with a 100 by 100 thumbnail and a delete child
 * click. Tapping the image opens the "/resource_center/ResActivity" route with the document URL
 * passed as "ykt_url". Here the cover from getPreviewUrl is preferred and the OSS document preview
 * is the fallback, which is the reverse of the order SimpleUploadAdapter uses.
 */
package com.rallevel.faceteach.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class UploadAdapter<T extends BeanDocBase> extends BaseAdapter<T, BaseViewHolder> {
    public UploadAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T m) {
        String previewUrl = m.getPreviewUrl();
        helper.addOnClickListener(R.id.iv_delete);
        // Taps are debounced by isNotFastClick. A row whose doc URL is empty or null does nothing
        // when tapped.
        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) return;
            if (!TextUtils.isEmpty(m.getDocUrl())){
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url",m.getDocUrl()).navigation();
            }

        });

        //有封面时使用封面
        if (!TextUtils.isEmpty(previewUrl)){
            previewUrl = m.getPreviewUrl();
        }else {
            //没有封面时使用文档预览图
            previewUrl = m.getDocOssPreview();
        }
        // Loads whichever URL was chosen above into the content image through a SimpleTarget bound
        // to that same view.
        Rpicasso.getPicasso(mContext).load(previewUrl).resize(100, 100)
                .into((ImageView) helper.getView(R.id.iv_content), new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
    }

}
