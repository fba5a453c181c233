// Stand-in for OkServer's DownloadTask (not served): downloads one address for real over OkHttp into
// folder/fileName, going on from a partial file when the server answers a Range request with 206.
// The progress is saved in the DownloadManager; listeners hear of it on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress;
    private final Map<Object, DownloadListener> mListeners = new LinkedHashMap<>();

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** The folder the file goes into. */
    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Keeps the task's progress in the DownloadManager's records. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds a listener, replacing one with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (mListeners) {
            mListeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (mListeners) {
            mListeners.remove(tag);
        }
    }

    /** Queues the download, unless it is queued or running already; a finished one reports onFinish again. */
    public void start() {
        OkDownload.getInstance().getTaskMap().put(progress.tag, this);
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        // In this stub, a finished task whose file is gone falls through and downloads again.
        // OkServer instead reports onError and leaves it to restart.
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).isFile()) {
            final File file = new File(progress.filePath);
            post(listener -> listener.onFinish(file, progress));
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        post(listener -> listener.onStart(progress));
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Deletes what was downloaded and downloads again from the start. */
    public void restart() {
        // While the task is waiting or loading, this stub ignores restart. OkServer pauses the
        // running download first and then starts over.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        start();
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        post(listener -> listener.onProgress(progress));
        try {
            File file = download();
            progress.status = Progress.FINISH;
            progress.fraction = 1;
            save();
            post(listener -> {
                listener.onProgress(progress);
                listener.onFinish(file, progress);
            });
        } catch (IOException | RuntimeException e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            post(listener -> {
                listener.onProgress(progress);
                listener.onError(progress);
            });
        }
    }

    private File download() throws IOException {
        if (progress.url == null || progress.url.isEmpty()) {
            throw new IOException("no address to download");
        }
        // With no folder set, this stub writes to java.io.tmpdir. OkServer's tasks take
        // OkDownload's folder, which by default is a download folder on external storage.
        File folder = new File(progress.folder != null ? progress.folder : System.getProperty("java.io.tmpdir"));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        if (progress.fileName == null || progress.fileName.isEmpty()) {
            String path = progress.url.replaceAll("[?#].*$", "");
            progress.fileName = path.substring(path.lastIndexOf('/') + 1);
            if (progress.fileName.isEmpty()) {
                progress.fileName = "download_" + System.currentTimeMillis();
            }
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        long start = file.isFile() ? file.length() : 0;

        Request.Builder request = new Request.Builder().url(progress.url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty answer for " + progress.url);
            }
            boolean append = start > 0 && response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        post(listener -> listener.onProgress(progress));
                    }
                }
            }
        }
        progress.totalSize = progress.currentSize;
        return file;
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    /** Runs the call for each listener on the main thread. */
    private void post(Call call) {
        MAIN.post(() -> {
            List<DownloadListener> listeners;
            synchronized (mListeners) {
                listeners = new ArrayList<>(mListeners.values());
            }
            for (DownloadListener listener : listeners) {
                call.on(listener);
            }
        });
    }
}
