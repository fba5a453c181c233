/*
 * A Serializable bean with only getters and setters, so instances can travel in an Intent or
 * Bundle. No field is checked, defaulted or derived from another. The strings hold text ready for
 * display; long_date and video_time are the numbers that code comparing or formatting entries must
 * read.
 */
package com.seltavex.compentservice.utils.download;

import java.io.Serializable;

/**
 * A file kept on the phone (a downloaded resource or a local micro-lesson) as the local lists
 * show it: name, printable size, date, type and, for videos, the length in milliseconds.
 */
public class DownloadEntity implements Serializable {

    private String name;
    private String path;
    /**
     * Printable text, not a byte count, so sizes can't be compared or summed from it.
     */
    private String size;
    private String date;
    private long long_date;
    private long video_time;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getLong_date() {
        return long_date;
    }

    public void setLong_date(long long_date) {
        this.long_date = long_date;
    }

    public long getVideo_time() {
        return video_time;
    }

    public void setVideo_time(long video_time) {
        this.video_time = video_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
