/*
 * Supplies a transformer for compose() that runs subscription work on the io scheduler and hands
 * every item, error and completion to the Android main thread.
 */
package com.seltavex.compentservice.common;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stream transformers of the recording code.
 */
public class RxTransformer {

    private RxTransformer() {
    }

    /**
     * Works on the io threads, delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
