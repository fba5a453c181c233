package com.seltavex.imagepicker.filepicker.camera;

/**
 * What CameraActivity is opened for.
 */
public enum MyCameraType {
    /** Take a picture. */
    TAKE_CAPTURE,
    /** Record a video. */
    TAKE_VIDEO
}
