/*
 * Starts OkDownload tasks for BeanResource items, each with one listener that shows toasts and one
 * that logs. Calls pass from download() to download(resource) to download(resource, folder), which
 * picks the address, builds the file name and returns early when the file is already complete.
 * Otherwise it creates, saves, registers and starts a task. Started tasks are kept so destroy can
 * detach this instance's toast listener. The resource given to the constructor is used only by the
 * no-argument download.
 */
package com.seltavex.compentservice.utils.download;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanResourceUrls;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.utils.Cache_Url;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a resource into the download folder (or a folder of the caller) as "title.extension",
 * with OkDownload; the user hears when it starts, ends or fails.
 */
public class DownloadUtils {

    private final Context mContext;
    private BeanResource mResource;
    private final List<DownloadTask> mTasks = new ArrayList<>();
    /**
     * Unique per instance, so destroy removes only this instance's toast listener and leaves the
     * log listener and other instances' listeners on the task.
     */
    private final String mListenerTag = "DownloadUtils" + System.identityHashCode(this);

    public DownloadUtils(Context context) {
        mContext = context;
    }

    public DownloadUtils(Context context, BeanResource resource) {
        mContext = context;
        mResource = resource;
    }

    /**
     * Downloads the resource given at construction.
     */
    public void download() {
        download(mResource);
    }

    public void download(BeanResource resource) {
        download(resource, Cache_Url.DOWNLOAD);
    }

    public void download(BeanResource resource, String folder) {
        String url = downloadUrl(resource);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort("该资源暂无下载地址");
            return;
        }
        String fileName = fileName(resource, url);
        File target = new File(folder, fileName);
        Progress saved = DownloadManager.getInstance().get(url);
        // The download is skipped only when the file exists and OkDownload has no record for the
        // url or a finished one. An existing file with an unfinished record is handed to
        // OkDownload again.
        if (target.exists() && (saved == null || saved.status == Progress.FINISH)) {
            ToastUtil.showShort("文件已下载，保存在" + target.getAbsolutePath());
            return;
        }
        // The url is the task's tag, the same key DownloadManager.get looks up above, and save()
        // stores the task's Progress for that lookup.
        DownloadTask task = OkDownload.request(url, OkGo.<File>get(url))
                .folder(folder)
                .fileName(fileName)
                .save()
                .register(new DownloadListener(mListenerTag) {
                    @Override
                    public void onStart(Progress progress) {
                    }

                    @Override
                    public void onProgress(Progress progress) {
                    }

                    @Override
                    public void onError(Progress progress) {
                        ToastUtil.showShort(progress.fileName + "下载失败");
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        ToastUtil.showShort("下载完成，文件保存在" + file.getAbsolutePath());
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                })
                .register(new LogDownloadListener());
        mTasks.add(task);
        task.start();
        ToastUtil.showShort("开始下载" + fileName);
    }

    /**
     * The download address, or the preview when there is none.
     */
    private static String downloadUrl(BeanResource resource) {
        if (resource == null || resource.getUrls() == null) {
            return null;
        }
        BeanResourceUrls urls = resource.getUrls();
        return TextUtils.isEmpty(urls.getDownload()) ? urls.getPreview() : urls.getDownload();
    }

    /**
     * "title.extension", the extension taken from the url when the resource has none.
     */
    private static String fileName(BeanResource resource, String url) {
        String extension = resource.getExtension();
        if (TextUtils.isEmpty(extension)) {
            String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
            String last = path.substring(path.lastIndexOf('/') + 1);
            extension = last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "";
        }
        // Without a title the current time in milliseconds becomes the name, so two such downloads
        // get different files.
        String title = TextUtils.isEmpty(resource.getTitle()) ? String.valueOf(System.currentTimeMillis()) : resource.getTitle();
        // Slashes would create or leave folders, so they become underscores. A title of only dots
        // (. or ..) would name the folder or its parent, so its dots become underscores.
        title = title.replace('/', '_').replace('\\', '_');
        if (title.matches("\\.+")) {
            title = title.replace('.', '_');
        }
        // No doubled extension: title lesson.mp4 with extension mp4 stays lesson.mp4, while title
        // lesson becomes lesson.mp4.
        if (TextUtils.isEmpty(extension) || title.endsWith("." + extension)) {
            return title;
        }
        return title + "." + extension;
    }

    /**
     * Stops telling this screen about its downloads; they go on.
     */
    public void destroy() {
        for (DownloadTask task : mTasks) {
            task.unRegister(mListenerTag);
        }
        mTasks.clear();
    }
}
