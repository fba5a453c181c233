/*
 * Two callbacks with no arguments, one per kind of failure, so an implementer never has to inspect
 * an error value.
 */
package com.seltavex.cameralibrary.listener;

/**
 * Failures of JCameraView: the camera could not be opened, or recording has no microphone.
 */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
