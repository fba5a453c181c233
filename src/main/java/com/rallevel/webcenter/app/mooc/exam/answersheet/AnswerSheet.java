/*
 * Keeps one static answer sheet for the whole app, so only one attempt can be tracked at a time.
 * Entries are found by building a throwaway BeanAnswerSheet for the id and relying on its equals.
 * clearAnswerSheets must run before a new attempt, or the previous entries and id remain.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

import java.util.ArrayList;

/**
 * Answer-sheet state of the MOOC homework, test or exam being done. The question fragments mark
 * entries done or not done, and AnswerSheetFragment shows this same list, so it is changed in
 * place and never replaced.
 */
public class AnswerSheet {
    private static String mUniqueId;//本次作答记录的UniqueId

    public static final ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();

    /**
     * Each question id is added once; ids already present (per BeanAnswerSheet.equals) are skipped.
     */
    public static void addAnswerSheets(String questionId) {
        BeanAnswerSheet beanAnswerSheet = new BeanAnswerSheet(questionId);
        // contains is a linear scan, so adding n questions costs on the order of n squared
        // comparisons.
        if (!mAnswerSheets.contains(beanAnswerSheet)) {
            mAnswerSheets.add(beanAnswerSheet);
        }
    }

    public static String getUniqueId() {
        return mUniqueId;
    }

    public static void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public static void setAnswerIsDone(String questionId) {
        int index = mAnswerSheets.indexOf(new BeanAnswerSheet(questionId));
        // An id that was never added is ignored, so marking it does nothing.
        if (index != -1) {
            mAnswerSheets.get(index).setDo(true);
        }
    }

    /**
     * Only clears the done flag; the entry stays in the list.
     */
    public static void setAnswerIsUndone(String questionId) {
        int index = mAnswerSheets.indexOf(new BeanAnswerSheet(questionId));
        if (index != -1) {
            mAnswerSheets.get(index).setDo(false);
        }
    }

    /**
     * Also resets the unique id.
     */
    public static void clearAnswerSheets() {
        mAnswerSheets.clear();
        mUniqueId = null;
    }
}
