/*
 * Custom LinearLayout that, when built from XML attributes, inflates a fixed layout resource into
 * itself so it shows that layout's views.
 */
package com.prinono.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prinono.widget.R;

public class LoadingHasAnim extends LinearLayout {

    public LoadingHasAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.new_loading_has_anim_stu,this);
    }
}
