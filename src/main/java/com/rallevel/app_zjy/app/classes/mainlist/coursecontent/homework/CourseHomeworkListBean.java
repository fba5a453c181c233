/*
 * Carries one page of a course's homework as read-only values filled only by reflection or Java
 * deserialization. Each item implements Serializable on its own so it can be passed by itself, and
 * the page serializes its list and pagination along with itself.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a course's homework: the status code, the message, the homework and the paging
 * counters.
 */
public class CourseHomeworkListBean implements Serializable {

    private int code;
    private String msg;
    private List<HomeworkBean> homeworkList;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeworkBean> getHomeworkList() {
        return homeworkList;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * One course homework. It travels as a Serializable under TAG to the time and preview screens.
     */
    public static class HomeworkBean implements Serializable {
        /**
         * A fixed string, not derived from the class name, so renaming or moving the class leaves
         * it unchanged; sender and receiver must both use this same constant.
         */
        public static final String TAG = "CourseHomeworkListBean$HomeworkBean";

        private String homeworkId;
        private String title;
        private String remark;
        /**
         * 1 题库作业, 2 登分作业, 3 第三方作业, 4 附件作业.
         */
        private int homeworkType;
        /**
         * 1 for homework taken from the paper bank, which the app cannot edit; with 3 and 5 the
         * answers open only after marking.
         */
        private int ztWay;
        /**
         * With only a getter, a screen cannot mark the item editable itself; the value stays
         * whatever was filled in.
         */
        private int isCanedit;

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public int getZtWay() {
            return ztWay;
        }

        public int getIsCanedit() {
            return isCanedit;
        }
    }

    public static class PaginationBean implements Serializable {
        /**
         * Zero if never filled.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
