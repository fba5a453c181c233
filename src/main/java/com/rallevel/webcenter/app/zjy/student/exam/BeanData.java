/*
 * Wraps the reply as code, msg and data. Data inherits every field of the exam-taking paper and
 * adds one flag, so code that renders BeanExamDetail can render this paper as well.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import java.io.Serializable;

/**
 * Answer of getStuExamPreviewNew: one student's answered exam paper. The paper is the same
 * structure as the one handed out for doing the exam (BeanExam.BeanExamDetail), with canRead
 * added for the teacher's grading screen (0: the paper may only be viewed).
 */
public class BeanData implements Serializable {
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

    public static class DataBean extends BeanExam.BeanExamDetail {
        /**
         * Read-only flag for the grading screen: 0 means the paper may only be viewed; the bean
         * gives no meaning to other values.
         */
        private int canRead;

        public int getCanRead() {
            return canRead;
        }

        public void setCanRead(int canRead) {
            this.canRead = canRead;
        }
    }
}
