/*
 * Pairs a QuestIonId with a list of rows whose three strings mirror
 * MatchSelectContentBean.MatchAnswerContentBean field for field, though the two row types are
 * separate classes, so a value must be copied across and cannot be cast.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;
import java.util.List;

/**
 * Answers of one matching question, in the same order as the paper's matchSelectContent list.
 */
public class MatchAnswerBeanX implements Serializable {
    private String QuestIonId;
    /**
     * No key links an answer row to a paper row, so index i here belongs only to index i there;
     * reordering or dropping an element misaligns every row after it.
     */
    private List<MatchAnswerBean> Match_Answer;

    public String getQuestIonId() {
        return QuestIonId;
    }

    public void setQuestIonId(String questIonId) {
        QuestIonId = questIonId;
    }

    public List<MatchAnswerBean> getMatch_Answer() {
        return Match_Answer;
    }

    public void setMatch_Answer(List<MatchAnswerBean> match_Answer) {
        Match_Answer = match_Answer;
    }

    public static class MatchAnswerBean implements Serializable {
        private String OptionContent;
        private String OptionSelectContent;
        private String OptionAnswerContent;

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
