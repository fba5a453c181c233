/*
 * Contract for queued commands: the CmdType the dispatcher uses to deduplicate and choose a class,
 * and execute to run it.
 */
package com.brasavia.classroom.command;

public interface ICommand {

    enum CmdType {
        //控制
        control,
        control_class,
        question,
        question_control,
        question_close,
        question_setwork,
        empty,
        control_lockscreen,
        control_classexit,
        control_onscreen,
        control_play_broad,
        switchrs
    }

    CmdType getCmdType();

    void execute();


}
