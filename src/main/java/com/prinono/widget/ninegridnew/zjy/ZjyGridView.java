/*
 * A NineGridView for ZjyNineGridBean items that binds cells and handles taps through a
 * ZjyGridItem.
 */
package com.prinono.widget.ninegridnew.zjy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.prinono.widget.ninegridnew.zjy.nine.NineGridView;

public class ZjyGridView extends NineGridView<ZjyNineGridBean> {
    public ZjyGridView(Context context) {
        this(context, null);
    }

    public ZjyGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so every instance is made non-focusable and
     * gets a ZjyGridItem assigned to the inherited gridItem field.
     */
    public ZjyGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
        setFocusableInTouchMode(false);
        gridItem = new ZjyGridItem();
    }
}
