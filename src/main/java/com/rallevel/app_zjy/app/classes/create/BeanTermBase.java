/*
 * Holds a result code, a message and a list of terms, where each term has an id, a name and a
 * code. It implements `Serializable`, so it can be passed whole between screens or stored.
 */
package com.rallevel.app_zjy.app.classes.create;

import java.io.Serializable;
import java.util.List;

public class BeanTermBase implements Serializable {

    private int code;
    private String msg;
    /**
     * May be null if it was never set.
     */
    private List<BeanTerm> termList;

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

    public List<BeanTerm> getTermList() {
        return termList;
    }

    public void setTermList(List<BeanTerm> termList) {
        this.termList = termList;
    }

    /**
     * Must itself be `Serializable` so that the list inside its parent can be serialized with it.
     */
    public static class BeanTerm implements Serializable {
        private String Id;
        private String TermName;
        private String TermCode;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTermName() {
            return TermName;
        }

        public void setTermName(String termName) {
            TermName = termName;
        }

        public String getTermCode() {
            return TermCode;
        }

        public void setTermCode(String termCode) {
            TermCode = termCode;
        }
    }
}
