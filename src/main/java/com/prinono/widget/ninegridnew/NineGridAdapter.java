/*
 * Binds string URLs to the cells of a NineGridImageView and routes taps on them. Each cell loads
 * its URL through Rpicasso, resized to the ImageView's current size and center-cropped over a
 * default placeholder. A tap is routed by GlobalVariables.getRole(): role 0 checks the URL against
 * the application's video list and opens one of two resource_center screens, while any other role
 * opens BigPictureActivity over the full list. Long presses return true and do nothing more.
 */
package com.prinono.widget.ninegridnew;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.ninegridnew.ninegrid.NineGridImageViewAdapter;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class NineGridAdapter extends NineGridImageViewAdapter<String> {
    private static String TAG="NineGridAdapter";

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String url) {
        // The target size comes from the ImageView's current width and height, so the crop only
        // matches the cell once the view has been measured.
        Rpicasso.getPicasso(context).load(url)
                .resize(imageView.getWidth(), imageView.getHeight())
                .centerCrop().placeholder(R.drawable.ic_default_image).into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
        if (!CommonUtil.isNotFastClick()) return;
        if (GlobalVariables.getRole() == 0) {
            String url = list.get(index);
            KLog.e("url" + url);
            boolean isVideo = false;
            // A URL counts as video when it contains any entry of BaseApplication.getVideoList()
            // as a substring, so an entry "abc" matches the URL "p/abc/q". The loop stops at the
            // first match.
            for (int i = 0; i < BaseApplication.getVideoList().size(); i++) {
                if (url.contains(BaseApplication.getVideoList().get(i))) {
                    isVideo = true;
                    break;
                }
            }
            if (!isVideo) {
                //h5写死   进入h5展示页面
                ARouter.getInstance().build("/resource_center/BlackBoardActivity")
                        .withString("ykt_url", url).navigation();
            } else {
                KLog.e(TAG,"i=" + index + ",size=" + list.size());
                if (list.size() > 0 && index < list.size()) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url",  list.get(index))
                            .withInt("ykt_type", 1).navigation();
                }
            }
        } else {
            // The cast requires the grid's list to be an ArrayList. The whole list and the tapped
            // index are handed over, with false as the last argument.
            BigPictureActivity.skipTo(context, (ArrayList<String>) list, index, false);
        }

    }

    @Override
    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<String> list) {
        return true;
    }

}
