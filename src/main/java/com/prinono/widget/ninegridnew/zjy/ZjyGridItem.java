/*
 * Binds ZjyNineGridBean items to the cells of a recycler-based nine grid and handles taps on them.
 * convert loads the thumbnail once the cell's ImageView has been laid out, and it shows a play
 * icon with its own background for items whose category is "视频" (video). itemClick checks the list
 * and the position, then opens ZjyReviewResourceActivity for role 1 or
 * NewBlackBoardResourceActivity for any other role, sending the position and the whole list.
 */
package com.prinono.widget.ninegridnew.zjy;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.R;
import com.prinono.widget.ninegridnew.zjy.nine.NineGridItem;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

public class ZjyGridItem extends NineGridItem<ZjyNineGridBean> {
    @Override
    public void convert(Context context, BaseViewHolder holder, ZjyNineGridBean item) {
        ImageView imageView = holder.getView(R.id.imageView);
        // Posting defers the load, so getWidth and getHeight are read after the view has had a
        // chance to be measured rather than while they may still be 0.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Rpicasso.getPicasso(context).load(item.getThumbnail())
                        .resize(imageView.getWidth(), imageView.getHeight())
                        .centerCrop().placeholder(R.drawable.ic_default_image).into(imageView);
            }
        });
        ImageView mImg = holder.getView(R.id.image);
        RelativeLayout nine_grid_item=holder.getView(R.id.nine_grid_item);
        // With a null or empty category this block is skipped, so the icon's visibility and the
        // item background are left unchanged.
        if(!TextUtils.isEmpty(item.getCategoryName())) {
            switch (item.getCategoryName()) {
                // Only the category "视频" shows the play icon and sets the item background. Every
                // other category hides the icon and leaves the background as it is.
                case "视频":
                    mImg.setVisibility(View.VISIBLE);
                    mImg.setImageDrawable(context.getDrawable(R.drawable.ic_svg_media_play));
                    nine_grid_item.setBackgroundResource(R.drawable.bg_zjy_nine_grid_bg);
                    break;
                default:
                    mImg.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void itemClick(BaseAdapter adapter, View view, int position, List<ZjyNineGridBean> itemList) {
        if (!CommonUtil.isNotFastClick()) return;
        // A null list or a position outside the list is ignored.
        if (itemList == null) return;
        if (itemList.size() > 0 && position < itemList.size()) {
            // The routing rule is the same as in the newzjy NineGridAdapter: role 1 goes to the
            // review screen and any other role goes to the blackboard resource screen. The cast
            // requires the list to be an ArrayList.
            if (GlobalVariables.getRole() == 1) {
                ARouter.getInstance().build("/resource_center/ZjyReviewResourceActivity")
                        .withInt("currentIndex", position)
                        .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) itemList)
                        .navigation();
            } else {
                ARouter.getInstance().build("/resource_center/NewBlackBoardResourceActivity")
                        .withInt("currentIndex", position)
                        .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) itemList)
                        .navigation();
            }
        }


    }
}
