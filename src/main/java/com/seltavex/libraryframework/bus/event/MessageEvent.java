/*
 * Carries data between screens over EventBus in one of two shapes. In the first, key, obj and
 * requestCode are set after the no-argument constructor. In the second, the final message and data
 * pair is given to the two-argument constructor. A receiver tells them apart by which fields are
 * non-null.
 */
package com.seltavex.libraryframework.bus.event;

/**
 * EventBus event between screens: a key naming what happened, with an optional object (of type T) and
 * request code; or a message type with a text, for the casting and network-check services.
 */
public class MessageEvent<T> {

    /**
     * Set only by the (MessageType, String) constructor.
     */
    public final MessageType message;
    public final String data;

    private String key;
    private T obj;
    private int requestCode;

    public enum MessageType {
        /**
         * 开始投屏
         */
        StartCast,
        /**
         * 网络检测服务退出
         */
        NetCheck_EXIT
    }

    public MessageEvent() {
        // Leaves message and data null, so only the key, obj and requestCode setters fill this
        // event.
        this(null, null);
    }

    public MessageEvent(MessageType message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    /**
     * The request code of an activity result passed on as key "ykt_result".
     */
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
