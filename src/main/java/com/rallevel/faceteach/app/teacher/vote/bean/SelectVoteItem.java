/*
 * getFormattedValue truncates the axis value to an int index, rejects indexes outside 0 to
 * optionCount minus 1, and then picks the label by mode. Only the list constructor stores options;
 * the count constructor sets optionCount alone.
 */
package com.rallevel.faceteach.app.teacher.vote.bean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the option axis of a vote result chart. mode 1 labels each bar with its option's content
 * (custom options); mode 0 labels bar 0 "错误" and bar 1 "正确"; any other mode labels them "反对"
 * and "赞成". The bars are placed in the same order by VoteResultFragment.
 */
public class SelectVoteItem implements IAxisValueFormatter {

    private final int mode;
    private List<BeanVoteResult> options;
    private int optionCount;

    public SelectVoteItem(int mode, List<BeanVoteResult> options) {
        this.mode = mode;
        this.options = options;
        // A null list counts as zero options, so every position then gets an empty label.
        this.optionCount = options == null ? 0 : options.size();
    }

    public SelectVoteItem(int mode, int optionCount) {
        this.mode = mode;
        this.optionCount = optionCount;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero: 1.7 becomes bar 1, and -0.5 becomes 0, so it still gets
        // bar 0's label.
        int index = (int) value;
        // Positions outside the bars (the axis may ask for them) get no label.
        if (index < 0 || index >= optionCount) {
            return "";
        }
        if (mode == 1) {
            return options.get(index).getVoteContent();
        } else if (mode == 0) {
            return index == 0 ? "错误" : "正确";
        } else {
            return index == 0 ? "反对" : "赞成";
        }
    }
}
