/*
 * Turns a text view into a drop-down chooser. A click calls expand, which builds a modal
 * ListPopupWindow anchored to this view on first use and reuses it after that. A tap in the popup
 * dismisses it and goes through setSelectedIndex, the one path that updates the index and text and
 * tells the listener. setAdapter drops the cached popup so the next expand rebuilds it around the
 * new adapter.
 */
package com.prinono.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that drops down a list of choices when tapped. Picking one shows it as the text,
 * makes it the selected index and tells the OnItemSelectedListener.
 */
public class MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private ListAdapter adapter;
    private ListPopupWindow popupWindow;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Index of the choice shown; starts at 0 and keeps its old value when setAdapter gets a null
     * or empty adapter.
     */
    private int selectedIndex;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> expand());
    }

    /**
     * Sets the choices and shows the first one.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Showing the first choice sets the text and index directly and does not tell the
        // listener; a null or empty adapter leaves the old text.
        if (adapter != null && adapter.getCount() > 0) {
            selectedIndex = 0;
            setText(String.valueOf(adapter.getItem(0)));
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows choice position as the text and tells the listener.
     */
    public void setSelectedIndex(int position) {
        // A missing adapter or a position out of range is ignored, leaving index, text and
        // listener untouched.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        selectedIndex = position;
        setText(String.valueOf(adapter.getItem(position)));
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, position, adapter.getItemId(position), adapter.getItem(position));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @SuppressWarnings("unchecked")
    public void expand() {
        // With no adapter or a disabled view, clicks do nothing.
        if (adapter == null || !isEnabled()) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAnchorView(this);
            popupWindow.setModal(true);
            popupWindow.setAdapter(adapter);
            // The popup closes first; then the choice is applied and reported through
            // setSelectedIndex.
            popupWindow.setOnItemClickListener((parent, view, position, id) -> {
                popupWindow.dismiss();
                setSelectedIndex(position);
            });
        }
        popupWindow.show();
    }

    public void collapse() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
