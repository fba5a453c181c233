/*
 * Keeps one shared, static answer sheet, which is a list of entries keyed by question id with a
 * done flag, plus a stored unique id. Entries are matched through BeanAnswerSheet.equals, which
 * compares only question ids. Adding skips ids already present, and the two set methods change the
 * flag of the entry with that id. clearAnswerSheets empties the list and resets the id to null.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import java.util.ArrayList;

/**
 * 维护AnswerSheet关系
 */
public class AnswerSheet {
    private static String mUniqueId;
    /**
     * The fragment hands this same list to its adapter. Entries keep insertion order, which
     * becomes the cell numbering.
     */
    public final static ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();

    /**
     * If the id is already present, the list is unchanged and the existing entry keeps its flag.
     * For example, adding "a", "b", "a" leaves two entries.
     */
    public static void addAnswerSheets(String beanAnswerSheet) {
        if (!mAnswerSheets.contains(new BeanAnswerSheet(beanAnswerSheet))) {
            mAnswerSheets.add(new BeanAnswerSheet(beanAnswerSheet));
        }
    }

    public static String getUniqueId() {
        return mUniqueId;
    }

    public static void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    /**
     * indexOf finds the first entry with an equal question id. An unknown id changes nothing.
     */
    public static void setAnswerIsDone(String beanQuestionId) {
        BeanAnswerSheet answerSheet = new BeanAnswerSheet(beanQuestionId);
        int index = mAnswerSheets.indexOf(answerSheet);
        if (index != -1) {
            mAnswerSheets.get(index).setDo(true);
        }
    }

    public static void setAnswerIsUndone(String beanAnswerSheet) {
        BeanAnswerSheet answerSheet = new BeanAnswerSheet(beanAnswerSheet);
        int index = mAnswerSheets.indexOf(answerSheet);
        if (index != -1) {
            mAnswerSheets.get(index).setDo(false);
        }
    }

    public static void clearAnswerSheets() {
        mAnswerSheets.clear();
        mUniqueId = null;
    }
}
