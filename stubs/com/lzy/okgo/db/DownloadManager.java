// Stand-in for OkGo's DownloadManager (not served): the download records, kept in memory for the life
// of the process, in the order they were first saved.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Progress> mRecords = new LinkedHashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Saves the record under its tag, replacing any record with that tag. */
    public synchronized void replace(Progress progress) {
        mRecords.put(progress.tag, progress);
    }

    /** The record saved under this tag, or null. */
    public synchronized Progress get(String tag) {
        return mRecords.get(tag);
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(mRecords.values());
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> finished = new ArrayList<>();
        for (Progress progress : mRecords.values()) {
            if (progress.status == Progress.FINISH) {
                finished.add(progress);
            }
        }
        return finished;
    }

    public synchronized List<Progress> getDownloading() {
        List<Progress> downloading = new ArrayList<>();
        for (Progress progress : mRecords.values()) {
            if (progress.status != Progress.FINISH) {
                downloading.add(progress);
            }
        }
        return downloading;
    }
}
