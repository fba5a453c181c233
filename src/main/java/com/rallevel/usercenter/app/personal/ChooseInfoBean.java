/*
 * Carries the teacher's department answer as a status code, a message and one list of BaseInfoBean
 * entries. BaseInfoBean is also the entry type of ChooseInfoStuBean's three lists, so one entry
 * shape serves both answers. Both levels are Serializable, so the whole answer can go into a
 * Bundle or Intent as one value.
 */
package com.rallevel.usercenter.app.personal;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getTeaSubData: the departments of the teacher's school. code 1 means success.
 */
public class ChooseInfoBean implements Serializable {
    /**
     * A plain int, so a bean whose code is never set holds 0, which is not the success value.
     */
    private int code;
    private String msg;
    /**
     * Never initialised here. It stays null until set, rather than empty.
     */
    private List<BaseInfoBean> base_SubInfoList;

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

    public List<BaseInfoBean> getBase_SubInfoList() {
        return base_SubInfoList;
    }

    public void setBase_SubInfoList(List<BaseInfoBean> base_SubInfoList) {
        this.base_SubInfoList = base_SubInfoList;
    }

    /**
     * One department, major or class: its id, name, full pinyin and pinyin initials.
     */
    public static class BaseInfoBean implements Serializable {
        private String id;
        private String name;
        private String pinYin;
        private String pinYin2;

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

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public String getPinYin2() {
            return pinYin2;
        }

        public void setPinYin2(String pinYin2) {
            this.pinYin2 = pinYin2;
        }
    }
}
