/*
 * Holds the service base addresses as mutable static strings, plus an optional replacement server.
 * The static block reads the system property once, at class load, so a server given that way is in
 * place before any base is read. setServer later rewrites every base under one root and records
 * the server, which mapFixedUrl then uses to move addresses on FIXED_HOSTS. getBaseUrl is the
 * per-request lookup used by RetrofitClient's interceptor.
 */
package com.seltavex.libraryframework.http;

import okhttp3.HttpUrl;

/**
 * Base addresses of the platform's services. A request picks one by its "url_name" header
 * (zjy, mooc, icve, exam, ggk, security, wechat: WeChat's own API).
 * <p>
 * setServer points them all, and every fixed address the code names (FIXED_HOSTS), at another
 * server; a run can do the same from outside with the system property "ykt.server".
 */
public class HttpConstant {

    /**
     * System property naming the server to use instead of the platform's, e.g.
     * -Dykt.server=http://127.0.0.1:8080/
     */
    public static final String SERVER_PROPERTY = "ykt.server";

    /**
     * Hosts the code names by a fixed address; their requests go to the configured server.
     */
    public static final String[] FIXED_HOSTS = {"203.0.113.10"};

    public static String BASE_ZJY_URL = "https://zjy2.example/";
    public static String BASE_MOOC_URL = "https://mooc.example/";
    public static String BASE_ICVE_URL = "https://www.icve.example/";
    public static String BASE_EXAM_URL = "https://exam.example/";
    public static String BASE_GGK_URL = "https://ggk.example/";
    public static String BASE_SECURITY_URL = "https://security.example/";
    public static String BASE_WECHAT_URL = "https://api.weixin.qq.com/";

    /**
     * The server set by setServer; null while the platform's own addresses are used.
     */
    private static HttpUrl sServer;

    static {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank or whitespace-only property is ignored, and the platform addresses stay in use.
        if (server != null && !server.trim().isEmpty()) {
            setServer(server.trim());
        }
    }

    /**
     * Points every base at the server: BASE_ZJY_URL becomes server + "zjy/", BASE_MOOC_URL
     * server + "mooc/", and so on; requests for the fixed hosts go to the server too, path kept.
     */
    public static synchronized void setServer(String server) {
        String root = server.endsWith("/") ? server : server + "/";
        HttpUrl url = HttpUrl.parse(root);
        // HttpUrl.parse returns null for anything that is not http or https, so a bad server fails
        // here before any field changes.
        if (url == null) {
            throw new IllegalArgumentException("Not an http(s) address: " + server);
        }
        sServer = url;
        BASE_ZJY_URL = root + "zjy/";
        BASE_MOOC_URL = root + "mooc/";
        BASE_ICVE_URL = root + "icve/";
        BASE_EXAM_URL = root + "exam/";
        BASE_GGK_URL = root + "ggk/";
        BASE_SECURITY_URL = root + "security/";
        BASE_WECHAT_URL = root + "wechat/";
    }

    /**
     * The base address for a url_name header value; null for an unknown name.
     */
    public static String getBaseUrl(String urlName) {
        if (urlName == null) {
            return null;
        }
        // Trimmed so that a value split from a comma list, such as " exam", still matches.
        switch (urlName.trim()) {
            case "zjy":
                return BASE_ZJY_URL;
            case "mooc":
                return BASE_MOOC_URL;
            case "icve":
                return BASE_ICVE_URL;
            case "exam":
                return BASE_EXAM_URL;
            case "ggk":
                return BASE_GGK_URL;
            case "security":
                return BASE_SECURITY_URL;
            case "wechat":
                return BASE_WECHAT_URL;
            default:
                return null;
        }
    }

    /**
     * The address a request for the url really goes to: with a server set, an address on a fixed
     * host moves to the server (path and query kept); any other address stays as it is. Also for
     * pages that web views load.
     */
    public static String mapFixedUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl mapped = mapFixedUrl(parsed);
        // An identity check: the helper returns the same object when nothing changes, so the
        // caller's own string comes back instead of HttpUrl's normalized form.
        return mapped == parsed ? url : mapped.toString();
    }

    static synchronized HttpUrl mapFixedUrl(HttpUrl url) {
        if (sServer == null || !isFixedHost(url.host())) {
            return url;
        }
        String serverPath = sServer.encodedPath();
        String prefix = serverPath.endsWith("/") ? serverPath.substring(0, serverPath.length() - 1) : serverPath;
        return url.newBuilder()
                .scheme(sServer.scheme())
                .host(sServer.host())
                .port(sServer.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
    }

    private static boolean isFixedHost(String host) {
        for (String fixedHost : FIXED_HOSTS) {
            // Compared ignoring case against the literal entries only; a host name that resolves
            // to the same address does not match.
            if (fixedHost.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }
}
