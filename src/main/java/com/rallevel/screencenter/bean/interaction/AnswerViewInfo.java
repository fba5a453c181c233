/*
 * Holds one question of an answer page, filled field by field through its public members by
 * QuestionCmdBean.parseQuestions. It implements Serializable, so it can travel inside a serialized
 * QuestionCmdBean.
 */
package com.rallevel.screencenter.bean.interaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Describe: 答题页每一个题目的 javabean
 * </pre>
 */
public class AnswerViewInfo implements Serializable {
    public String quesid;
    public QuestionTypeBean questype;
    public String stype;
    /**
     * The URL-decoded form of the question's answer text. The answer field below keeps the same
     * text undecoded.
     */
    public String correctResult;

    public int order;//普通提问 此字段是题目的序号
    /**
     * The default of 5 matches the fallback the parser uses when optionscount is missing.
     */
    public int  optionscount = 5;//选择题和判断的选项数量
    public String options;
    public int maxQuesOrder;//最大题目数量
    public String questionName;//题目内容
    /**
     * The parser also defaults to 1 when quesgroup is missing.
     */
    public int quesgroup = 1;//是否为成员组 值1不是成员组
    public String answer;//题目的答案.选项的key1,key2...
    public String senderId;
    public boolean raiseHands;
    public int gnumorder = 1;//成员组里的题目顺序
    /**
     * The parser sets this when quesgroup is absent or -1. An absent key therefore gives quesgroup
     * 1 together with isOldBlank true.
     */
    public boolean isOldBlank = false;//是否是老版本的填空题(需兼容)
    public String desc = ""; //com解析添加详情字段
    public String analysis =""; //com扩展字段-解析字段
    /**
     * The parser never sets this, and toString leaves it out; it changes only through its setter.
     */
    private String txtAnswer = ""; //填空题答案

    public int getGnumorder() {
        return gnumorder;
    }

    public void setGnumorder(int gnumorder) {
        this.gnumorder = gnumorder;
    }

    public String showtype;
    /**
     * pics is null when the command had no imgpaths array, and optionExts is null when a question
     * had no options_ext array, so readers must check both for null.
     */
    public List<String> pics;
    public List<OptionExt> optionExts;//选择题的选项文本详情
    /**
     * Starts as an empty list, unlike pics and optionExts.
     */
    public List<NsUploadFile> mNsUploadFiles = new ArrayList<>();
    /**
     * Leaves out senderId, raiseHands, gnumorder, answer, showtype, pics and txtAnswer.
     */
    @Override
    public String toString() {
        return "AnswerViewInfo{" +
                "quesid='" + quesid + '\'' +
                ", questype=" + questype +
                ", stype='" + stype + '\'' +
                ", correctResult='" + correctResult + '\'' +
                ", order=" + order +
                ", optionscount=" + optionscount +
                ", options='" + options + '\'' +
                ", maxQuesOrder=" + maxQuesOrder +
                ", questionName='" + questionName + '\'' +
                ", quesgroup=" + quesgroup +
                ", isOldBlank=" + isOldBlank +
                ", desc='" + desc + '\'' +
                ", analysis='" + analysis + '\'' +
                ", optionExts=" + optionExts +
                ", mNsUploadFiles=" + mNsUploadFiles +
                '}';
    }

    public QuestionTypeBean getQuestype() {
        return questype;
    }

    public int getQuesgroup() {
        return quesgroup;
    }

    public String getTxtAnswer() {
        return txtAnswer;
    }

    public void setTxtAnswer(String txtAnswer) {
        this.txtAnswer = txtAnswer;
    }

    public int getOrder() {
        return order;
    }

    public String getQuesid() {
        return quesid;
    }
}
