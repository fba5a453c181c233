/*
 * Shows a two-level list of section headers and professions in a RecyclerView. Headers use the
 * PARENT_CELL layout and professions use the CHILD_CELL layout. Clicking a header expands or
 * collapses it through the base adapter, and the header's arrow shows its state. Each profession
 * cell shows its name and a cover image loaded through the shared Picasso instance.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.app.maindetail.profession.bean.ProfessionSection;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class IcveProfessionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys. The fragment's span lookup compares against CHILD_CELL to give each
     * profession one grid column and gives every other row the full width.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;


    /**
     * Registers each view type with its layout. The data may be null, which is how the fragment
     * creates it before any data arrives.
     */
    public IcveProfessionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.icve_item_main_course_profession);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the registered view type, so a PARENT_CELL item must be a
        // ProfessionSection and a CHILD_CELL item must be a BeanProfession, or the casts below
        // throw.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                final ProfessionSection section = (ProfessionSection) item;
                helper.setText(R.id.tv_cell_title, section.getHeader());
                // The position is read when the click happens rather than captured at bind time,
                // because expanding or collapsing earlier sections shifts later rows.
                helper.itemView.setOnClickListener(v->{
                    if (section.isExpanded()) {
                        collapse(helper.getLayoutPosition(), true);
                    } else {
                        expand(helper.getLayoutPosition(), true);
                    }
                });
                // The arrow reflects the expansion state at the time this row was last bound: down
                // when expanded, right when collapsed.
                if (section.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                }
                break;
            case CHILD_CELL:
                BeanProfessionBase.BeanProfession beanProfession = (BeanProfessionBase.BeanProfession) item;
                helper.setText(R.id.tv_name, beanProfession.getProjectName());
                if (!TextUtils.isEmpty(beanProfession.getProImg())) {
                    Rpicasso.getPicasso(mContext).load(beanProfession.getProImg()).error(R.drawable.ic_load_error).into(
                            (ImageView) helper.getView(R.id.im_cover)
                    );
                } else {
                    // With no image URL, any pending load into this recycled view is cancelled and
                    // the image is cleared. This stops a reused cell from keeping, or later
                    // receiving, another profession's cover.
                    Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.im_cover));
                    helper.setImageDrawable(R.id.im_cover, null);
                }
                break;
        }
    }
}
