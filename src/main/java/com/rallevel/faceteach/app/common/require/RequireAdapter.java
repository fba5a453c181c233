/*
 * Binds each reply of a requirement into a list row: author name, formatted creation time,
 * content, avatar, performance score, a selection checkbox and an image grid. The mShowBox flag is
 * shared by all rows and is changed only through showCheckBox, which rebinds every row. Each row's
 * checked state lives on its ReplyListBean, so it survives view recycling.
 */
package com.rallevel.faceteach.app.common.require;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.ninegridnew.NineGridView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RequireAdapter extends BaseAdapter<RequireBean.RequireInfoBean.ReplyListBean, BaseViewHolder> {

    /**
     * Controls whether the selection checkbox is shown, and applies to every row at once.
     */
    private boolean mShowBox;

    public RequireAdapter(int layoutResId, @Nullable List<RequireBean.RequireInfoBean.ReplyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequireBean.RequireInfoBean.ReplyListBean item) {
        helper.setText(R.id.tvItemDiscuss_AuthorName, item.getCreatorName())
                .setText(R.id.tvItemDiscussTime, DateTimeFormatUtil.stampToDate2(item.getDateCreated()))
                .setText(R.id.tvItemDiscussContent, item.getContent());
        if(!TextUtils.isEmpty(item.getAvatarUrl())){
            // Memory and network caches are bypassed for both reading and storing, so the avatar
            // is fetched again on each bind.
            Rpicasso.getPicasso(mContext).load(item.getAvatarUrl())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into((ImageView) helper.getView(R.id.discuss_avatar));
        } else {
            ImageView avatarView = helper.getView(R.id.discuss_avatar);
            // A recycled row may still have a load pending from its previous item; cancelling it
            // stops that image from replacing the default avatar.
            Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.drawable.defult_avatar);
        }

        // A student does not see the score on their own reply
        if (item.getCreatorId().equals(GlobalVariables.getUserId()) && GlobalVariables.getRole() == 0) {
            helper.setVisible(R.id.tv_mark_show_score, false);
        } else {
            // Any other reply shows its score only when it is non-zero: a score of 0 hides the
            // label, and a score of 85 shows "85".
            helper.setVisible(R.id.tv_mark_show_score, item.getPerformanceScore() == 0? false:true);
        }
        // The text is set even when the label is hidden, so it is ready if a later bind makes the
        // label visible.
        helper.setText(R.id.tv_mark_show_score, ""+item.getPerformanceScore());
        helper. addOnClickListener(R.id.popup_view);

        helper.setGone(R.id.checkbox, mShowBox);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Detach the listener of a recycled row so it does not update the previous item
        checkBox.setOnCheckedChangeListener(null);
        // Restores the row's checked state from the item before the new listener is attached, so
        // this setChecked does not write back to any item.
        checkBox.setChecked(item.isShowCheckBox());

        helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                 // Stores the checked state on the item itself, where the next bind reads it back.
                 item.setShowCheckBox(b);
            }
        });

        // A null or empty attachment list hides the grid; otherwise each attachment's preview URL
        // fills it.
        if (item.getDocJson() != null && item.getDocJson().size() > 0) {
            List<String> urls = new ArrayList<>();
            for (FaceTeachImage bean:item.getDocJson()){
                urls.add(bean.getDocOssPreview());
            }
            helper.getView(R.id.img_layout).setVisibility(View.VISIBLE);
            ((NineGridView)helper.getView(R.id.img_layout)).setImagesData(urls, 0);
        }else {
            helper.getView(R.id.img_layout).setVisibility(View.GONE);
        }

    }

    public void showCheckBox(boolean isShow) {
        mShowBox = isShow;
        // Rebinds all rows because convert reads the visibility flag.
        notifyDataSetChanged();
    }

}
