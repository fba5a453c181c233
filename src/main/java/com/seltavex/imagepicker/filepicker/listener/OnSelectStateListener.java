/*
 * Callback that receives the new selected state and the file it applies to.
 */
package com.seltavex.imagepicker.filepicker.listener;

/**
 * Told when the user selects or deselects a file in a picker.
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);
}
