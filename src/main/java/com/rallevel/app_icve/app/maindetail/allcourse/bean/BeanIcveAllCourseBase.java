/*
 * Holds one page of the course listing. Its nested row type also serves the pages of the user's
 * own courses and the detail screen's arguments.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ICVE courses or micro-courses: the page number, its size and the courses.
 */
public class BeanIcveAllCourseBase implements Serializable {
    /**
     * The presenters treat 1 as success; any other value leads to msg being shown.
     */
    private int code;
    /**
     * Shown as a toast when code is not 1.
     */
    private String msg;
    private int page;
    /**
     * Compared with the row count to decide whether another page may exist.
     */
    private int pageSize;
    /**
     * May be null; the screens check it before appending or counting.
     */
    private List<BeanIcveAllCourse> list;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BeanIcveAllCourse> getList() {
        return list;
    }

    public void setList(List<BeanIcveAllCourse> list) {
        this.list = list;
    }

    /**
     * One course row. Its id, title and cover become the detail screen's ykt_id, ykt_name and
     * ykt_url.
     */
    public static class BeanIcveAllCourse implements Serializable {
        private String id;
        private String title;
        private String cover;
        private String unitname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }
    }
}
