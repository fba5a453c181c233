/*
 * Used with retryWhen: apply receives the stream of errors and returns one of two things for each.
 * A timer, whose emission makes retryWhen subscribe to the request again. Or the error itself,
 * which ends the request with it.
 */
package com.seltavex.libraryframework.http.rx;

import com.seltavex.libraryframework.http.ResponseThrowable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retry rule for requests: a request that failed for the network (no connection, timeout) is
 * made again after a pause, up to MAX_RETRIES times; any other failure goes on at once.
 */
public class RetryWhenProcess implements Function<Observable<Throwable>, ObservableSource<?>> {

    public static final int MAX_RETRIES = 3;
    public static final long RETRY_DELAY_MILLIS = 2000;

    private final int mMaxRetries;
    private final long mDelayMillis;
    /**
     * Counts the retries this instance has granted. It only grows, so once it reaches mMaxRetries
     * every later network error goes on.
     */
    private int mRetryCount;

    public RetryWhenProcess() {
        this(MAX_RETRIES, RETRY_DELAY_MILLIS);
    }

    /**
     * A rule with its own number of retries and pause.
     */
    public RetryWhenProcess(int maxRetries, long delayMillis) {
        mMaxRetries = maxRetries;
        mDelayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            ResponseThrowable error = ResponseThrowable.from(throwable);
            // With the defaults, a request that fails for the network every time is tried four
            // times in all, with pauses adding up to six seconds, and then fails.
            boolean network = error.code == ResponseThrowable.NETWORD_ERROR || error.code == ResponseThrowable.TIMEOUT_ERROR;
            if (network && mRetryCount < mMaxRetries) {
                mRetryCount++;
                return Observable.timer(mDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
