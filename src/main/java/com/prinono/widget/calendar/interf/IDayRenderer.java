/*
 * Calendar calls setCellSize once per draw, then drawDay for each of its 42 cells in turn;
 * DayView's drawDay calls refreshContent itself before drawing.
 */
package com.prinono.widget.calendar.interf;

import android.graphics.Canvas;

import com.prinono.widget.calendar.model.Day;

/**
 * Draws day cells of a month page. Each page uses its own copy.
 */
public interface IDayRenderer {

    /**
     * Size of one cell in pixels, set by the page before drawing.
     */
    void setCellSize(int width, int height);

    /**
     * Updates the cell's content for the current day; called before each cell is drawn.
     */
    void refreshContent();

    /**
     * Draws day in its cell, offset by the day's column and row times the cell size.
     */
    void drawDay(Canvas canvas, Day day);

    /**
     * A new page needs its own instance because the cell size and current day are held per
     * instance.
     */
    IDayRenderer copy();
}
