/*
 * Gives every row fixed pixel offsets: getItemOffsets is asked once per child and sets the same
 * sides and bottom for all of them, and adds a top gap only for adapter position 0.
 */
package com.prinono.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space around list rows, in pixels: topBottom above the first row and below every row,
 * leftRight on both sides of every row.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    /**
     * Only vertical space between rows.
     */
    public RecyclerViewDecoration(int space) {
        this(0, space);
    }

    public RecyclerViewDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = leftRight;
        outRect.right = leftRight;
        outRect.bottom = topBottom;
        // Each gap between rows comes from the bottom of the row above, so it is topBottom once,
        // not doubled. A view being removed reports NO_POSITION (-1), so it gets no top.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? topBottom : 0;
    }
}
