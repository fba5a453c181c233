/*
 * Adapter for a grid of MoocResourceBean items. Each cell shows the bean's thumbnail through
 * Rpicasso, center-cropped to the cell's current size over a default placeholder, and a tap opens
 * the resource_center ResActivity with the bean's ssyUrl and type 1.
 */
package com.prinono.widget.ninegridnew.mooc;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.ninegridnew.ninegrid.NineGridImageViewAdapter;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;

import java.util.List;

public class MoocNineGridAdapter extends NineGridImageViewAdapter<MoocResourceBean>{
    private static String TAG="MoocNineGridAdapter";
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, MoocResourceBean bean) {
        KLog.e(bean.getThumbnail());
        Rpicasso.getPicasso(context).load(bean.getThumbnail())
                .resize(imageView.getWidth(), imageView.getHeight())
                .centerCrop().placeholder(R.drawable.ic_default_image).into(imageView);

    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<MoocResourceBean> list) {

        // Taps that CommonUtil.isNotFastClick() rejects are dropped before the bounds check.
        if(!CommonUtil.isNotFastClick())  return;
        // Only an index inside the list is routed, so an empty list or an out-of-range index does
        // nothing. The thumbnail is used only for display, and navigation carries ssyUrl.
        if (list.size() > 0 && index <list.size()) {
            ARouter.getInstance().build("/resource_center/ResActivity")
                    .withString("ykt_url", list.get(index).getSsyUrl())
                    .withInt("ykt_type", 1).navigation();
        }
    }

    @Override
    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<MoocResourceBean> list) {
        return true;
    }


}
