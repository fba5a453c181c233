/*
 * Renders every cell of a page with one inflated layout, re-measured and drawn at each cell's
 * offset, instead of one view per cell. drawDay stores the day, calls refreshContent so a subclass
 * can fill its views and the layout is sized to the cell, then translates the canvas to the cell's
 * row and column and draws straight into the page's canvas.
 */
package com.prinono.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import com.prinono.widget.calendar.interf.IDayRenderer;
import com.prinono.widget.calendar.model.Day;

/**
 * Day cell drawn from a layout resource. A subclass sets its views from {@link #day} in
 * refreshContent (then calls super.refreshContent(), which lays the cell out) and returns a new
 * instance of itself from copy().
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        // Inflates the layout into this view as its children.
        inflate(context, layoutResource, this);
    }

    @Override
    public void setCellSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
    }

    @Override
    public void refreshContent() {
        // EXACTLY forces the layout to the cell size from setCellSize; both are 0 until that is
        // called.
        measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        // Save and restore keep the translation from adding up across cells; with cell width 142,
        // row 1 col 2 draws at x 284 and y one cell height.
        int saveId = canvas.save();
        canvas.translate(day.getPosCol() * cellWidth, day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    public Day getDay() {
        return day;
    }
}
