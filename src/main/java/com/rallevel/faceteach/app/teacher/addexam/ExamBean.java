/*
 * Carries the list of a course's online exams that a teacher can pick when building a lesson, with
 * code and msg giving the request outcome. Each entry keeps the server's fields plus a checked
 * flag that starts false. The bean and its entries are Serializable, so the whole list can be put
 * into a Bundle.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import java.io.Serializable;
import java.util.List;

/**
 * A course's online exams that can be placed in a lesson.
 */
public class ExamBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the response omits it; nothing here substitutes an empty list.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private int examType; // 1 online, 2 grade entry
        private int examWays; // 1 web and mobile, 2 web, 3 mobile
        /**
         * An int flag like the other server codes; this class does not interpret its values.
         */
        private int isAuthenticate;
        private String remark;
        /**
         * Starts false. It is not transient, so Java serialisation carries it and a checked entry
         * stays checked when passed on.
         */
        private boolean checked;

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

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
