/*
 * Listens on a loopback port as the classroom device and answers one framed request: a length, a
 * command number and the message bytes, echoed back with a key. Constant and the TcpUtil singleton
 * are pointed at that port, the stored code is cleared, and an image-text cell is opened as a
 * student. The test then waits until Constant holds the device's key and checks the command and
 * message the app sent.
 */
package com.seltavex.compentservice.utils;

import static org.junit.Assert.assertEquals;

import com.rallevel.resourcecenter.ResourceTestSupport;
import com.rallevel.resourcecenter.app.zjy.newresource.ZjyNewStuResourceActivity;
import com.seltavex.compentservice.constant.Constant;

import org.junit.After;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** APP-21: an image-text cell asks the classroom device for its key over TCP and keeps it. */
public class TcpUtilTest extends ResourceTestSupport {

    /**
     * Closed after each test, which also makes a still-waiting accept fail and the future complete
     * with the error text.
     */
    private ServerSocket device;

    @After
    public void closeDevice() throws Exception {
        device.close();
    }

    @Test
    public void keyOfTheDeviceIsStored() throws Exception {
        // Port 0 takes any free port; a backlog of one is enough for a single client.
        device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        CompletableFuture<String> asked = CompletableFuture.supplyAsync(() -> {
            try (Socket app = device.accept()) {
                DataInputStream in = new DataInputStream(app.getInputStream());
                // The length comes first so the buffer can be sized before the command and body
                // are read.
                byte[] message = new byte[in.readInt()];
                int command = in.readInt();
                in.readFully(message);
                byte[] key = "KEY-0421".getBytes(StandardCharsets.UTF_8);
                DataOutputStream out = new DataOutputStream(app.getOutputStream());
                out.writeInt(key.length);
                // The reply echoes the request's command before the key bytes, in the same frame
                // layout.
                out.writeInt(command);
                out.write(key);
                out.flush();
                // Blocks until the app closes the socket or sends again, so the key is not cut off
                // by closing first.
                in.read();
                return command + " " + new String(message, StandardCharsets.UTF_8);
            } catch (Exception e) {
                return e.toString();
            }
        });
        Constant.setTcpIpAddress(device.getInetAddress().getHostAddress());
        Constant.setTcpPort(device.getLocalPort());
        // TcpUtil takes Constant's address when it is first loaded, which an earlier test may have done.
        TcpUtil.getInstance().setIpadress(Constant.getTcpIpAddress());
        TcpUtil.getInstance().setPort(Constant.getTcpPort());
        // Cleared so the wait below only succeeds on a key read in this test.
        Constant.setTcpCode("");

        signIn(1);
        route("/resource_center/ZjyNewStuResourceActivity", cellExtras(resource("图文", "安全须知")), ZjyNewStuResourceActivity.class);

        idleUntil(() -> "KEY-0421".equals(Constant.getTcpCode()));
        // The future returns the command number and message text the app sent, joined by a space.
        assertEquals("1001 getKey", asked.get(10, TimeUnit.SECONDS));
    }
}
