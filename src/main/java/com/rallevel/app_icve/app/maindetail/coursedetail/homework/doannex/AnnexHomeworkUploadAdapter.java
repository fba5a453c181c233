/*
 * Shows a student's uploaded homework documents as a list, one row per document. For each row,
 * convert shows the delete icon and registers it as a child click, so taps reach the child-click
 * listener set on the adapter. It also makes the thumbnail open the document in the resource
 * viewer and loads the preview image into that thumbnail.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class AnnexHomeworkUploadAdapter extends BaseAdapter<AnnexHomework.DataBean.StudentDocsBean, BaseViewHolder> {


    public AnnexHomeworkUploadAdapter(int layoutResId, @Nullable List<AnnexHomework.DataBean.StudentDocsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AnnexHomework.DataBean.StudentDocsBean file) {
        String previewUrl = file.getPreviewUrl();
        holder.addOnClickListener(R.id.iv_delete);
        holder.setVisible(R.id.iv_delete, true);
        // Taps are ignored while CommonUtil.isNotFastClick reports a repeat tap that came too
        // soon; otherwise the resource viewer opens with the document's url and type 3.
        holder.getView(R.id.iv_content).setOnClickListener(view -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            ARouter.getInstance()
                    .build("/resource_center/ResActivity")
                    .withString("ykt_url", file.getUrl())
                    .withInt("ykt_type", 3)
                    .navigation();
        });
        // The thumbnail comes from the preview url, not the document url, and is scaled to 100 by
        // 100 before display.
        Rpicasso.getPicasso(mContext)
                .load(previewUrl)
                .resize(100, 100)
                .into(((ImageView) holder.getView(R.id.iv_content)), new SimpleTarget((ImageView) holder.getView(R.id.iv_content)));
    }
}
