/*
 * Calendar.fillDays builds one per cell of its 6 by 7 grid. posRow and posCol place the cell when
 * DayView draws it, and state tells the renderer how to style it.
 */
package com.prinono.widget.calendar.model;

import com.prinono.widget.calendar.component.State;

/**
 * One cell of a month page: its date, its state and its row and column on the page.
 */
public class Day {
    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    /**
     * State is the only field that can change after construction; date and position are fixed.
     */
    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
