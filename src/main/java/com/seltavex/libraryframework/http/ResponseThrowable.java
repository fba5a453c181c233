/*
 * Turns any request failure into one exception type with a numeric code and a user-facing Chinese
 * message. from checks the cause against known failure classes in a fixed order and wraps it, and
 * getMessage prefers that message over the one held by Exception. Codes from 1000 up are this
 * class's own, and an HTTP status keeps its three-digit code.
 */
package com.seltavex.libraryframework.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * A failed request as the screens show it: a code (ERROR values, or the HTTP status) and a
 * message for the user.
 */
public class ResponseThrowable extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public int code;
    public String message;

    /**
     * Leaves message null, so getMessage falls back to Exception's message, which for a cause-only
     * constructor is the cause's toString.
     */
    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ResponseThrowable(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    /**
     * The failure as a ResponseThrowable: an HTTP status keeps its code; parse, network, SSL and
     * timeout failures get their ERROR code.
     */
    public static ResponseThrowable from(Throwable e) {
        if (e instanceof ResponseThrowable) {
            // Failures that are already converted pass through unchanged, so calling from twice
            // does not nest wrappers.
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // A 404 answer, for example, gets code 404 and the text "网络错误(404)，请稍后重试".
            return new ResponseThrowable(e, httpException.code(), "网络错误(" + httpException.code() + ")，请稍后重试");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时，请检查您的网络状态，稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORD_ERROR, "网络连接异常，请检查您的网络状态");
        }
        if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        // Anything unmatched, including other IOExceptions, ends as UNKNOWN.
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }
}
