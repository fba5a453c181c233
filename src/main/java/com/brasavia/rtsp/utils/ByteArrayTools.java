/*
 * Packs ints into byte arrays in big-endian order and renders byte arrays as text.
 */
package com.brasavia.rtsp.utils;

/**
 * byte[] 转换类
 */
public class ByteArrayTools {

    /**
     * 将一个整数放在byte[]中,占用四位,大端模式
     *
     * @param buffer
     * @param offset
     * @param value
     */
    public static void intToByteArrayFull(byte[] buffer, int offset, int value) {
        // Most significant byte first: 0x12345678 at offset 0 gives 0x12, 0x34, 0x56, 0x78; the
        // buffer needs room up to offset+3.
        buffer[offset] = (byte) ((value >> 24) & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 16) & 0xFF);
        buffer[offset + 2] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 3] = (byte) ((value) & 0xFF);
    }

    /**
     * 整数低两字节拆分,大端模式
     *
     * @param buffer
     * @param offset
     * @param value
     */
    public static void intToByteArrayTwoByte(byte[] buffer, int offset, int value) {
        // Keeps only the low 16 bits: 0x12345 becomes 0x23, 0x45.
        buffer[offset] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 1] = (byte) ((value) & 0xFF);
    }

    /**
     * Signed decimals, each followed by a comma: {1, -1} gives "1,-1,".
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte data : bytes) {
            sb.append(data);
            sb.append(",");
        }
        return sb.toString();
    }

}
