/*
 * Pairs a MessageType tag with a string payload; both fields are final, so an event never changes
 * after it is built.
 */
package com.brasavia.rtsp.event;

public class MessageEvent {
    
    public final MessageType message;
    public final String data;

    public enum MessageType{
        imageUrl,
        shareUrl,
        StartCast,//开始投屏
        
        CloseAll,//结束投屏
        
        PC_EXIT,//PC退出
        
        StartEncode //开始结束录屏
    }
    
    public MessageEvent(MessageType message, String data) {
        this.message = message;
        this.data = data;
    }
}
