/*
 * Registers a global layout listener on the root view in the constructor and removes it in
 * destroy, which must be called once the view is done with; until then every layout pass
 * recomputes the covered height and moves the view.
 */
package com.brasavia.classroom.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view above the soft keyboard: while the keyboard covers the bottom of the window the
 * view is moved up by the covered height, and back down when the keyboard goes.
 */
public class TranslationSoftKeyBroadHelper {

    private final View mView;
    private final View mRoot;
    private final Rect mVisible = new Rect();
    private final ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mRoot.getWindowVisibleDisplayFrame(mVisible);
            // Example: a 1920 px root whose visible frame ends at 1200 is covered by 720 px, more
            // than 320, so the view moves up 720.
            int covered = mRoot.getHeight() - mVisible.bottom;
            // Less than a sixth of the window is the navigation bar, not a keyboard.
            int keyboard = covered > mRoot.getHeight() / 6 ? covered : 0;
            if (mView.getTranslationY() != -keyboard) {
                mView.setTranslationY(-keyboard);
            }
        }
    };

    public TranslationSoftKeyBroadHelper(View view) {
        mView = view;
        mRoot = view.getRootView();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    /**
     * Stops following the keyboard and puts the view back.
     */
    public void destroy() {
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        mView.setTranslationY(0);
    }
}
