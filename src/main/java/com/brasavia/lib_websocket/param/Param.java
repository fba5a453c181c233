/*
 * Reads frames of the layout ParamCommand writes into a list of byte arrays and offers each field
 * by index as text, number or raw bytes. A missing or unreadable field gives a default instead of
 * an exception. WebsocketControl parses every binary message with it and routes on getMethod.
 */
package com.brasavia.lib_websocket.param;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One binary frame of the classroom box link, taken apart into its fields. Field 0 is the method
 * (for example "chat.onsub_send"); the meaning of the others depends on the method. A frame is a
 * 2-byte field count followed by the fields, each a 4-byte length and its bytes (big endian),
 * the layout {@link ParamCommand} writes.
 */
public class Param {

    private final List<byte[]> fields;

    /**
     * Stores the list it is given, not a copy.
     */
    public Param(List<byte[]> fields) {
        this.fields = fields;
    }

    /**
     * Takes a received frame apart; null when it is cut short or not a frame of this link.
     */
    public static Param parse(byte[] frame) {
        if (frame == null || frame.length < 2) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        // Read unsigned, so the bytes FF FF count as 65535 fields rather than -1.
        int count = buffer.getShort() & 0xFFFF;
        // A frame needs at least field 0, the method.
        if (count == 0) {
            return null;
        }
        List<byte[]> fields = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            if (buffer.remaining() < 4) {
                return null;
            }
            int length = buffer.getInt();
            // A negative length, or one longer than what is left, rejects the frame, so buffer.get
            // never underflows; bytes after the last field are ignored.
            if (length < 0 || length > buffer.remaining()) {
                return null;
            }
            byte[] field = new byte[length];
            buffer.get(field);
            fields.add(field);
        }
        return new Param(fields);
    }

    public String getMethod() {
        return getString(0);
    }

    public int getSize() {
        return fields.size();
    }

    /**
     * The field as UTF-8 text; "" for an index outside the frame.
     */
    public String getString(int index) {
        byte[] field = getBytes(index);
        return field == null ? "" : new String(field, StandardCharsets.UTF_8);
    }

    /**
     * The field read as a decimal number; defaultValue when it is missing or no number.
     */
    public long getLong(int index, long defaultValue) {
        try {
            // Spaces around the digits are allowed: "42 " gives 42, while "4.2" or a missing
            // field, read as "", gives defaultValue.
            return Long.parseLong(getString(index).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The raw bytes of a field (the data of an upload chunk); null outside the frame.
     */
    public byte[] getBytes(int index) {
        if (index < 0 || index >= fields.size()) {
            return null;
        }
        // Returns the stored array itself, so changing it changes this Param.
        return fields.get(index);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Param{");
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            byte[] field = fields.get(i);
            // A field over 256 bytes, such as a 1000-byte upload chunk, shows as "<1000 bytes>" so
            // logs stay short.
            builder.append(field.length > 256 ? "<" + field.length + " bytes>" : new String(field, StandardCharsets.UTF_8));
        }
        return builder.append('}').toString();
    }
}
