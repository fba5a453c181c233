/*
 * Lays out up to nine square image cells. setImagesData picks the column and row counts from the
 * item count and adds or removes child views to match. onMeasure derives one cell size from the
 * width, and onLayout places each child and asks the adapter to display its item. The adapter
 * creates each view once and it is kept in mImageViewList, so when the list grows again after
 * shrinking, the same views are added back. The adapter must be set before setImagesData, or no
 * views are created.
 */
package com.prinono.widget.ninegridnew.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images. One image takes a cell two thirds of the width wide, four images sit
 * two by two, any other count three per row. Each cell's view comes from the adapter, which also
 * displays the item and receives taps and long presses.
 */
public class NineGridImageView<T> extends ViewGroup {

    public static final int NOSPAN = 0;
    private static final int MAX_SIZE = 9;

    private int mGap;
    private int mColumnCount;
    private int mRowCount;
    private int mGridSize;
    private final List<ImageView> mImageViewList = new ArrayList<>();
    /**
     * Null until the first non-empty list; setImagesData uses null to tell the first fill apart
     * from an update.
     */
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private ItemImageLongClickListener<T> mItemImageLongClickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> itemImageClickListener) {
        mItemImageClickListener = itemImageClickListener;
    }

    public void setItemImageLongClickListener(ItemImageLongClickListener<T> itemImageLongClickListener) {
        mItemImageLongClickListener = itemImageLongClickListener;
    }

    public void setGap(int gap) {
        mGap = gap;
    }

    public void setImagesData(List<T> lists) {
        setImagesData(lists, NOSPAN);
    }

    /**
     * Shows lists (the first nine items); an empty or null list hides the grid. spanType
     * NOSPAN is the plain grid.
     */
    public void setImagesData(List<T> lists, int spanType) {
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int newShowCount = Math.min(lists.size(), MAX_SIZE);
        // Example: 4 items give 2 columns and 2 rows, 5 items give 3 columns and 2 rows, and 1
        // item gives 1 column.
        mColumnCount = newShowCount == 1 ? 1 : newShowCount == 4 ? 2 : 3;
        mRowCount = (newShowCount + mColumnCount - 1) / mColumnCount;
        if (mImgDataList == null) {
            for (int i = 0; i < newShowCount; i++) {
                ImageView iv = getImageView(i);
                if (iv == null) {
                    // Without an adapter no view can be made, so the call returns without storing
                    // lists.
                    return;
                }
                addView(iv, generateDefaultLayoutParams());
            }
        } else {
            // The old count is capped at nine like the new one, so it matches the number of
            // children added for the previous list.
            int oldShowCount = Math.min(mImgDataList.size(), MAX_SIZE);
            if (oldShowCount > newShowCount) {
                // Trailing children are removed, but their views stay in mImageViewList for reuse.
                removeViews(newShowCount, oldShowCount - newShowCount);
            } else if (oldShowCount < newShowCount) {
                for (int i = oldShowCount; i < newShowCount; i++) {
                    ImageView iv = getImageView(i);
                    if (iv == null) {
                        return;
                    }
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        }
        mImgDataList = lists;
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        if (mAdapter == null) {
            return null;
        }
        final ImageView imageView = mAdapter.generateImageView(getContext());
        // The listener reads mImgDataList when tapped, so it sees the current list; the captured
        // position stays right because view i is always child i.
        imageView.setOnClickListener(v -> {
            mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList);
            if (mItemImageClickListener != null) {
                mItemImageClickListener.onItemImageClick(getContext(), imageView, position, mImgDataList);
            }
        });
        imageView.setOnLongClickListener(v -> {
            boolean consumed = mAdapter.onItemImageLongClick(getContext(), imageView, position, mImgDataList);
            if (mItemImageLongClickListener != null) {
                // The adapter is always called first, and the listener's result is ORed in, so the
                // press is consumed if either of them consumes it.
                consumed = mItemImageLongClickListener.onItemImageLongClick(getContext(), imageView, position, mImgDataList) || consumed;
            }
            return consumed;
        });
        mImageViewList.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImgDataList != null && mImgDataList.size() > 0 && mColumnCount > 0) {
            if (mColumnCount == 1) {
                // One image takes two thirds of the width. Otherwise three cells and two gaps fill
                // the width, even for the two-column layout of four images; for example, width 300
                // and gap 12 give cells of 92.
                mGridSize = totalWidth * 2 / 3;
            } else {
                mGridSize = (totalWidth - mGap * 2) / 3;
            }
            // Rows times the cell size, plus the gaps between rows and the vertical padding; with
            // no data the height stays 0.
            height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) {
            return;
        }
        // A list longer than nine has more items than there are children, so the loop stops at the
        // child count.
        int childrenCount = Math.min(getChildCount(), mImgDataList.size());
        for (int i = 0; i < childrenCount; i++) {
            ImageView childView = (ImageView) getChildAt(i);
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            int left = (mGridSize + mGap) * columnNum + getPaddingLeft();
            int top = (mGridSize + mGap) * rowNum + getPaddingTop();
            childView.layout(left, top, left + mGridSize, top + mGridSize);
            if (mAdapter != null && mGridSize > 0) {
                // Display waits for layout so the adapter sees a sized cell; it runs on every
                // layout pass, not only when the data changes.
                mAdapter.onDisplayImage(getContext(), childView, mImgDataList.get(i));
            }
        }
    }
}
