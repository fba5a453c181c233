/*
 * Holds a server answer listing a course's homework, with a result code and a message. Each
 * homework entry carries a checked flag next to its server fields, so a selection list can keep
 * the picked homework on the same beans it shows.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

import java.io.Serializable;
import java.util.List;

/**
 * A course's homework that can be placed in a lesson.
 */
public class HomeworkBean implements Serializable {
    private int code;
    private String msg;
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

    /**
     * One homework item. The id names it, while title and remark are text for display.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private int homeworkType; // 1 question bank, 2 grade entry, 3 external, 4 attachment
        private String remark;
        /**
         * False until setChecked is called, so a newly loaded list starts with nothing selected.
         * Nothing in this bean ties it to homeworkType.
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

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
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
