/*
 * Supplies one view type's key, layout and binding to the multi-provider adapter, which reads
 * viewType when registering, layout when creating rows and calls convert on each bind.
 */
package com.prinono.widget.recyclerview.provider;

import android.content.Context;

import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Binds the rows of one view type of a
 * {@link com.prinono.widget.recyclerview.adapter.MultipleItemRvAdapter}.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /**
     * mContext and mData are set by the adapter just before each convert call and are null before
     * the first bind.
     */
    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
