/*
 * A single shared seconds counter. startTimer subscribes to a one-second interval that posts each
 * incremented count as a TYPE_TICK event. Pause and resume only block posting, and stopTimer
 * disposes the subscription.
 */
package com.seltavex.compentservice.common.record.util

import com.seltavex.compentservice.common.RxTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class Timer private constructor() {
    companion object {
         val INSTANCE: Timer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Timer() }
    }
    private var mDisposable: Disposable? = null
    private var timerCount: Long = 0
    private var bTimerPause: Boolean = false

    fun startTimer(start: Long) {
        // While a timer is running, another start call is ignored, including its start value,
        // until stopTimer disposes it.
        if (mDisposable == null || mDisposable!!.isDisposed) {
            timerCount = start
            bTimerPause = false
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxTransformer.switchSchedulers())
                    .subscribe { _ ->
                        if (!bTimerPause) {
                            // The count is incremented before posting, and the first tick fires
                            // immediately, so start 5 posts "6" at once.
                            EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_TICK, "${++timerCount}"))
                        }
                    }
        }
    }

    fun pauseTimer() {
        // The interval keeps firing, but paused ticks neither post nor increment the count.
        bTimerPause = true
    }

    fun resumeTimer() {
        bTimerPause = false
    }

    fun stopTimer() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }
}
