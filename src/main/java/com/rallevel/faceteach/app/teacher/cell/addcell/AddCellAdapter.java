/*
 * Renders a four-level expandable tree of modules, topics, cells and cell child nodes in a
 * RecyclerView, and keeps a running list of the ids of chosen rows. Each entity's view type picks
 * one of four layouts. convert binds titles, arrow icons and check marks, and registers one
 * child-click id per level, which the hosting fragment's listener switches on. Choice state lives
 * on the entities themselves: the caller flips it and asks for a rebind, and convert then adds or
 * removes the id. The list therefore reflects only rows that have been bound since their state
 * last changed.
 */
package com.rallevel.faceteach.app.teacher.cell.addcell;

import android.widget.TextView;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellChildNode;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanModuleBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanTopicBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are MultiItemEntity objects whose item type is one of the four constants below. convert
 * casts by view type, so each type must be paired with the matching bean class.
 */
public class AddCellAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys, one per tree level, that the constructor maps to layouts with addItemType.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;
    public static final int LEAF_CELL = 2;
    public static final int LEAF2_CELL = 3;

    /**
     * Ids of chosen selectable rows, in the order they were first bound as chosen. The fragment
     * reads this live list on save and uses its order as the sort order.
     */
    private List<String> cellIds=new ArrayList<>();

    /**
     * The data may be null, as the fragment passes it. The view-type-to-layout table has to be
     * filled here, before any row is bound.
     */
    public AddCellAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_check_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_check_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        // Each branch casts to the bean class for its level and registers the clickable frame id
        // the fragment listens for: fl_module, fl_topic, fl_cell or fl_child_cell.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                final BeanModuleBase.BeanModule module = (BeanModuleBase.BeanModule) item;
                helper.setText(R.id.tv_cell_title, module.getModuleName());
                helper.addOnClickListener(R.id.fl_module);
                // The arrow points down while expanded and right while collapsed. The row has to
                // be rebound after a toggle for the icon to change.
                if (module.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                final BeanTopicBase.BeanTopic topic = (BeanTopicBase.BeanTopic) item;
                helper.setText(R.id.tv_child_cell_title, topic.getTopicName());
                helper.addOnClickListener(R.id.fl_topic);
                if (topic.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case LEAF_CELL:
                final BeanCellBase.BeanCell cell = (BeanCellBase.BeanCell) item;
                helper.setText(R.id.tv_child_cell_title, cell.getCellName());
                helper.setText(R.id.tv_cell_type, cell.getCategoryName());
                helper.addOnClickListener(R.id.fl_cell);
                if (cell.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                final TextView textView = helper.getView(R.id.check);
                // Cells without children are selectable; cells with children expand instead
                if (cell.getSubItems()==null){
                    helper.setVisible(R.id.check, true);
                    helper.setVisible(R.id.iv_arrow, false);
                    // The id enters the list only when a chosen row is bound. The contains check
                    // keeps repeated binds, from scrolling or notifyItemChanged, from adding it
                    // twice, so each id appears at most once.
                    if (cell.isChoose()) {
                        if (!cellIds.contains(cell.getCellId())) {
                            cellIds.add(cell.getCellId());
                        }
                        textView.setBackgroundResource(R.drawable.ic_svg_checkbox_green_checked);
                    } else {
                        // An unchosen bind drops the id; removing an id that is not in the list
                        // leaves the list unchanged.
                        cellIds.remove(cell.getCellId());
                        textView.setBackgroundResource(R.drawable.ic_svg_circle_normal);
                    }
                }else {
                    // Cells with sub items show only the arrow and never touch the id list.
                    helper.setVisible(R.id.iv_arrow, true);
                    helper.setVisible(R.id.check, false);
                }
                break;
            case LEAF2_CELL:
                // Child nodes are always selectable and have no arrow. They follow the same
                // add-once, remove-when-unchosen rule as leaf cells.
                final BeanCellChildNode childNode = (BeanCellChildNode) item;
                helper.setText(R.id.tv_child_cell_title, childNode.getCellName());
                helper.setText(R.id.tv_cell_type, childNode.getCategoryName());
                helper.addOnClickListener(R.id.fl_child_cell);
                final TextView check = helper.getView(R.id.check);
                if (childNode.isChoose()) {
                    if (!cellIds.contains(childNode.getCellId())) {
                        cellIds.add(childNode.getCellId());
                    }
                    check.setBackgroundResource(R.drawable.ic_svg_checkbox_green_checked);
                } else {
                    cellIds.remove(childNode.getCellId());
                    check.setBackgroundResource(R.drawable.ic_svg_circle_normal);
                }
                break;
        }
    }

    /**
     * Toggles the row at pos, collapsing an expanded item and expanding a collapsed one. pos must
     * be the item's current adapter position.
     */
    public void selectItem(AbstractExpandableItem item, int pos) {
        if (item.isExpanded()) {
            collapse(pos, true);
        } else {
            expand(pos, true);
        }
    }

    /**
     * Returns the live list, not a copy, so later binds keep changing what the caller holds.
     */
    public List<String> getCellIds() {
        return cellIds;
    }

    /**
     * Called when the tree is reloaded; chosen rows re-add their ids as they bind again.
     */
    public void setCellListClear(){
        cellIds.clear();
    }

}
