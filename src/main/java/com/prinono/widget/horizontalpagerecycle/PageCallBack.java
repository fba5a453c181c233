/*
 * Only cells with data reach these methods, because the adapter builds the empty padding cells
 * itself; the adapter always reports a long press as consumed after calling
 * onItemLongClickListener.
 */
package com.prinono.widget.horizontalpagerecycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the cells of a {@link PageGridAdapter}; position is the item's index in the
 * adapter's data.
 */
public interface PageCallBack {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    void onItemClickListener(View view, int position);

    void onItemLongClickListener(View view, int position);
}
