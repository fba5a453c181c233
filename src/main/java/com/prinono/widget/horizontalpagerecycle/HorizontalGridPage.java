/*
 * Shows a horizontally scrolling RecyclerView grid above a row of indicator dots, and snaps the
 * scroll to whole pages. The scroll listener adds every dx to scrollX and records pageStartX when
 * a drag begins. When scrolling goes idle it calls settlePage, which picks the target page and
 * smooth-scrolls the rest of the way. init must run first, since it installs the
 * GridLayoutManager. setAdapter and onSizeChanged give the adapter its cell width, which is the
 * content width divided by the column count, and updateIndicator rebuilds the dots on every page
 * or data change.
 */
package com.prinono.widget.horizontalpagerecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontally paged grid with page dots under it. A swipe turns the page once it covers the
 * builder's swipe percent of a page; otherwise the page springs back.
 */
public class HorizontalGridPage extends LinearLayout {

    private final RecyclerView recyclerView;
    private final LinearLayout indicatorLayout;
    /**
     * Defaults until init replaces them, so settlePage and updateIndicator always have a builder
     * to read.
     */
    private PageBuilder pageBuilder = new PageBuilder.Builder().build();
    private PageGridAdapter<?> adapter;
    private int currentPage;
    private int scrollX;
    /**
     * Offset where the current swipe started; settlePage measures the swipe from here and then
     * moves it to the settled page's start.
     */
    private int pageStartX;

    public HorizontalGridPage(Context context) {
        this(context, null);
    }

    public HorizontalGridPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollX += dx;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The idle state that follows settlePage's own smoothScrollBy calls settlePage
                    // again, but then scrollX equals pageStartX, so dx is 0 and scrolling stops.
                    pageStartX = scrollX;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settlePage();
                }
            }
        });
    }

    public void init(PageBuilder builder) {
        pageBuilder = builder;
        // In a horizontal GridLayoutManager the spans run down the page, so the span count is the
        // row count; the minimum of 1 keeps a zero or negative row count from reaching the
        // manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(builder.getRow(), 1),
                RecyclerView.HORIZONTAL, false));
        indicatorLayout.setGravity(builder.getIndicatorGravity());
        indicatorLayout.setVisibility(builder.isShowIndicator() ? VISIBLE : GONE);
    }

    public void setAdapter(PageGridAdapter<?> adapter) {
        this.adapter = adapter;
        // Before the first layout the width is 0, so the cell width is left to onSizeChanged.
        if (getWidth() > 0) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            adapter.setCellWidth(width / Math.max(pageBuilder.getColumn(), 1));
        }
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
        updateIndicator();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (adapter != null && w > 0) {
            int width = w - getPaddingLeft() - getPaddingRight();
            post(() -> adapter.setCellWidth(width / Math.max(pageBuilder.getColumn(), 1)));
        }
    }

    private int pageWidth() {
        return recyclerView.getWidth();
    }

    private void settlePage() {
        int width = pageWidth();
        if (width <= 0 || adapter == null) {
            return;
        }
        int moved = scrollX - pageStartX;
        // Example: width 1080 and percent 50 give threshold 540, so a 600 pixel scroll forward
        // turns the page and a 300 pixel scroll springs back.
        int threshold = width * pageBuilder.getSwipePercent() / 100;
        int target = currentPage;
        if (moved > threshold) {
            target++;
        } else if (moved < -threshold) {
            target--;
        }
        // Clamps to existing pages; with no data getPageCount is 0, min gives -1, and max brings
        // it back to 0.
        target = Math.max(0, Math.min(target, adapter.getPageCount() - 1));
        // The distance left to the target page's left edge; a negative value scrolls back.
        int dx = target * width - scrollX;
        pageStartX = target * width;
        if (target != currentPage) {
            currentPage = target;
            updateIndicator();
        }
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    private void updateIndicator() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getPageCount();
        indicatorLayout.removeAllViews();
        if (count <= 1) {
            return;
        }
        int[] margins = pageBuilder.getIndicatorMargins();
        int[] res = pageBuilder.getIndicatorRes();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            // Element 0 of the resource pair is the unselected dot and element 1 the selected one.
            dot.setImageResource(i == currentPage ? res[1] : res[0]);
            LayoutParams lp = new LayoutParams(pageBuilder.getIndicatorSize(), pageBuilder.getIndicatorSize());
            lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
            indicatorLayout.addView(dot, lp);
        }
    }
}
