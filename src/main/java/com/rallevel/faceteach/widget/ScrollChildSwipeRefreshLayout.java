/*
 * SwipeRefreshLayout that can delegate its pull-to-refresh check to a chosen scrolling child. It
 * also postpones turning refreshing off, and disabling itself, by one second through an RxJava
 * timer delivered on the main thread.
 */
package com.rallevel.faceteach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

//支持嵌套滑动的SwipeRefreshLayout
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // With a child set, a refresh gesture may start only when that child cannot scroll further
        // toward the top (direction -1). Without one, the default check applies.
        if (mScrollUpChild != null) {
            return mScrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    /**
     * 该方法会将setRefreshing(false)延迟1000毫秒执行
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // False takes effect after one second, while true is applied at once. A true set within
        // that second is still followed by the pending false.
        if (!refreshing) {
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> ScrollChildSwipeRefreshLayout.super.setRefreshing(false));
        } else {
            super.setRefreshing(true);
        }
    }

    /**
     * 该方法会将setEnabled(false)延迟1000毫秒执行
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Same pattern for enabling: enabling is immediate, and disabling happens one second later
        // on the main thread.
        if (!enabled) {
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> ScrollChildSwipeRefreshLayout.super.setEnabled(false));
        } else {
            super.setEnabled(true);
        }
    }
}
