/*
 * Static helpers that return transformers for compose. One sets the threads, one maps errors
 * through ResponseThrowable.from, and bindToLifecycle ends a stream when a screen's
 * LifecycleProvider says so.
 */
package com.seltavex.libraryframework.utils;

import android.content.Context;

import com.seltavex.libraryframework.http.ResponseThrowable;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers every request goes through: threads, error mapping, screen lifecycle.
 */
public class RxUtils {

    /**
     * Runs the work on the io threads and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn puts the subscription, and so the request, on an io thread; observeOn moves
        // every callback to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns every failure into a ResponseThrowable with the code and message the screens show.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // The cast picks the Function overload of onErrorResumeNext, which a plain lambda would
        // leave ambiguous.
        return upstream -> upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable<T>>)
                throwable -> Observable.error(ResponseThrowable.from(throwable)));
    }

    /**
     * Ends the stream with the screen: the context is a screen of the framework (a
     * LifecycleProvider). A null context (the view was dropped) ends it at once; any other
     * context does not end it.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context lifecycle) {
        if (lifecycle instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) lifecycle).bindToLifecycle();
        }
        if (lifecycle == null) {
            // Observable.just(true) emits at once, so the bound stream ends as soon as it is
            // subscribed.
            return RxLifecycle.bind(Observable.just(true));
        }
        // Observable.never never emits, so this binding never ends the stream.
        return RxLifecycle.bind(Observable.never());
    }

    /**
     * Ends the stream with the screen.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> lifecycle) {
        return lifecycle.bindToLifecycle();
    }
}
