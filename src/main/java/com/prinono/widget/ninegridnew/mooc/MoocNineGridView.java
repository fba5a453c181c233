/*
 * A NineGridImageView of MoocResourceBean items. Both the code constructor and the XML constructor
 * install a new MoocNineGridAdapter, so every instance loads thumbnails and routes taps the same
 * way.
 */
package com.prinono.widget.ninegridnew.mooc;

import android.content.Context;
import android.util.AttributeSet;

import com.prinono.widget.ninegridnew.ninegrid.NineGridImageView;

public class MoocNineGridView extends NineGridImageView<MoocResourceBean>{
    public MoocNineGridView(Context context) {
        super(context);
        initAdapter();
    }

    public MoocNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    private void initAdapter(){
        setAdapter(new MoocNineGridAdapter());
    }
}
