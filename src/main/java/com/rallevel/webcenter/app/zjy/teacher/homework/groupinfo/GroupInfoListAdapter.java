/*
 * Renders an expandable two-level list of groups and their students, giving parent rows
 * (BeanGroupBase.BeanGroup) one layout and child rows (BeanGroupDetail) another. Tapping a parent
 * row calls selectItem, which expands or collapses that group's sub-items. The tv_setting and
 * comment views are registered as child-click targets, so GroupInfoListFragment's item-child
 * listener handles those taps. The fragment sets isShowEva before supplying new data; it decides
 * whether submitted students show praise and comment counts.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupDetail;

import java.util.List;

public class GroupInfoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys registered in the constructor. convert matches the holder's view type against
     * them to choose the cast and the binding.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;

    /**
     * Only the value 1 shows praise and comment; any other value, including the default 0, hides
     * them.
     */
    private int isShowEva;

    /**
     * The data may be null; GroupInfoListFragment passes null and supplies its list later through
     * setNewData.
     */
    public GroupInfoListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_group_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_group_child_layout);
    }

    public void setIsShowEva(int isShowEva) {
        this.isShowEva = isShowEva;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                // Assumes every PARENT_CELL row holds a BeanGroupBase.BeanGroup; any other entity
                // there would throw ClassCastException.
                BeanGroupBase.BeanGroup bean = (BeanGroupBase.BeanGroup) item;
                helper.setText(R.id.tv_cell_title, "小组名称：" + bean.getGroupName());

                if (bean.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                //0未交,1已交
                if (bean.getStatus() == 0) {
                    helper.setText(R.id.tv_setting, "未交");
                } else {
                    helper.setText(R.id.tv_setting, "批阅");
                }
                // Taps on this label go to the adapter's item-child listener, not to the whole-row
                // listener set below.
                helper.addOnClickListener(R.id.tv_setting);
                // The position is read when the tap happens, not when the row is bound. This keeps
                // it correct after groups above have been expanded or collapsed.
                helper.itemView.setOnClickListener(v -> selectItem(bean, helper.getLayoutPosition()));

                break;

            case CHILD_CELL:
                BeanGroupDetail mDetail = (BeanGroupDetail) item;

                // A score of exactly -1.0 is shown as the name followed by "退回" instead of a
                // number. Any other value is appended after "得分：".
                if (mDetail.getStuScore() == -1.0) {
                    helper.setText(R.id.tv_child_cell_title, mDetail.getStuName() + " 退回");
                } else {
                    helper.setText(R.id.tv_child_cell_title, mDetail.getStuName() + " 得分：" + mDetail.getStuScore());
                }


                // An unsubmitted student never shows praise or comment, whatever isShowEva holds.
                if (mDetail.getState() == 0) {//unsubmit
                    helper.setVisible(R.id.praise, false);
                    helper.setVisible(R.id.comment, false);
                } else {
                    if (isShowEva == 1) {
                        helper.setVisible(R.id.praise, true);
                        helper.setVisible(R.id.comment, true);
                        helper.setText(R.id.praise, "共" + mDetail.getPraiseCount() + "赞");
                        helper.setText(R.id.comment, "评价" + mDetail.getContentCount());
                        // Only the comment view is made clickable; the praise count is display
                        // only.
                        helper.addOnClickListener(R.id.comment);
                    } else {
                        helper.setVisible(R.id.praise, false);
                        helper.setVisible(R.id.comment, false);
                    }
                }
                break;
            default:
                break;

        }
    }


    /**
     * Chooses collapse or expand from the item's current expanded state, so repeated taps on the
     * same row alternate between the two.
     */
    public void selectItem(AbstractExpandableItem abstractExpandableItem, int position) {
        if (abstractExpandableItem.isExpanded()) {
            collapse(position, true);
        } else {
            expand(position, true);
        }
    }
}
