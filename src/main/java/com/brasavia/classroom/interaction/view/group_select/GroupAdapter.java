/*
 * Binds group beans to rows of the group-picking grid, showing each bean's name and number.
 */
package com.brasavia.classroom.interaction.view.group_select;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;

import java.util.List;

//选择分组
class GroupAdapter extends BaseAdapter<GroupBean, BaseViewHolder> {

    public GroupAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_dialog_select_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        helper.setText(R.id.tv_group_name,item.getGroupName());
        helper.setText(R.id.tv_group_num,String.valueOf(item.getGroupNum()));

        // Mirrors the bean's selected flag onto the row view, so the layout's selected-state
        // styling follows showSelectIndex in the dialog.
        helper.itemView.setSelected(item.isSelected());

    }
}
