/*
 * Computes per-cell offsets so that the gaps between grid cells are equal and the outer edges get
 * none, reading the column count from a GridLayoutManager.
 */
package com.brasavia.classroom.interaction.view.group_select;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpace between columns and verticalSpace
 * between rows, none along the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Assumes every item takes one span; any other layout manager counts as one column,
        // leaving only the top gap.
        int column = position % spanCount;
        // Each cell gives up the same share of the gaps of its row.
        outRect.left = column * mHorizontalSpace / spanCount;
        // Example with 3 columns and a 30 px gap: columns get left/right 0/20, 10/10 and 20/0, so
        // every cell loses 20 and each gap between neighbours is 30.
        outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = mVerticalSpace;
        }
    }
}
