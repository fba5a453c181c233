/*
 * Builds one shared Retrofit whose OkHttp client runs two interceptors in order.
 * BaseUrlInterceptor first rewrites each request's address from its url_name header, then
 * CookieInterceptor attaches the saved cookie and may store new ones. Retrofit is built on the zjy
 * base read at construction, and the rewrite recognises Retrofit-built addresses by that origin,
 * so a later setServer call does not change the origin an existing client checks. Connect, read
 * and write timeouts are 20 seconds each.
 */
package com.seltavex.libraryframework.http;

import android.text.TextUtils;

import com.seltavex.libraryframework.utils.CookieSp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the platform's services (Gson answers, RxJava 2 Observables). Each request goes
 * to the base address its "url_name" header names (see HttpConstant), and carries the saved
 * cookie.
 */
public class RetrofitClient {

    /**
     * Header that names the service a request goes to; it is not sent.
     */
    public static final String URL_NAME_HEADER = "url_name";

    private static final int DEFAULT_TIMEOUT = 20;

    private static volatile RetrofitClient sInstance;

    private final Retrofit mRetrofit;

    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                if (sInstance == null) {
                    // The shared instance never saves cookies; only the package-private
                    // constructor given true does.
                    sInstance = new RetrofitClient(false);
                }
            }
        }
        return sInstance;
    }

    RetrofitClient(boolean saveCookie) {
        // Read once: rebase and the same-origin test compare against this value for the client's
        // whole life.
        String buildBase = HttpConstant.BASE_ZJY_URL;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor(HttpUrl.get(buildBase)))
                .addInterceptor(new CookieInterceptor(saveCookie));
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(buildBase)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The implementation of a service interface.
     */
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return mRetrofit.create(service);
    }

    /**
     * Moves a request to the base address of its url_name header (the path below the base kept),
     * and a request for a fixed host to the configured server. A request without the header that
     * was built on Retrofit's own base goes to the zjy base.
     */
    static class BaseUrlInterceptor implements Interceptor {
        private final HttpUrl mBuildBase;

        BaseUrlInterceptor(HttpUrl buildBase) {
            mBuildBase = buildBase;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder builder = request.newBuilder();
            String header = request.header(URL_NAME_HEADER);
            String base = null;
            if (header != null) {
                builder.removeHeader(URL_NAME_HEADER);
                // A value may carry further headers after a comma ("security,Content-Type: ...").
                String[] parts = header.split(",");
                // An unknown first name gives null, which leaves the address unchanged apart from
                // fixed-host mapping.
                base = HttpConstant.getBaseUrl(parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    int colon = parts[i].indexOf(':');
                    // colon > 0 skips parts with no name; "security,Content-Type:
                    // application/json", for example, sets Content-Type to "application/json" and
                    // sends to the security base.
                    if (colon > 0) {
                        builder.header(parts[i].substring(0, colon).trim(), parts[i].substring(colon + 1).trim());
                    }
                }
            } else if (sameOrigin(url, mBuildBase)) {
                base = HttpConstant.BASE_ZJY_URL;
            }
            HttpUrl target = url;
            // Only Retrofit-built addresses are rebased; a full URL to another host keeps its
            // address even when it carries a url_name header.
            if (base != null && sameOrigin(url, mBuildBase)) {
                target = rebase(url, HttpUrl.get(base));
            }
            // Runs after rebasing, so a configured server also catches requests whose address was
            // on a fixed host from the start.
            target = HttpConstant.mapFixedUrl(target);
            return chain.proceed(builder.url(target).build());
        }

        private HttpUrl rebase(HttpUrl url, HttpUrl base) {
            String basePath = mBuildBase.encodedPath();
            String path = url.encodedPath();
            String relative = path.startsWith(basePath) ? path.substring(basePath.length())
                    : path.substring(1);
            HttpUrl.Builder builder = base.newBuilder().encodedPath(base.encodedPath() + relative);
            // Setting the request's encoded query replaces any query of the base, and the query
            // text is kept exactly as it was encoded.
            builder.encodedQuery(url.encodedQuery());
            return builder.build();
        }

        private static boolean sameOrigin(HttpUrl url, HttpUrl base) {
            return url.scheme().equals(base.scheme()) && url.host().equals(base.host()) && url.port() == base.port();
        }
    }

    /**
     * Sends the saved cookie; with saveCookie, keeps the cookies of the answer (name=value pairs
     * joined by ";") as the saved cookie.
     */
    static class CookieInterceptor implements Interceptor {
        private final boolean mSaveCookie;

        CookieInterceptor(boolean saveCookie) {
            mSaveCookie = saveCookie;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cookie = CookieSp.get();
            // A Cookie header set by the caller wins; the saved cookie is added only when the
            // request has none.
            if (!TextUtils.isEmpty(cookie) && request.header("Cookie") == null) {
                request = request.newBuilder().header("Cookie", cookie).build();
            }
            Response response = chain.proceed(request);
            if (mSaveCookie) {
                List<String> pairs = new ArrayList<>();
                for (String setCookie : response.headers("Set-Cookie")) {
                    // Keeps only the name=value part before the first ";", dropping attributes
                    // such as Path or Expires.
                    String pair = setCookie.split(";", 2)[0].trim();
                    if (!pair.isEmpty()) {
                        pairs.add(pair);
                    }
                }
                // No put happens when the answer sets no cookies; Set-Cookie values "a=1; Path=/"
                // and "b=2", for example, store "a=1;b=2".
                if (!pairs.isEmpty()) {
                    CookieSp.put(TextUtils.join(";", pairs));
                }
            }
            return response;
        }
    }
}
