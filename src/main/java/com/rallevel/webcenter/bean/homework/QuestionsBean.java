/*
 * A question crosses screens as a Parcel and can also be serialized; the Parcel constructor reads
 * back exactly what writeToParcel writes, in the same order, so the two lists of eighteen values
 * must change together. Strings, ints and flags go as primitives, while the five lists go through
 * Java serialization. Getters return the bean's own lists and setters store the list they are
 * given, so a caller that edits a returned list edits the question itself.
 */
package com.rallevel.webcenter.bean.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of a MOOC paper, with the student's saved answer. questionType: 1 single choice,
 * 2 multiple choice, 3 true/false, 4/5 fill-in, 6 question with optional file, 7 matching,
 * 8/9/11 questions made of sub-questions, 10 file answer. The question pages fill in the local
 * fields (uniqueId, num, bigQuestionTitle, display flags, match rows, sub-questions) and hand the
 * whole bean to the HTML page as JSON.
 */
public class QuestionsBean implements Parcelable, Serializable {
    public static final String TAG = "QuestionsBean";

    private String questionId;
    /**
     * Points at BigQuestionsBean.id; both are strings, so compare them with equals.
     */
    private String bigQuestionId;
    /**
     * The Java default is 0 until set, which is none of the type codes, so a bean made with the
     * no-argument constructor has no valid type.
     */
    private int questionType;
    private String title;
    /**
     * answer and studentAnswer are kept as raw strings; their format depends on questionType and
     * nothing here parses them.
     */
    private String answer;
    private String resultAnalysis;
    private String studentAnswer;
    private String studentAnswerString;
    /**
     * Java serialization of the whole bean writes these list fields as they are, not copied, so in
     * that path the List classes themselves must be serializable.
     */
    private List<AnswerListBean> answerList;
    private List<AnswerListBean> studentAnswerJson;
    private List<QuestionDocBean> stuQuestionDocAnswer;
    /**
     * Stores the given list by reference, so later changes to the source rows show here too.
     */
    private List<MatchSelectContentBean.MatchAnswerContentBean> matchSelectContentList;
    /**
     * SubQuestionBean objects from SubQuestionsBean; their nested subAnswerList is not copied
     * before parcelling, so its own List class must be serializable.
     */
    private List<SubQuestionsBean.SubQuestionBean> subQuestionBeans;
    private String uniqueId;
    private int num;
    private String bigQuestionTitle;
    private boolean isDisplay;
    private boolean isDisplayMyAnswer;

    /**
     * Leaves every list null, so callers must check for null before iterating.
     */
    public QuestionsBean() {
    }

