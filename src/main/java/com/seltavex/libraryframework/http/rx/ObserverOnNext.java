/*
 * Callback a BaseObserver hands each answer to as it arrives.
 */
package com.seltavex.libraryframework.http.rx;

/**
 * What a presenter does with an answer; it checks the answer's code itself.
 */
public interface ObserverOnNext<T> {
    void onNext(T t);
}
