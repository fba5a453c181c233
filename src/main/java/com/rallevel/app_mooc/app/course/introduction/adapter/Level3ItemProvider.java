/*
 * Renders a third-level outline row in the leaf layout, showing the title and the resource type,
 * with a fixed label in place of an empty type.
 */
package com.rallevel.app_mooc.app.course.introduction.adapter;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.provider.BaseItemProvider;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;

public class Level3ItemProvider extends BaseItemProvider<BeanMoocCourseDetail.CourseOutlineBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return OutlineAdapter.level3;
    }

    @Override
    public int layout() {
        return R.layout.item_directory_leaf_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BeanMoocCourseDetail.CourseOutlineBean item, int position) {
        helper
                .setText(R.id.tv_child_cell_title, item.getTitle().replaceAll("&nbsp;", ""));
        // getResourceType must be non-null because isEmpty is called on it directly; an empty
        // string gets the fixed label, and any other value has "&nbsp;" removed, so "&nbsp;Video"
        // shows as "Video".
        if (item.getResourceType().isEmpty()) {
            helper.setText(R.id.tv_cell_type,"子节点");
        }else {
            helper.setText(R.id.tv_cell_type, item.getResourceType().replaceAll("&nbsp;", ""));
        }
        // The arrow is hidden on every row, whichever branch set the type.
        helper
                .setVisible(R.id.iv_arrow, false);
    }
}
