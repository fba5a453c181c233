/*
 * A plain value object for one cell's details: the reply's status code and message, the cell's
 * identity and title, its resources, the playback position, flags and in-video questions. It is
 * Serializable so the whole object can be handed between components. The question and attachment
 * entries stay as raw Gson JsonObjects, leaving their fields to be read by whoever consumes them.
 */
package com.seltavex.compentservice.bean;

import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.List;

/**
 * A MOOC cell as getCellInfo returns it: resUrl holds the JSON of its urls, rarList its
 * attachments, and currentTime where the student stopped, in seconds.
 */
public class BeanMoocRes implements Serializable {

    /**
     * This is static, so it is not part of the object's state and is never serialized with it.
     */
    public static final String TAG = "BeanMoocRes";
    private int code;
    private String msg;
    private String cellId;
    private String title;
    /**
     * This is a string, not an object, so a reader must parse the JSON itself before it can use
     * the urls.
     */
    private String resUrl;
    private List<JsonObject> rarList;
    /**
     * Because this is an int, positions are whole seconds; it defaults to 0 when it is never set.
     */
    private int currentTime;
    private boolean isDownLoad;
    private boolean isFinish;
    private boolean isHasQuestion;
    /**
     * The entries are kept as untyped JsonObjects; nothing in this class checks their fields.
     */
    private List<JsonObject> videoQuestionList;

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

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public List<JsonObject> getRarList() {
        return rarList;
    }

    public void setRarList(List<JsonObject> rarList) {
        this.rarList = rarList;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * The accessors here are named isIsHasQuestion and setIsHasQuestion, while the other flags
     * drop the is prefix (setDownLoad, setFinish).
     */
    public boolean isIsHasQuestion() {
        return isHasQuestion;
    }

    public void setIsHasQuestion(boolean isHasQuestion) {
        this.isHasQuestion = isHasQuestion;
    }

    public List<JsonObject> getVideoQuestionList() {
        return videoQuestionList;
    }

    public void setVideoQuestionList(List<JsonObject> videoQuestionList) {
        this.videoQuestionList = videoQuestionList;
    }
}
