/*
 * Decorates a RecyclerView whose rows are the items of mData, in the same order. getItemOffsets
 * reserves a gap above each row that starts a new letter, and onDraw paints that letter's title
 * bar into the gap. onDrawOver paints a pinned title for the first visible row on top of
 * everything. All three look rows up in mData by layout position, so the list must be the one the
 * adapter shows, kept in step with it.
 */
package com.prinono.widget.other.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Letter titles over an A-Z sorted list: a title bar above the first row of each letter, and the
 * current letter's title kept at the top while scrolling. The list must be in adapter order.
 */
public class TitleItemDecoration<T extends BeanSort> extends RecyclerView.ItemDecoration {

    /**
     * The list is held by reference, not copied. Positions outside it are never treated as titles.
     */
    private final List<T> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTitlePadding;

    public TitleItemDecoration(Context context, List<T> data) {
        mData = data;
        // Title bar height and text inset in pixels, for example 84 px and 48 px at density 3.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * True when position starts a letter: the first row, or a letter differing from the row before.
     */
    private boolean isTitlePosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String letter = mData.get(position).getLetter();
        // A null letter never starts a group, except on the first row.
        return letter != null && !letter.equals(mData.get(position - 1).getLetter());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The row's layout position is the index into mData.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isTitlePosition(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isTitlePosition(position)) {
                // The bar sits just above the child's top margin, filling the gap getItemOffsets
                // left there.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mData.get(position).getLetter());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        // Positions that mData does not cover get no pinned title.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next letter's title pushes the pinned one up as it arrives.
        if (isTitlePosition(position + 1) && first.getBottom() < top + mTitleHeight) {
            // Example: title 84 px, padding 0, first row's bottom at 50 px gives top -34. The bar
            // then spans -34 to 50 and slides up with that row.
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + mTitleHeight, mData.get(position).getLetter());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String letter) {
        mPaint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(left, top, right, bottom, mPaint);
        // A null letter still gets its background bar, just no text.
        if (letter == null) {
            return;
        }
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        // The baseline sits half the free space above the bar's bottom; for example, an 84 px bar
        // and a 30 px tall letter give bottom - 27.
        c.drawText(letter, left + mTitlePadding, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
