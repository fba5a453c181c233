/*
 * Holds the server's reply for an exam being edited: the status code and msg, the edit-permission
 * flag, the exam settings in ExamInfoBean, its questions and its random-draw rules. The presenter
 * checks code, and AddExamFragment reads examInfo and isCanedit to choose the exam kind and lock
 * state. The fragment then passes the whole object to its children inside a Bundle. The outer
 * class and both nested classes are Serializable so the object can go through
 * Bundle.putSerializable.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;

import java.io.Serializable;
import java.util.List;

public class EditExamBean implements Serializable {

    /**
     * Bundle key under which sendData stores this object; receivers must read it back with the
     * same key.
     */
    public static String TAG = "EditExamBean";
    private ExamInfoBean examInfo;
    /**
     * Questions belonging to the exam.
     */
    private List<CourseQuestionBean> quesDataList;
    private String knowledgeIds;
    private String defficulty;
    /**
     * 1 means the request succeeded; for any other value, msg holds the text shown to the user.
     */
    private int code;
    private String msg;
    /**
     * 0 locks editing: AddExamFragment then fixes the exam kind and saves edits in place.
     */
    private int isCanedit;
    /**
     * Rules for random question picking.
     */
    private List<ExamRandomRuleListBean> examRandomRuleList;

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

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(ExamInfoBean examInfo) {
        this.examInfo = examInfo;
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

    public List<ExamRandomRuleListBean> getExamRandomRuleList() {
        return examRandomRuleList;
    }

    public void setExamRandomRuleList(List<ExamRandomRuleListBean> examRandomRuleList) {
        this.examRandomRuleList = examRandomRuleList;
    }

    /**
     * One random-draw rule: a question type with its count and score.
     */
    public static class ExamRandomRuleListBean implements Serializable {

        private int questionType;
        private int questionNum;
        private double questionScore;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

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
    }

    /**
     * Exam settings; AddExamFragment reads title, examType and ztWay from it.
     */
    public static class ExamInfoBean implements Serializable {

        public static String TAG = "EditExamBean$ExamInfoBean";
        private int isVerified;
        private int isAuthenticate;
        private String title;
        private double totalScore;
        private String remark;
        /**
         * 1 is a question-bank exam and 2 is a grading exam, as handled in editCourseExamSuccess.
         */
        private int examType;
        /**
         * Read only when examType is 1; AddExamFragment sends the same codes back in its save
         * bundles as ZtWay.
         */
        private int ztWay;
        private int multiScoreWays;
        private int questionOrderType;
        private int optionOrderType;
        private int paperCount;
        private int examWays;

        public int getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(int isVerified) {
            this.isVerified = isVerified;
        }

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

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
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

        public int getExamWays() {
            return examWays;
        }

        public void setExamWays(int examWays) {
            this.examWays = examWays;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public void setIsAuthenticate(int isAuthenticate) {
            this.isAuthenticate = isAuthenticate;
        }
    }
}
