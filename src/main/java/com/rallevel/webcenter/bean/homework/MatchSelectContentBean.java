/*
 * Holds the rows of one matching question; MatchAnswerContentBean is also the element type of
 * QuestionsBean.matchSelectContentList, so the row list can be placed straight onto a question.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;
import java.util.List;

/**
 * The rows of one matching question (type 7), keyed by QuestIonId as the server spells it. Each
 * row later also receives its drop-down options and standard answer from MatchAnswerBeanX.
 */
public class MatchSelectContentBean implements Serializable {
    private String QuestIonId;
    /**
     * If the reply has no row list this stays null, and QuestionsBean's parcel code writes a null
     * list as null, so the other screen receives null rather than an empty list.
     */
    private List<MatchAnswerContentBean> Match_AnswerContent;

    public String getQuestIonId() {
        return QuestIonId;
    }

    public void setQuestIonId(String questIonId) {
        QuestIonId = questIonId;
    }

    public List<MatchAnswerContentBean> getMatch_AnswerContent() {
        return Match_AnswerContent;
    }

    public void setMatch_AnswerContent(List<MatchAnswerContentBean> match_AnswerContent) {
        Match_AnswerContent = match_AnswerContent;
    }

    /**
     * Must stay Serializable: QuestionsBean writes its matchSelectContentList to a Parcel with
     * writeSerializable, and a row that cannot be serialized makes that write fail.
     */
    public static class MatchAnswerContentBean implements Serializable {
        private String OptionContent;        //选项内容
        private String OptionSelectContent;  //下拉框选项
        private String OptionAnswerContent;  //标准答案

        public String getOptionContent() {
            return OptionContent;
        }

        public void setOptionContent(String optionContent) {
            OptionContent = optionContent;
        }

        public String getOptionSelectContent() {
            return OptionSelectContent;
        }

        public void setOptionSelectContent(String optionSelectContent) {
            OptionSelectContent = optionSelectContent;
        }

        public String getOptionAnswerContent() {
            return OptionAnswerContent;
        }

        public void setOptionAnswerContent(String optionAnswerContent) {
            OptionAnswerContent = optionAnswerContent;
        }
    }
}
