/*
 * Holds either a header or a content row; each constructor fills one role and leaves the other's
 * fields null.
 */
package com.prinono.widget.recyclerview.entity;

/**
 * An item of a {@link com.prinono.widget.recyclerview.adapter.BaseSectionQuickAdapter}: either a
 * section header (isHeader, with its header text) or a content row holding t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    /**
     * Passing false makes a content row with no value in t.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
