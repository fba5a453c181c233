/*
 * Holds the resource detail decoded from a cell's resource text: its category string, the set of
 * addresses, and an H5 preview page with its flag.
 */
package com.rallevel.app_mooc.bean.res;

import com.seltavex.compentservice.bean.BeanResourceUrls;

import java.io.Serializable;

/**
 * The resource behind a cell, parsed from the JSON text in BeanMoocRes.resUrl: its category
 * (视频, 文档, 图文 ...), its addresses and, for H5 courseware, the preview page.
 */
public class BeanMoocResDetail implements Serializable {
    /**
     * Category as received text; nothing here maps it to a fixed set of values.
     */
    private String category;
    private BeanResourceUrls urls;
    private String h5PreviewUrl;
    /**
     * An int flag rather than a boolean, 0 when the text leaves it out.
     */
    private int isH5;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BeanResourceUrls getUrls() {
        return urls;
    }

    public void setUrls(BeanResourceUrls urls) {
        this.urls = urls;
    }

    public String getH5PreviewUrl() {
        return h5PreviewUrl;
    }

    public void setH5PreviewUrl(String h5PreviewUrl) {
        this.h5PreviewUrl = h5PreviewUrl;
    }

    public int getIsH5() {
        return isH5;
    }

    public void setIsH5(int isH5) {
        this.isH5 = isH5;
    }
}
