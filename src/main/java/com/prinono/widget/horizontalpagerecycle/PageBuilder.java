/*
 * Holds the settings that HorizontalGridPage and PageGridAdapter read through the getters. The
 * nested Builder collects them and the private constructor copies them field by field. The Builder
 * starts from defaults, so build() with no setters gives a one by one grid, a 50 percent swipe
 * threshold and visible centred dots.
 */
package com.prinono.widget.horizontalpagerecycle;

import android.view.Gravity;

/**
 * Settings of a paged grid: rows x columns per page, margin around each cell, how far a swipe
 * must go (percent of a page) to turn the page, and the page indicator dots.
 */
public class PageBuilder {
    private final int row;
    private final int column;
    private final int pageMargin;
    /**
     * Left, top, right and bottom margins of each dot, in the order HorizontalGridPage passes them
     * to setMargins.
     */
    private final int[] indicatorMargins;
    private final int indicatorSize;
    /**
     * Drawable ids as an unselected, selected pair; the getter returns this same array, not a
     * copy.
     */
    private final int[] indicatorRes;
    private final int indicatorGravity;
    /**
     * Percent of the page width that a swipe must exceed; HorizontalGridPage computes width *
     * swipePercent / 100 in integer arithmetic.
     */
    private final int swipePercent;
    private final boolean showIndicator;

    private PageBuilder(Builder builder) {
        this.row = builder.row;
        this.column = builder.column;
        this.pageMargin = builder.pageMargin;
        // The arrays are shared with the Builder. Its setters always replace the arrays with new
        // ones rather than writing into them, so later setter calls leave a built instance
        // unchanged.
        this.indicatorMargins = builder.indicatorMargins;
        this.indicatorSize = builder.indicatorSize;
        this.indicatorRes = builder.indicatorRes;
        this.indicatorGravity = builder.indicatorGravity;
        this.swipePercent = builder.swipePercent;
        this.showIndicator = builder.showIndicator;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public int[] getIndicatorMargins() {
        return indicatorMargins;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public int[] getIndicatorRes() {
        return indicatorRes;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public int getSwipePercent() {
        return swipePercent;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public static class Builder {
        private int row = 1;
        private int column = 1;
        private int pageMargin;
        private int[] indicatorMargins = {5, 5, 5, 5};
        private int indicatorSize = 10;
        private int[] indicatorRes = {android.R.drawable.presence_invisible, android.R.drawable.presence_online};
        private int indicatorGravity = Gravity.CENTER;
        private int swipePercent = 50;
        private boolean showIndicator = true;

        /**
         * Stored as given; both views raise values below 1 to 1 when they use them.
         */
        public Builder setGrid(int row, int column) {
            this.row = row;
            this.column = column;
            return this;
        }

        /**
         * Space around each cell, in pixels.
         */
        public Builder setPageMargin(int pageMargin) {
            this.pageMargin = pageMargin;
            return this;
        }

        public Builder setIndicatorMargins(int left, int top, int right, int bottom) {
            this.indicatorMargins = new int[]{left, top, right, bottom};
            return this;
        }

        /**
         * Size of each dot, in pixels.
         */
        public Builder setIndicatorSize(int indicatorSize) {
            this.indicatorSize = indicatorSize;
            return this;
        }

        public Builder setIndicatorRes(int unselected, int selected) {
            this.indicatorRes = new int[]{unselected, selected};
            return this;
        }

        public Builder setIndicatorGravity(int indicatorGravity) {
            this.indicatorGravity = indicatorGravity;
            return this;
        }

        /**
         * No range check: 0 turns the page on any forward movement, and 100 needs a scroll of more
         * than a full page.
         */
        public Builder setSwipePercent(int swipePercent) {
            this.swipePercent = swipePercent;
            return this;
        }

        public Builder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public PageBuilder build() {
            return new PageBuilder(this);
        }
    }
}
