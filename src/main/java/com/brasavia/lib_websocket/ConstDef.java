/*
 * Values the classroom link code shares with the box: the target roles and flags written into
 * sub-send frames, the codes passed to onClose, the method names that sit in field 0 of every
 * frame, and the heartbeat period.
 */
package com.brasavia.lib_websocket;

/**
 * Constants of the classroom box link: the frame methods, who a command is meant for and the codes
 * that {@link WebsocketControl.IMsgReceiver#onClose} reports.
 */
public class ConstDef {

    /**
     * A command sent with sendSubsendCommand goes to the teacher side (the big screen), to the
     * student phones, or to everybody in the class.
     */
    public static final int SEND_ROLE_ALL = 0;
    /**
     * Written into the frame as decimal text, so SEND_ROLE_TEACHER goes out as "1".
     */
    public static final int SEND_ROLE_TEACHER = 1;
    public static final int SEND_ROLE_STUDENT = 2;

    /**
     * Closed by this side (disConnect): nothing to report.
     */
    public static final int CLOSE_NORMAL = 0;
    /**
     * The box could not be reached or closed the link, and no reconnect follows.
     */
    public static final int CLOSE_FAILED = 1;
    /**
     * The box closed the link itself.
     */
    public static final int CLOSE_BY_SERVER = 2;
    /**
     * The link dropped and a reconnect is scheduled.
     */
    public static final int CLOSE_RECONNECT = 7;

    /**
     * Frames are told apart by comparing field 0 with these texts. The on* names and ns.onsubsend
     * arrive from the box, and this side sends the rest.
     */
    public static final String METHOD_SUBSCRIBE = "chat.onsubscribe";
    public static final String METHOD_SUB_SEND = "chat.sub_send";
    public static final String METHOD_ON_SUB_SEND = "chat.onsub_send";
    /**
     * Its field 1 is the "sessionId_index" of an acknowledged command, which WebsocketControl then
     * drops from its resend map; the match ignores case.
     */
    public static final String METHOD_SUB_SEND_ACK = "ns.onsubsend";
    public static final String METHOD_HEARTBEAT = "chat.heartbeat";
    public static final String METHOD_UPLOAD_REQ = "chat.onupload_req";
    public static final String METHOD_UPLOAD = "chat.upload";
    public static final String METHOD_ON_UPLOAD = "chat.onupload";

    /**
     * Milliseconds between two heartbeats of an open link.
     */
    public static final int HEARTBEAT_INTERVAL = 5000;

    private ConstDef() {
    }
}
