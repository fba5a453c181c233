/*
 * Binds each notice into a RecyclerView row through the base adapter's convert callback, filling
 * title, content and date text from the notice.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.constant.Constant;

import java.util.List;

public class NoticeAdapter extends BaseAdapter<BeanNoticeBase.BeanNotice, BaseViewHolder> {


    public NoticeAdapter(int layoutResId, @Nullable List<BeanNoticeBase.BeanNotice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanNoticeBase.BeanNotice item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_date,item.getDateCreated());
        // The marker shows only when IsSee is 2 and the role is 1; for example, an IsSee of 1
        // hides it for any role.
        holder.setVisible(R.id.iv_point, (item.getIsSee() == 2 && Constant.getRole()==1));
    }


}
