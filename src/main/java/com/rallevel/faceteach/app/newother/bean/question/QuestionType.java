/*
 * Maps each question kind to an integer code and to the Chinese label shown in filters.
 * getTypeByInt and getTypeInt are inverse mappings over the eight codes 1, 2, 3, 4, 7, 8, 9 and
 * 11. The codes have gaps, and the declaration order differs from numeric order, so ordinal()
 * can't stand in for the code.
 */
package com.rallevel.faceteach.app.newother.bean.question;

public enum QuestionType {
    //1单选，2多选，3判断，4客观填空题，7匹配题，8阅读理解，9完形填空，11视听题
    single, multiple, judge, match, read, cloze, audio, object_blank;

    /**
     * Returns null for any code outside the eight listed, for example 0, 5, 6 or 10, so callers
     * must check for null.
     */
    public static QuestionType getTypeByInt(int typeInt) {
        QuestionType questionType = null;
        switch (typeInt) {
            case 1:
                questionType = single;
                break;
            case 2:
                questionType = multiple;
                break;
            case 3:
                questionType = judge;
                break;
            case 4:
                questionType = object_blank;
                break;
            case 7:
                questionType = match;
                break;
            case 8:
                questionType = read;
                break;
            case 9:
                questionType = cloze;
                break;
            case 11:
                questionType = audio;
                break;
        }
        return questionType;
    }

    public String getTypeString() {
        // Every constant has a case, so the empty default is returned only if a constant is added
        // without a label.
        String typeString = "";
        switch (this) {
            case single:
                typeString = "单选题";
                break;
            case multiple:
                typeString = "多选题";
                break;
            case judge:
                typeString = "判断题";
                break;
            case match:
                typeString = "匹配题";
                break;
            case read:
                typeString = "阅读理解";
                break;
            case cloze:
                typeString = "完形填空";
                break;
            case audio:
                typeString = "视听题";
                break;
            case object_blank:
                typeString = "客观填空题";
                break;
        }
        return typeString;
    }

    public int getTypeInt() {
        // The 0 default is returned only for a constant with no case here. WrongQuesListActivity
        // treats 0 as "no type filter", so such a constant would quietly act as unfiltered.
        int typeInt = 0;
        switch (this) {
            case single:
                typeInt = 1;
                break;
            case multiple:
                typeInt = 2;
                break;
            case judge:
                typeInt = 3;
                break;
            case match:
                typeInt = 7;
                break;
            case read:
                typeInt = 8;
                break;
            case cloze:
                typeInt = 9;
                break;
            case audio:
                typeInt = 11;
                break;
            case object_blank:
                typeInt = 4;
                break;

        }
        return typeInt;
    }
}
