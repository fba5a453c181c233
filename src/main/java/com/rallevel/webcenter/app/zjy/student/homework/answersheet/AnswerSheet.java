/*
 * Holds the answer sheet as one static, process-wide list of BeanAnswerSheet entries plus an id
 * string, shared by the fragment that fills it and the adapters that display it. Entries are
 * looked up with a new BeanAnswerSheet built from a question id, which matches through its id-only
 * equals.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import java.util.ArrayList;

public class AnswerSheet {
    private static String mUniqueId;
    public static final ArrayList<BeanAnswerSheet> mAnswerSheets=new ArrayList<>();

    public static void addAnswerSheets(String questionId){
        // Adds at most one entry per question id; a repeated id keeps the existing entry and its
        // done flag.
        if(!mAnswerSheets.contains(new BeanAnswerSheet(questionId))){
            mAnswerSheets.add(new BeanAnswerSheet(questionId));
        }
    }

    public static String getUniqueId() {
        return mUniqueId;
    }

    public static void setUniqueId(String id) {
        AnswerSheet.mUniqueId = id;
    }

    public static void setAnswerIsDone(String questionId){
        BeanAnswerSheet answerSheetCondition =new BeanAnswerSheet(questionId);
        int idx = mAnswerSheets.indexOf(answerSheetCondition);
        if(idx!=-1){
            mAnswerSheets.get(idx).setDo(true);
        }
    }

    public static void setAnswerIsUndone(String questionId){
        BeanAnswerSheet answerSheetCondition =new BeanAnswerSheet(questionId);
        int idx = mAnswerSheets.indexOf(answerSheetCondition);
        if(idx!=-1){
            mAnswerSheets.get(idx).setDo(false);
        }
    }

    public static void clearAnswerSheets(){
        mAnswerSheets.clear();
        mUniqueId = null;
    }
}
