/*
 * Carries the state of one homework answer sheet between screens by parking a single instance in
 * the static slot of HwSheetBundleData. That state covers the student homework id, the homework
 * detail, the question ids, the class and term ids, the study time and the backed-up answers. A
 * caller fills a BundleData through its setters and stores it with setData, and a later reader
 * takes it back with getData. Both sides then share that one object, so a change made through
 * either reference is seen by the other.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.bean.StuHomework;

import java.util.ArrayList;

public class BundleData {
    public static class HwSheetBundleData {
        /**
         * There is one slot for the whole process. Each setData replaces the previous instance,
         * and getData returns null until setData has been called at least once.
         */
        private static BundleData data;

        public static BundleData getData() {
            return data;
        }

        public static void setData(BundleData data) {
            HwSheetBundleData.data = data;
        }
    }

    /**
     * 作业学习时间
     */
    private Long mStudyTime;

    /**
     * The value is a boxed Long, so it is null until it is set. Auto-unboxing it to long before
     * then throws NullPointerException.
     */
    public Long getmStudyTime() {
        return mStudyTime;
    }

    public void setmStudyTime(Long mStudyTime) {
        this.mStudyTime = mStudyTime;
    }

    private boolean isOldQuestion;
    private String mHomeworkStuId;
    /**
     * 作业详情
     */
    private StuHomework.HomeworkDetail mHomework;

    /**
     * 本次作业所有试题id
     */
    private ArrayList<String> paperStuQuestionIds = new ArrayList<>();

    public BundleData() {
    }

    public boolean isOldQuestion() {
        return isOldQuestion;
    }

    public void setOldQuestion(boolean oldQuestion) {
        isOldQuestion = oldQuestion;
    }

    public String getmHomeworkStuId() {
        return mHomeworkStuId;
    }

    public void setmHomeworkStuId(String mHomeworkStuId) {
        this.mHomeworkStuId = mHomeworkStuId;
    }

    public StuHomework.HomeworkDetail getmHomework() {
        return mHomework;
    }

    public void setmHomework(StuHomework.HomeworkDetail mHomework) {
        this.mHomework = mHomework;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this bundle. The list starts
     * empty, but setPaperStuQuestionIds can replace it with null.
     */
    public ArrayList<String> getPaperStuQuestionIds() {
        return paperStuQuestionIds;
    }

    public void setPaperStuQuestionIds(ArrayList<String> paperStuQuestionIds) {
        this.paperStuQuestionIds = paperStuQuestionIds;
    }

    /**
     * 班级id
     */
    private String openClassId;

    private String homeworkTermTimeId;

    /**
     * 作业备份数据
     */
    private ArrayList<StuAnswerBean> backupQuestions = new ArrayList<>();


    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public String getHomeworkTermTimeId() {
        return homeworkTermTimeId;
    }

    public void setHomeworkTermTimeId(String homeworkTermTimeId) {
        this.homeworkTermTimeId = homeworkTermTimeId;
    }

    /**
     * Like the question-id list, this returns the live list of StuAnswerBean. It starts empty and
     * can be replaced, or set to null, through setBackupQuestions.
     */
    public ArrayList<StuAnswerBean> getBackupQuestions() {
        return backupQuestions;
    }

    public void setBackupQuestions(ArrayList<StuAnswerBean> backupQuestions) {
        this.backupQuestions = backupQuestions;
    }


}
