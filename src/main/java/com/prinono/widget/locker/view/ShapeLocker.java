/*
 * Draws a 3 x 3 board of dots with a pattern over it. setPattern stores a copy of the cells
 * together with the display mode. onDraw gives every dot in the pattern the active colour, which
 * is the wrong colour in Wrong mode and the correct colour otherwise, then joins the pattern's
 * cells in list order with a rounded stroke. Each dot sits at the centre of its third of the
 * padded width and height.
 */
package com.prinono.widget.locker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 gesture pattern board that shows a pattern: the cells of the pattern are marked and joined
 * in order. The display mode colours it (Correct, Wrong, Animate).
 */
public class ShapeLocker extends View {

    public enum DisplayMode {
        /**
         * onDraw only singles out Wrong, so Animate is drawn with the same colours as Correct.
         */
        Correct, Animate, Wrong
    }

    /**
     * One dot of the board, row and column 0-2.
     */
    public static class Cell {
        private final int row;
        private final int column;

        public Cell(int row, int column) {
            // Checked here so that onDraw always maps a cell to a point inside the board.
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in range 0-2");
            }
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<Cell> mPattern = new ArrayList<>();
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private int mRegularColor = Color.parseColor("#CCCCCC");
    private int mCorrectColor = Color.parseColor("#1E9FFF");
    private int mWrongColor = Color.parseColor("#F56C6C");

    public ShapeLocker(Context context) {
        this(context, null);
    }

    public ShapeLocker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke style draws the path as lines only; round caps and joins smooth the pattern's
        // corners.
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    /**
     * Colours for a light background.
     */
    public void loadLightTheme() {
        mRegularColor = Color.parseColor("#DDDDDD");
        mCorrectColor = Color.parseColor("#1E9FFF");
        mWrongColor = Color.parseColor("#F56C6C");
        invalidate();
    }

    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        mDisplayMode = displayMode;
        // Copying keeps later changes to the caller's list out of the drawing; getPattern returns
        // this copy itself.
        mPattern = pattern == null ? new ArrayList<Cell>() : new ArrayList<>(pattern);
        invalidate();
    }

    public List<Cell> getPattern() {
        return mPattern;
    }

    private boolean inPattern(int row, int column) {
        // A linear scan, run once for each of the nine dots on every draw.
        for (Cell cell : mPattern) {
            if (cell.row == row && cell.column == column) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        // Example: a 300 x 300 content area gives 100 pixel cells and dots of radius 100 / 6,
        // about 16.7 pixels.
        float radius = Math.min(cellWidth, cellHeight) / 6f;
        int activeColor = mDisplayMode == DisplayMode.Wrong ? mWrongColor : mCorrectColor;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                mDotPaint.setColor(inPattern(row, column) ? activeColor : mRegularColor);
                canvas.drawCircle(centerX(column, cellWidth), centerY(row, cellHeight), radius, mDotPaint);
            }
        }
        // With an empty or single-cell pattern there is nothing to join, so only the dots are
        // drawn.
        if (mPattern.size() < 2) {
            return;
        }
        // The Path is reused across draws, so it must be cleared first or the previous segments
        // would stay.
        mPath.reset();
        for (int i = 0; i < mPattern.size(); i++) {
            Cell cell = mPattern.get(i);
            float x = centerX(cell.column, cellWidth);
            float y = centerY(cell.row, cellHeight);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPathPaint.setColor(activeColor);
        canvas.drawPath(mPath, mPathPaint);
    }

    private float centerX(int column, float cellWidth) {
        // Example: padding 10 and cell width 100 put column 2 at 10 + 200 + 50 = 260.
        return getPaddingLeft() + cellWidth * column + cellWidth / 2;
    }

    private float centerY(int row, float cellHeight) {
        return getPaddingTop() + cellHeight * row + cellHeight / 2;
    }
}
