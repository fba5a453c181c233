// Stand-in for WheelView (not served): a View showing five rows of its adapter's items around the
// current one, with divider lines about the centre row. Dragging it up or down by whole rows, or tapping
// a row, makes that row current and tells the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mCurrentItem;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mDownY;
    private float mScrollY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(1);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Text put after every item, e.g. a unit; null for none. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Whether only the centre row carries the label (true) or every row does (false). */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        invalidate();
    }


    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        mScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return Math.max(index, 0);
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private float rowHeight() {
        return mTextPaint.getTextSize() * 2.2f;
    }

    private String textOf(int index, boolean center) {
        Object item = mAdapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : item == null ? "" : item.toString();
        return mLabel == null || (mCenterLabel && !center) ? text : text + mLabel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) Math.ceil(mTextPaint.measureText(textOf(i, true))) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        float centerTop = (getHeight() - rowHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mDividerPaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, mDividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int shift = Math.round(mScrollY / rowHeight);
        float rest = mScrollY - shift * rowHeight;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = (rowHeight - metrics.ascent - metrics.descent) / 2f;
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = mCurrentItem - shift + row;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float top = centerTop + row * rowHeight + rest;
            mTextPaint.setColor(row == 0 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(textOf(index, row == 0), getWidth() / 2f, top + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollY = event.getY() - mDownY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float rowHeight = rowHeight();
                int target;
                if (mDragging) {
                    // Release jumps straight to the nearest whole row in this stub, with no fling
                    // or smooth settling, where WheelView flings and scrolls to the row.
                    target = mCurrentItem - Math.round(mScrollY / rowHeight);
                } else {
                    float centerTop = (getHeight() - rowHeight) / 2f;
                    target = mCurrentItem + (int) Math.floor((event.getY() - centerTop) / rowHeight);
                }
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollY = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int target) {
        int count = count();
        int index = mCyclic ? ((target % count) + count) % count : clamp(target);
        mScrollY = 0;
        mDragging = false;
        boolean changed = index != mCurrentItem;
        mCurrentItem = index;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
