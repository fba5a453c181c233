/*
 * Callback a BaseFailObserver hands each failure to, instead of the view.
 */
package com.seltavex.libraryframework.http.rx;

/**
 * What a presenter does with a failed request; the error is a ResponseThrowable.
 */
public interface ObserverOnError<T extends Throwable> {
    void onError(T e);
}
