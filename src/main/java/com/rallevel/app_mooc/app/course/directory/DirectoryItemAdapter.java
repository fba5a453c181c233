/*
 * Shows a course directory as one flat, expandable RecyclerView list with four row levels: module,
 * topic, cell and child node, each with its own layout. convert picks the branch from the holder's
 * view type, casts the item to that level's bean, fills the title and study-state views, and
 * registers the row container for child clicks. Module, topic and cell rows also draw a down or
 * right arrow from their expanded flag. The host then calls one of the selectItem overloads with
 * the clicked row's adapter position to collapse or expand it.
 */
package com.rallevel.app_mooc.app.course.directory;

import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.res.BeanMoocCell;
import com.rallevel.app_mooc.bean.res.BeanMoocProcess;
import com.rallevel.app_mooc.bean.res.BeanMoocTopic;

import java.util.List;

public class DirectoryItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type ids for the four levels, used both in the constructor's addItemType calls and in
     * the convert switch, so adding a level needs a constant, a layout registration and a case.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;
    public static final int LEAF_CELL = 2;
    public static final int LEAF2_CELL = 3;

    /**
     * data is the single flat list mixing entities of every level; each view type is bound to its
     * layout here before any row is bound.
     */
    public DirectoryItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case assumes an item of that view type is that bean class; a mismatch
        // throws ClassCastException when the row is bound.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                BeanMoocProcess.ProcesBean.ModuleListBean parentCell = (BeanMoocProcess.ProcesBean.ModuleListBean) item;
                helper.setText(R.id.tv_cell_title, parentCell.getName());
                // Registering the container lets a click on it reach the adapter's child-click
                // listener rather than being handled here.
                helper.addOnClickListener(R.id.fl_module);
                // Both branches set the drawable because holders are recycled; setting only one
                // would leave a stale arrow from a previously bound row.
                if (parentCell.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                BeanMoocTopic.TopicListBean childCell = (BeanMoocTopic.TopicListBean) item;
                helper.setText(R.id.tv_child_cell_title, childCell.getName());
                helper.addOnClickListener(R.id.fl_topic);
                if (childCell.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }

                break;
            case LEAF_CELL:

                BeanMoocCell.CellListBean leafCell = (BeanMoocCell.CellListBean) item;
                helper.setText(R.id.tv_child_cell_title, leafCell.getCellName());
                helper.setText(R.id.tv_cell_type, leafCell.getCategoryName());
                // A finished cell still gets the not-studied style when its cell type is 4. For
                // example, finished with type 4 gives the no_study background and mainColor text,
                // while finished with type 3 gives the study background and white text.
                if (leafCell.isIsStudyFinish() && (leafCell.getCellType() != 4)) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }
                helper.addOnClickListener(R.id.fl_cell);
                // cell is the same object as leafCell, cast a second time.
                BeanMoocCell.CellListBean cell = (BeanMoocCell.CellListBean) item;
                if (cell.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case LEAF2_CELL:
                // Child-node rows set no arrow, and their study style depends only on the finish
                // flag, with no cell-type check.
                BeanMoocCell.CellListBean.ChildNodeListBean leaf2Cell = (BeanMoocCell.CellListBean.ChildNodeListBean) item;
                helper.setText(R.id.tv_child_cell_title, leaf2Cell.getCellName());
                helper.setText(R.id.tv_cell_type, leaf2Cell.getCategoryName());
                helper.addOnClickListener(R.id.fl_child_cell);
                if (leaf2Cell.isIsStudyFinish()) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }
                break;
            // Unknown view types bind nothing, leaving the inflated layout as it is.
            default:
                break;
        }
    }

    /**
     * 父类合并后的展开或合并
     */
    public void selectItem(AbstractExpandableItem abstractExpandableItem, int modulePosition) {
        // Toggle based on the item's current flag: expanded collapses the row at modulePosition,
        // otherwise it expands. The position must be the row's index in the adapter's flat list.
        if (abstractExpandableItem.isExpanded()) {
            collapse(modulePosition);
        } else {
            expand(modulePosition);
        }
    }

    /**
     * 更新子类或子节点合并后的展开动作
     */
    public void selectItem(AbstractExpandableItem abstractExpandableItem, int topicPosition, boolean isRefeshChild) {
        // Always expands the row at topicPosition, whatever its current state, so unlike the
        // two-argument overload it never collapses.
        expand(topicPosition);
    }
}