    /**
     * readSerializable returns a Serializable, so each list needs an unchecked cast; a wrong
     * element type would only surface later as a ClassCastException where an element is read.
     */
    @SuppressWarnings("unchecked")
    protected QuestionsBean(Parcel in) {
        questionId = in.readString();
        bigQuestionId = in.readString();
        questionType = in.readInt();
        title = in.readString();
        answer = in.readString();
        resultAnalysis = in.readString();
        studentAnswer = in.readString();
        studentAnswerString = in.readString();
        // The lists come back as new ArrayLists rebuilt from the serialized bytes, so the
        // receiving screen's question never shares lists with the sender's; a list that was null
        // when written reads back as null.
        answerList = (List<AnswerListBean>) in.readSerializable();
        studentAnswerJson = (List<AnswerListBean>) in.readSerializable();
        stuQuestionDocAnswer = (List<QuestionDocBean>) in.readSerializable();
        matchSelectContentList = (List<MatchSelectContentBean.MatchAnswerContentBean>) in.readSerializable();
        subQuestionBeans = (List<SubQuestionsBean.SubQuestionBean>) in.readSerializable();
        uniqueId = in.readString();
        num = in.readInt();
        bigQuestionTitle = in.readString();
        // Each flag travels as one byte; any non-zero value reads as true.
        isDisplay = in.readByte() != 0;
        isDisplayMyAnswer = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field to rebuild a question from a Parcel; newArray lets
     * typed arrays of questions be read.
     */
    public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
        @Override
        public QuestionsBean createFromParcel(Parcel in) {
            return new QuestionsBean(in);
        }

        @Override
        public QuestionsBean[] newArray(int size) {
            return new QuestionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The lists travel as serialized ArrayLists, so every element type must stay Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(bigQuestionId);
        dest.writeInt(questionType);
        dest.writeString(title);
        dest.writeString(answer);
        dest.writeString(resultAnalysis);
        dest.writeString(studentAnswer);
        dest.writeString(studentAnswerString);
        // Copying into a fresh ArrayList gives a serializable list whatever List class the field
        // holds, for example a subList, and leaves the field itself untouched; null is written as
        // null so the reader restores null, not an empty list.
        dest.writeSerializable(answerList == null ? null : new ArrayList<>(answerList));
        dest.writeSerializable(studentAnswerJson == null ? null : new ArrayList<>(studentAnswerJson));
        dest.writeSerializable(stuQuestionDocAnswer == null ? null : new ArrayList<>(stuQuestionDocAnswer));
        dest.writeSerializable(matchSelectContentList == null ? null : new ArrayList<>(matchSelectContentList));
        dest.writeSerializable(subQuestionBeans == null ? null : new ArrayList<>(subQuestionBeans));
        dest.writeString(uniqueId);
        dest.writeInt(num);
        dest.writeString(bigQuestionTitle);
        dest.writeByte((byte) (isDisplay ? 1 : 0));
        dest.writeByte((byte) (isDisplayMyAnswer ? 1 : 0));
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getBigQuestionId() {
        return bigQuestionId;
    }

    public void setBigQuestionId(String bigQuestionId) {
        this.bigQuestionId = bigQuestionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getResultAnalysis() {
        return resultAnalysis;
    }

    public void setResultAnalysis(String resultAnalysis) {
        this.resultAnalysis = resultAnalysis;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStudentAnswerString() {
        return studentAnswerString;
    }

    public void setStudentAnswerString(String studentAnswerString) {
        this.studentAnswerString = studentAnswerString;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public List<AnswerListBean> getStudentAnswerJson() {
        return studentAnswerJson;
    }

    public void setStudentAnswerJson(List<AnswerListBean> studentAnswerJson) {
        this.studentAnswerJson = studentAnswerJson;
    }

    public List<QuestionDocBean> getStuQuestionDocAnswer() {
        return stuQuestionDocAnswer;
    }

    public void setStuQuestionDocAnswer(List<QuestionDocBean> stuQuestionDocAnswer) {
        this.stuQuestionDocAnswer = stuQuestionDocAnswer;
    }

    public List<MatchSelectContentBean.MatchAnswerContentBean> getMatchSelectContentList() {
        return matchSelectContentList;
    }

    public void setMatchSelectContentList(List<MatchSelectContentBean.MatchAnswerContentBean> matchSelectContentList) {
        this.matchSelectContentList = matchSelectContentList;
    }

    public List<SubQuestionsBean.SubQuestionBean> getSubQuestionBeans() {
        return subQuestionBeans;
    }

    public void setSubQuestionBeans(List<SubQuestionsBean.SubQuestionBean> subQuestionBeans) {
        this.subQuestionBeans = subQuestionBeans;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getBigQuestionTitle() {
        return bigQuestionTitle;
    }

    public void setBigQuestionTitle(String bigQuestionTitle) {
        this.bigQuestionTitle = bigQuestionTitle;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public boolean isDisplayMyAnswer() {
        return isDisplayMyAnswer;
    }

    public void setDisplayMyAnswer(boolean displayMyAnswer) {
        isDisplayMyAnswer = displayMyAnswer;
    }

    /**
     * An option, or a blank with its position; isClick marks a sub-question option the student
     * chose.
     */
    public static class AnswerListBean implements Serializable {
        private String content;
        /**
         * sortOrder is an int here but a String in BeanInput, so moving a blank from one to the
         * other needs a conversion, for example 2 becomes "2".
         */
        private int sortOrder;
        private String optionSelectContent;
        /**
         * Defaults to false, so an option counts as unchosen until a screen sets it.
         */
        private boolean isClick;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getOptionSelectContent() {
            return optionSelectContent;
        }

        public void setOptionSelectContent(String optionSelectContent) {
            this.optionSelectContent = optionSelectContent;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }

    /**
     * A file the student attached to an answer. A new upload has no id until the save returns one.
     */
    public static class QuestionDocBean implements Serializable {
        /**
         * Only id has a getter and setter; the other seven fields are fixed by the constructor and
         * have no accessors in this class.
         */
        private String id;
        private String docTitle;
        private String docType;
        private String docOssPreview;
        private String docUrl;
        private String md5;
        private String previewUrl;
        private int isH5;

        /**
         * Takes every field in declaration order with no checks, so null strings are stored as
         * given; isH5 is an int rather than a boolean.
         */
        public QuestionDocBean(String id, String docTitle, String docType, String docOssPreview,
                               String docUrl, String md5, String previewUrl, int isH5) {
            this.id = id;
            this.docTitle = docTitle;
            this.docType = docType;
            this.docOssPreview = docOssPreview;
            this.docUrl = docUrl;
            this.md5 = md5;
            this.previewUrl = previewUrl;
            this.isH5 = isH5;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
