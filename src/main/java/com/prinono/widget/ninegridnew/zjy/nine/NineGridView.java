/*
 * Shows a list of T as a fixed three-column grid, with the inner GridAdapter as this
 * RecyclerView's own adapter. The subclass's gridItem supplies the cell layout, binds each item
 * and receives taps together with the whole current list. Data comes in through setNewData, which
 * hands the caller's list to the adapter, and getData returns that same list.
 */
package com.prinono.widget.ninegridnew.zjy.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Three-column grid of items, each cell bound and handled by the subclass's {@link #gridItem}.
 * gridItem is read when cells are bound or tapped, so a subclass may set it after this
 * constructor has run.
 */
public class NineGridView<T> extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    protected NineGridItem<T> gridItem;
    private final GridAdapter mAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout manager is set before setAdapter because BaseAdapter installs its full-width
        // span lookup on attach only when it already finds a GridLayoutManager there.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        setNestedScrollingEnabled(false);
        mAdapter = new GridAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // gridItem is checked at tap time, so taps before it is set are ignored.
            if (gridItem != null) {
                gridItem.itemClick(adapter, view, position, mAdapter.getData());
            }
        });
        setAdapter(mAdapter);
    }

    /**
     * Shows list; the grid keeps the list object itself.
     */
    public void setNewData(@Nullable List<T> list) {
        mAdapter.setNewData(list);
    }

    public List<T> getData() {
        return mAdapter.getData();
    }

    private class GridAdapter extends BaseAdapter<T, BaseViewHolder> {

        GridAdapter() {
            // No layout id is given, so cell views come from gridItem instead.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // BaseAdapter.onCreateViewHolder sets mLayoutInflater just before this call. gridItem
            // must be non-null by the time the first cell is created.
            View view = mLayoutInflater.inflate(gridItem.getLayoutId(), parent, false);
            return createBaseViewHolder(view);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            // getContext() here is the NineGridView's own, reached through the inner class,
            // because the adapter has no such method.
            gridItem.convert(getContext(), helper, item);
        }
    }
}
