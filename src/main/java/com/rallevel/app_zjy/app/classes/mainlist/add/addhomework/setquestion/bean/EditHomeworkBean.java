/*
 * Serializable data holder for the details of a homework being edited. It carries an int code and
 * a msg string, a nested HomeworkInfoBean with the homework's settings, and the defficulty and
 * knowledgeIds strings. It also holds an isCanedit int, a list of CourseQuestionBean questions, a
 * list of Random rules and two lists of HomeworkDoc files. The nested classes are static, so each
 * can be created and serialized without an outer instance. All members are plain getters and
 * setters. Nothing is validated or copied, and HomeworkDoc.IsMyFile is the only instance field
 * given a starting value.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：编辑作业的详情接口的数据
 */

public class EditHomeworkBean implements Serializable {
    /**
     * Equals the simple class name; being static, it is shared by all instances and is not written
     * by Java serialization.
     */
    public static String TAG = "EditHomeworkBean";

    private int code;
    private String msg;
    private HomeworkInfoBean homeworkInfo;
    private String defficulty;
    private String knowledgeIds;
    /**
     * Kept as an int rather than a boolean, so any int value passes through unchanged; this class
     * gives its values no meaning.
     */
    private int isCanedit;
    /**
     * Each entry is a CourseQuestionBean, whose equals compares questionId only, so searches in
     * this list match by id.
     */
    private List<CourseQuestionBean> quesDataList;
    /**
     * Random here names the nested class declared below, not java.util.Random, which this file
     * does not import.
     */
    private List<Random> hkRandomRuleList;
    /**
     * Both file lists use the same HomeworkDoc type, and their getters return the stored list
     * references themselves, not copies.
     */
    private List<HomeworkDoc> homeworkDocList;
    private List<HomeworkDoc> homeworkAnswerDocList;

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

    public HomeworkInfoBean getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(HomeworkInfoBean homeworkInfo) {
        this.homeworkInfo = homeworkInfo;
    }

    public String getDefficulty() {
        return defficulty;
    }

    public void setDefficulty(String defficulty) {
        this.defficulty = defficulty;
    }

    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public int getIsCanedit() {
        return isCanedit;
    }

    public void setIsCanedit(int isCanedit) {
        this.isCanedit = isCanedit;
    }

    public List<CourseQuestionBean> getQuesDataList() {
        return quesDataList;
    }

    public void setQuesDataList(List<CourseQuestionBean> quesDataList) {
        this.quesDataList = quesDataList;
    }

    public List<Random> getHkRandomRuleList() {
        return hkRandomRuleList;
    }

    public void setHkRandomRuleList(List<Random> hkRandomRuleList) {
        this.hkRandomRuleList = hkRandomRuleList;
    }

    public List<HomeworkDoc> getHomeworkDocList() {
        return homeworkDocList;
    }

    public void setHomeworkDocList(List<HomeworkDoc> homeworkDocList) {
        this.homeworkDocList = homeworkDocList;
    }

    public List<HomeworkDoc> getHomeworkAnswerDocList() {
        return homeworkAnswerDocList;
    }

    public void setHomeworkAnswerDocList(List<HomeworkDoc> homeworkAnswerDocList) {
        this.homeworkAnswerDocList = homeworkAnswerDocList;
    }

    /**
     * One file entry: Id, docUrl, md5, docThumbnail, docType and docTitle as strings, plus docSize
     * as a long, so sizes beyond the int range fit.
     */
    public static class HomeworkDoc implements Serializable {
        private String Id;
        private String docUrl;
        private String md5;
        private String docThumbnail;
        private String docType;
        private String docTitle;
        private long docSize;
        /**
         * Starts at -1 rather than the int default 0, so an entry whose setter never ran reads as
         * -1 and can be told apart from an explicit 0 or 1.
         */
        private int IsMyFile = -1;

        public int getIsMyFile() {
            return IsMyFile;
        }

        public void setIsMyFile(int isMyFile) {
            IsMyFile = isMyFile;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public long getDocSize() {
            return docSize;
        }

        public void setDocSize(long docSize) {
            this.docSize = docSize;
        }

        public String getDocThumbnail() {
            return docThumbnail;
        }

        public void setDocThumbnail(String docThumbnail) {
            this.docThumbnail = docThumbnail;
        }
    }

    /**
     * One rule that pairs an int questionType with an int questionNum and a double questionScore;
     * the class stores them without checking them.
     */
    public static class Random implements Serializable {

        private int questionType;
        private int questionNum;
        private double questionScore;

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public double getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(double questionScore) {
            this.questionScore = questionScore;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }

    /**
     * Settings block for the homework: a title and remark, several int settings and a double
     * totalScore. Int fields such as isDisplayAnswer and isDisplayConsole are stored as plain
     * ints, so any value is kept as given.
     */
    public static class HomeworkInfoBean implements Serializable {
        /**
         * Uses the Outer$Inner form that Java gives nested class binary names, without the package
         * prefix.
         */
        public static String TAG = "EditHomeworkBean$HomeworkInfoBean";
        private String title;
        private String remark;
        private int homeworkType;
        private int ztWay;
        private int multiScoreWays;
        private int questionOrderType;
        private int optionOrderType;
        private int paperCount;
        private int isDisplayAnswer;
        private int isDisplayConsole;
        private int replyCount;
        /**
         * Set on its own; nothing in this class computes it from the scores of the questions in
         * quesDataList.
         */
        private double totalScore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;

        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public int getZtWay() {
            return ztWay;
        }

        public void setZtWay(int ztWay) {

            this.ztWay = ztWay;
        }

        public int getMultiScoreWays() {
            return multiScoreWays;
        }

        public void setMultiScoreWays(int multiScoreWays) {
            this.multiScoreWays = multiScoreWays;
        }

        public int getQuestionOrderType() {
            return questionOrderType;
        }

        public void setQuestionOrderType(int questionOrderType) {

            this.questionOrderType = questionOrderType;
        }

        public int getOptionOrderType() {
            return optionOrderType;
        }

        public void setOptionOrderType(int optionOrderType) {

            this.optionOrderType = optionOrderType;
        }

        public int getPaperCount() {
            return paperCount;
        }

        public void setPaperCount(int paperCount) {
            this.paperCount = paperCount;
        }

        public int getIsDisplayAnswer() {
            return isDisplayAnswer;
        }

        public void setIsDisplayAnswer(int isDisplayAnswer) {
            this.isDisplayAnswer = isDisplayAnswer;
        }

        public int getIsDisplayConsole() {
            return isDisplayConsole;
        }

        public void setIsDisplayConsole(int isDisplayConsole) {
            this.isDisplayConsole = isDisplayConsole;

        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }
    }
}
