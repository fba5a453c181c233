/*
 * Binds upload or document items into grid cells, each with a 100×100 thumbnail and a delete icon.
 * For BeanAnnexDoc items, getIsMyFile decides whether delete is shown, and the OSS preview address
 * is preferred for the thumbnail. Tapping the thumbnail opens the resource-center route with the
 * item's document URL. The delete icon is registered as a child click, so the owner of the adapter
 * handles removal.
 */
package com.rallevel.app_zjy.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.bean.BeanAnnexDoc;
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
    protected void convert(BaseViewHolder helper, T item) {
        // Default thumbnail source; annex docs may replace it below.
        String url = item.getPreviewUrl();

        // Delete taps go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_delete);

        if (item instanceof BeanAnnexDoc) {
            BeanAnnexDoc doc = (BeanAnnexDoc) item;
            // Delete is visible only when isMyFile is 1 or -1. For example, 0 hides it, then the
            // check below leaves it hidden, while -1 first hides it and then shows it again.
            if (doc.getIsMyFile() == 1) {
                helper.setVisible(R.id.iv_delete, true);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }

            if (doc.getIsMyFile() == -1) {
                helper.setVisible(R.id.iv_delete, true);
            }

            if (!TextUtils.isEmpty(item.getDocOssPreview())) {//预览地址
                url = item.getDocOssPreview();
            } else {
                url = item.getPreviewUrl();
            }

        } else {
            // Items that are not annex docs can always be deleted.
            helper.setVisible(R.id.iv_delete, true);
        }

        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            // isNotFastClick returns false for a tap that comes too soon after the last one, and
            // that tap is ignored.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }

            if (item instanceof BeanAnnexDoc) {//我的空间的item点击后跳转
                BeanAnnexDoc doc = (BeanAnnexDoc) item;
                // Annex docs try getDocUrl first and fall back to getUrl. If both are empty,
                // nothing opens.
                if (!TextUtils.isEmpty(doc.getDocUrl())) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url", item.getDocUrl())
                            .navigation();
                } else if (!TextUtils.isEmpty(doc.getUrl())) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url", doc.getUrl())
                            .navigation();
                }
            } else {
                // Other items open only through getDocUrl, with no fallback.
                if (!TextUtils.isEmpty(item.getDocUrl())) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url", item.getDocUrl())
                            .navigation();
                }
            }
        });

        String picUrl = url;

        // When the preview URL is empty, the OSS preview is used instead. This covers items that
        // are not annex docs, whose url was never replaced above.
        if (TextUtils.isEmpty(url)) {
            picUrl = item.getDocOssPreview();
        }

        // The image is resized to 100×100 before loading into iv_content, and SimpleTarget wraps
        // the same view as the load target.
        Rpicasso.getPicasso(mContext)
                .load(picUrl)
                .resize(100, 100)
                .into(helper.getView(R.id.iv_content), new SimpleTarget(helper.getView(R.id.iv_content)));
    }
}
