/*
 * Serializable data holder for a result with a status code, a message and a list of question-type
 * entries. Each QueTypeBean carries a choose flag that PpwQuestionFilter uses to highlight the
 * picked entry, a type number, a question count shown next to the name, a checked-question count,
 * the type name and a per-question score. Entries compare equal by type name alone.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype;

import java.io.Serializable;
import java.util.List;

public class QuestionTypeNameBean implements Serializable {

    private int code;
    private String msg;
    private List<QueTypeBean> queTypeNameList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<QueTypeBean> getQueTypeNameList() {
        return queTypeNameList;
    }

    public void setQueTypeNameList(List<QueTypeBean> queTypeNameList) {
        this.queTypeNameList = queTypeNameList;
    }

    public static class QueTypeBean implements  Serializable{
        private boolean choose;
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }


        private int questionType;
        private int questionNum;
        private int checkQueCount;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        private String queTypeName;

        public String getQueTypeName() {
            return queTypeName;
        }

        public void setQueTypeName(String queTypeName) {
            this.queTypeName = queTypeName;
        }

        public int getCheckQueCount() {
            return checkQueCount;
        }

        public void setCheckQueCount(int checkQueCount) {
            this.checkQueCount = checkQueCount;
        }

        /**
         * Two entries are equal when their names match, whatever their counts, scores or choose
         * flags; a null name on the other entry is treated as an empty string.
         */
        @Override
        public boolean equals(Object obj) {
            // 按题型名称比较
            if(obj!=null && obj instanceof QueTypeBean){
                QueTypeBean pw = (QueTypeBean)obj;
                // If this entry's own name is null the result is false, even when the entry is
                // compared with itself, because "".equals(null) and "x".equals(null) are both
                // false.
                String queName = (pw.getQueTypeName() == null)?"":pw.getQueTypeName();
                return queName.equals(this.queTypeName);
            }else{
                return false;
            }
        }

        private double oneScore;




        public double getOneScore() {
            return oneScore;
        }

        public void setOneScore(double oneScore) {
            this.oneScore = oneScore;
        }
    }



}
