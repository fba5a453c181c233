/*
 * Holds one pickable entry for the choose list as plain fields with getters and setters. It adds
 * id, name and two pinyin strings to what BeanSort carries and has no logic of its own.
 */
package com.rallevel.usercenter.app.personal;

import com.prinono.widget.other.search.BeanSort;

/**
 * One department, major or class as the choose list shows it, whichever answer it came from. py is
 * the full pinyin, py2 the initials; the letter (from BeanSort) is set from py before sorting.
 */
public class ChooseBaseInfoListBean extends BeanSort {
    private String id;
    private String name;
    /**
     * Named py and py2, not pinYin and pinYin2 as in ChooseInfoBean.BaseInfoBean, so the two types
     * share no field names for these values.
     */
    private String py;
    private String py2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getPy2() {
        return py2;
    }

    public void setPy2(String py2) {
        this.py2 = py2;
    }
}
