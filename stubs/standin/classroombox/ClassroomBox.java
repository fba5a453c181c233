// Stand-in for the classroom box (a device in the classroom that can't be had here): it announces itself by
// UDP on loopback as the boxes do (a JSON announcement: a class name, b device id, c addresses, g WebSocket
// port, k stream id), accepts the app's WebSocket on ws://127.0.0.1:port/chat and speaks its binary frames
// (subscribe, commands, acknowledgements, heartbeats, file upload). It sends the commands its caller gives
// (questions, lock, unlock, broadcast, class comment, end of class) and records what the app sends. No
// classroom logic of its own.
package standin.classroombox;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class ClassroomBox {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** One phone linked to the box. */
    public static class Client {
        public final String sessionId;
        public volatile String role = "";
        public volatile String userId = "";
        public volatile String userName = "";
        final Socket socket;
        final OutputStream out;

        Client(String sessionId, Socket socket, OutputStream out) {
            this.sessionId = sessionId;
            this.socket = socket;
            this.out = out;
        }
    }

    private final String className;
    private final String deviceId;
    private final String streamId;
    private final String classId = "m_tea";

    private ServerSocket serverSocket;
    private DatagramSocket announceSocket;
    private volatile boolean running;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<String> methods = new CopyOnWriteArrayList<>();
    private final Map<String, ByteArrayOutputStream> uploads = new LinkedHashMap<>();
    private final AtomicInteger sessions = new AtomicInteger();
    private final AtomicInteger commandIndex = new AtomicInteger();

    public ClassroomBox(String className, String deviceId, String streamId) {
        this.className = className;
        this.deviceId = deviceId;
        this.streamId = streamId;
    }

    /** Opens the WebSocket port on loopback (a free one). */
    public ClassroomBox start() throws IOException {
        // Listens only on the loopback address, so the app must run on the same host; a real
        // classroom box is a separate device, which the phone reaches over the classroom network
        // rather than over its own loopback.
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        running = true;
        Thread accept = new Thread(this::acceptLoop, "classroombox-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int wsPort() {
        return serverSocket.getLocalPort();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort() + "/chat";
    }

    /** The announcement the box sends. */
    public String announcement() {
        return "{\"a\":\"" + className + "\",\"b\":\"" + deviceId + "\",\"c\":[\"127.0.0.1\"],\"g\":\"" + wsPort()
                + "\",\"k\":\"" + streamId + "\",\"e\":\"1935\",\"f\":\"9022\",\"j\":\"1.0\"}";
    }

    /**
     * Announces the box every 500 ms to the multicast group and port the app listens on, on loopback: to the
     * group when the host routes multicast there, and straight to 127.0.0.1:port, which always arrives.
     */
    public ClassroomBox announce(String group, int port) throws IOException {
        MulticastSocket socket = new MulticastSocket();
        try {
            socket.setNetworkInterface(java.net.NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress()));
        } catch (IOException | RuntimeException e) {
            // no multicast on loopback here: the direct datagram still arrives
        }
        announceSocket = socket;
        Thread thread = new Thread(() -> {
            while (running && !socket.isClosed()) {
                byte[] data = announcement().getBytes(StandardCharsets.UTF_8);
                try {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(group), port));
                } catch (IOException e) {
                    // group not reachable on this host
                }
                try {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
                    Thread.sleep(500);
                } catch (IOException | InterruptedException e) {
                    return;
                }
            }
        }, "classroombox-announce");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        running = false;
        if (announceSocket != null) {
            announceSocket.close();
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        dropClients();
    }

    /** Closes every phone's link without a close frame, as a box that went away. */
    public void dropClients() {
        for (Client client : clients) {
            try {
                client.socket.close();
            } catch (IOException ignored) {
            }
        }
        clients.clear();
    }

    // ---- what the caller sends ----

    /** Sends a command (JSON text) from the teacher to every subscribed phone, as chat.onsub_send. */
    public void send(String json) {
        String index = "boxsvc_" + commandIndex.incrementAndGet();
        byte[] frame = frame("chat.onsub_send", index, classId, json, "teacher01", "2", "0",
                String.valueOf(System.currentTimeMillis()));
        for (Client client : clients) {
            if (client.userId.length() > 0) {
                sendFrame(client, frame);
            }
        }
    }

    /** A control command: {"type":"cls","sortid":"control","questype":questype,...extra}. */
    public void control(String questype, String extraFields) {
        send("{\"type\":\"cls\",\"sortid\":\"control\",\"questype\":\"" + questype + "\""
                + (extraFields == null || extraFields.isEmpty() ? "" : "," + extraFields) + "}");
    }

    public void lock() {
        control("lockscreen", null);
    }

    public void unlock() {
        control("unlockscreen", null);
    }

    public void classOver() {
        control("classover", null);
    }

    // ---- what the app sent ----

    /** Every command value the phones sent (chat.sub_send), oldest first. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Every frame method the phones sent, oldest first. */
    public List<String> methods() {
        return new ArrayList<>(methods);
    }

    public List<Client> clients() {
        return new ArrayList<>(clients);
    }

    /** The bytes of an uploaded file, or null. */
    public synchronized byte[] upload(String fileName) {
        ByteArrayOutputStream data = uploads.get(fileName);
        return data == null ? null : data.toByteArray();
    }

    /** Waits up to timeoutMillis for a command the app sent that matches; null when none came. */
    public String awaitReceived(Predicate<String> match, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            for (String value : received) {
                if (match.test(value)) {
                    return value;
                }
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Waits up to timeoutMillis for a phone to subscribe; null when none did. */
    public Client awaitSubscriber(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            for (Client client : clients) {
                if (client.userId.length() > 0) {
                    return client;
                }
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- the link ----

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(() -> serve(socket), "classroombox-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String key = null;
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            if (key == null) {
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            client = new Client("box" + sessions.incrementAndGet(), socket, out);
            clients.add(client);
            DataInputStream data = new DataInputStream(in);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (running) {
                int first = data.readUnsignedByte();
                int second = data.readUnsignedByte();
                int opcode = first & 0x0F;
                long length = second & 0x7F;
                if (length == 126) {
                    length = data.readUnsignedShort();
                } else if (length == 127) {
                    length = data.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    data.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    writeFrame(client, 0x8, new byte[0]);
                    break;
                } else if (opcode == 0x9) {
                    writeFrame(client, 0xA, payload);
                } else if (opcode == 0x2 || opcode == 0x0) {
                    message.write(payload);
                    if ((first & 0x80) != 0) {
                        handle(client, message.toByteArray());
                        message.reset();
                    }
                }
            }
        } catch (Exception e) {
            // link closed
        } finally {
            if (client != null) {
                clients.remove(client);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Client client, byte[] bytes) {
        List<String> fields = parse(bytes);
        if (fields.isEmpty()) {
            return;
        }
        String method = fields.get(0);
        methods.add(method);
        switch (method) {
            case "chat.onsubscribe":
                // [method, classId, role, userId, userName, receiveKept, since]
                client.role = field(fields, 2);
                client.userId = field(fields, 3);
                client.userName = field(fields, 4);
                sendFrame(client, frame(method, classId, client.sessionId, client.role, client.userId, client.userName,
                        field(fields, 5), field(fields, 6), String.valueOf(clients.size()),
                        String.valueOf(System.currentTimeMillis())));
                break;
            case "chat.sub_send":
                // [method, "session_index", classId, value, sender, targetRole, keep, sendTime]
                received.add(field(fields, 3));
                sendFrame(client, frame("ns.onsubsend", field(fields, 1)));
                break;
            case "chat.heartbeat":
                sendFrame(client, frame("chat.heartbeat", String.valueOf(System.currentTimeMillis())));
                break;
            case "chat.onupload_req": {
                // [method, classId, userId, fileName, length, fileType, resume]
                String name = field(fields, 3);
                synchronized (this) {
                    uploads.put(name, new ByteArrayOutputStream());
                }
                sendFrame(client, frame(method, classId, name, ""));
                break;
            }
            case "chat.upload": {
                // [method, classId, fileName, position, fileType, data]
                String name = field(fields, 2);
                long position;
                synchronized (this) {
                    ByteArrayOutputStream file = uploads.computeIfAbsent(name, k -> new ByteArrayOutputStream());
                    byte[] chunk = bytes(bytes, 5);
                    file.write(chunk, 0, chunk.length);
                    position = file.size();
                }
                sendFrame(client, frame("chat.onupload", classId, name, String.valueOf(position)));
                break;
            }
            default:
                break;
        }
    }

    private static String field(List<String> fields, int index) {
        return index < fields.size() ? fields.get(index) : "";
    }

    // ---- frames of the box protocol: 2-byte field count, then each field as 4-byte length and bytes ----

    private static byte[] frame(String... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((fields.length >> 8) & 0xFF);
        out.write(fields.length & 0xFF);
        for (String field : fields) {
            byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
            out.write(ByteBuffer.allocate(4).putInt(bytes.length).array(), 0, 4);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static List<String> parse(byte[] frame) {
        List<String> fields = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        if (buffer.remaining() < 2) {
            return fields;
        }
        int count = buffer.getShort() & 0xFFFF;
        for (int i = 0; i < count && buffer.remaining() >= 4; i++) {
            int length = buffer.getInt();
            if (length < 0 || length > buffer.remaining()) {
                break;
            }
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            fields.add(new String(bytes, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The raw bytes of one field of a frame. */
    private static byte[] bytes(byte[] frame, int index) {
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        int count = buffer.getShort() & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int length = buffer.getInt();
            if (i == index) {
                byte[] bytes = new byte[length];
                buffer.get(bytes);
                return bytes;
            }
            buffer.position(buffer.position() + length);
        }
        return new byte[0];
    }

    private void sendFrame(Client client, byte[] payload) {
        try {
            writeFrame(client, 0x2, payload);
        } catch (IOException e) {
            clients.remove(client);
        }
    }

    private static void writeFrame(Client client, int opcode, byte[] payload) throws IOException {
        synchronized (client.out) {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(0x80 | opcode);
            if (payload.length < 126) {
                header.write(payload.length);
            } else if (payload.length < 65536) {
                header.write(126);
                header.write((payload.length >> 8) & 0xFF);
                header.write(payload.length & 0xFF);
            } else {
                header.write(127);
                header.write(ByteBuffer.allocate(8).putLong(payload.length).array(), 0, 8);
            }
            client.out.write(header.toByteArray());
            client.out.write(payload);
            client.out.flush();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
