/*
 * Shows data as a horizontal row of items in a popup. The constructor wires a BaseAdapter whose
 * rows inflate itemLayout and are bound by listener.convert, with taps passed to
 * listener.itemClick. showLocation measures the list and places it to the left of an anchor.
 * Outside touches do not close the window; it stays up until close() or dismiss().
 */
package com.prinono.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * A strip of items in a horizontal list, shown to the left of an anchor view. Each item uses
 * itemLayout and is bound and handled by the BindViewListener.
 */
public class HorizontalRecycleViewPop<T> extends PopupWindow {

    public interface BindViewListener<T> {
        void convert(Context context, BaseViewHolder holder, T item);

        void itemClick(BaseAdapter<?, ?> adapter, View view, int position);
    }

    private final RecyclerView mRecyclerView;

    public HorizontalRecycleViewPop(final Context context, List<T> data, int itemLayout, final BindViewListener<T> listener) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // data goes to BaseAdapter as is: the list itself is shown, and null becomes an empty
        // list.
        BaseAdapter<T, BaseViewHolder> adapter = new BaseAdapter<T, BaseViewHolder>(itemLayout, data) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                listener.convert(context, helper, item);
            }
        };
        // Positions given to itemClick are data positions. This adapter has no header, so they
        // equal list positions.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> listener.itemClick(baseAdapter, view, position));
        mRecyclerView.setAdapter(adapter);
        // A translucent dark strip behind the items.
        mRecyclerView.setBackgroundColor(Color.parseColor("#99000000"));
        setContentView(mRecyclerView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the strip ending at anchor's left edge, vertically centred on it.
     */
    public void showLocation(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View content = getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // The list is measured with at most the room left of the anchor as width, and unlimited
        // height, to learn its natural size.
        content.measure(View.MeasureSpec.makeMeasureSpec(Math.max(location[0], 0), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Width is the measured width, capped at the larger of the room left of the anchor and
        // half the screen. Example: anchor x=900, screen 1080 and measured width 600 give 600.
        setWidth(Math.min(content.getMeasuredWidth(), Math.max(location[0], screenWidth / 2)));
        int y = location[1] + anchor.getHeight() / 2 - content.getMeasuredHeight() / 2;
        // Continuing the example: x = 900 - 600 = 300. With anchor y=400, height 100 and list
        // height 80, y = 400 + 50 - 40 = 410. x is clamped at 0 when the strip is wider than the
        // room left of the anchor.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, Math.max(location[0] - getWidth(), 0), y);
    }

    public void close() {
        // Dismisses only when showing, so extra calls do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
