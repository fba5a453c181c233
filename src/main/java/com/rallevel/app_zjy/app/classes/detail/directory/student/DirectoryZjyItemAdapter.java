/*
 * Shows a course directory as an expandable RecyclerView list with four row kinds: modules,
 * topics, top-level cells and nested cells. The constructor pairs each view type with a layout.
 * convert casts each row's item to the bean class for that view type, so an item's type must match
 * its class or the cast throws. Module, topic and top-level cell rows show a down or right arrow
 * from their expanded flag. Cell rows also style the category label by student visibility and can
 * show a studied percentage. selectItem opens or closes a row at a given adapter position.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.student;

import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellChildNode;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;

import java.util.List;

public class DirectoryZjyItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type values that the items report; each is paired with one layout in the constructor
     * and handled by one branch in convert.
     */
    public static final int PARENT_CELL = 0;//模块节点
    public static final int CHILD_CELL = 1;//专题节点
    public static final int LEAF_CELL = 2;//单元节点--TOP
    public static final int LEAF2_CELL = 3;//单元节点--CHILD

    /**
     * Registers each of the four view types with its own layout resource; the given list becomes
     * the adapter's data.
     */
    public DirectoryZjyItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Branches on the holder's view type, not on the item's class, so each cast below relies
        // on items of that type being that bean class.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                BeanModuleBase.BeanModule module = (BeanModuleBase.BeanModule) item;
                helper.setText(R.id.tv_cell_title, module.getModuleName());
                // Makes the module frame report taps to the host's child-click listener, which can
                // then pass this row to selectItem.
                helper.addOnClickListener(R.id.fl_module);
                // Rows are recycled, so both branches set the arrow: down when expanded, right
                // when collapsed.
                if (module.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                BeanTopicBase.BeanTopic topic = (BeanTopicBase.BeanTopic) item;
                helper.setText(R.id.tv_child_cell_title, topic.getTopicName());
                helper.addOnClickListener(R.id.fl_topic);
                if (topic.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case LEAF_CELL:
                BeanCellBase.BeanCell cell = (BeanCellBase.BeanCell) item;
                helper.setText(R.id.tv_child_cell_title, cell.getCellName());
                helper.setText(R.id.tv_cell_type, cell.getCategoryName());
                helper.addOnClickListener(R.id.fl_cell);
                if (cell.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                /**
                 * 判断cell是否学生可见
                 */
                if (cell.getIsStuSeeCell() == 1) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }

                /**
                 * 已学cell
                 */
                if (cell.getStudyCellPercent() != 0){
                    helper.setVisible(R.id.progress, true);
                    helper.setText(R.id.progress, "已学" + cell.getStudyCellPercent() + "%");
                }else {
                    helper.setGone(R.id.progress, false);
                }

                break;
            case LEAF2_CELL:
                // Nested cells set no arrow and read no expanded state; otherwise they are styled
                // the same way as top-level cells.
                BeanCellChildNode node = (BeanCellChildNode) item;
                helper.setText(R.id.tv_child_cell_title, node.getCellName());
                helper.setText(R.id.tv_cell_type, node.getCategoryName());
                helper.addOnClickListener(R.id.fl_child_cell);
                /**
                 * 判断cell是否学生可见
                 */
                if (node.getIsStuSeeCell() == 1) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }
                /**
                 * 已学cell
                 */
                if (node.getStudyCellPercent() != 0){
                    helper.setVisible(R.id.progress, true);
                    helper.setText(R.id.progress, "已学" + node.getStudyCellPercent() + "%");
                }else {
                    helper.setGone(R.id.progress, false);
                }
                break;
        }
    }

    /**
     * Collapses the row if it is already expanded and expands it otherwise, both animated;
     * position must be the item's current adapter position.
     */
    public void selectItem(AbstractExpandableItem item, int position) {
        if (item.isExpanded()) {
            collapse(position, true);
        } else {
            expand(position, true);
        }
    }
}
