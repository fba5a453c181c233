/*
 * Lazily creates one Picasso instance shared by all callers, downloading through an OkHttp client
 * that runs PicassoInterceptor as a network interceptor. Only the context given on the first call
 * is used to build it, and a null context then throws IllegalStateException. Later calls ignore
 * their context.
 */
package com.seltavex.compentservice.utils;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class Rpicasso {

    private static Picasso mPicasso;

    public static Picasso getPicasso(Context context) {

        if (mPicasso == null) {
            synchronized (Picasso.class) {
                if (mPicasso == null) {
                    if (context == null) throw new IllegalStateException("context == null");

                    OkHttpClient client = new OkHttpClient.Builder()
                            //增加网络拦截器
                            .addNetworkInterceptor(new PicassoInterceptor())
                            .build();

                    mPicasso = new Picasso.Builder(context)
                            .downloader(new OkHttp3Downloader(client))
                            .build();
                }
            }
        }
        return mPicasso;
    }

}
