/*
 * Holds a tree of plain data objects for exam analysis results. The top-level class carries a code
 * and message, scalar counts and id strings, a list of per-entry records, and references to nested
 * static classes that each group related counts, percentages, rates or scores. Every class only
 * stores and returns values through getters and setters; nothing is computed, validated or
 * cross-checked, so percentage and rate fields are never derived from their matching count fields
 * here. All classes implement Serializable, so for Java serialization the whole tree, nested
 * objects and list included, must hold serializable types.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container. Until a setter runs, every object field is null and every int is 0. Readers
 * must null-check each nested object before calling its getters, and cannot tell an absent count
 * from a real zero.
 */
public class AnalysisBean implements Serializable {

    /**
     * code and msg are stored exactly as given; this class gives no meaning to any particular code
     * value and does not check that msg is non-null.
     */
    private int code;
    private String msg;

    /**
     * Each nested-object field from here down may be null on its own; setting one never fills or
     * changes another.
     */
    private DeviceAnalysisBean deviceAnalysis;

    private DeviceAnswerTimeBean deviceAnswerTime;

    /**
     * Question-type breakdown, kept apart from examQuesJectData and examQuesDefData; none of the
     * three is checked against questionCount or against each other.
     */
    private ExamQuesPercentBean examQuesPercent;

    private ExamQuesJectDataBean examQuesJectData;

    private ExamQuesDefDataBean examQuesDefData;

    /**
     * Holds five bucket counts in UseTimeParagraphBean; nothing here ties their total to
     * openClassStuCount or any other count.
     */
    private UseTimeParagraphBean useTimeParagraph;
    /**
     * These three counts are independent of cutScreenList. For example, cutScreenStuCount is not
     * recomputed from the list's size when the list is replaced, so the two can disagree.
     */
    private int cutScreenStuCount;
    private int openClassStuCount;
    private int questionCount;
    /**
     * Ids are kept as strings and never parsed, trimmed or checked, so null or empty values pass
     * through unchanged.
     */
    private String openClassId;
    private String examId;
    private String courseOpenId;
    /**
     * May be null or empty, and the bean accepts either; callers iterating it must handle null
     * themselves.
     */
    private List<CutScreenListBean> cutScreenList;
    /**
     * These three score-related objects use float fields, unlike the double-based nested classes
     * above, so code copying values between them crosses a precision boundary.
     */
    private DataOverview dataOverview;
    private ScoreDistribution scoreDistribution;
    private ScoreParagraph scoreParagraph;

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

    /**
     * Returns null until setDeviceAnalysis has been called with a non-null value.
     */
    public DeviceAnalysisBean getDeviceAnalysis() {
        return deviceAnalysis;
    }

    public void setDeviceAnalysis(DeviceAnalysisBean deviceAnalysis) {
        this.deviceAnalysis = deviceAnalysis;
    }

    public DeviceAnswerTimeBean getDeviceAnswerTime() {
        return deviceAnswerTime;
    }

    public void setDeviceAnswerTime(DeviceAnswerTimeBean deviceAnswerTime) {
        this.deviceAnswerTime = deviceAnswerTime;
    }

    public ExamQuesPercentBean getExamQuesPercent() {
        return examQuesPercent;
    }

    public void setExamQuesPercent(ExamQuesPercentBean examQuesPercent) {
        this.examQuesPercent = examQuesPercent;
    }

    public ExamQuesJectDataBean getExamQuesJectData() {
        return examQuesJectData;
    }

    public void setExamQuesJectData(ExamQuesJectDataBean examQuesJectData) {
        this.examQuesJectData = examQuesJectData;
    }

    public ExamQuesDefDataBean getExamQuesDefData() {
        return examQuesDefData;
    }

    public void setExamQuesDefData(ExamQuesDefDataBean examQuesDefData) {
        this.examQuesDefData = examQuesDefData;
    }

    public UseTimeParagraphBean getUseTimeParagraph() {
        return useTimeParagraph;
    }

    public void setUseTimeParagraph(UseTimeParagraphBean useTimeParagraph) {
        this.useTimeParagraph = useTimeParagraph;
    }

    public int getCutScreenStuCount() {
        return cutScreenStuCount;
    }

    public void setCutScreenStuCount(int cutScreenStuCount) {
        this.cutScreenStuCount = cutScreenStuCount;
    }

    public int getOpenClassStuCount() {
        return openClassStuCount;
    }

