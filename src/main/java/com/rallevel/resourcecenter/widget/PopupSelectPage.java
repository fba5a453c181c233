/*
 * Builds its whole content in code: a vertical list of TextViews inside a ScrollView, inside a
 * fixed-size popup. Each item's click listener holds that item's index, closes the popup and then
 * reports the index through the callback.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.widget.PopupWindow;

/**
 * A drop-down list of the pages 1..total of a document; the current one is marked. Choosing a
 * page closes the list and reports it counting from 0.
 */
public class PopupSelectPage extends PopupWindow {

    public interface ISelectedPageCallback {
        /**
         * page counts from 0.
         */
        void onSelectedPage(int page);
    }

    /**
     * current counts from 1 and total is the number of items. A total of 0 or less builds an empty
     * list, and a current outside 1..total marks no item.
     */
    public PopupSelectPage(Context context, int total, int current, ISelectedPageCallback callback) {
        super(context);
        // Sizes below are written in dp and multiplied by this factor to get pixels.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < total; i++) {
            // This final copy of the loop index is what each listener captures, so every item
            // reports its own page.
            final int page = i;
            TextView item = new TextView(context);
            // The label counts from 1 while the report counts from 0. For example, i = 0 with
            // total 12 shows "1 / 12" and reports page 0.
            item.setText((i + 1) + " / " + total);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            int padding = (int) (8 * density);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // current counts from 1, so it is compared with i + 1. For example, current 3 colours
            // the item labelled "3 / 12".
            item.setTextColor(i + 1 == current ? Color.parseColor("#2196F3") : Color.BLACK);
            item.setOnClickListener(v -> {
                // The popup closes before the callback runs, so it also closes when callback is
                // null.
                dismiss();
                if (callback != null) {
                    callback.onSelectedPage(page);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The list sits inside a ScrollView so that long documents scroll within the fixed 240 dp
        // height.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        setContentView(scrollView);
        setWidth((int) (120 * density));
        setHeight((int) (240 * density));
        // Being focusable and touchable outside lets a tap outside the popup or Back close it. The
        // transparent background is set because older Android versions close a PopupWindow on an
        // outside touch only when it has a background drawable.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
