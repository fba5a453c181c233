/*
 * Renders each attachment row as a 100 by 100 thumbnail loaded with Picasso, routes delete-icon
 * taps through the adapter's child-click mechanism, and opens the file through ARouter on a
 * thumbnail tap. Only BeanAnnexDoc rows get the own-file check; rows of any other BeanDocBase type
 * always show the delete icon.
 */
package com.rallevel.webcenter.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

/**
 * Thumbnails of the files of an attachment answer, where the files of a group task may come from
 * several members: only the student's own files (IsMyFile 1, or -1 for a file just uploaded) show
 * the delete icon; taps on it go to the adapter's child-click listener. A tap on a thumbnail opens
 * the file.
 */
public class GroupUploadAdapter<T extends BeanDocBase> extends BaseAdapter<T, BaseViewHolder> {

    public GroupUploadAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Starts from the preview address. For example, a BeanAnnexDoc with both a preview and an
        // OSS preview ends up showing the OSS one.
        String url = item.getPreviewUrl();
        // Registered on every row, even where the icon is then hidden.
        helper.addOnClickListener(R.id.iv_delete);

        if (item instanceof BeanAnnexDoc) {
            BeanAnnexDoc doc = (BeanAnnexDoc) item;
            helper.setVisible(R.id.iv_delete, doc.getIsMyFile() == 1 || doc.getIsMyFile() == -1);
            // Saved files prefer the OSS preview.
            if (!TextUtils.isEmpty(item.getDocOssPreview())) {
                url = item.getDocOssPreview();
            }
        } else {
            helper.setVisible(R.id.iv_delete, true);
        }

        // Set on each bind, so after recycling the lambda holds this row's item.
        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            // Returns early for a tap that comes too soon after the previous one.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            String docUrl = item.getDocUrl();
            // Falls back to the BeanAnnexDoc url when the doc url is empty; if both are empty, the
            // tap does nothing.
            if (TextUtils.isEmpty(docUrl) && item instanceof BeanAnnexDoc) {
                docUrl = ((BeanAnnexDoc) item).getUrl();
            }
            if (!TextUtils.isEmpty(docUrl)) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url", docUrl)
                        .navigation();
            }
        });

        // When the chosen address is empty the OSS preview is tried. For a BeanAnnexDoc this only
        // happens when both are empty, since a set OSS preview has already replaced it.
        String picUrl = TextUtils.isEmpty(url) ? item.getDocOssPreview() : url;
        Rpicasso.getPicasso(mContext)
                .load(picUrl)
                .resize(100, 100)
                .into(helper.getView(R.id.iv_content), new SimpleTarget(helper.getView(R.id.iv_content)));
    }
}