    public void setOpenClassStuCount(int openClassStuCount) {
        this.openClassStuCount = openClassStuCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * also change this bean's contents.
     */
    public List<CutScreenListBean> getCutScreenList() {
        return cutScreenList;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list show through
     * this bean, and passing null clears the field.
     */
    public void setCutScreenList(List<CutScreenListBean> cutScreenList) {
        this.cutScreenList = cutScreenList;
    }

    public DataOverview getDataOverview() {
        return dataOverview;
    }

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
     * Pairs a double with an int for each of three platforms: ios, android and web. The class does
     * not link each double to its count or check that the three doubles sum to anything, so
     * whoever fills it must keep each pair consistent.
     */
    public static class DeviceAnalysisBean implements Serializable {
        private double iosStuUse;
        private int iosStuUseCount;
        private double androidStuUse;
        private int androidStuUseCount;
        private double webStuUse;
        private int webStuUseCount;

        /**
         * Reads the double half of the ios pair; it is 0.0 until set, the same value a real zero
         * would give.
         */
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
     * Three independent doubles, one per platform, each 0.0 until set. No unit is stored alongside
     * them, so any unit must be agreed between whoever sets and whoever reads them.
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
     * Ten question-type entries, each an int count and a double percent. Nothing checks that the
     * percents sum to a total or match their counts, so singleQuesCount 3 with singleQuesPercent
     * 0.0 is a state this class accepts.
     */
    public static class ExamQuesPercentBean implements Serializable {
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

        /**
         * Like every getter here, returns the raw stored value with no rounding or scaling
         * applied.
         */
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

        /**
         * Last of the ten pairs; adding a new question type means adding a new count and percent
         * pair with its own getters and setters, since there is no map or indexed access.
         */
        public double getAudiovisualQuesPercent() {
            return audiovisualQuesPercent;
        }

        public void setAudiovisualQuesPercent(double audiovisualQuesPercent) {
            this.audiovisualQuesPercent = audiovisualQuesPercent;
        }
    }

    /**
     * Two count and percent pairs stored independently. objectiveQuesCount plus
     * subjectiveQuesCount is not compared with questionCount on the outer class, so the sum may
     * differ from it.
     */
    public static class ExamQuesJectDataBean implements Serializable {
        private int objectiveQuesCount;
        private double objectiveQuesPercent;
        private int subjectiveQuesCount;
        private double subjectiveQuesPercent;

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
     * Six count and percent pairs. The fourth pair is named difficultyCount and difficultyPercent,
     * while the other five end in DefCount and DefPercent, so callers must use each name as it
     * stands.
     */
    public static class ExamQuesDefDataBean implements Serializable {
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

        /**
         * Part of the fourth pair; its getter and setter follow the field names exactly, unlike
         * the DefCount naming of the other pairs.
         */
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
     * Five ints suffixed One to Five, reachable only by name. There is no indexed or array access,
     * so code mapping a position to a bucket must pick among the five getters itself, for example
     * position 3 to getUseTimeParStuCoutThree.
     */
    public static class UseTimeParagraphBean implements Serializable {
        private int useTimeParStuCoutOne;
        private int useTimeParStuCoutTwo;
        private int useTimeParStuCoutThree;
        private int useTimeParStuCoutFour;
        private int useTimeParStuCoutFive;

        /**
         * Returns 0 when never set, which a reader cannot tell apart from an empty bucket.
         */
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
     * One list entry. Strings are stored unchecked, and avatorUrl is held as a plain string, never
     * parsed or validated as a URL.
     */
    public static class CutScreenListBean implements Serializable {
        private String stuId;
        private String stuNo;
        private String stuName;
        private String avatorUrl;
        /**
         * Defaults to 0 when never set; no bound is enforced, so negative values are accepted as
         * given.
         */
        private int cutScreenCount;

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

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public int getCutScreenCount() {
            return cutScreenCount;
        }

        public void setCutScreenCount(int cutScreenCount) {
            this.cutScreenCount = cutScreenCount;
        }
    }
    /**
     * Uses float, not double as most nested classes above do, for its three score fields. For
     * example, 0.1 stored here reads back as the nearest float, which widens to
     * 0.10000000149011612 as a double.
     */
    public static class DataOverview implements Serializable{
        private float avgScore;
        private float maxScore;
        private float miniScore;
        /**
         * The two int counts default to 0 and are not linked to the score fields or to
         * openClassStuCount.
         */
        private int   invalidCount;
        private int unpaidCount;

        /**
         * Returns the stored float as is; no average is computed from maxScore and miniScore.
         */
        public float getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        /**
         * Getters and setters here are declared in a different order from the fields; declaration
         * order has no effect on behavior.
         */
        public int getInvalidCount() {
            return invalidCount;
        }

        public void setInvalidCount(int invalidCount) {
            this.invalidCount = invalidCount;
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
     * Three rate and count pairs with float rates. The rates are not computed from the counts, so
     * a rate of 0 alongside a nonzero count is possible when only the count was set.
     */
    public static class ScoreDistribution implements Serializable{
        private float excellentRate;
        private int excellentScoreCount;
        private float goodRate;
        private int goodScoreCount;
        private float passRate;
        private int passScoreCount;

        /**
         * Returns the raw float rate with no scaling, so any display scale must be applied by the
         * reader.
         */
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

        /**
         * Last pair; each count is an independent int, and the three counts are not checked
         * against one another.
         */
        public int getPassScoreCount() {
            return passScoreCount;
        }

        public void setPassScoreCount(int passScoreCount) {
            this.passScoreCount = passScoreCount;
        }
    }
    /**
     * Five independent ints, declared in the order Five, Four, One, Three, Two, with their getters
     * and setters in the same order. Each is reached only by its own getter and setter, so the
     * declaration order never changes which value a name returns.
     */
    public static class ScoreParagraph implements Serializable{
        private int scoreParagraphCountFive;
        private int scoreParagraphCountFour;
        private int scoreParagraphCountOne;
        private int scoreParagraphCountThree;
        private int scoreParagraphCountTwo;

        /**
         * Returns 0 until set, like the other four buckets.
         */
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
}
