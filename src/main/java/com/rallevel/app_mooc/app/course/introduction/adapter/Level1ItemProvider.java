/*
 * Renders a top-level outline row: the adapter sends items whose design level equals
 * OutlineAdapter.level1 here, and this provider inflates the parent row layout and writes the
 * cleaned title into it.
 */
package com.rallevel.app_mooc.app.course.introduction.adapter;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.provider.BaseItemProvider;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;

public class Level1ItemProvider extends BaseItemProvider<BeanMoocCourseDetail.CourseOutlineBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return OutlineAdapter.level1;
    }

    @Override
    public int layout() {
        return R.layout.item_directory_parent_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BeanMoocCourseDetail.CourseOutlineBean item, int position) {
        // The title must be non-null. "&nbsp;" entities are stripped before display, and the arrow
        // is always hidden.
        helper
                .setText(R.id.tv_cell_title, item.getTitle().replaceAll("&nbsp;",""))
                .setVisible(R.id.iv_arrow, false);
    }
}
