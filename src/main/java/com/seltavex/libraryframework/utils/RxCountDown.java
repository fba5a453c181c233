/*
 * Builds countdowns on Observable.interval, ticking on a chosen scheduler and delivered on the
 * Android main thread.
 */
package com.seltavex.libraryframework.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Countdowns in seconds, delivered on the main thread.
 */
public class RxCountDown {

    /**
     * Emits time, time - 1, ... 0, one a second (the first at once), then completes.
     */
    public static Observable<Integer> countdown(int time) {
        return countdownOn(time, Schedulers.computation());
    }

    /**
     * As countdown, ticking on a thread of its own, for long countdowns such as an exam's.
     */
    public static Observable<Integer> countdownThread(int time) {
        return countdownOn(time, Schedulers.newThread());
    }

    private static Observable<Integer> countdownOn(int time, io.reactivex.Scheduler scheduler) {
        // A negative time counts as 0: one value, 0, comes at once, then completion.
        final int countTime = Math.max(time, 0);
        // Example: time 3 gives ticks 0, 1, 2, 3, mapped to 3, 2, 1, 0. take(4) completes after
        // the 0, about three seconds after subscribing.
        return Observable.interval(0, 1, TimeUnit.SECONDS, scheduler)
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
