/*
 * Maps between five homework kinds, the integer codes 0 to 4 used for them and the display labels
 * held in the outer class's static strings. getTypeByInt and getTypeInt convert in opposite
 * directions over those codes, and getTypeString looks up the label for an enum constant.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework;

public class HomeworkTypeString {

    public static String Grading = "登分作业";
    public static String Annex_Person = "附件作业--个人作业";
    public static String Annex_Group = "附件作业--小组作业";
    public static String QuesBank_Random = "题库作业--随机出题";
    public static String QuesBank_ByHand = "题库作业--手动出题";

    public enum HomeWorkType{
        Grading,
        Annex_Person,
        Annex_Group,
        QuesBank_Random,
        QuesBank_ByHand;
        /**
         * The codes are 0 QuesBank_Random, 1 QuesBank_ByHand, 2 Annex_Person, 3 Annex_Group and 4
         * Grading. Any other int returns null, so callers must handle null.
         */
        public static HomeWorkType getTypeByInt(int homeworkType){
            HomeWorkType type = null;
            switch(homeworkType){
                case 0:
                    type = HomeWorkType.QuesBank_Random;
                    break;
                case 1:
                    type = HomeWorkType.QuesBank_ByHand;
                    break;
                case 2:
                    type = HomeWorkType.Annex_Person;
                    break;
                case 3:
                    type = HomeWorkType.Annex_Group;
                    break;
                case 4:
                    type = HomeWorkType.Grading;
                    break;
            }
            return type;
        }
        /**
         * This reverses getTypeByInt: getTypeInt(Annex_Group) is 3, and getTypeByInt(3) gives
         * Annex_Group back. A null argument throws NullPointerException at the enum switch.
         */
        public static int getTypeInt(HomeWorkType homeWorkType){
            int type = 0;
            switch(homeWorkType){
                case QuesBank_Random://随机出题
                    type = 0;
                    break;
                case QuesBank_ByHand://手动出题
                    type = 1;
                    break;
                case Annex_Person://个人作业
                    type = 2;
                    break;
                case Annex_Group://小组作业
                    type = 3;
                    break;
                case Grading://登分
                    type = 4;
                    break;
            }
            return type;
        }
        /**
         * The label is read from the outer class's public static field at call time, so if that
         * field has been reassigned, the new text is returned.
         */
        public static String getTypeString(HomeWorkType homeWorkType){
            String type = "";
            switch(homeWorkType){
                case QuesBank_Random://随机出题
                    type = HomeworkTypeString.QuesBank_Random;
                    break;
                case QuesBank_ByHand://手动出题
                    type = HomeworkTypeString.QuesBank_ByHand;
                    break;
                case Annex_Person://个人作业
                    type = HomeworkTypeString.Annex_Person;
                    break;
                case Annex_Group://小组作业
                    type = HomeworkTypeString.Annex_Group;
                    break;
                case Grading://登分
                    type = HomeworkTypeString.Grading;
                    break;
            }
            return type;
        }
    }
}
