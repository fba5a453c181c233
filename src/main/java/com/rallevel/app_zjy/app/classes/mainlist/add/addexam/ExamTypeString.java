/*
 * Display names and an enum for the three exam kinds, with converters between the enum, spinner
 * positions and display strings. Positions follow the spinner order random, by hand, grading, not
 * the order in which the enum declares its constants.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

public class ExamTypeString {

    public static String QuesBank_Random = "题库考试--随机出题";
    public static String QuesBank_ByHand = "题库考试--手动出题";
    public static String Grading = "登分考试";

    /**
     * Don't use ordinal() as a spinner position: the declaration starts with Grading, while
     * position 0 is random.
     */
    public enum ExamType {
        Grading, QuesBank_Random, QuesBank_ByHand;

        /**
         * Positions outside 0 to 2 return null.
         */
        public static ExamType getTypeByInt(int position) {
            ExamType type = null;
            switch (position) {
                case 0:
                    type = QuesBank_Random;
                    break;
                case 1:
                    type = QuesBank_ByHand;
                    break;
                case 2:
                    type = Grading;
                    break;
            }
            return type;
        }

        /**
         * Inverse of getTypeByInt: QuesBank_Random keeps the default 0, and a null type makes the
         * switch throw NullPointerException.
         */
        public static int getTypeInt(ExamType type) {
            int position = 0;
            switch (type) {
                case QuesBank_ByHand:
                    position = 1;
                    break;
                case Grading:
                    position = 2;
                    break;
            }
            return position;
        }

        /**
         * Maps a kind to its display string; sendData sends this string as examType, so children
         * can compare it with the constants above.
         */
        public static String getTypeString(ExamType type) {
            String s = "";
            switch (type) {
                case QuesBank_Random:
                    s = ExamTypeString.QuesBank_Random;
                    break;
                case QuesBank_ByHand:
                    s = ExamTypeString.QuesBank_ByHand;
                    break;
                case Grading:
                    s = ExamTypeString.Grading;
                    break;
            }
            return s;
        }
    }
}
