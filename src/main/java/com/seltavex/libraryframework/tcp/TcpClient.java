/*
 * Keeps one TCP connection, shared through getInstance. connect closes any earlier socket, then on
 * a pool thread opens the new one and publishes it through mSocket and mOutput. It then reports to
 * the listener and stays in read until the stream ends, and each frame read goes to onDataReceive
 * on that thread. sendByteCmd writes frames through a single sending thread. disconnect clears the
 * fields and closes the socket, which ends the read loop.
 */
package com.seltavex.libraryframework.tcp;

import com.seltavex.library_utils.KLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TCP client of one connection at a time. Messages in both directions are framed as
 * [int length][int command][length bytes], big-endian.
 * <p>
 * connect returns at once; the listener (which may be set right after) hears whether the
 * connection was made and every message received, on the client's own threads.
 */
public class TcpClient {

    private static final String TAG = "TcpClient";
    /**
     * Milliseconds allowed for socket.connect before it fails.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Messages longer than this are taken as a broken stream.
     */
    private static final int MAX_MESSAGE_LENGTH = 1024 * 1024;

    private static volatile TcpClient sInstance;

    /**
     * Each connection's read loop holds one of these threads for as long as the connection lives.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * One thread, so frames go out whole and in the order sendByteCmd was called.
     */
    private final ExecutorService mSendExecutor = Executors.newSingleThreadExecutor();
    private volatile Socket mSocket;
    private volatile DataOutputStream mOutput;
    private volatile OnDataReceiveListener mListener;

    public interface OnDataReceiveListener {
        void onConnectSuccess();

        void onConnectFail();

        /**
         * A message arrived: data holds it in its first length bytes; command is the command
         * it carries.
         */
        void onDataReceive(byte[] data, int length, int command);
    }

    public static TcpClient getInstance() {
        if (sInstance == null) {
            synchronized (TcpClient.class) {
                if (sInstance == null) {
                    sInstance = new TcpClient();
                }
            }
        }
        return sInstance;
    }

    public void setOnDataReceiveListener(OnDataReceiveListener listener) {
        mListener = listener;
    }

    /**
     * Connects in the background, closing a connection still open.
     */
    public void connect(final String ip, final int port) {
        disconnect();
        mExecutor.execute(() -> {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                // Published only after the connect succeeded, so sendByteCmd drops messages until
                // then.
                mSocket = socket;
                mOutput = new DataOutputStream(socket.getOutputStream());
            } catch (Exception e) {
                KLog.e(TAG, "connect " + ip + ":" + port + " failed: " + e.getMessage());
                closeQuietly(socket);
                OnDataReceiveListener listener = mListener;
                if (listener != null) {
                    listener.onConnectFail();
                }
                return;
            }
            OnDataReceiveListener listener = mListener;
            if (listener != null) {
                listener.onConnectSuccess();
            }
            read(socket);
        });
    }

    private void read(Socket socket) {
        try {
            DataInputStream input = new DataInputStream(socket.getInputStream());
            // Example frame: 3 bytes with command 7 arrive as length 00 00 00 03, then command 00
            // 00 00 07, then the 3 bytes. readInt reads each int big-endian.
            while (!socket.isClosed()) {
                int length = input.readInt();
                int command = input.readInt();
                // A negative length, or one above 1048576 bytes, would misalign every later frame
                // or need a huge buffer, so the connection is closed instead.
                if (length < 0 || length > MAX_MESSAGE_LENGTH) {
                    throw new IOException("bad message length " + length);
                }
                byte[] data = new byte[length];
                // readFully blocks until all length bytes have arrived. An end of stream midway
                // throws EOFException, which ends the loop.
                input.readFully(data);
                OnDataReceiveListener listener = mListener;
                if (listener != null) {
                    listener.onDataReceive(data, length, command);
                }
            }
        } catch (IOException e) {
            // After disconnect or a newer connect, mSocket no longer holds this socket, so the
            // expected close is not logged.
            if (socket == mSocket) {
                KLog.e(TAG, "connection closed: " + e.getMessage());
            }
        } finally {
            // The listener is not told when the connection ends.
            closeQuietly(socket);
        }
    }

    /**
     * Sends the bytes with the command, in the background; dropped when not connected.
     */
    public void sendByteCmd(final byte[] data, final int command) {
        mSendExecutor.execute(() -> {
            DataOutputStream output = mOutput;
            // mOutput is read once, so a disconnect meanwhile cannot swap the stream under this
            // write. A null data is dropped too.
            if (output == null || data == null) {
                KLog.e(TAG, "not connected, message dropped");
                return;
            }
            try {
                synchronized (output) {
                    // Same framing as read: length, then command, then the bytes.
                    output.writeInt(data.length);
                    output.writeInt(command);
                    output.write(data);
                    output.flush();
                }
            } catch (IOException e) {
                KLog.e(TAG, "send failed: " + e.getMessage());
            }
        });
    }

    public void disconnect() {
        Socket socket = mSocket;
        // Cleared before closing, so the read loop sees a socket other than mSocket and new sends
        // are dropped.
        mSocket = null;
        mOutput = null;
        closeQuietly(socket);
    }

    private static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            KLog.e(TAG, e.getMessage());
        }
    }
}
