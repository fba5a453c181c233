/*
 * Plugs the audio collection on external storage into the shared picker. Every listed file is
 * accepted, and the picked files are returned as AudioFile items under "ResultPickAudio".
 */
package com.seltavex.imagepicker.filepicker.chooseaudio;

import android.net.Uri;
import android.provider.MediaStore;

import com.seltavex.imagepicker.filepicker.BaseFilePickActivity;
import com.seltavex.imagepicker.filepicker.filter.entity.AudioFile;

/**
 * Picks audio files of the phone; answers them under "ResultPickAudio".
 */
public class AudioPickActivity extends BaseFilePickActivity<AudioFile> {

    @Override
    protected Uri collection() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected AudioFile newFile() {
        return new AudioFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickAudio";
    }

    @Override
    protected String title() {
        return "选择音频";
    }
}
