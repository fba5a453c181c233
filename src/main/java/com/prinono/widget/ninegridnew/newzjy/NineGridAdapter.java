/*
 * Adapter for a NineGridImageView of ZjyNineGridBean items. Each cell loads the bean's thumbnail
 * through Rpicasso, resized to the cell and center-cropped over a default placeholder. A tap
 * inside the list opens one of two resource_center screens, chosen by GlobalVariables.getRole(),
 * and passes the tapped index and the whole list. Long presses return true and do nothing more.
 */
package com.prinono.widget.ninegridnew.newzjy;

import android.content.Context;
import android.os.Parcelable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.ninegridnew.ninegrid.NineGridImageViewAdapter;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

public class NineGridAdapter extends NineGridImageViewAdapter<ZjyNineGridBean> {
    private static String TAG="NineGridAdapter";
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ZjyNineGridBean bean) {
        Rpicasso.getPicasso(context).load(bean.getThumbnail())
                .resize(imageView.getWidth(), imageView.getHeight())
                .centerCrop().placeholder(R.drawable.ic_default_image).into(imageView);

    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<ZjyNineGridBean> list) {
        if(!CommonUtil.isNotFastClick())  return;
        // An empty list or an out-of-range index is ignored.
        if (list.size() > 0 && index <list.size()) {
            // Role 1 goes to ZjyReviewResourceActivity and any other role goes to
            // NewBlackBoardResourceActivity. Both screens receive currentIndex and resourceList.
            // The cast requires the list to be an ArrayList, and ZjyNineGridBean being Parcelable
            // is what lets the beans go into the bundle.
            if(GlobalVariables.getRole() == 1) {
                ARouter.getInstance().build("/resource_center/ZjyReviewResourceActivity")
                        .withInt("currentIndex",index)
                        .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) list)
                        .navigation();
            }else{
                ARouter.getInstance().build("/resource_center/NewBlackBoardResourceActivity")
                        .withInt("currentIndex",index)
                        .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) list)
                        .navigation();
            }
        }
    }

    @Override
    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<ZjyNineGridBean> list) {
        return true;
    }


}
