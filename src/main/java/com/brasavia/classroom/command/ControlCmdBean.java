/*
 * Flat holder for the fields of a control message, filled by ControlCommand from the JSON, plus a
 * lookup that turns a questype string into a ControlType.
 */
package com.brasavia.classroom.command;

import java.io.Serializable;

public class ControlCmdBean implements Serializable {
    public ControlType controltype;
    public String classname;
    public String teaname;
    public String teaid;
    public String subid;
    public String subname;
    public String workid;
    /**
     * Holds the raw "data" field of the message, which classComment parses as a comment model.
     */
    public String broadData;
    /**
     * Defaults to false when the key is missing.
     */
    public boolean isparascreen;
    public String args;

    /**
     * Exact, case-sensitive match on the questype; unknown strings give none, "close" gives
     * question_close and "stu_on_screen" gives stuonscreen. Switching on a null String throws
     * NullPointerException, so callers pass optString results, which are never null.
     */
    public static ControlType get(String typeName) {
        switch (typeName) {
            case "startclass":
                return ControlType.startclass;
            case "classover":
                return ControlType.classover;
            case "endsubmit":
                return ControlType.endsubmit;
            case "lockscreen":
                return ControlType.lockscreen;
            case "unlockscreen":
                return ControlType.unlockscreen;
            case "showgoodview":
                return ControlType.showgoodview;
            case "haveclass":
                return ControlType.haveclass;
            case "screenbroad":
                return ControlType.screenbroad;
            case "clearchche":
                return ControlType.clearchche;
            case "stu_on_screen":
                return ControlType.stuonscreen;
            case "close":
                return ControlType.question_close;
            case "classcomment": //课堂点评
                return ControlType.classcomment;
            case "openpen":     //开笔指令
                return ControlType.openpen;
            case "sendAnswerInfo":   //老师发答案给学生
                return ControlType.sendAnswerInfo;
            default:
                return ControlType.none;
        }
    }

    /**
     * Values the string lookup can return; none covers any unmapped string.
     */
    public enum ControlType {
        startclass,
        classover,
        showgoodview,
        none,
        haveclass,
        endsubmit,
        lockscreen,        //点击锁屏
        unlockscreen,      //点击解锁
        screenbroad,       //录屏播放及关闭消息
        clearchche,
        stuonscreen,
        question_close,    //关闭问题
        classcomment, //课堂点评
        openpen, // 开笔
        sendAnswerInfo //老师发答案给学生
    }
}
