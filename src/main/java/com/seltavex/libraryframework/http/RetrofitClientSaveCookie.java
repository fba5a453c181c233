/*
 * Holds one lazily created RetrofitClient, built with true and shared by all callers.
 */
package com.seltavex.libraryframework.http;

/**
 * RetrofitClient for the sign-in requests: it also keeps the cookies the answer sets, so the
 * session goes with every later request.
 */
public class RetrofitClientSaveCookie {

    private static volatile RetrofitClient sInstance;

    public static RetrofitClient getInstance() {
        // Double-checked locking: sInstance is volatile, so a thread that sees it non-null also
        // sees a fully built client.
        if (sInstance == null) {
            synchronized (RetrofitClientSaveCookie.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitClient(true);
                }
            }
        }
        return sInstance;
    }
}
