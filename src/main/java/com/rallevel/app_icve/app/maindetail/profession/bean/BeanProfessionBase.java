/*
 * Holds the reply that lists all professions: a status code and message, plus one list of
 * BeanProfession per level. Each profession reports itself as a child row to the expandable
 * adapter, and ProfessionSection supplies the parent rows it is shown under. Both this class and
 * its nested profession class are Serializable.
 */
package com.rallevel.app_icve.app.maindetail.profession.bean;

import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.profession.IcveProfessionAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * All professions, by level: national (govList), provincial (sjList), school (schoolList),
 * enterprise (qyList) and society (xhList) projects.
 */
public class BeanProfessionBase implements Serializable {
    private int code;
    private String msg;
    /**
     * None of the five lists is initialised here, so any of them is null when the reply leaves it
     * out; callers must check before iterating.
     */
    private List<BeanProfession> govList;
    private List<BeanProfession> sjList;
    private List<BeanProfession> schoolList;
    private List<BeanProfession> qyList;
    private List<BeanProfession> xhList;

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

    public List<BeanProfession> getGovList() {
        return govList;
    }

    public void setGovList(List<BeanProfession> govList) {
        this.govList = govList;
    }

    public List<BeanProfession> getSjList() {
        return sjList;
    }

    public void setSjList(List<BeanProfession> sjList) {
        this.sjList = sjList;
    }

    public List<BeanProfession> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<BeanProfession> schoolList) {
        this.schoolList = schoolList;
    }

    public List<BeanProfession> getQyList() {
        return qyList;
    }

    public void setQyList(List<BeanProfession> qyList) {
        this.qyList = qyList;
    }

    public List<BeanProfession> getXhList() {
        return xhList;
    }

    public void setXhList(List<BeanProfession> xhList) {
        this.xhList = xhList;
    }

    /**
     * One profession (project): its id, name and picture.
     */
    public static class BeanProfession implements MultiItemEntity, Serializable {
        /**
         * The fields keep a capitalised spelling while the getters and setters use camel case, so
         * anything reading fields by name sees Id, ProjectName and ProImg.
         */
        private String Id;
        private String ProjectName;
        private String ProImg;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        public String getProImg() {
            return ProImg;
        }

        public void setProImg(String proImg) {
            ProImg = proImg;
        }

        @Override
        public int getItemType() {
            // Every profession is a child row, so the adapter uses its CHILD_CELL layout and
            // places the row under its section.
            return IcveProfessionAdapter.CHILD_CELL;
        }

        @Override
        public String toString() {
            // Only Id and ProjectName are printed; ProImg is left out of the text.
            return "BeanProfession{Id='" + Id + "', ProjectName='" + ProjectName + "'}";
        }
    }
}
