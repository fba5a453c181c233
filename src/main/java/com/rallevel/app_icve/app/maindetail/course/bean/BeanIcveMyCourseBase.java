/*
 * Holds one page of the user's courses together with its answer code, message and page size.
 */
package com.rallevel.app_icve.app.maindetail.course.bean;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's ICVE courses or micro-courses, rows as in the course listing.
 */
public class BeanIcveMyCourseBase implements Serializable {
    private int code;
    private String msg;
    /**
     * The full-page size that the row count is compared with to keep load-more on.
     */
    private int pageSize;
    /**
     * Rows use the course listing's row type, so the same adapter and
     * IcveCourseDetailFragment.arguments take them unchanged; the list may be null.
     */
    private List<BeanIcveAllCourseBase.BeanIcveAllCourse> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BeanIcveAllCourseBase.BeanIcveAllCourse> getList() {
        return list;
    }

    public void setList(List<BeanIcveAllCourseBase.BeanIcveAllCourse> list) {
        this.list = list;
    }
}
