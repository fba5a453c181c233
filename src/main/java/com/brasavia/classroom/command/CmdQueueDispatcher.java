/*
 * Queues classroom commands parsed from incoming JSON and runs them one at a time on the main
 * thread. putCommand maps a message's sortid and questype to a CmdType, and the inner queue keeps
 * at most one command per type, building it through CommandFactory. A main-looper Handler ticks
 * every 500 ms and, unless dispatch is paused, polls the oldest command and executes it. Dispatch
 * starts paused, so nothing runs until resume is called; pause stops execution but commands keep
 * being queued.
 */
package com.brasavia.classroom.command;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.model.PlayModel;
import com.seltavex.library_utils.LogUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 指令分发者
 */
public class CmdQueueDispatcher {
    private static String TAG = "CmdQueueDispatcher";

    private static CmdQueueDispatcher mInstance;

    /**
     * 指令队列
     */
    private CommandQueue mCommandQueue;

    /**
     * 延迟下发指令
     */
    private static final int WAIT_EXE_NEXTCMD = 0;
    private static final int WAIT_EXE_INTERVAL = 500;

    /**
     * Starts true, so the first ticks after construction only reschedule themselves until resume()
     * is called.
     */
    private boolean isPauseDispatchCmd = true;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WAIT_EXE_NEXTCMD) {
                dispatchCommand();
            }
        }
    };

    private CmdQueueDispatcher() {
        mCommandQueue = new CommandQueue();
        // Starts the polling loop; each tick reschedules itself in dispatchCommand, so the loop
        // keeps running once started.
        handler.sendEmptyMessageDelayed(WAIT_EXE_NEXTCMD, WAIT_EXE_INTERVAL);
    }

    /**
     * Synchronized so concurrent first calls create only one dispatcher and one tick loop.
     */
    public static synchronized CmdQueueDispatcher instance() {
        if (mInstance == null) {
            mInstance = new CmdQueueDispatcher();
        }
        return mInstance;
    }

    private static class CommandQueue {
        private List<BaseCommand> mCommandQueue;

        CommandQueue() {
            mCommandQueue = new LinkedList<>();
        }

        List<BaseCommand> getCommandQueue() {
            return mCommandQueue;
        }

        /**
         * Keeps one pending command per CmdType: any queued command of the same type is dropped
         * and the new one appended at the tail. Example: with [lockscreen, startclass] queued, an
         * unlockscreen arrives as control_lockscreen, so the queue becomes [startclass,
         * unlockscreen].
         */
        void enqueueCommand(ICommand.CmdType cmdType, JSONObject json) {

            // A screen broadcast whose data has open equal to "1" also drops every queued command
            // whose questype is share.
            if (json.optString("questype").equals("screenbroad")) {
                PlayModel playModel = GsonUtil.json2Bean(json.optString("data"), PlayModel.class);
                if (playModel != null && playModel.getOpen().equals("1")) {
                    removerAllByQuesType("share");
                }
            }
            removerAllByType(cmdType);
            BaseCommand command = CommandFactory.newCommand(cmdType, json);
            mCommandQueue.add(command);
        }

        private void removerAllByQuesType(String quesType) {
            Iterator iterator = mCommandQueue.iterator();
            while (iterator.hasNext()) {
                BaseCommand next = (BaseCommand) iterator.next();
                if (next.getCommandJson().optString("questype").equals(quesType)) {
                    iterator.remove();
                    LogUtils.iTag(TAG, "实际移除指令:" + next.getCommandJson());
                }
            }
        }

        private void removerAllByType(ICommand.CmdType type) {
            Iterator iterator = mCommandQueue.iterator();
            while (iterator.hasNext()) {
                BaseCommand next = (BaseCommand) iterator.next();
                if (next.getCmdType() == type) {
                    iterator.remove();
                    LogUtils.iTag(TAG, "实际移除指令:" + next.getCommandJson());
                }
            }
        }

        BaseCommand pollCommand() {
            if (mCommandQueue == null || mCommandQueue.size() == 0) {
                return null;
            } else {
                // Removes from the head, so commands run in the order they were appended.
                return mCommandQueue.remove(0);
            }
        }

        public boolean isEmpty() {
            return mCommandQueue == null || mCommandQueue.size() == 0;
        }

        public void clear() {
            if (mCommandQueue != null) {
                mCommandQueue.clear();
            }
        }

        public int size() {
            return mCommandQueue == null ? 0 : mCommandQueue.size();
        }

    }

    /**
     * Ignores null JSON and messages without a sortid; sortid and questype pairs that map to empty
     * are only logged.
     */
    public void putCommand(JSONObject json) {

        if (null == json || TextUtils.isEmpty(json.optString("sortid"))) {
            return;
        }

        ICommand.CmdType cmdType = parseType(json.optString("questype"), json.optString("sortid"));

        if (ICommand.CmdType.empty != cmdType) {
            mCommandQueue.enqueueCommand(cmdType, json);
            LogUtils.iTag(TAG, "添加指令:" + json);
        } else {
            LogUtils.iTag(TAG, "添加命令 解析命令为null");
        }
    }

    /**
     * Under sortid control an unknown questype still becomes the generic control type, while an
     * unknown sortid gives empty. Example: sortid control with questype endsubmit gives
     * question_control, and sortid ra.savework gives question whatever the questype.
     */
    private ICommand.CmdType parseType(String type, String sortid) {

        if (sortid.equals("control")) {
            if (type.equals("screenbroad")) {
                return ICommand.CmdType.control_play_broad;
            } else if (type.equals("lockscreen") || type.equals("unlockscreen")) {
                return ICommand.CmdType.control_lockscreen;
            } else if (type.equals("startclass") || type.equals("classover")) {
                return ICommand.CmdType.control_class;
            } else if (type.equals("stu_on_screen")) {
                return ICommand.CmdType.control_onscreen;
            } else if (type.equals("switchrs")) {
                return ICommand.CmdType.switchrs;
            } else if (type.equals("classexit")) {
                return ICommand.CmdType.control_classexit;
            } else if ("endsubmit".equals(type)) {
                return ICommand.CmdType.question_control;
            } else {
                return ICommand.CmdType.control;
            }
        } else if (sortid.equals("ra.savework") || sortid.equals("ra.savequestion")) {
            return ICommand.CmdType.question;
        } else if (sortid.equals("ra.setwork")) {
            return ICommand.CmdType.question_setwork;
        }
        return ICommand.CmdType.empty;
    }

    private void dispatchCommand() {
        if (!mCommandQueue.isEmpty() && !isPauseDispatchCmd) {
            // Runs at most one command per tick, so a backlog of three commands takes about 1.5 s
            // to drain.
            mCommandQueue.pollCommand().execute();
        }
        handler.sendEmptyMessageDelayed(WAIT_EXE_NEXTCMD, WAIT_EXE_INTERVAL);
    }

    private static class CommandFactory {

        /**
         * ControlCommand handles every control-family type and QuestionCommand the two question
         * types; anything else gets an EmptyCommand that only logs.
         */
        static BaseCommand newCommand(ICommand.CmdType cmdType, JSONObject json) {

            if (ICommand.CmdType.control_play_broad == cmdType
                    || ICommand.CmdType.control_class == cmdType
                    || ICommand.CmdType.control_lockscreen == cmdType
                    || ICommand.CmdType.control_onscreen == cmdType
                    || ICommand.CmdType.switchrs == cmdType
                    || ICommand.CmdType.control == cmdType
                    || ICommand.CmdType.question_close == cmdType
                    || ICommand.CmdType.control_classexit == cmdType
                    || ICommand.CmdType.question_control == cmdType) {
                return new ControlCommand(cmdType, json);
            }

            if (ICommand.CmdType.question == cmdType || ICommand.CmdType.question_setwork == cmdType) {
                return new QuestionCommand(cmdType, json);
            } else {
                return new EmptyCommand();
            }
        }
    }

    /**
     * 暂停分发指令
     */
    public void pause() {
        LogUtils.iTag(TAG, "学生暂停派发");
        isPauseDispatchCmd = true;
    }

    /**
     * 恢复分发指令
     */
    public void resume() {
        LogUtils.iTag(TAG, "学生恢复派发");
        isPauseDispatchCmd = false;
        // Removing the pending tick first keeps a single loop running; without it each resume
        // would start another 500 ms chain.
        handler.removeMessages(WAIT_EXE_NEXTCMD);
        handler.sendEmptyMessageDelayed(WAIT_EXE_NEXTCMD, WAIT_EXE_INTERVAL);
    }

    /**
     * 清除所有消息
     */
    public void clearAll() {
        // Drops queued commands but leaves the tick loop and the pause flag unchanged.
        if (mCommandQueue != null) {
            mCommandQueue.clear();
        }
    }
}
