/*
 * Finds child views by id on first use and caches them, so every chained setter pays the lookup
 * once per id and returns the holder for the next call. The click helpers record their ids in
 * insertion-ordered sets and install listeners that read the adapter field only when a tap
 * happens, so setAdapter may be called before or after they are registered. Both helpers convert
 * the holder's position with getDataPosition, which subtracts the adapter's header rows.
 */
package com.prinono.widget.recyclerview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * View holder of {@link BaseAdapter}: finds views by id once and caches them, and offers chained
 * setters for the common view properties. Child views registered with addOnClickListener report
 * to the adapter's item child click listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A lookup that found nothing is stored as null, which get cannot tell from
     * absent, so that id is searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * A repeated id is kept once, but each call still replaces the view's listener.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> itemChildLongClickViewIds = new LinkedHashSet<>();
    /**
     * Null until setAdapter runs; both child listeners check it when tapped and then do nothing.
     */
    private BaseAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The adapter that created this holder; child clicks are reported to its listeners.
     */
    void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type fails at the caller's assignment: setText on an
        // ImageView id throws ClassCastException inside setText.
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * true shows the view, false hides it but keeps its space (INVISIBLE).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that is not Checkable is skipped silently, whereas typed setters such as
        // setProgress throw on the wrong view type.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = getView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * Taps on this child go to the adapter's OnItemChildClickListener with the child view and the
     * row's data position (header rows not counted).
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        childClickViewIds.add(viewId);
        final View view = getView(viewId);
        // When the id is not in the layout, it stays recorded in childClickViewIds but gets no
        // listener.
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            // This replaces any listener set earlier through setOnClickListener for the same id,
            // and a later setOnClickListener call replaces this one.
            view.setOnClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                    return;
                }
                // The position is read at tap time rather than at bind time, so rows inserted or
                // removed since binding are counted.
                int position = getDataPosition();
                // Negative covers a row being removed and any header row: with one header, the
                // header at position 0 maps to -1 and is not reported.
                if (position >= 0) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    /**
     * Long presses on this child go to the adapter's OnItemChildLongClickListener.
     */
    public BaseViewHolder addOnLongClickListener(@IdRes final int viewId) {
        itemChildLongClickViewIds.add(viewId);
        final View view = getView(viewId);
        if (view != null) {
            if (!view.isLongClickable()) {
                view.setLongClickable(true);
            }
            view.setOnLongClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildLongClickListener() == null) {
                    return false;
                }
                int position = getDataPosition();
                // Returning false leaves the long press unhandled. Short-circuiting skips the
                // listener when there is no valid data position.
                return position >= 0
                        && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, position);
            });
        }
        return this;
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public LinkedHashSet<Integer> getItemChildLongClickViewIds() {
        return itemChildLongClickViewIds;
    }

    /**
     * The row's index in the adapter's data, or -1 while the row is being removed. In a
     * RecyclerView this counts changes not yet laid out; a row bound outside one has only the
     * position it was bound at.
     */
    int getDataPosition() {
        // Uses getAdapterPosition while attached to a RecyclerView. Otherwise it falls back to
        // getLayoutPosition.
        int position = itemView.getParent() instanceof RecyclerView
                ? getAdapterPosition() : getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        // With two headers, adapter position 5 gives data index 3; without an adapter the raw
        // position is returned.
        return adapter == null ? position : position - adapter.getHeaderLayoutCount();
    }
}
