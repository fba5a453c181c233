/*
 * Holder tying one option's sort order to the row and check box that display it. All three values
 * are set in the constructor and only read after that; nothing here changes them or ties the boxes
 * together.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.bean;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * One option row of a questionnaire question: its sort order, its row and its check box, so a
 * choice can clear the others.
 */
public class CheckBean {

    private int sortOrder;
    private LinearLayout linearLayout;
    private CheckBox checkBox;

    public CheckBean(int sortOrder, LinearLayout linearLayout, CheckBox checkBox) {
        this.sortOrder = sortOrder;
        this.linearLayout = linearLayout;
        this.checkBox = checkBox;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
