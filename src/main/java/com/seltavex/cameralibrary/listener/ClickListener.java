/*
 * A callback that takes no arguments, so an implementer acts on the tap alone.
 */
package com.seltavex.cameralibrary.listener;

/**
 * A tap on one of JCameraView's buttons.
 */
public interface ClickListener {
    void onClick();
}
