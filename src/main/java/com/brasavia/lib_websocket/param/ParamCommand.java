/*
 * Every outgoing frame is made by build, and each get*Bytes method fixes the field order for one
 * request. Booleans go out as "1" or "0" and numbers as decimal text, so every field except raw
 * upload data is UTF-8 text that Param.getString and getLong read back.
 */
package com.brasavia.lib_websocket.param;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the frames the phone sends to the classroom box, in the layout {@link Param} reads:
 * a 2-byte field count, then each field as a 4-byte length and its bytes.
 */
public class ParamCommand {

    private ParamCommand() {
    }

    /**
     * Builds a frame of the given fields; a String is written as UTF-8, a byte[] as it is and
     * anything else as its text.
     */
    public static byte[] build(Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The count goes out as two bytes, high then low, matching the big-endian short Param
        // reads, so 8 fields give 00 08. Only the low 16 bits of the count are written.
        out.write((fields.length >> 8) & 0xFF);
        out.write(fields.length & 0xFF);
        for (Object field : fields) {
            byte[] bytes;
            if (field instanceof byte[]) {
                bytes = (byte[]) field;
            } else {
                // null becomes an empty field, which reads back as "", and a number such as a time
                // of 0 becomes "0".
                bytes = String.valueOf(field == null ? "" : field).getBytes(StandardCharsets.UTF_8);
            }
            // A 4-byte big-endian length, ByteBuffer's default order: the field "hello" is written
            // as 00 00 00 05 followed by its five bytes.
            out.write(ByteBuffer.allocate(4).putInt(bytes.length).array(), 0, 4);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    /**
     * Joins the class classId as userId: [method, classId, role, userId, userName, receiveKept,
     * since]. With receiveKept the box also hands over the commands it kept since the time since
     * (milliseconds, 0 for all of them).
     */
    public static byte[] getSubScribeBytes(String method, String classId, String role, String userId,
                                           String userName, boolean receiveKept, long since) {
        return build(method, classId, role, userId, userName, receiveKept ? "1" : "0", since);
    }

    /**
     * Asks the box to take a file: [method, classId, userId, fileName, length, fileType, resume].
     * The box answers with the same method, the file name and the md5 of the copy it already
     * holds ("" for none). With resume it keeps a part received earlier.
     */
    public static byte[] getUploadReqBytes(String method, String classId, String userId, String fileName,
                                           String length, String fileType, boolean resume) {
        return build(method, classId, userId, fileName, length, fileType, resume ? "1" : "0");
    }

    /**
     * A command for the class: [method, "sessionId_index", classId, value, sender, targetRole,
     * keep, sendTime]. The box acknowledges it to the sender and hands it on as chat.onsub_send
     * with the same fields.
     */
    public static byte[] getSubSendBytes(String method, String indexText, String classId, String value,
                                         String sender, int targetRole, boolean keep, long sendTime) {
        // targetRole goes out as decimal text, so SEND_ROLE_STUDENT becomes "2".
        return build(method, indexText, classId, value, sender, targetRole, keep ? "1" : "0", sendTime);
    }

    /**
     * One chunk of a file: [method, classId, fileName, position, fileType, data]. The box answers
     * with chat.onupload and the position it has received up to.
     */
    public static byte[] getUploadBytes(String method, String classId, String fileName, long position,
                                        String fileType, byte[] data) {
        // A null data array is not a byte[] at run time and so becomes an empty field.
        return build(method, classId, fileName, position, fileType, data);
    }

    public static byte[] getHeartbeatBytes(String method, long time) {
        // The heartbeat frame has two fields, the method and the time as decimal text.
        return build(method, time);
    }
}
