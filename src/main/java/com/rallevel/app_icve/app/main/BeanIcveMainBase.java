/*
 * Serializable holder for the home response: a code, the profession list (plist), the course list
 * (list) and the micro-course list (slist). IcveFragment.getIndexDataSuccess iterates all three
 * lists without null checks, so each must be non-null before it reaches the view.
 */
package com.rallevel.app_icve.app.main;

import com.rallevel.app_icve.bean.BeanIcveHomeCourse;
import com.rallevel.app_icve.bean.BeanIcveProfession;

import java.io.Serializable;
import java.util.List;

public class BeanIcveMainBase implements Serializable {

    private int code;
    private List<BeanIcveProfession> plist;
    private List<BeanIcveHomeCourse> list;
    private List<BeanIcveHomeCourse> slist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BeanIcveProfession> getPlist() {
        return plist;
    }

    public void setPlist(List<BeanIcveProfession> plist) {
        this.plist = plist;
    }

    public List<BeanIcveHomeCourse> getList() {
        return list;
    }

    public void setList(List<BeanIcveHomeCourse> list) {
        this.list = list;
    }

    public List<BeanIcveHomeCourse> getSlist() {
        return slist;
    }

    public void setSlist(List<BeanIcveHomeCourse> slist) {
        this.slist = slist;
    }

}
