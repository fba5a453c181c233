/*
 * Lets callers subclass Animator.AnimatorListener and override one callback, such as
 * onAnimationEnd, while the other three stay no-ops.
 */
package com.seltavex.library_utils;

import android.animation.Animator;

/**
 * Animator.AnimatorListener with empty bodies, so a listener overrides only the callback it needs.
 */
public class SimpleAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
