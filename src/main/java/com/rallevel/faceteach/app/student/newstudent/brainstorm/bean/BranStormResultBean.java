/*
 * Holds a brainstorm response: a status code and message, an int isShowVoice flag, one student
 * entry, a list of student entries and the brainstorm's info. It has plain getters and setters
 * with no checks, so object fields stay null and int fields stay 0 until set. It is Serializable,
 * so its nested beans must be too.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.bean;

import java.io.Serializable;
import java.util.List;

public class BranStormResultBean implements Serializable{

    private StormStuBean brainStormStu;
    private int code;
    private String msg;
    private int isShowVoice;
    /**
     * May be null as well as empty, since nothing here sets a default.
     */
    private List<StormStuBean> brainStormStuList;
    private StormInfoBean stormInfo;

    public StormStuBean getBrainStormStu() {
        return brainStormStu;
    }

    public void setBrainStormStu(StormStuBean brainStormStu) {
        this.brainStormStu = brainStormStu;
    }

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

    public int getIsShowVoice() {
        return isShowVoice;
    }

    public void setIsShowVoice(int isShowVoice) {
        this.isShowVoice = isShowVoice;
    }

    public StormInfoBean getStormInfo() {
        return stormInfo;
    }

    public void setStormInfo(StormInfoBean stormInfo) {
        this.stormInfo = stormInfo;
    }

    public List<StormStuBean> getBrainStormStuList() {
        return brainStormStuList;
    }

    public void setBrainStormStuList(List<StormStuBean> brainStormStuList) {
        this.brainStormStuList = brainStormStuList;
    }
}
