/*
 * Integer codes for question kinds and for answering versus read-only mode; DO and ONLYREAD match
 * the fragment's own constants.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

public class Type {
    //单选
    public static int SINGLE = 1;
    //多选
    public static int MULTI = 2;
    //是非
    public static int JUDEG = 3;
    //正常做题
    public static int DO = 0;
    //只读
    public static int ONLYREAD = 1;
    //问答性问题
    public static int QUESTION = 4;

}
