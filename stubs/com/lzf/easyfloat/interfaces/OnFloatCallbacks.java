// Stand-in for EasyFloat's OnFloatCallbacks (not served): what happens to a float window.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {

    /** Whether the float was added to the screen; msg says why not, and view is null then. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    /**
     * Never called in this stub, which has no way to hide a float; EasyFloat calls it when a float
     * is hidden.
     */
    void hide(View view);

    void dismiss();

    /** Every touch event the float gets. */
    void touchEvent(View view, MotionEvent event);

    /** A move while the float is being dragged. */
    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
