/*
 * Plain Serializable holder for the getDocByUrl answer. It carries a code, a message and docUrl,
 * whose text is itself resource JSON that must be parsed again.
 */
package com.rallevel.resourcecenter.app.mooc;

import java.io.Serializable;

/**
 * Answer of mobile/workexam/getDocByUrl: docUrl holds the document as resource JSON text.
 */
public class BeanMoocDocRes implements Serializable {

    private int code;
    private String msg;
    private String docUrl;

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

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }
}
