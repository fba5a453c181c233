/*
 * A NineGridImageView of ZjyNineGridBean items that installs this package's NineGridAdapter from
 * both constructors. Every instance therefore shows thumbnails and routes taps by role without
 * further setup.
 */
package com.prinono.widget.ninegridnew.newzjy;

import android.content.Context;
import android.util.AttributeSet;

import com.prinono.widget.ninegridnew.ninegrid.NineGridImageView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;

public class NineGridView extends NineGridImageView<ZjyNineGridBean> {
    public NineGridView(Context context) {
        super(context);
        initAdapter();
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    private void initAdapter(){
        setAdapter(new NineGridAdapter());
    }
}
