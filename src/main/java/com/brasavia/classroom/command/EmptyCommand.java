/*
 * Fallback command for unmapped types; execute only writes a log line.
 */
package com.brasavia.classroom.command;

import com.seltavex.library_utils.LogUtils;

public class EmptyCommand extends BaseCommand {

    @Override
    public void execute() {
        LogUtils.iTag("执行Empty命令");
    }
}
