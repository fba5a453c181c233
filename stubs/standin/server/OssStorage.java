// Stand-in for the OSS object storage service that the app uploads files to (a service that can't be had here).
// It is part of ApiServer, so that an STS answer names that server as its EndPoint (the OSS SDK then puts
// path-style: PUT /bucket/key). It keeps each object that is put under its path, answers a later GET of that path
// with it, and answers a put that carries an upload callback as OSS does: the callback's body, with ${bucket},
// ${object}, ${etag}, ${size} and ${mimeType} filled in from the put, is POSTed to its callbackUrl, and that answer
// is the put's answer. A put without a callback gets 200 with its ETag.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class OssStorage {

    private static class StoredObject {
        final byte[] data;
        final String type;

        StoredObject(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

    /** Answers a PUT, or a GET of a stored object; false for any other request. */
    boolean handle(HttpExchange ex, ApiServer.Request request, byte[] body) throws IOException {
        StoredObject stored = objects.get(request.path);
        if ("GET".equals(request.method) && stored != null) {
            send(ex, 200, stored.type, stored.data, null);
            return true;
        }
        if (!"PUT".equals(request.method)) return false;
        String type = request.headers.getOrDefault("content-type", "application/octet-stream");
        objects.put(request.path, new StoredObject(body, type));
        String etag = md5(body);
        String callback = request.headers.get("x-oss-callback");
        if (callback == null) {
            send(ex, 200, null, new byte[0], etag);
            return true;
        }
        Map<?, ?> param = new Gson().fromJson(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8), Map.class);
        Object bodyType = param.get("callbackBodyType");
        boolean form = bodyType == null || !bodyType.toString().contains("json");
        String path = request.path.substring(1);
        String callbackBody = String.valueOf(param.get("callbackBody"))
                .replace("${bucket}", value(path.substring(0, path.indexOf('/')), form))
                .replace("${object}", value(path.substring(path.indexOf('/') + 1), form))
                .replace("${etag}", etag)
                .replace("${size}", String.valueOf(body.length))
                .replace("${mimeType}", value(type, form));

        byte[] answer = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(String.valueOf(param.get("callbackUrl"))).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", form ? "application/x-www-form-urlencoded" : bodyType.toString());
            try (OutputStream os = conn.getOutputStream()) {
                os.write(callbackBody.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() / 100 == 2) {
                try (InputStream in = conn.getInputStream()) {
                    answer = in.readAllBytes();
                }
            }
        } catch (IOException e) {
            answer = null;
        }
        if (answer != null) {
            send(ex, 200, "application/json", answer, etag);
        } else {
            send(ex, 203, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>CallbackFailed</Code>"
                    + "<Message>The callback server did not answer with success.</Message></Error>").getBytes(StandardCharsets.UTF_8), etag);
        }
        return true;
    }

    private static String value(String value, boolean form) {
        return form ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out, String etag) throws IOException {
        if (type != null) ex.getResponseHeaders().add("Content-Type", type);
        if (etag != null) ex.getResponseHeaders().add("ETag", "\"" + etag + "\"");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
