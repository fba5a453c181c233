/*
 * Fills one reply row of a topic's reply list from a ReplyBean with the name, creation date,
 * content and a delete control. The delete control's click is registered with the adapter, so the
 * owning screen handles it through the adapter's child-click route.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;

import java.util.List;

/**
 * Binds one reply of a topic; a reply to another reply names whom it answers. Only the user's own
 * replies offer delete.
 */
public class IcveTopicReplyAdapter extends BaseAdapter<BeanIcveTopicInfoBase.ReplyBean, BaseViewHolder> {

    public IcveTopicReplyAdapter(int layoutResId, @Nullable List<BeanIcveTopicInfoBase.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveTopicInfoBase.ReplyBean item) {
        helper.setText(R.id.tv_displayName, item.getDisplayName());
        helper.setText(R.id.tv_date, item.getDateCreated());
        // With no reply target the content shows as is; otherwise it is prefixed, e.g. replyName
        // "A" and content "ok" give "回复A：ok".
        if (TextUtils.isEmpty(item.getReplyName())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "回复" + item.getReplyName() + "：" + item.getContent());
        }
        // Visibility follows isMine, so rows of other users' replies carry no usable delete.
        helper.setGone(R.id.tv_delete, item.isMine());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
