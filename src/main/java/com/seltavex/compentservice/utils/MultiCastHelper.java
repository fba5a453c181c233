/*
 * Opens one multicast socket per instance in the constructor, reads at most one datagram per
 * parseDatagramPacket call, and releases the socket in close. Callers poll parseDatagramPacket in
 * a loop, since each call blocks no longer than the read timeout and returns "" on silence. After
 * close, every read returns "" at once.
 */
package com.seltavex.compentservice.utils;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Listens for the classroom boxes that announce themselves by UDP multicast. Each announcement is
 * a JSON object; the sender's address is added to it as "address" when it has none.
 */
public class MultiCastHelper {

    private static final String TAG = "MultiCastHelper";

    /** Group and port the boxes announce on. */
    public static String sGroupAddress = "239.255.1.66";
    /**
     * Both are read once in the constructor, so changing them affects only helpers created
     * afterwards.
     */
    public static int sPort = 6666;

    /** How long one read waits, in milliseconds. */
    private static final int READ_TIMEOUT = 1000;

    private MulticastSocket mSocket;
    private InetAddress mGroup;
    /**
     * One buffer is reused by every receive, and longer datagrams are cut to its size. The bytes
     * are copied into a String before the call returns.
     */
    private final byte[] mBuffer = new byte[8 * 1024];

    public MultiCastHelper() {
        try {
            mSocket = new MulticastSocket(sPort);
            mSocket.setSoTimeout(READ_TIMEOUT);
            mGroup = InetAddress.getByName(sGroupAddress);
            mSocket.joinGroup(mGroup);
        } catch (IOException e) {
            // Without a multicast route, datagrams sent straight to the port still arrive.
            Log.i(TAG, "joinGroup " + e.getMessage());
            // Marks the group as not joined so close skips leaveGroup. If the socket itself failed
            // to open, mSocket stays null and every read returns "".
            mGroup = null;
        }
    }

    /**
     * Waits up to a second for one announcement; "" when none came.
     */
    public String parseDatagramPacket() throws IOException {
        if (mSocket == null || mSocket.isClosed()) {
            return "";
        }
        DatagramPacket packet = new DatagramPacket(mBuffer, mBuffer.length);
        try {
            mSocket.receive(packet);
        } catch (SocketTimeoutException e) {
            return "";
        }
        String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8).trim();
        try {
            JSONObject json = new JSONObject(text);
            if (!json.has("address") && packet.getAddress() != null) {
                json.put("address", packet.getAddress().getHostAddress());
                return json.toString();
            }
        } catch (Exception e) {
            // not JSON: handed over as it came
        }
        return text;
    }

    public void close() {
        if (mSocket == null) {
            return;
        }
        try {
            if (mGroup != null) {
                mSocket.leaveGroup(mGroup);
            }
        } catch (IOException e) {
            Log.i(TAG, "leaveGroup " + e.getMessage());
        }
        mSocket.close();
    }
}
