/*
 * Renders a sectioned grid of project entries. Header rows show a module name, and item rows show
 * a project's name plus an icon that loads asynchronously.
 */
package com.rallevel.usercenter.utility;

import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseSectionQuickAdapter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.UtilityBean;
import com.rallevel.usercenter.utility.bean.UtilitySection;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class UtilityAdapter extends BaseSectionQuickAdapter<UtilitySection, BaseViewHolder> {

    public UtilityAdapter(int layoutResId, int sectionHeadResId, List<UtilitySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Header rows bind only the section's header text into the module label.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, UtilitySection item) {
        helper.setText(R.id.tv_module,item.header);
    }

    /**
     * Item rows take the project bean from the section's t field and fill in its name and icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, UtilitySection item) {
        UtilityBean.ProjectListBean data = item.t;
        helper.setText(R.id.name,data.getProjectName());
        // The placeholder drawable stays visible until the icon URL loads, so a recycled cell
        // shows neither a blank nor a stale image while it waits.
        Rpicasso.getPicasso(mContext)
                .load(data.getProjectIcon())
                .placeholder(R.drawable.shape_stroke_corner_15dp_maincolor)
                .into((ImageView)helper.getView(R.id.image));
    }
}
