/*
 * Carries an answer state, one of five consecutive codes from 4882 to 4886, with an optional work
 * id and question command bean. workid is set only by the two-argument constructor and mCmdBean
 * only by setCmdBean; otherwise both stay null.
 */
package com.brasavia.classroom.event;

import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;

public class AnswerEvent {
    public static final int CANSUBMIT = 4882;
    public static final int ENDSUBMIT = 4883;
    public static final int CLOSE = 4884;
    public static final int SETWORK = 4885;
    public static final int CLOSESHARE = 4886;

    public QuestionCmdBean mCmdBean;
    public int mState;
    public String workid;

    public AnswerEvent(int state) {
        mState = state;
    }

    public AnswerEvent(int state, String workid) {
        mState = state;
        this.workid = workid;
    }

    public QuestionCmdBean getCmdBean() {
        return mCmdBean;
    }

    public void setCmdBean(QuestionCmdBean cmdBean) {
        mCmdBean = cmdBean;
    }
}
