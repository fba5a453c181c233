/*
 * Maps each question kind to a display label and to an integer code, and maps codes back to kinds.
 * getTypeInt and getTypeByInt are inverses for all eight constants: for example, judge gives 3 and
 * 3 gives judge.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question;

public enum QuestionType {
    single,     //单选
    multiple,   //多选
    judge,      //判断
    match,      //匹配题
    read,       //阅读理解
    cloze,      //完型填空
    audio,      //听力题
    object_blank;

    /**
     * Every constant has a case, so the empty default is never returned.
     */
    public String getTypeString() {
        String str = "";
        switch (this) {
            case single:
                str = "单选题";
                break;
            case multiple:
                str = "多选题";
                break;
            case judge:
                str = "判断题";
                break;
            case match:
                str = "匹配题";
                break;
            case read:
                str = "阅读理解";
                break;
            case cloze:
                str = "完形填空";
                break;
            case audio:
                str = "视听题";
                break;
            case object_blank:
                str = "客观填空题";
                break;
        }
        return str;
    }

    /**
     * The codes are not consecutive (there is no 5, 6 or 10) and do not follow declaration order:
     * object_blank is declared last but maps to 4. Every constant has a case, so 0 is never
     * returned.
     */
    public int getTypeInt() {
        int type = 0;
        switch (this) {
            case single:
                type = 1;
                break;
            case multiple:
                type = 2;
                break;
            case judge:
                type = 3;
                break;
            case match:
                type = 7;
                break;
            case read:
                type = 8;
                break;
            case cloze:
                type = 9;
                break;
            case audio:
                type = 11;
                break;
            case object_blank:
                type = 4;
                break;
        }
        return type;
    }

    /**
     * Any code without a case, such as 0, 5 or 10, yields null, so callers must handle a null
     * result.
     */
    public static QuestionType getTypeByInt(int type) {
        //1 单选  2 多选  3 判断  4 填空  7 匹配  8 阅读理解  9 完形填空  11 听力
        QuestionType questionType = null;
        switch (type) {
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
}
