/*
 * A NineGridImageView of string URLs that installs a new NineGridAdapter from both constructors.
 * Instances built in code and instances inflated from XML therefore display and handle taps the
 * same way.
 */
package com.prinono.widget.ninegridnew;

import android.content.Context;
import android.util.AttributeSet;

import com.prinono.widget.ninegridnew.ninegrid.NineGridImageView;

public class NineGridView extends NineGridImageView<String> {

    public NineGridView(Context context) {
        super(context);
        initAdapter();
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    private void initAdapter() {
        setAdapter(new NineGridAdapter());
    }
}
