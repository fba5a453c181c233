/*
 * Deserialization target holding a status pair and an optional nested object whose only field is
 * the comment text.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import java.io.Serializable;

/**
 * Answer of getStuContentByOwn: the comment the current student already wrote on a classmate's
 * homework, or no evaStuInfo when there is none yet.
 */
public class StuContentBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null means no comment exists yet, so check it before calling getContent; an existing object
     * with empty content is a different case from a missing one.
     */
    private EvaStuInfoBean evaStuInfo;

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

    public EvaStuInfoBean getEvaStuInfo() {
        return evaStuInfo;
    }

    public void setEvaStuInfo(EvaStuInfoBean evaStuInfo) {
        this.evaStuInfo = evaStuInfo;
    }

    public static class EvaStuInfoBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
