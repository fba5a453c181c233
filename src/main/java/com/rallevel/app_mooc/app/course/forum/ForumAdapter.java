/*
 * Fills each row of the course forum list from one BeanForumDetail: its title goes into
 * R.id.iv_forum, and its topic count goes into R.id.tv_count in parentheses after a 发帖量 label.
 */
package com.rallevel.app_mooc.app.course.forum;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.discuss.BeanForum;

import java.util.List;

/**
 * 课程讨论论坛适配器
 */
public class ForumAdapter extends BaseAdapter<BeanForum.BeanForumDetail, BaseViewHolder> {
    /**
     * The data list may be null; ForumFragment passes null here and fills the rows later through
     * setNewData and addData.
     */
    public ForumAdapter(int layoutResId, @Nullable List<BeanForum.BeanForumDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanForum.BeanForumDetail item) {
        helper.setText(R.id.iv_forum, item.getTitle());
        helper.setText(R.id.tv_count,"(发帖量:"+item.getTopicCount()+")");
    }
}
