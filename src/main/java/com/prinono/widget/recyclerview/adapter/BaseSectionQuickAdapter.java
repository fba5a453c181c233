/*
 * Splits rows into section headers and content rows. getDefItemViewType returns
 * SECTION_HEADER_VIEW for items flagged isHeader and 0 for the rest, onCreateDefViewHolder
 * inflates the header layout for that type, and onBindViewHolder sends header holders to
 * convertHead while all others go through the base binding. isFixedViewType adds the header type
 * to the base adapter's own fixed types.
 */
package com.prinono.widget.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.entity.SectionEntity;

import java.util.List;

/**
 * Adapter of section headers and content rows: header items use sectionHeadResId and are bound by
 * {@link #convertHead}, the others use layoutResId and {@link #convert}. In a grid a header takes
 * the full width.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseAdapter<T, K> {

    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // All content rows share type 0, so one content layout serves every non-header item.
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // The header path skips super.onBindViewHolder, so click listeners are attached here
            // instead.
            bindViewClickListener(holder);
            // position counts the adapter's header views, so subtracting getHeaderLayoutCount
            // gives the data index; e.g. with 1 header view, adapter position 3 binds data item 2.
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convertHead(K helper, T item);
}
