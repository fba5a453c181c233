/*
 * Converts question kinds between three forms: the enum constants, the int codes listed in the
 * comment below, and Chinese display labels. getTypeByInt maps a code to a constant, getTypeInt
 * maps it back, and getTypeString gives the label. Both instance methods switch over every
 * constant, so each constant has a code and a label. A new constant needs a case in all three
 * switches, or it falls through to null, 0 or an empty string.
 */
package com.rallevel.faceteach.app.teacher.test.bean.type;

/**
 * 试题类型 1：单选 2：多选 3：判断 4：填空（客观） 5：填空（主观） 6、问答题 10：文件作答题
 *
 * {"单选":1,"多选":2,"判断":3,"填空题（客观）":4,"填空题（主观）":5,"问答题":6,"文件作答题":10}
 *
 **/
public enum SubjectType {
    single,
    multiple,
    judge,
    blank_objective,
    blank_subjective,
    wenda,
    file_answer;

    /**
     * Returns null for any code without a case, such as 0, 7, 8, 9 or a negative number, so
     * callers must null-check; 10 maps to file_answer, skipping 7 to 9.
     */
    public static SubjectType getTypeByInt(int type){
        SubjectType subjectType = null;
        switch (type){
            case 1:
                subjectType = SubjectType.single;
                break;
            case 2:
                subjectType = SubjectType.multiple;
                break;
            case 3:
                subjectType = SubjectType.judge;
                break;
            case 4:
                subjectType = SubjectType.blank_objective;
                break;
            case 5:
                subjectType = SubjectType.blank_subjective;
                break;
            case 6:
                subjectType = SubjectType.wenda;
                break;
            case 10:
                subjectType = SubjectType.file_answer;
                break;

        }
        return subjectType;
    }

    public String getTypeString(){
        String typeName = "";
        switch (this){
            case single:
                typeName = "单选题";
                break;
            case multiple:
                typeName = "多选题";
                break;
            case judge:
                typeName = "判断题";
                break;
            case blank_objective:
                typeName = "填空题（客观）";
                break;
            case blank_subjective:
                typeName = "填空题（主观）";
                break;
            case wenda:
                typeName = "问答题";
                break;
            case file_answer:
                typeName = "文件作答题";
                break;
        }
        return typeName;
    }

    /**
     * The inverse of getTypeByInt: for every constant x, getTypeByInt(x.getTypeInt()) returns x.
     * For example, blank_subjective gives 5, and 5 gives blank_subjective back.
     */
    public int getTypeInt(){
        int typeInt = 0;
        switch (this){
            case single:
                typeInt = 1;
                break;
            case multiple:
                typeInt = 2;
                break;
            case judge:
                typeInt = 3;
                break;
            case blank_objective:
                typeInt = 4;
                break;
            case blank_subjective:
                typeInt = 5;
                break;
            case wenda:
                typeInt = 6;
                break;
            case file_answer:
                typeInt = 10;
                break;
        }
        return typeInt;
    }

}
