/*
 * Binds image cover items to list rows. It loads a 100 by 100 thumbnail into iv_content, registers
 * the delete and check views for click callbacks through the adapter, and sets the check view from
 * each item's isClick state.
 */
package com.rallevel.app_zjy.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.addcourse.ImageCoverBean;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class SimpleUploadAdapter extends BaseAdapter<ImageCoverBean, BaseViewHolder> {
    public SimpleUploadAdapter(int layoutResId, @Nullable List<ImageCoverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageCoverBean item) {

        // Prefers docOssPreview. When that is null or empty, it falls back to getPreviewUrl, and
        // both branches load into the same view through a SimpleTarget.
        if (TextUtils.isEmpty(item.getDocOssPreview()))
            Rpicasso.getPicasso(mContext).load(item.getPreviewUrl()).resize(100, 100).into((ImageView) helper.getView(R.id.iv_content),
                    new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        else
            Rpicasso.getPicasso(mContext).load(item.getDocOssPreview()).resize(100, 100).into((ImageView) helper.getView(R.id.iv_content),
                    new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        // Registers the delete and check view ids with the holder so that taps on them are
        // reported through the adapter rather than handled here.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.checked);
        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
        });
        // Sets the checked state on every bind, so a recycled row never keeps the previous item's
        // check mark.
        helper.setChecked(R.id.checked, item.isClick());
    }
}
