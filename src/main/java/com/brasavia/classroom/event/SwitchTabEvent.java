/*
 * Names a target tab by tag and carries its question data for the receiver.
 */
package com.brasavia.classroom.event;

import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;

public class SwitchTabEvent {
    public  String mTag;
    public QuestionCmdBean mData;

    public SwitchTabEvent(String tag, QuestionCmdBean cmdBean) {
        mTag = tag;
        mData = cmdBean;
    }
}
