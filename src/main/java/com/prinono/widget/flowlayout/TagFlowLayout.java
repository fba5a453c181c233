/*
 * Flow layout of tags. setAdapter builds one child per item, in item order, so a child's index
 * equals its item position, and the selection set stores those positions. A tap runs toggle, which
 * updates both the set and the child's selected state, then tells the listener. onMeasure and
 * onLayout share one wrapping rule: a child moves to a new row when it would pass the right
 * padding and the current row is not empty. Margins are honoured through MarginLayoutParams.
 */
package com.prinono.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags laid out left to right, wrapping to a new row when a row is full. With an adapter, each tag
 * comes from TagAdapter.getView and a tap toggles its selection (at most maxSelectCount selected;
 * with 1 a tap moves the selection); selected tags are in the selected state.
 */
public class TagFlowLayout extends ViewGroup {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public abstract static class TagAdapter<T> {
        private final List<T> datas;

        public TagAdapter(List<T> datas) {
            this.datas = datas;
        }

        public int getCount() {
            // A null list counts as empty, so setAdapter then adds no children.
            return datas == null ? 0 : datas.size();
        }

        public T getItem(int position) {
            return datas.get(position);
        }

        public abstract View getView(TagFlowLayout parent, int position, T t);
    }

    private TagAdapter<?> mAdapter;
    /**
     * Any negative value means no limit, and 1 switches to single choice. With 0 no tag can ever
     * be selected.
     */
    private int mMaxSelectCount = -1;
    /**
     * Holds item positions, which are also child indices because children are added in item order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers and the listener cannot change the layout's own set.
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        // Old positions refer to the previous children, so the selection starts empty for each
        // adapter.
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // position is captured per child, so each tap reports its own item.
            tag.setOnClickListener(v -> toggle(position, v));
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tag.setSelected(false);
        } else if (mMaxSelectCount == 1) {
            for (Integer old : mSelectedView) {
                // This relies on a child's index being its position, which holds only while the
                // children are exactly those added by setAdapter.
                getChildAt(old).setSelected(false);
            }
            mSelectedView.clear();
            mSelectedView.add(position);
            tag.setSelected(true);
        } else if (mMaxSelectCount < 0 || mSelectedView.size() < mMaxSelectCount) {
            mSelectedView.add(position);
            tag.setSelected(true);
        } else {
            // A refused tap changes nothing and does not notify the listener.
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With UNSPECIFIED width every child stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The row breaks before the child that would overflow. With 300 px free and children
            // 120, 120 and 100 wide, the third starts a new row, since 240 + 100 > 300. The
            // lineWidth > 0 test keeps a too-wide child alone on its row instead of leaving an
            // empty row.
            if (!unbounded && lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here together with the
        // padding.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size and caps the result at an AT_MOST size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure, checked against the width actually given.
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while the slot width includes them.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Every child gets MarginLayoutParams, which the casts in onMeasure and onLayout and
        // measureChildWithMargins depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type are replaced through generateLayoutParams(LayoutParams) when a
        // child is added.
        return p instanceof MarginLayoutParams;
    }
}
