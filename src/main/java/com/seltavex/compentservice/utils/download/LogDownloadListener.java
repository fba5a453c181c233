/*
 * A DownloadListener under the fixed tag LogDownloadListener that writes each download event to
 * KLog at error level. It logs the file name plus the fraction, the exception or the target file,
 * depending on the event. It shows nothing to the user.
 */
package com.seltavex.compentservice.utils.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.seltavex.library_utils.KLog;

import java.io.File;

/**
 * Writes the course of a download to the log.
 */
public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        KLog.e("onStart: " + progress.fileName);
    }

    @Override
    public void onProgress(Progress progress) {
        // fraction is the completed share from 0 to 1, so a half-done file logs 0.5.
        KLog.e("onProgress: " + progress.fileName + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        KLog.e("onError: " + progress.fileName + " " + progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        KLog.e("onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        KLog.e("onRemove: " + progress.fileName);
    }
}
