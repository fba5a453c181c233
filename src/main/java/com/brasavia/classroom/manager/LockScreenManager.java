/*
 * Keeps one process-wide lock flag and a list of listeners that are told when it changes. setLock
 * stores the new value first and then calls each listener in the order it was added. The single
 * instance is created lazily on first getInstance.
 */
package com.brasavia.classroom.manager;

import java.util.Iterator;
import java.util.LinkedList;

public class LockScreenManager {
    private static LockScreenManager instance;
    private boolean bLock = false;

    /**
     * Keeps insertion order and holds no two listeners that are equal by equals, because
     * addOnLockChangeListener checks contains first.
     */
    private LinkedList<IOnLockChangeListener> mLockScreenChangeLinkedList;

    private LockScreenManager() {
        mLockScreenChangeLinkedList = new LinkedList<>();
    }

    public static LockScreenManager getInstance() {
        if (instance == null) {
            // Checks null a second time inside the class lock, so two threads racing past the
            // first check still create only one instance.
            synchronized (LockScreenManager.class) {
                if (instance == null) {
                    instance = new LockScreenManager();
                }
            }
        }
        return instance;
    }

    public boolean isLock() {
        return bLock;
    }

    public void setLock(boolean bLock) {
        // The flag is stored before notifying, so a listener that reads isLock during its callback
        // sees the new value.
        this.bLock = bLock;
        notifyLockChange(bLock);
    }

    /**
     * Notifies with the given value even when it equals the current flag. A listener must not add
     * or remove listeners inside onLockChange, because the LinkedList iterator would then throw
     * ConcurrentModificationException.
     */
    public void notifyLockChange(boolean isLock) {
        Iterator iterator = mLockScreenChangeLinkedList.iterator();
        while (iterator.hasNext()) {
            IOnLockChangeListener iOnLockChangeListener = (IOnLockChangeListener) iterator.next();
            iOnLockChangeListener.onLockChange(isLock);
        }
    }

    public void addOnLockChangeListener(IOnLockChangeListener iOnLockChangeListener) {
        if (mLockScreenChangeLinkedList.contains(iOnLockChangeListener)) {
            return;
        }
        mLockScreenChangeLinkedList.add(iOnLockChangeListener);
    }

    public void removeOnLockChangeListener(IOnLockChangeListener iOnLockChangeListener) {
        mLockScreenChangeLinkedList.remove(iOnLockChangeListener);
    }

    public interface IOnLockChangeListener {
        void onLockChange(boolean isLock);
    }
}
