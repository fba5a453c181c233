/*
 * Process-wide static state for the answer sheet: a list of BeanAnswerSheet entries marked done or
 * undone, a saved unique id, and the current exam detail. Entries are looked up by building a new
 * BeanAnswerSheet from an id and calling contains or indexOf, so matches depend on
 * BeanAnswerSheet.equals. clearAnswerSheets must run between exams, or entries from an earlier
 * exam remain in the list.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

import com.rallevel.webcenter.app.zjy.student.exam.BeanExam;

import java.util.ArrayList;

public class AnswerSheet {
    public static final ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();

    public static void addAnswerSheets(String uniqueId) {
        BeanAnswerSheet beanAnswerSheet = new BeanAnswerSheet(uniqueId);
        // An id whose entry already equals one in the list is skipped, so adding it twice keeps
        // one entry.
        if (!mAnswerSheets.contains(beanAnswerSheet)) {
            mAnswerSheets.add(beanAnswerSheet);
        }
    }

    private static String mUniqueId;//暂存的UniqueId

    public static String getUniqueId() {
        return mUniqueId;
    }

    public static void setUniqueId(String uniqueId) {
        AnswerSheet.mUniqueId = uniqueId;
    }

    public static void setAnswerIsDone(String uniqueID) {
        BeanAnswerSheet obj = new BeanAnswerSheet(uniqueID);
        int index = mAnswerSheets.indexOf(obj);
        // Ids not found in the list are ignored, as they are in setAnswerIsUndone.
        if (-1 != index) {
            mAnswerSheets.get(index).setDo(true);
        }
    }

    public static void setAnswerIsUndone(String uniqueId) {
        BeanAnswerSheet beanAnswerSheet = new BeanAnswerSheet(uniqueId);
        int index = mAnswerSheets.indexOf(beanAnswerSheet);
        if (-1 != index) {
            mAnswerSheets.get(index).setDo(false);
        }
    }

    public static void clearAnswerSheets() {
        mAnswerSheets.clear();
        mUniqueId = null;
    }

    private static BeanExam.BeanExamDetail examDetail;

    public static BeanExam.BeanExamDetail getExamDetail() {
        return examDetail;
    }

    public static void setExamDetail(BeanExam.BeanExamDetail examDetail) {
        AnswerSheet.examDetail = examDetail;
    }
}
