/*
 * Holds one answer-sheet cell: a question id and a done flag that starts false. Equality compares
 * only the question ids, so the contains and indexOf calls in AnswerSheet find an entry by id
 * whatever its flag.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

public class BeanAnswerSheet {

    private boolean isDo;
    private String questionId;

    public BeanAnswerSheet(String questionId) {
        this.questionId = questionId;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BeanAnswerSheet) {
            // The flag is ignored, so ("q1", done) equals ("q1", not done).
            return ((BeanAnswerSheet) obj).questionId.equals(questionId);
        }
        return false;
    }

    @Override
    public String toString() {
        return "BeanAnswerSheet{" +
                "isDo=" + isDo +
                ", questionId='" + questionId + '\'' +
                '}';
    }
}
