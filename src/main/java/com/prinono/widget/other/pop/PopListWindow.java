/*
 * Builds its content in code: a vertical column with one TextView row per entity, wrapped in a
 * ScrollView so long lists scroll, and set as the window's full-width content. Each row's click
 * listener first dismisses the window, then passes that row's entity to the listener.
 * showPopupWindow places the window below an anchor only while it is not already showing.
 */
package com.prinono.widget.other.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down list of choices under an anchor view. Picking one closes the window and reports the
 * entity to the listener.
 */
public class PopListWindow extends PopupWindow {

    public interface OnClickListener {
        void onClick(PopListEntity entity);
    }

    public PopListWindow(Context context, List<? extends PopListEntity> list, OnClickListener listener) {
        super(context);
        // Row height and side padding are in pixels; at density 3, 44 dp gives 132 px and 16 dp
        // gives 48 px.
        int rowHeight = dp(context, 44);
        int padding = dp(context, 16);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        // A null list gives an empty window with no rows.
        if (list != null) {
            for (final PopListEntity entity : list) {
                TextView row = new TextView(context);
                row.setText(entity.getName());
                row.setTextColor(Color.parseColor("#333333"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, 0, padding, 0);
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(entity);
                    }
                });
                column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(column);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background set, lets a touch outside the
        // content or the back key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
    }

    private static int dp(Context context, float value) {
        // The result is truncated to an int: 44 dp at density 2.75 is 121 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void showPopupWindow(View anchor) {
        // Extra calls while the window is open do nothing.
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }
}
