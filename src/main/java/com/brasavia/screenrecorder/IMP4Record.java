/*
 * Declares the life of one per-work MP4 recording. initRecording asks for capture and begins. The
 * pause, resume and tick calls follow the pen, and stopRecording ends the recording. The file
 * calls let a caller check for, read and remove the result.
 */
package com.brasavia.screenrecorder;

/**
 * A screen recording kept for one piece of work (an MP4 file), recorded while the pen moves and
 * paused when it rests.
 */
public interface IMP4Record {

    /**
     * Asks for the screen capture and starts recording; false when a recording is going on or
     * the file cannot be made. existing marks a file that already holds a recording.
     */
    Boolean initRecording(Boolean existing);

    void startRecording();

    /**
     * Pauses once the pen has rested a while.
     */
    void pauseRecording();

    void resumeRecording();

    void stopRecording();

    /**
     * Keeps a recording going: the pause is put off after each tick.
     */
    void addRecordTick();

    Boolean existMP4File();

    /**
     * The recorded file, or "" when there is none yet.
     */
    String getMP4File();

    void deleteMP4File();
}
