/*
 * Renders the directory's four row levels (module, topic, cell and cell child node), each with its
 * own layout chosen by view type, and expands or collapses rows on request. Each convert case
 * casts the item to the bean of its level, fills in its titles and registers the row frame for
 * child clicks, so the fragment's listener receives the click by view id. The first three levels
 * also show a down or right arrow according to their expanded state. The fragment calls selectItem
 * to toggle a row once its children are attached.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.teacher;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase.BeanCell;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellChildNode;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase.BeanModule;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase.BeanTopic;

import java.util.List;

public class DirectoryZjyItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View types used by convert, each mapped to a layout in the constructor; an item reporting
     * one of these types must be the matching bean, or the cast in convert fails.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;
    public static final int LEAF_CELL = 2;
    public static final int LEAF2_CELL = 3;

    public DirectoryZjyItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Unknown view types fall to the default case and the row is left unfilled.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                BeanModule parent = (BeanModule) item;
                helper.setText(R.id.tv_cell_title, parent.getModuleName());
                helper.addOnClickListener(R.id.fl_module);
                if (parent.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                BeanTopic child = (BeanTopic) item;
                helper.setText(R.id.tv_child_cell_title, child.getTopicName());
                helper.addOnClickListener(R.id.fl_topic);

                if (child.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case LEAF_CELL:
                BeanCell leaf = (BeanCell) item;
                helper.setText(R.id.tv_child_cell_title, leaf.getCellName());
                helper.setText(R.id.tv_cell_type, leaf.getCategoryName());
                helper.addOnClickListener(R.id.fl_cell);
                if (leaf.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            // Child nodes are the deepest level, so they get no arrow and no expanded state.
            case LEAF2_CELL:
                BeanCellChildNode leaf2 = (BeanCellChildNode) item;
                helper.setText(R.id.tv_child_cell_title, leaf2.getCellName());
                helper.setText(R.id.tv_cell_type, leaf2.getCategoryName());
                helper.addOnClickListener(R.id.fl_child_cell);
                break;
            default:
                break;
        }
    }


    /**
     * 折叠或展开item
     */
    public void selectItem(AbstractExpandableItem item, int position) {
        // position must be the item's current row, as the fragment either takes it from the click
        // or finds it with indexOf.
        if (item.isExpanded()) {
            collapse(position, true);
        } else {
            expand(position, true);
        }
    }
}
