/*
 * Renders a discussion's reply list. Each row shows the author name with a trailing colon, the
 * content, the time and a like button whose icon and count colour reflect the item's praise flag.
 * A tap on the like area is debounced and refused with a "discussion has ended" toast while
 * discussState is 3. Otherwise the tap stores the row position on the item, reports to
 * OnPraiseListener and plays a floating "+1" or "-1". The adapter never changes praise state
 * itself, so the icon only changes when the row is bound again.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import android.view.View;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.view.CustomGoodView;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.ToastUtil;

import java.util.List;

public class DiscussReplyDetailAdapter extends BaseAdapter<DiscussReplyDetailBean.DiscussStuReplyListItemBean, BaseViewHolder> {

    private OnPraiseListener listener;
    /**
     * Stays 0 until setDiscussState is called. Only the value 3 is checked, and it blocks liking.
     */
    private int discussState;

    public void setDiscussState(int discussState) {
        this.discussState = discussState;
    }

    public void setOnPraiseListener(OnPraiseListener listener){
        this.listener = listener;
    }
    public DiscussReplyDetailAdapter(int layoutResId, @Nullable List<DiscussReplyDetailBean.DiscussStuReplyListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussReplyDetailBean.DiscussStuReplyListItemBean item) {
        // A new floating view is created on every bind and captured by that row's click listener.
        CustomGoodView goodView = new CustomGoodView(mContext);
        helper.setText(R.id.tv_displayName,item.getStuName()+"：");
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getDateCreated());
        // Only an isPraise of exactly 1 shows the pressed icon and colour; any other value shows
        // the plain icon in gray.
        if (item.getIsPraise() == 1){
            helper.setBackgroundRes(R.id.like,R.drawable.ic_svg_dianzan_press);
            helper.setTextColor(R.id.like_number,mContext.getResources().getColor(R.color.dianzan_press));
        }else {
            helper.setBackgroundRes(R.id.like,R.drawable.ic_svg_dianzan);
            helper.setTextColor(R.id.like_number,mContext.getResources().getColor(R.color.gray));
        }
        // The count is shown in parentheses, so 5 becomes "(5)".
        helper.setText(R.id.like_number,"("+item.getPraiseCount()+")");
        goodView.setTextColor(R.color.dianzan_press);
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNotFastClick()) return;
                if (discussState == 3){
                    ToastUtil.showShort("讨论已结束");
                }else {
                    // The position is read at click time rather than at bind time, so it reflects
                    // where the holder currently sits in the list.
                    item.setPosition(helper.getAdapterPosition());
                    // An already praised item sends true to the listener and plays "-1". Otherwise
                    // it sends false and plays "+1". The animation runs even when no listener is
                    // set.
                    if (item.getIsPraise() == 1){
                        if (listener != null){
                            listener.onPraise(true,item);
                        }
                        goodView.setText("-1");
                        goodView.show(helper.getView(R.id.ll_like));
                    }else {
                        if (listener != null){
                            listener.onPraise(false,item);
                        }
                        goodView.setText("+1");
                        goodView.show(helper.getView(R.id.ll_like));
                    }
                }
            }
        });
    }

    public interface OnPraiseListener{
        /**
         * isCanla is true when the tapped item was already praised and false when it was not.
         */
        void onPraise(boolean isCanla, DiscussReplyDetailBean.DiscussStuReplyListItemBean item);
    }
}
