/*
 * Common base for queued commands: it stores the CmdType and the JSON a command was built from,
 * makes getCmdType final, and leaves execute to subclasses; the no-arg constructor leaves both
 * fields null.
 */
package com.brasavia.classroom.command;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class BaseCommand implements ICommand, Serializable {
    private ICommand.CmdType cmdType;
    private JSONObject commandJson;

    public BaseCommand() {

    }

    public BaseCommand(ICommand.CmdType cmdType, JSONObject commandJson) {
        this.cmdType = cmdType;
        this.commandJson = commandJson;
    }

    @Override
    final public ICommand.CmdType getCmdType() {
        return cmdType;
    }

    public JSONObject getCommandJson() {
        return commandJson;
    }

    /**
     * 抽象方法
     */
    @Override
    public abstract void execute();
}
