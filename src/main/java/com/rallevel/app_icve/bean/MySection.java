/*
 * One entry of a sectioned list: either a header with a title and a "more" flag, or a row wrapping
 * a BeanIcveHomeCourse.
 */
package com.rallevel.app_icve.bean;

import com.prinono.widget.recyclerview.entity.SectionEntity;

import java.io.Serializable;

public class MySection extends SectionEntity<BeanIcveHomeCourse> implements Serializable {
    private boolean isMore;
    public MySection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Row entries never set isMore, so it stays false unless setMore is called.
     */
    public MySection(BeanIcveHomeCourse t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
