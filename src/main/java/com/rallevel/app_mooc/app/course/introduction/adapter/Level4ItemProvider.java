/*
 * Renders a fourth-level outline row in its own leaf layout, showing the title and the resource
 * type, each with "&nbsp;" stripped, and hiding the arrow.
 */
package com.rallevel.app_mooc.app.course.introduction.adapter;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.provider.BaseItemProvider;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;

public class Level4ItemProvider extends BaseItemProvider<BeanMoocCourseDetail.CourseOutlineBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return OutlineAdapter.level4;
    }

    @Override
    public int layout() {
        return R.layout.item_directory_leaf2_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BeanMoocCourseDetail.CourseOutlineBean item, int position) {
        // Unlike the third level, an empty resource type is shown as an empty label rather than
        // replaced; both title and type must be non-null.
        helper
                .setText(R.id.tv_child_cell_title, item.getTitle().replaceAll("&nbsp;", ""))
                .setText(R.id.tv_cell_type, item.getResourceType().replaceAll("&nbsp;", ""))
                .setVisible(R.id.iv_arrow, false);
    }
}
