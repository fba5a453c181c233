/*
 * Holds one process-wide flag for whether the pen tool is usable and tells registered listeners
 * when it is set. getInstance creates the single instance lazily with a double-checked lock.
 * notifyPenToolValidChange stores the flag and calls each listener in registration order while
 * holding the instance lock, whereas clear resets it to true without notifying anyone.
 */
package com.brasavia.classroom.interaction.controller;

import java.util.LinkedList;

/**
 * describe: 工具本是否可用控制
 */
public class PenToolController {
    private static PenToolController instance;
    private boolean bPenToolValid = true;
    private LinkedList<IPenToolValidListener> mListeners = new LinkedList<>();

    private PenToolController() {}

    public static PenToolController getInstance() {
        if (instance == null) {
            synchronized (PenToolController.class) {
                if (instance == null) {
                    instance = new PenToolController();
                }
            }
        }
        return instance;
    }

    public boolean isbPenToolValid() {
        return bPenToolValid;
    }

    public void clear() {
        bPenToolValid = true;
    }

    /**
     * 工具是否可用
     */
    synchronized public void notifyPenToolValidChange(boolean b) {
        bPenToolValid = b;
        for (IPenToolValidListener listener : mListeners) {
            listener.onPenToolValidChanged(b);
        }
    }

    public void registeredListener(IPenToolValidListener listener) {
        // A listener already in the list, compared with equals, is not added twice.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisteredListener(IPenToolValidListener listener) {
        mListeners.remove(listener);
    }

    public interface IPenToolValidListener {
        void onPenToolValidChanged(boolean b);
    }
}
