/*
 * A single-method callback interface; implementers receive scrollToBottom calls.
 */
package com.rallevel.usercenter.app.microlesson.local;

/**
 * 滚动到底部的回调
 */
public interface ScrollListener {

    public void scrollToBottom();
}
