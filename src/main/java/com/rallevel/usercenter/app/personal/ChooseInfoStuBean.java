/*
 * Carries the student's answer with the same code and message as ChooseInfoBean, plus three lists
 * of its BaseInfoBean, one per level. Every level uses that same entry type, so code that reads
 * one list can read the others the same way.
 */
package com.rallevel.usercenter.app.personal;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getStuSubData: departments, the majors of the given department and the classes of the
 * given major, in one answer. code 1 means success.
 */
public class ChooseInfoStuBean implements Serializable {
    /**
     * Stays 0 when never set, so a bean without a code does not count as success.
     */
    private int code;
    private String msg;
    /**
     * All three lists start as null, not empty. Any one of them may be missing while the others
     * are set.
     */
    private List<ChooseInfoBean.BaseInfoBean> base_SubInfoList;
    private List<ChooseInfoBean.BaseInfoBean> base_MajorInfoList;
    private List<ChooseInfoBean.BaseInfoBean> base_ClassInfoList;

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

    public List<ChooseInfoBean.BaseInfoBean> getBase_SubInfoList() {
        return base_SubInfoList;
    }

    public void setBase_SubInfoList(List<ChooseInfoBean.BaseInfoBean> base_SubInfoList) {
        this.base_SubInfoList = base_SubInfoList;
    }

    public List<ChooseInfoBean.BaseInfoBean> getBase_MajorInfoList() {
        return base_MajorInfoList;
    }

    public void setBase_MajorInfoList(List<ChooseInfoBean.BaseInfoBean> base_MajorInfoList) {
        this.base_MajorInfoList = base_MajorInfoList;
    }

    public List<ChooseInfoBean.BaseInfoBean> getBase_ClassInfoList() {
        return base_ClassInfoList;
    }

    public void setBase_ClassInfoList(List<ChooseInfoBean.BaseInfoBean> base_ClassInfoList) {
        this.base_ClassInfoList = base_ClassInfoList;
    }
}
