/*
 * Fetches one code over TCP through the shared TcpClient. TcpUtilConnect registers the listener
 * and connects to the stored address and port, and the listener sends getKey once connected. The
 * first data received is decoded as UTF-8, passed to Constant.setTcpCode, and the connection is
 * then closed. Address and port are static fields read from Constant when the class loads, and the
 * setters change them for every later connect.
 */
package com.seltavex.compentservice.utils;

import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.tcp.TcpClient;

import java.nio.charset.StandardCharsets;

public class TcpUtil {

    private static TcpUtil mInstance;
    private static String TAG = "TcpUtil";
    /**
     * Read once when the class loads, so later changes in Constant take effect only through
     * setIpadress or setPort.
     */
    private static String ipAdress = Constant.getTcpIpAddress();
    private static int port = Constant.getTcpPort();

    private TcpUtil() {
    }

    public static TcpUtil getInstance() {
        if (mInstance == null) {
            synchronized (TcpUtil.class) {
                if (mInstance == null) {
                    mInstance = new TcpUtil();
                }
            }
        }
        return mInstance;
    }

    public String getIpadress() {
        return ipAdress;
    }

    public void setIpadress(String ipadress) {
        TcpUtil.ipAdress = ipadress;
    }

    public void setPort(int port) {
        TcpUtil.port = port;
    }

    public int getPort() {
        return port;
    }

    /**
     * The listener is registered before connect is requested, so a connection made at once is heard.
     */
    public void TcpUtilConnect(){
        initDataReceiver();
        connect(getIpadress(), getPort());
    }

    public void TcpUtilDisConnect(){
        disconnect();
    }



    private void connect(String ipAddress, int port) {
        TcpClient.getInstance().connect(ipAddress, port);
    }

    private void disconnect() {
        TcpClient.getInstance().disconnect();
    }

    private void send(byte[] data) {
        TcpClient.getInstance().sendByteCmd(data, 1001);
    }


    private void initDataReceiver() {
        TcpClient.getInstance().setOnDataReceiveListener(dataReceiveListener);
    }

    private TcpClient.OnDataReceiveListener dataReceiveListener = new TcpClient.OnDataReceiveListener() {
        @Override
        public void onConnectSuccess() {
            // getBytes uses the platform default charset, but these ASCII letters encode the same
            // way in UTF-8.
            send("getKey".getBytes());//连接成功发送消息
        }

        @Override
        public void onConnectFail() {
        }

        @Override
        public void onDataReceive(byte[] data, int length, int command) {
            // length is taken as the payload length, and values outside 0..data.length close
            // the connection. For example, 10 bytes with length 6 stores the first 6 bytes.
            if (data == null || length < 0 || length > data.length) {
                TcpUtilDisConnect();
                return;
            }
            byte[] tmp = new byte[length];
            System.arraycopy(data, 0, tmp, 0, length);
            Constant.setTcpCode(new String(tmp, StandardCharsets.UTF_8));
            // Closing after the first reply means one connect stores at most one code.
            TcpUtilDisConnect();
        }
    };

}
