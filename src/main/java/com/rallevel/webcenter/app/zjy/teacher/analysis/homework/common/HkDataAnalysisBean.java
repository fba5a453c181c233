/*
 * Holds one homework-analysis reply as plain mutable state. The top level carries a status code
 * and message, ids, counts and a student list, and each statistic group sits in its own static
 * nested class with its own getters and setters. HkDataAnalysisPresenter receives an instance from
 * the getHkDataAnalysis call, hands it to the view only when getCode() returns 1, and otherwise
 * shows getMsg(). No method computes or checks anything, so every value, range and total is
 * whatever the filler set. Fields left unset keep Java defaults: 0 for numbers, and null for
 * strings, the nested groups and the list.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances written before the
 * change then fail to read back with InvalidClassException; the same holds for each nested class
 * below.
 */
public class HkDataAnalysisBean implements Serializable {

    /**
     * Status flag read by the presenter, where only the value 1 counts as success. A reply that
     * never sets it leaves it at 0, which takes the failure branch: the view gets showMessage(msg)
     * and getHkDataAnalysisSuccess is not called.
     */
    private int code;
    /**
     * Text the presenter passes to showMessage whenever code is not 1. Nothing here supplies a
     * default, so it stays null unless set.
     */
    private String msg;
    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from a real
     * zero. The same holds for every int, float and double field in this class and in the nested
     * classes.
     */
    private int openClassStuCount;
    /**
     * The ids are kept as strings and never parsed. The presenter puts its own method arguments
     * into the request rather than reading these fields back, so they only record what the reply
     * carried.
     */
    private String homeworkId;
    private String courseOpenId;
    private String examId;
    /**
     * Each nested group is a separate object reference that starts as null. A caller reading, for
     * example, getDataOverview().getAvgScore() must null-check the group first, since only the
     * primitive fields inside a group get 0 defaults.
     */
    private DataOverview dataOverview;
    private ScoreDistribution scoreDistribution;
    private ScoreParagraph scoreParagraph;
    /**
     * Stored on its own. The per-kind counts in HomeworkQuesPercentBean and the two counts in
     * HomeworkQuesJectDataBean are never summed or compared against it, so the filler alone keeps
     * them consistent.
     */
    private int questionCount;
    private DeviceAnalysisBean deviceAnalysis;
    private String openClassId;
    private DeviceAnswerTimeBean deviceAnswerTime;
    private UseTimeParagraphBean useTimeParagraph;
    private HomeworkQuesPercentBean homeworkQuesPercent;
    private HomeworkQuesJectDataBean homeworkQuesJectData;
    private HomeworkQuesDefDataBean homeworkQuesDefData;
    /**
     * Declared as the List interface, which does not itself extend Serializable. Java
     * serialization of the bean succeeds only when the concrete list and each element are
     * serializable; for example, an ArrayList of StuListBean works.
     */
    private List<StuListBean> stuList;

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

    public DeviceAnswerTimeBean getDeviceAnswerTime() {
        return deviceAnswerTime;
    }

    public void setDeviceAnswerTime(DeviceAnswerTimeBean deviceAnswerTime) {
        this.deviceAnswerTime = deviceAnswerTime;
    }

    public UseTimeParagraphBean getUseTimeParagraph() {
        return useTimeParagraph;
    }

    public void setUseTimeParagraph(UseTimeParagraphBean useTimeParagraph) {
        this.useTimeParagraph = useTimeParagraph;
    }

    public HomeworkQuesPercentBean getHomeworkQuesPercent() {
        return homeworkQuesPercent;
    }

    public void setHomeworkQuesPercent(HomeworkQuesPercentBean homeworkQuesPercent) {
        this.homeworkQuesPercent = homeworkQuesPercent;
    }

    public HomeworkQuesJectDataBean getHomeworkQuesJectData() {
        return homeworkQuesJectData;
    }

    public void setHomeworkQuesJectData(HomeworkQuesJectDataBean homeworkQuesJectData) {
        this.homeworkQuesJectData = homeworkQuesJectData;
    }

    public HomeworkQuesDefDataBean getHomeworkQuesDefData() {
        return homeworkQuesDefData;
    }

    public void setHomeworkQuesDefData(HomeworkQuesDefDataBean homeworkQuesDefData) {
        this.homeworkQuesDefData = homeworkQuesDefData;
    }

