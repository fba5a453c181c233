/*
 * Holds the server's reply with the list of terms: a status code, a message and one entry per
 * term. In term mode the fragment lists each TermName in its spinner after a leading label row. It
 * maps a selected row back to its entry and takes that entry's Id as the term to save for.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import java.io.Serializable;
import java.util.List;

public class SetTimeBean implements Serializable{

    private int code;
    private String msg;
    private List<TermListBean> termList;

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

    public List<TermListBean> getTermList() {
        return termList;
    }

    public void setTermList(List<TermListBean> termList) {
        this.termList = termList;
    }

    /**
     * One term. The entry at index i appears in the spinner at position i + 1, because position 0
     * holds the mode label; selecting position 2 picks getTermList().get(1).
     */
    public static class TermListBean implements Serializable{

        /**
         * Becomes the fragment's termId and is sent as TermId when saving.
         */
        private String Id;
        private String DateCreated;
        /**
         * Only Id and TermName are read by the fragment; this field and the remaining ones are
         * carried but unused in the shown code.
         */
        private Object CreatorId;
        private String TermCode;
        private String TermName;
        private boolean IsCurTerm;
        private int TermSeason;
        private int IsSynchroUpdate;
        private String TableName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public Object getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(Object CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getTermCode() {
            return TermCode;
        }

        public void setTermCode(String TermCode) {
            this.TermCode = TermCode;
        }

        public String getTermName() {
            return TermName;
        }

        public void setTermName(String TermName) {
            this.TermName = TermName;
        }

        /**
         * The getter keeps an is prefix in front of the field name, so callers must use
         * isIsCurTerm.
         */
        public boolean isIsCurTerm() {
            return IsCurTerm;
        }

        public void setIsCurTerm(boolean IsCurTerm) {
            this.IsCurTerm = IsCurTerm;
        }

        public int getTermSeason() {
            return TermSeason;
        }

        public void setTermSeason(int TermSeason) {
            this.TermSeason = TermSeason;
        }

        public int getIsSynchroUpdate() {
            return IsSynchroUpdate;
        }

        public void setIsSynchroUpdate(int IsSynchroUpdate) {
            this.IsSynchroUpdate = IsSynchroUpdate;
        }

        public String getTableName() {
            return TableName;
        }

        public void setTableName(String TableName) {
            this.TableName = TableName;
        }
    }
}
