/*
 * Serializable envelope whose data block describes one group's work: an id for the group's
 * submission, a comment and three lists of BeanAnnexDoc files. The outer class only wraps code,
 * msg and that block. GroupHomework is static and holds no link back to the envelope, so it can be
 * passed around on its own.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getFileGroupHKPreview: one group's submission of an attachment homework.
 */
public class BeanGroupHomeworkBase implements Serializable {
    private int code;
    private String msg;
    private GroupHomework data;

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

    public GroupHomework getData() {
        return data;
    }

    public void setData(GroupHomework data) {
        this.data = data;
    }

    /**
     * groupTaskGroupId identifies the group's submission for commenting, scoring and returning.
     * questions are the homework's files, answer the reference answers, stuAnswers the files the
     * members uploaded (each with submitStuName).
     */
    public static class GroupHomework implements Serializable {
        private String groupTaskGroupId;
        /**
         * The comment text as received, which may be null. reviewHomework in GroupReviewContract
         * takes the same groupTaskGroupId together with a new commentary.
         */
        private String commentary;
        /**
         * All three lists share the element type BeanAnnexDoc, so a file's role is known only from
         * the list it sits in, not from its type.
         */
        private List<BeanAnnexDoc> questions;
        private List<BeanAnnexDoc> answer;
        private List<BeanAnnexDoc> stuAnswers;

        public String getGroupTaskGroupId() {
            return groupTaskGroupId;
        }

        public void setGroupTaskGroupId(String groupTaskGroupId) {
            this.groupTaskGroupId = groupTaskGroupId;
        }

        public String getCommentary() {
            return commentary;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public List<BeanAnnexDoc> getQuestions() {
            return questions;
        }

        public void setQuestions(List<BeanAnnexDoc> questions) {
            this.questions = questions;
        }

        public List<BeanAnnexDoc> getAnswer() {
            return answer;
        }

        public void setAnswer(List<BeanAnnexDoc> answer) {
            this.answer = answer;
        }

        public List<BeanAnnexDoc> getStuAnswers() {
            return stuAnswers;
        }

        public void setStuAnswers(List<BeanAnnexDoc> stuAnswers) {
            this.stuAnswers = stuAnswers;
        }
    }
}
