/*
 * Binds each announcement row to the list item layout, filling in the title, the creation date and
 * an importance label. The label is chosen from the item's importance level while binding.
 */
package com.rallevel.app_mooc.app.course.announcement;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.BeanAnnouncement;

import java.util.List;

public class AnnouncementAdapter extends BaseAdapter<BeanAnnouncement, BaseViewHolder> {
    public AnnouncementAdapter(int layoutResId, @Nullable List<BeanAnnouncement> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanAnnouncement item) {
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_date, item.getDateCreated());
        // Level 2 gets the highest label and 1 the middle one. Every other value, including 0 or a
        // negative number, falls through to the plain label.
        if (item.getImportantLevel() == 2) {
            helper.setText(R.id.tv_importantLevel, "重要级别:重要");
        } else if (item.getImportantLevel() == 1) {
            helper.setText(R.id.tv_importantLevel, "重要级别:中等");
        } else {
            helper.setText(R.id.tv_importantLevel, "重要级别:普通");
        }
    }
}
