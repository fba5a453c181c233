/*
 * Fits the handler shape of RxJava's retryWhen: every failure of the source arrives on the errors
 * stream and is classified on its own through flatMap.
 */
package com.rallevel.webcenter.utils;

import com.seltavex.libraryframework.http.ResponseThrowable;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retry rule for saving a single answer while a homework is being done: a save that failed for the
 * network (no connection, timeout) is made again after the usual pause, with no limit on the
 * number of tries, so an answer is not lost while the connection is down. Any other failure goes
 * on at once.
 */
public class InfiterRetryProcess implements Function<Observable<Throwable>, ObservableSource<?>> {

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            ResponseThrowable error = ResponseThrowable.from(throwable);
            if (error.code == ResponseThrowable.NETWORD_ERROR || error.code == ResponseThrowable.TIMEOUT_ERROR) {
                // Each timer emission makes retryWhen resubscribe, which repeats the whole
                // request; nothing counts the tries.
                return Observable.timer(RetryWhenProcess.RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
            // Passes on the original throwable, not the converted ResponseThrowable, so the
            // subscriber sees the failure as it was raised.
            return Observable.error(throwable);
        });
    }
}
