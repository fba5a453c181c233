/*
 * Wraps code, msg and data, where data inherits every field of the homework paper and adds one
 * flag. The outer class does not implement Serializable.
 */
package com.rallevel.webcenter.app.zjy.student.preview;

import com.rallevel.webcenter.bean.StuHomework;

/**
 * Answer of stuGetHkPreview: the student's answered homework paper, the same structure as the one
 * handed out for doing it, plus isNeedSyncRecord (true while the platform is still writing the
 * record, so there is nothing to show yet).
 */
public class NewHomeworkRecordBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends StuHomework.HomeworkDetail {
        /**
         * When true, the inherited paper fields are not ready to show yet, so readers check this
         * flag before drawing the paper.
         */
        private boolean isNeedSyncRecord;

        public boolean getIsNeedSyncRecord() {
            return isNeedSyncRecord;
        }

        public void setIsNeedSyncRecord(boolean isNeedSyncRecord) {
            this.isNeedSyncRecord = isNeedSyncRecord;
        }
    }
}
