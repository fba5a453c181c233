/*
 * Turns a data list plus up to four kinds of fixed rows into adapter positions. While the empty
 * view shows, the rows are [header] empty [footer], with header and footer only if
 * setHeaderFooterEmpty allowed them. Otherwise they are [header] data rows [footer] [load-more].
 * getItemCount, getItemViewType and the position helpers all follow this order, and every data
 * change notifies with the header count added. Paging runs as a loop: binding the last row, the
 * load-more row, calls the RequestLoadMoreListener once. The caller then answers with
 * loadMoreComplete, loadMoreEnd or loadMoreFail before another request is made.
 */
package com.prinono.widget.recyclerview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, each row bound by {@link #convert}. Besides the data rows
 * it can show one header block, one footer block, an empty view (when the data is empty) and a
 * load-more row; positions given to the item and child click listeners are data positions (header
 * not counted). Rows whose item is an {@link AbstractExpandableItem} can be expanded and collapsed,
 * which inserts or removes its sub items in the data list itself.
 */
public abstract class BaseAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseAdapter.class.getSimpleName();

    /**
     * View types of the fixed rows. getDefItemViewType must return other values for data rows, or
     * they would be taken for fixed rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public static final int ALPHAIN = 0x00000001;

    /**
     * mContext and mLayoutInflater are set in onCreateViewHolder from the parent. They are null
     * until the first view holder is created, and onCreateDefViewHolder may use them.
     */
    protected Context mContext;
    /**
     * 0 when no layout id was given; a subclass then has to create its data views itself in
     * onCreateDefViewHolder.
     */
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Never null: a null list passed in is replaced by a new ArrayList.
     */
    protected List<T> mData;

    /**
     * Each block is one LinearLayout filling one adapter row, and it counts as a row only while it
     * has children.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    /**
     * Wrapper FrameLayout for the empty view, created once and reused by later setEmptyView calls.
     */
    private FrameLayout mEmptyLayout;
    /**
     * Lets the empty view be hidden without removing it; see isUseEmpty.
     */
    private boolean mIsUseEmpty = true;
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    /**
     * Set on attach, or by setOnLoadMoreListener when not yet attached. It decides the header and
     * footer orientation and is used to post load requests.
     */
    private RecyclerView mRecyclerView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private final LoadMoreView mLoadMoreView = new LoadMoreView();
    /**
     * Cleared by loadMoreEnd so no further page is asked for. loadMoreComplete, setNewData and
     * setOnLoadMoreListener set it again.
     */
    private boolean mNextLoadEnable = false;
    /**
     * Switched by setEnableLoadMore; while it is false no load-more row exists.
     */
    private boolean mLoadMoreEnable = false;
    /**
     * True from the moment a page is requested until it is answered, which stops duplicate
     * requests.
     */
    private boolean mLoading = false;

    private boolean mOpenAnimationEnable = false;
    /**
     * Highest layout position that has faded in; rows at or below it appear without animation.
     * Resetting it to -1 lets every row fade again after setNewData.
     */
    private int mLastAnimatedPosition = -1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A zero id leaves mLayoutResId at its default 0.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one data row.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * Shows data instead of the current list. The list object itself is kept (not copied), so later
     * changes to it, including expand and collapse, are changes to the caller's list. Paging starts
     * over: load more is enabled again.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Paging state is reset only when a load-more listener exists, so a new first page can go
        // on to ask for page two.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Copies data into the current list, replacing its content.
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        // Passing the adapter's own list is allowed. Clearing it first would also empty the
        // source, so only a refresh is done.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // Example: with a header and the list grown to 5, the new row sits at adapter position 4 +
        // 1 = 5.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        // With size 1 the new row may be replacing the empty view, so compatibilityDataSizeChanged
        // refreshes everything.
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // Example: 3 old items, 2 added and one header insert rows 4 and 5 (start 5 - 2 + 1 = 4).
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 refreshes everything when the list has just become empty, so the empty view
        // can appear.
        compatibilityDataSizeChanged(0);
        // Rows after the removed one are bound again with their new positions. Example: 6 items
        // and a header, removing data position 2 gives internal position 3. Then 5 - 2 = 3 rows
        // from position 3 are rebound.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * When the list goes from empty to one item (or the other way) the empty view comes or goes,
     * which the range notifications alone don't cover.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        // Equal sizes mean the list was empty before this add, or is empty after this remove.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null instead of an exception, which getExpandableItem relies
        // on.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    // ---------------------------------------------------------------- header, footer, empty

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        // The empty row exists only while the data list is empty, a view is set and mIsUseEmpty is
        // true.
        return mData.size() != 0 ? 0 : 1;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            // The block's orientation is fixed now, from whatever layout manager is known at this
            // moment; see newBlockLayout.
            mHeaderLayout = newBlockLayout(header);
        }
        final int childCount = mHeaderLayout.getChildCount();
        // An index outside 0..childCount appends, so -1 is the usual append value.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        // A view already inside another parent is removed from it first, because Android's addView
        // rejects a child that still has a parent.
        detach(header);
        mHeaderLayout.addView(header, index);
        // Only the first child makes the header row appear; further children grow the existing row
        // without a notification.
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            // The position is -1 while the empty view shows and mHeadAndEmptyEnable is false. The
            // header is not a row then, so nothing is inserted.
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    public int setHeaderView(View header) {
        return setHeaderView(header, 0);
    }

    public int setHeaderView(View header, int index) {
        // An index at or past the child count leaves nothing to replace, so the view is added
        // instead.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index);
        }
        // Replacing a child keeps the block as one row, so no notification is sent.
        mHeaderLayout.removeViewAt(index);
        detach(header);
        mHeaderLayout.addView(header, index);
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // Only emptying the block removes its row.
        if (mHeaderLayout.getChildCount() == 0) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        int position = getHeaderViewPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newBlockLayout(footer);
        }
        final int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detach(footer);
        mFooterLayout.addView(footer, index);
        // As with headers, only the first footer child adds a row.
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    public int setFooterView(View footer) {
        return setFooterView(footer, 0);
    }

    public int setFooterView(View footer, int index) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) {
            return addFooterView(footer, index);
        }
        mFooterLayout.removeViewAt(index);
        detach(footer);
        mFooterLayout.addView(footer, index);
        return index;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        int position = getFooterViewPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    private int getHeaderViewPosition() {
        if (getEmptyViewCount() == 1) {
            // While the empty view shows, the header is row 0 only if it may show above the empty
            // view.
            return mHeadAndEmptyEnable ? 0 : -1;
        }
        return 0;
    }

    private int getFooterViewPosition() {
        if (getEmptyViewCount() == 1) {
            // The footer is row 1 after the empty view, or row 2 when a header shows above it. It
            // is -1 when the footer is hidden along with the empty view.
            int position = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                position++;
            }
            return mFootAndEmptyEnable ? position : -1;
        }
        // Otherwise the footer follows the header and all data rows; a header plus 10 items puts
        // it at 11.
        return getHeaderLayoutCount() + mData.size();
    }

    /**
     * Header and footer views stack vertically, or side by side in a horizontal list.
     */
    private LinearLayout newBlockLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        // Only a horizontal LinearLayoutManager known at creation time gives a horizontal block.
        // While mRecyclerView is still null the block is always vertical.
        boolean horizontal = mRecyclerView != null
                && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private static void detach(View view) {
        // Used before every addView of a reused view, including the fixed blocks in
        // onCreateViewHolder.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Inflates layoutResId into viewGroup's context and shows it while the data is empty.
     */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        // viewGroup supplies the layout params the layout asks for. Attach is false, so the view
        // is not added to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        // The wrapper is made once and takes its size from the first empty view's layout params,
        // or match_parent both ways when it has none. Later empty views reuse that size.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // Only one empty view exists at a time; any earlier one is removed.
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        // Setting an empty view turns its use back on.
        mIsUseEmpty = true;
        // A row is inserted only when the wrapper is new and the data is empty. A replacement
        // empty view shows in the row that already exists.
        if (insert && getEmptyViewCount() == 1) {
            int position = 0;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                position++;
            }
            notifyItemInserted(position);
        }
    }

    /**
     * The view given to setEmptyView, or null before one was set.
     */
    public View getEmptyView() {
        return mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 ? null : mEmptyLayout.getChildAt(0);
    }

    public void isUseEmpty(boolean isUseEmpty) {
        // Counts taken before and after tell whether the empty row appeared or went, and one full
        // refresh covers either case.
        int oldCount = getEmptyViewCount();
        mIsUseEmpty = isUseEmpty;
        if (oldCount != getEmptyViewCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the header (and footer) visible above (and below) the empty view.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        // Setting a listener always restarts paging, even after loadMoreEnd.
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        setOnLoadMoreListener(requestLoadMoreListener);
        // An already known RecyclerView is kept; this only fills in one that is not known yet.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /**
     * 1 while the load-more row is part of the list: a listener is set, paging is enabled, the data
     * is not empty and paging has not ended with the row gone.
     */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // The load-more row sits after the footer; a header, 10 items and a footer put it at 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the row count before and after the switch tells whether the row must be
        // removed or inserted. Other flags may keep the count at 0 either way.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            // Resetting to default lets the next bind of the new row request a page.
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * The page asked for has arrived; the next bind of the load-more row asks for another.
     */
    public void loadMoreComplete() {
        // There is nothing to update while no load-more row exists.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Re-enabling the next load also undoes an earlier loadMoreEnd.
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more pages: the row says so, or disappears when gone is true. Paging stays ended until
     * setNewData or setOnLoadMoreListener.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // The LoadMoreView remembers this. getLoadMoreViewCount reads it back to keep the row away
        // while mNextLoadEnable is false.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            // The row is removed at its old position; getLoadMoreViewCount is now 0 because paging
            // ended with the row gone.
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * The page failed; tapping the row asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // A failed status blocks autoLoadMore until the row is tapped; the click listener set in
        // onCreateViewHolder then resets it to default.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * Asks for the next page once the load-more row is bound, and not again until the request is
     * answered by loadMoreComplete, loadMoreEnd or loadMoreFail.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // Only binding the very last adapter row, which is the load-more row, can ask for a page.
        if (position < getItemCount() - 1) {
            return;
        }
        // Any status other than default means a request is out, or paging has ended or failed, so
        // rebinding the row asks for nothing.
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // mLoading blocks a second request even if the status was reset before the first one was
        // answered.
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // The request is posted because the listener may change the data, and RecyclerView
                // does not allow adapter changes while it is binding or laying out.
                mRecyclerView.post(this::requestLoadMore);
            } else {
                requestLoadMore();
            }
        }
    }

    private void requestLoadMore() {
        if (mRequestLoadMoreListener != null) {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---------------------------------------------------------------- animation

    /**
     * Rows fade in the first time they appear.
     */
    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
    }

    public void openLoadAnimation() {
        this.mOpenAnimationEnable = true;
    }

    // ---------------------------------------------------------------- expand and collapse

    private AbstractExpandableItem getExpandableItem(int position) {
        T item = getItem(position);
        // Null for positions outside the data and for items that are not expandable.
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }

    /**
     * Expands the row at position (a list position, header included): its sub items, and those of
     * sub items still marked expanded, are inserted after it in the data list.
     *
     * @return the number of rows inserted
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate, boolean shouldNotify) {
        // From here on position is a data position; the header count is added back for
        // notifications.
        position -= getHeaderLayoutCount();
        AbstractExpandableItem expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        if (!expandable.hasSubItem()) {
            // An item without sub items is only marked expanded and rebound; nothing is inserted.
            expandable.setExpanded(true);
            notifyItemChanged(position + getHeaderLayoutCount());
            return 0;
        }
        int subItemCount = 0;
        // When the item is already expanded, nothing is inserted and 0 is returned, though the
        // notification below is still sent.
        if (!expandable.isExpanded()) {
            List<T> list = expandable.getSubItems();
            mData.addAll(position + 1, list);
            // Sub items that are themselves marked expanded bring their own sub items back; see
            // recursiveExpand.
            subItemCount += recursiveExpand(position + 1, list);
            expandable.setExpanded(true);
            // Example: a parent at data position 2 has 3 sub items, and the middle one is expanded
            // with 2 of its own. The 3 rows go in at 3..5, 2 more go in after position 4, and 5 is
            // returned.
            subItemCount += list.size();
        }
        int parentPos = position + getHeaderLayoutCount();
        // With shouldNotify false, notifying is left to the caller.
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(parentPos);
                // Notifying a range lets the RecyclerView animate the new rows in; without
                // animate, one full refresh is done instead.
                notifyItemRangeInserted(parentPos + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    @SuppressWarnings("unchecked")
    private int recursiveExpand(int position, List<T> list) {
        int count = 0;
        // pos is the data index of list.get(i), starting at the last sub item. Walking backwards
        // means rows inserted after one sub item never move the sub items before it.
        int pos = position + list.size() - 1;
        for (int i = list.size() - 1; i >= 0; i--, pos--) {
            if (list.get(i) instanceof AbstractExpandableItem) {
                AbstractExpandableItem item = (AbstractExpandableItem) list.get(i);
                if (item.isExpanded() && item.hasSubItem()) {
                    List<T> subList = item.getSubItems();
                    mData.addAll(pos + 1, subList);
                    // count adds the nested rows and this sub list, so the caller learns every row
                    // inserted below its own sub items.
                    int subItemCount = recursiveExpand(pos + 1, subList);
                    count += subItemCount + subList.size();
                }
            }
        }
        return count;
    }

    /**
     * Collapses the row at position (a list position, header included): its sub items, and theirs,
     * are removed from the data list. Sub items keep their own expanded flag.
     *
     * @return the number of rows removed
     */
    public int collapse(int position, boolean animate, boolean notify) {
        position -= getHeaderLayoutCount();
        AbstractExpandableItem expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        // Counts every row removed, nested ones included, for the range notification below.
        int subItemCount = recursiveCollapse(position);
        // Only this row's flag changes. Nested items stay marked expanded and come back with it on
        // the next expand.
        expandable.setExpanded(false);
        int parentPos = position + getHeaderLayoutCount();
        if (notify) {
            if (animate) {
                notifyItemChanged(parentPos);
                notifyItemRangeRemoved(parentPos + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }

    public int collapse(int position, boolean animate) {
        return collapse(position, animate, true);
    }

    public int collapse(int position) {
        return collapse(position, true, true);
    }

    private int recursiveCollapse(int position) {
        AbstractExpandableItem expandable = getExpandableItem(position);
        // A collapsed item has no rows in the list to remove.
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        List<?> subItems = expandable.getSubItems();
        // A null sub list removes nothing.
        if (subItems == null) {
            return 0;
        }
        int subItemCount = 0;
        for (int i = subItems.size() - 1; i >= 0; i--) {
            Object subItem = subItems.get(i);
            // indexOf compares with equals() and takes the first match; a sub item not in the list
            // is skipped.
            int pos = mData.indexOf(subItem);
            if (pos < 0) {
                continue;
            }
            if (subItem instanceof AbstractExpandableItem) {
                // A nested item's own rows are removed before the item itself, while its position
                // is still valid.
                subItemCount += recursiveCollapse(pos);
            }
            mData.remove(pos);
            subItemCount++;
        }
        return subItemCount;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        int count;
        // While the empty view shows, only the empty row and the allowed header and footer count;
        // data and load-more rows are absent.
        if (getEmptyViewCount() == 1) {
            count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
        } else {
            // Example: a header, 10 items, no footer and a load-more row give 1 + 10 + 0 + 1 = 12.
            count = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // The rows are header, empty, footer, with the header optional; without the header,
            // the empty view moves to 0 and the footer to 1.
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Past the header, positions below the data size are data rows; after them comes the
        // footer, then the load-more row.
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /**
     * View type of the data row at position; one type unless a subclass tells them apart.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on every call, so they follow the parent the holder is created for.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.createView(mContext));
                // Only a failed load reacts to a tap. The status goes back to default, and
                // rebinding the row lets autoLoadMore ask again.
                holder.itemView.setOnClickListener(v -> {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                break;
            case HEADER_VIEW:
                // The header, empty and footer blocks are single views, and a new holder can take
                // one only after it leaves its old parent.
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                holder = createBaseViewHolder(mFooterLayout);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs on every bind, but acts only when position is the last row.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            default:
                bindViewClickListener(holder);
                // The adapter position minus the header count gives the data position.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    protected void bindViewClickListener(final K holder) {
        // Listeners are attached only if set before this bind, and are read again at click time. A
        // negative data position ignores the click.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getDataPosition();
                if (position < 0 || mOnItemClickListener == null) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseAdapter.this, v, position);
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getDataPosition();
                if (position < 0 || mOnItemLongClickListener == null) {
                    return false;
                }
                return mOnItemLongClickListener.onItemLongClick(BaseAdapter.this, v, position);
            });
        }
    }

    /**
     * Rows of these types are never faded in, and they span the full width in grids.
     */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, fixed rows take the whole width.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else if (mOpenAnimationEnable && holder.getLayoutPosition() > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    /**
     * In a grid the header, footer, empty and load-more rows take the full width; data rows keep
     * the span size lookup the layout manager already had.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Later notifications, load requests and header orientation use this RecyclerView.
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the lookup; one set later keeps its
        // own.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Fixed rows take the whole span count, for example 3 in a three-column grid.
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return previous == null ? 1 : previous.getSpanSize(position);
                }
            });
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /**
     * Called once per page request, after the current bind pass when a RecyclerView is known.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        /**
         * @param position data position (header not counted)
         */
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * The return value is handed back from the row's own long-click listener, so true marks
         * the long click as consumed.
         */
        boolean onItemLongClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * @param view     the child registered with BaseViewHolder.addOnClickListener
         * @param position data position (header not counted)
         */
        void onItemChildClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseAdapter adapter, View view, int position);
    }
}
