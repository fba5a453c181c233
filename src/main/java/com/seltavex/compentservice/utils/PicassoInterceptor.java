/*
 * An OkHttp interceptor that gives every request without a Referer header one set to
 * HttpConstant.BASE_ZJY_URL, then passes the request down the chain.
 */
package com.seltavex.compentservice.utils;

import com.seltavex.libraryframework.http.HttpConstant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picture requests of Picasso carry the platform's Referer, which its picture servers ask for.
 */
public class PicassoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A Referer already present is kept as it is.
        if (request.header("Referer") == null) {
            request = request.newBuilder()
                    .header("Referer", HttpConstant.BASE_ZJY_URL)
                    .build();
        }
        return chain.proceed(request);
    }
}
