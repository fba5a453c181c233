/*
 * Counts timer ticks on the main thread and reports each new count to a listener. One Disposable
 * holds the running subscription, so each start cancels the previous run before resetting the
 * count to countInitial, and pausing keeps the count for stopTimer to return.
 */
package com.brasavia.rtsp.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * describe：时间计时
 */
public class CountPlusTimer {
    private Disposable mDisposable;
    private int timerCount = 0;
    
    /**
     * With period 1000 and countInitial 5, the listener receives 6 after about one second, 7 after
     * two, and so on.
     */
    public void startTimer(int period, ITimePlusListener listener, int countInitial){
        stopTimer();
        this.timerCount = countInitial;
        mDisposable = Observable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timerCount++;
                        listener.onTimePlus(timerCount);
                    }
                });
    }

    public void startTimerSkipFirst(int delay, ITimePlusListener listener, int countInitial){
        stopTimer();
        this.timerCount = countInitial;
        // skip(1) drops the first tick, so the first callback comes after two delays and reports
        // countInitial plus one.
        mDisposable = Observable.interval(delay, TimeUnit.MILLISECONDS).skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timerCount++;
                        listener.onTimePlus(timerCount);
                    }
                });
    }

    /**
     * Cancels the ticks but keeps timerCount; to resume, pass the value from stopTimer back as
     * countInitial.
     */
    public void pauseTimer(){
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    public int stopTimer(){
        pauseTimer();
        return timerCount;
    }

    public interface ITimePlusListener{
        void onTimePlus(int time);
    }
}
