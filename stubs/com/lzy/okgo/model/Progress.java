// Stand-in for OkGo's Progress (not served): the state of one download, shared by its task, its
// listeners and the DownloadManager's records.
package com.lzy.okgo.model;

public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    /**
     * OkGo also has PAUSE with the value 3; this stub leaves it out, so no record here is ever
     * paused.
     */
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Share done, 0 to 1; stays 0 while the size is unknown. */
    public float fraction;
    /** Bytes in all, -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;
}