    public int getOpenClassStuCount() {
        return openClassStuCount;
    }

    public void setOpenClassStuCount(int openClassStuCount) {
        this.openClassStuCount = openClassStuCount;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /**
     * Getters hand back the stored nested objects themselves, not copies. For example,
     * getDataOverview().setAvgScore(0f) changes this bean's own overview.
     */
    public DataOverview getDataOverview() {
        return dataOverview;
    }

    /**
     * Accepts null, which simply clears the group. No setter in this class or its nested classes
     * checks its argument; each one is a plain assignment.
     */
    public void setDataOverview(DataOverview dataOverview) {
        this.dataOverview = dataOverview;
    }

    public ScoreDistribution getScoreDistribution() {
        return scoreDistribution;
    }

    public void setScoreDistribution(ScoreDistribution scoreDistribution) {
        this.scoreDistribution = scoreDistribution;
    }

    public ScoreParagraph getScoreParagraph() {
        return scoreParagraph;
    }

    public void setScoreParagraph(ScoreParagraph scoreParagraph) {
        this.scoreParagraph = scoreParagraph;
    }

    /**
     * Returns the stored list reference, so sorting or removing entries through it changes what
     * every later reader of this bean sees.
     */
    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    public DeviceAnalysisBean getDeviceAnalysis() {
        return deviceAnalysis;
    }

    public void setDeviceAnalysis(DeviceAnalysisBean deviceAnalysis) {
        this.deviceAnalysis = deviceAnalysis;
    }

    /**
     * Static, so an instance needs no enclosing HkDataAnalysisBean and holds no hidden reference
     * to one. It implements Serializable on its own because writing the outer bean also writes
     * this object, and it would throw NotSerializableException otherwise; every nested class below
     * follows the same pattern.
     */
    public static class DataOverview implements Serializable{

        /**
         * The score values here and in ScoreDistribution are float, about 7 significant decimal
         * digits, while the device, question-kind and student-score values elsewhere are double. A
         * caller holding a double must cast it down before calling these setters and may lose
         * precision.
         */
        private float avgScore;
        private float miniScore;
        private float maxScore;
        private int unpaidCount;

        public float getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(float maxScore) {
            this.maxScore = maxScore;
        }

        public float getMiniScore() {
            return miniScore;
        }

        public void setMiniScore(float miniScore) {
            this.miniScore = miniScore;
        }

        public int getUnpaidCount() {
            return unpaidCount;
        }

        public void setUnpaidCount(int unpaidCount) {
            this.unpaidCount = unpaidCount;
        }
    }

    /**
     * Pairs each rate with a count for the same band, but neither is derived from the other.
     * Setting excellentScoreCount to 5, for example, leaves excellentRate unchanged, so the filler
     * must set both.
     */
    public static class ScoreDistribution implements Serializable{

        /**
         * A rate is any float, so 0.35 and 35.0 are equally storable; the class fixes no scale,
         * and a display must know which one the filler used.
         */
        private float excellentRate;
        private float goodRate;
        private float passRate;
        private int goodScoreCount;
        private int passScoreCount;
        private int excellentScoreCount;

        public float getExcellentRate() {
            return excellentRate;
        }

        public void setExcellentRate(float excellentRate) {
            this.excellentRate = excellentRate;
        }

        public int getExcellentScoreCount() {
            return excellentScoreCount;
        }

        public void setExcellentScoreCount(int excellentScoreCount) {
            this.excellentScoreCount = excellentScoreCount;
        }

        public float getGoodRate() {
            return goodRate;
        }

        public void setGoodRate(float goodRate) {
            this.goodRate = goodRate;
        }

        public int getGoodScoreCount() {
            return goodScoreCount;
        }

        public void setGoodScoreCount(int goodScoreCount) {
            this.goodScoreCount = goodScoreCount;
        }

        public float getPassRate() {
            return passRate;
        }

        public void setPassRate(float passRate) {
            this.passRate = passRate;
        }

        public int getPassScoreCount() {
            return passScoreCount;
        }

        public void setPassScoreCount(int passScoreCount) {
            this.passScoreCount = passScoreCount;
        }
    }

    /**
     * Five separate int counters numbered One to Five. The bean keeps only the counts, not the
     * limits of each band, and their sum is not checked against openClassStuCount or stuList.
     */
    public static class ScoreParagraph implements Serializable{

        private int scoreParagraphCountFive;
        private int scoreParagraphCountTwo;
        private int scoreParagraphCountThree;
        private int scoreParagraphCountFour;
        private int scoreParagraphCountOne;

        public int getScoreParagraphCountFive() {
            return scoreParagraphCountFive;
        }

        public void setScoreParagraphCountFive(int scoreParagraphCountFive) {
            this.scoreParagraphCountFive = scoreParagraphCountFive;
        }

        public int getScoreParagraphCountFour() {
            return scoreParagraphCountFour;
        }

        public void setScoreParagraphCountFour(int scoreParagraphCountFour) {
            this.scoreParagraphCountFour = scoreParagraphCountFour;
        }

        public int getScoreParagraphCountOne() {
            return scoreParagraphCountOne;
        }

        public void setScoreParagraphCountOne(int scoreParagraphCountOne) {
            this.scoreParagraphCountOne = scoreParagraphCountOne;
        }

        public int getScoreParagraphCountThree() {
            return scoreParagraphCountThree;
        }

        public void setScoreParagraphCountThree(int scoreParagraphCountThree) {
            this.scoreParagraphCountThree = scoreParagraphCountThree;
        }

        public int getScoreParagraphCountTwo() {
            return scoreParagraphCountTwo;
        }

        public void setScoreParagraphCountTwo(int scoreParagraphCountTwo) {
            this.scoreParagraphCountTwo = scoreParagraphCountTwo;
        }
    }

    /**
     * Keeps a double value and an int count for each of the ios, android and web prefixes, and
     * sets them independently. For example, 12 of 40 students could be stored as 30.0 or as 0.3
     * alongside a count of 12, and the class accepts either.
     */
    public static class DeviceAnalysisBean implements Serializable {

        private double iosStuUse;
        private int iosStuUseCount;
        private double androidStuUse;
        private int androidStuUseCount;
        private double webStuUse;
        private int webStuUseCount;

        public double getIosStuUse() {
            return iosStuUse;
        }

        public void setIosStuUse(double iosStuUse) {
            this.iosStuUse = iosStuUse;
        }

        public int getIosStuUseCount() {
            return iosStuUseCount;
        }

        public void setIosStuUseCount(int iosStuUseCount) {
            this.iosStuUseCount = iosStuUseCount;
        }

        public double getAndroidStuUse() {
            return androidStuUse;
        }

        public void setAndroidStuUse(double androidStuUse) {
            this.androidStuUse = androidStuUse;
        }

        public int getAndroidStuUseCount() {
            return androidStuUseCount;
        }

        public void setAndroidStuUseCount(int androidStuUseCount) {
            this.androidStuUseCount = androidStuUseCount;
        }

        public double getWebStuUse() {
            return webStuUse;
        }

        public void setWebStuUse(double webStuUse) {
            this.webStuUse = webStuUse;
        }

        public int getWebStuUseCount() {
            return webStuUseCount;
        }

        public void setWebStuUseCount(int webStuUseCount) {
            this.webStuUseCount = webStuUseCount;
        }
    }

    /**
     * Uses the same three prefixes as DeviceAnalysisBean but holds one double each and no count.
     * No unit is stored with the values.
     */
    public static class DeviceAnswerTimeBean implements Serializable {

        private double iosStuUseTime;
        private double androidStuUseTime;
        private double webStuUseTime;

        public double getIosStuUseTime() {
            return iosStuUseTime;
        }

        public void setIosStuUseTime(double iosStuUseTime) {
            this.iosStuUseTime = iosStuUseTime;
        }

        public double getAndroidStuUseTime() {
            return androidStuUseTime;
        }

        public void setAndroidStuUseTime(double androidStuUseTime) {
            this.androidStuUseTime = androidStuUseTime;
        }

        public double getWebStuUseTime() {
            return webStuUseTime;
        }

        public void setWebStuUseTime(double webStuUseTime) {
            this.webStuUseTime = webStuUseTime;
        }
    }

    /**
     * Five int counters numbered like those in ScoreParagraph. Only counts are kept, so nothing
     * ties their total to openClassStuCount or to the number of entries in stuList.
     */
    public static class UseTimeParagraphBean implements Serializable {

        private int useTimeParStuCoutOne;
        private int useTimeParStuCoutTwo;
        private int useTimeParStuCoutThree;
        private int useTimeParStuCoutFour;
        private int useTimeParStuCoutFive;

        public int getUseTimeParStuCoutOne() {
            return useTimeParStuCoutOne;
        }

        public void setUseTimeParStuCoutOne(int useTimeParStuCoutOne) {
            this.useTimeParStuCoutOne = useTimeParStuCoutOne;
        }

        public int getUseTimeParStuCoutTwo() {
            return useTimeParStuCoutTwo;
        }

        public void setUseTimeParStuCoutTwo(int useTimeParStuCoutTwo) {
            this.useTimeParStuCoutTwo = useTimeParStuCoutTwo;
        }

        public int getUseTimeParStuCoutThree() {
            return useTimeParStuCoutThree;
        }

        public void setUseTimeParStuCoutThree(int useTimeParStuCoutThree) {
            this.useTimeParStuCoutThree = useTimeParStuCoutThree;
        }

        public int getUseTimeParStuCoutFour() {
            return useTimeParStuCoutFour;
        }

        public void setUseTimeParStuCoutFour(int useTimeParStuCoutFour) {
            this.useTimeParStuCoutFour = useTimeParStuCoutFour;
        }

        public int getUseTimeParStuCoutFive() {
            return useTimeParStuCoutFive;
        }

        public void setUseTimeParStuCoutFive(int useTimeParStuCoutFive) {
            this.useTimeParStuCoutFive = useTimeParStuCoutFive;
        }
    }

    /**
     * Holds an int count and a double percent for each of ten question kinds. Nothing links a
     * percent to its count or to questionCount, so 4 single-choice questions out of 20 would need
     * 20.0 or 0.2 set explicitly, and the class does not say which scale applies.
     */
    public static class HomeworkQuesPercentBean implements Serializable {

        private int singleQuesCount;
        private double singleQuesPercent;
        private int multipleQuesCount;
        private double multipleQuesPercent;
        private int judgeQuesCount;
        private double judgeQuesPercent;
        private int completionQuesCount;
        private double completionQuesPercent;
        private int answerQuesCount;
        private double answerQuesPercent;
        private int matchQuesCount;
        private double matchQuesPercent;
        private int readingQuesCount;
        private double readingQuesPercent;
        private int clozeQuesCount;
        private double clozeQuesPercent;
        private int documentQuesCount;
        private double documentQuesPercent;
        private int audiovisualQuesCount;
        private double audiovisualQuesPercent;

        public int getSingleQuesCount() {
            return singleQuesCount;
        }

        public void setSingleQuesCount(int singleQuesCount) {
            this.singleQuesCount = singleQuesCount;
        }

        public double getSingleQuesPercent() {
            return singleQuesPercent;
        }

        public void setSingleQuesPercent(double singleQuesPercent) {
            this.singleQuesPercent = singleQuesPercent;
        }

        public int getMultipleQuesCount() {
            return multipleQuesCount;
        }

        public void setMultipleQuesCount(int multipleQuesCount) {
            this.multipleQuesCount = multipleQuesCount;
        }

        public double getMultipleQuesPercent() {
            return multipleQuesPercent;
        }

        public void setMultipleQuesPercent(double multipleQuesPercent) {
            this.multipleQuesPercent = multipleQuesPercent;
        }

        public int getJudgeQuesCount() {
            return judgeQuesCount;
        }

        public void setJudgeQuesCount(int judgeQuesCount) {
            this.judgeQuesCount = judgeQuesCount;
        }

        public double getJudgeQuesPercent() {
            return judgeQuesPercent;
        }

        public void setJudgeQuesPercent(double judgeQuesPercent) {
            this.judgeQuesPercent = judgeQuesPercent;
        }

        public int getCompletionQuesCount() {
            return completionQuesCount;
        }

        public void setCompletionQuesCount(int completionQuesCount) {
            this.completionQuesCount = completionQuesCount;
        }

        public double getCompletionQuesPercent() {
            return completionQuesPercent;
        }

        public void setCompletionQuesPercent(double completionQuesPercent) {
            this.completionQuesPercent = completionQuesPercent;
        }

        public int getAnswerQuesCount() {
            return answerQuesCount;
        }

        public void setAnswerQuesCount(int answerQuesCount) {
            this.answerQuesCount = answerQuesCount;
        }

        public double getAnswerQuesPercent() {
            return answerQuesPercent;
        }

        public void setAnswerQuesPercent(double answerQuesPercent) {
            this.answerQuesPercent = answerQuesPercent;
        }

        public int getMatchQuesCount() {
            return matchQuesCount;
        }

        public void setMatchQuesCount(int matchQuesCount) {
            this.matchQuesCount = matchQuesCount;
        }

        public double getMatchQuesPercent() {
            return matchQuesPercent;
        }

        public void setMatchQuesPercent(double matchQuesPercent) {
            this.matchQuesPercent = matchQuesPercent;
        }

        public int getReadingQuesCount() {
            return readingQuesCount;
        }

        public void setReadingQuesCount(int readingQuesCount) {
            this.readingQuesCount = readingQuesCount;
        }

        public double getReadingQuesPercent() {
            return readingQuesPercent;
        }

        public void setReadingQuesPercent(double readingQuesPercent) {
            this.readingQuesPercent = readingQuesPercent;
        }

        public int getClozeQuesCount() {
            return clozeQuesCount;
        }

        public void setClozeQuesCount(int clozeQuesCount) {
            this.clozeQuesCount = clozeQuesCount;
        }

        public double getClozeQuesPercent() {
            return clozeQuesPercent;
        }

        public void setClozeQuesPercent(double clozeQuesPercent) {
            this.clozeQuesPercent = clozeQuesPercent;
        }

        public int getDocumentQuesCount() {
            return documentQuesCount;
        }

        public void setDocumentQuesCount(int documentQuesCount) {
            this.documentQuesCount = documentQuesCount;
        }

        public double getDocumentQuesPercent() {
            return documentQuesPercent;
        }

        public void setDocumentQuesPercent(double documentQuesPercent) {
            this.documentQuesPercent = documentQuesPercent;
        }

        public int getAudiovisualQuesCount() {
            return audiovisualQuesCount;
        }

        public void setAudiovisualQuesCount(int audiovisualQuesCount) {
            this.audiovisualQuesCount = audiovisualQuesCount;
        }

        public double getAudiovisualQuesPercent() {
            return audiovisualQuesPercent;
        }

        public void setAudiovisualQuesPercent(double audiovisualQuesPercent) {
            this.audiovisualQuesPercent = audiovisualQuesPercent;
        }
    }

    /**
     * Holds two count and percent pairs, stored as given. For example, counts of 12 and 8 for a
     * 20-question homework are kept just like any pair that does not add up.
     */
    public static class HomeworkQuesJectDataBean implements Serializable {

        private int subjectiveQuesCount;
        private double subjectiveQuesPercent;
        private int objectiveQuesCount;
        private double objectiveQuesPercent;

        public int getObjectiveQuesCount() {
            return objectiveQuesCount;
        }

        public void setObjectiveQuesCount(int objectiveQuesCount) {
            this.objectiveQuesCount = objectiveQuesCount;
        }

        public double getObjectiveQuesPercent() {
            return objectiveQuesPercent;
        }

        public void setObjectiveQuesPercent(double objectiveQuesPercent) {
            this.objectiveQuesPercent = objectiveQuesPercent;
        }

        public int getSubjectiveQuesCount() {
            return subjectiveQuesCount;
        }

        public void setSubjectiveQuesCount(int subjectiveQuesCount) {
            this.subjectiveQuesCount = subjectiveQuesCount;
        }

        public double getSubjectiveQuesPercent() {
            return subjectiveQuesPercent;
        }

        public void setSubjectiveQuesPercent(double subjectiveQuesPercent) {
            this.subjectiveQuesPercent = subjectiveQuesPercent;
        }
    }

    /**
     * Holds six count and percent pairs. The fourth pair is named difficultyCount and
     * difficultyPercent, without the Def part the other five share, so a search or mapping that
     * relies on that pattern skips it.
     */
    public static class HomeworkQuesDefDataBean implements Serializable{

        private int simpleDefCount;
        private double simpleDefPercent;
        private int easilyDefCount;
        private double easilyDefPercent;
        private int ordinaryDefCount;
        private double ordinaryDefPercent;
        private int difficultyCount;
        private double difficultyPercent;
        private int veryDefCount;
        private double veryDefPercent;
        private int otherDefCount;
        private double otherDefPercent;

        public int getSimpleDefCount() {
            return simpleDefCount;
        }

        public void setSimpleDefCount(int simpleDefCount) {
            this.simpleDefCount = simpleDefCount;
        }

        public double getSimpleDefPercent() {
            return simpleDefPercent;
        }

        public void setSimpleDefPercent(double simpleDefPercent) {
            this.simpleDefPercent = simpleDefPercent;
        }

        public int getEasilyDefCount() {
            return easilyDefCount;
        }

        public void setEasilyDefCount(int easilyDefCount) {
            this.easilyDefCount = easilyDefCount;
        }

        public double getEasilyDefPercent() {
            return easilyDefPercent;
        }

        public void setEasilyDefPercent(double easilyDefPercent) {
            this.easilyDefPercent = easilyDefPercent;
        }

        public int getOrdinaryDefCount() {
            return ordinaryDefCount;
        }

        public void setOrdinaryDefCount(int ordinaryDefCount) {
            this.ordinaryDefCount = ordinaryDefCount;
        }

        public double getOrdinaryDefPercent() {
            return ordinaryDefPercent;
        }

        public void setOrdinaryDefPercent(double ordinaryDefPercent) {
            this.ordinaryDefPercent = ordinaryDefPercent;
        }

        public int getDifficultyCount() {
            return difficultyCount;
        }

        public void setDifficultyCount(int difficultyCount) {
            this.difficultyCount = difficultyCount;
        }

        public double getDifficultyPercent() {
            return difficultyPercent;
        }

        public void setDifficultyPercent(double difficultyPercent) {
            this.difficultyPercent = difficultyPercent;
        }

        public int getVeryDefCount() {
            return veryDefCount;
        }

        public void setVeryDefCount(int veryDefCount) {
            this.veryDefCount = veryDefCount;
        }

        public double getVeryDefPercent() {
            return veryDefPercent;
        }

        public void setVeryDefPercent(double veryDefPercent) {
            this.veryDefPercent = veryDefPercent;
        }

        public int getOtherDefCount() {
            return otherDefCount;
        }

        public void setOtherDefCount(int otherDefCount) {
            this.otherDefCount = otherDefCount;
        }

        public double getOtherDefPercent() {
            return otherDefPercent;
        }

        public void setOtherDefPercent(double otherDefPercent) {
            this.otherDefPercent = otherDefPercent;
        }
    }

    /**
     * One entry of stuList. Its fields are independent and unchecked, and nothing here enforces
     * that stuId or stuNo is unique, so the list may hold duplicates of either.
     */
    public static class StuListBean implements Serializable{

        private String stuId;
        private String stuNo;
        private String stuName;
        /**
         * The field keeps its capital I, while the accessors are getIsStar and setIsStar. Anything
         * that maps by field name sees IsStar, and anything that maps by bean property sees
         * isStar, so renaming either side can change which key binds.
         */
        private int IsStar;
        /**
         * Kept as the raw string it was given; no date parsing or format check happens here.
         */
        private String submitHomeworkTime;
        /**
         * Any int is accepted, and the bean defines no named states for it.
         */
        private int hkState;
        private int returnCount;
        /**
         * Not compared with questionCount, so a value above it is stored as is.
         */
        private int stuAnswerCount;
        /**
         * Because the field is named getScore, its accessors become getGetScore and setGetScore,
         * and the bean property is called getScore. Renaming the field without renaming these
         * methods, or the reverse, separates the field name from the property name.
         */
        private double getScore;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public int getIsStar() {
            return IsStar;
        }

        /**
         * No this. is needed because the parameter isStar differs in case from the field IsStar,
         * so it does not shadow the field. Renaming the parameter to IsStar would make this line
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setIsStar(int isStar) {
            IsStar = isStar;
        }

        public String getSubmitHomeworkTime() {
            return submitHomeworkTime;
        }

        public void setSubmitHomeworkTime(String submitHomeworkTime) {
            this.submitHomeworkTime = submitHomeworkTime;
        }

        public int getHkState() {
            return hkState;
        }

        public void setHkState(int hkState) {
            this.hkState = hkState;
        }

        public int getReturnCount() {
            return returnCount;
        }

        public void setReturnCount(int returnCount) {
            this.returnCount = returnCount;
        }

        public int getStuAnswerCount() {
            return stuAnswerCount;
        }

        public void setStuAnswerCount(int stuAnswerCount) {
            this.stuAnswerCount = stuAnswerCount;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
    }
}
