/*
 * Read-only certificate search results with a status code and message; each certificate carries a
 * mutable click mark, so the list can double as the picker's row state.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectcertification;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getCertificatelist: the status code, the message and the certificates matching the
 * search.
 */
public class CertificationCategory implements Serializable {

    private int code;
    private String msg;
    private List<CertificateListBean> certificateList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CertificateListBean> getCertificateList() {
        return certificateList;
    }

    /**
     * One certificate. click is the picker's own mark of the tapped row.
     */
    public static class CertificateListBean implements Serializable {
        private String cateName;
        /**
         * False by default, so fresh results start untapped; it is serialized with the name, so a
         * passed-on copy keeps the mark.
         */
        private boolean click;

        public String getCateName() {
            return cateName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
