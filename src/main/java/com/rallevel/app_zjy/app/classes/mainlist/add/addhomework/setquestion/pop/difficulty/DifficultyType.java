/*
 * Five difficulty constants with two static lookups: one returns a Chinese label and one returns
 * an int level from 1 to 5.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.difficulty;

public enum DifficultyType {
    simpllicity,// 1  非常简单
    easy,// 2   简单
    general,// 3   一般
    difficult,// 4  困难
    hard;// 5  非常困难

    /**
     * Passing null throws NullPointerException at the switch. No current constant reaches the
     * default branch, which would return the empty string.
     */
    public static String getTypeString(DifficultyType typeString) {
        String str = "";
        switch (typeString) {
            case simpllicity:
                str = "非常简单";
                break;
            case easy:
                str = "简单";
                break;
            case general:
                str = "一般";
                break;
            case difficult:
                str = "困难";
                break;
            case hard:
                str = "非常困难";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * For every constant, the level equals ordinal() + 1: difficult has ordinal 3 and yields 4. A
     * null argument throws NullPointerException at the switch, and the default branch would leave
     * 0.
     */
    public static int getTypeInt(DifficultyType typeString) {
        int defficultyLevel = 0;
        switch (typeString) {
            case simpllicity:
                defficultyLevel = 1;
                break;
            case easy:
                defficultyLevel = 2;
                break;
            case general:
                defficultyLevel = 3;
                break;
            case difficult:
                defficultyLevel = 4;
                break;
            case hard:
                defficultyLevel = 5;
                break;
            default:
                break;
        }
        return defficultyLevel;
    }
}
