/*
 * Lets a presenter take failures itself: BaseObserver.onError still maps and logs the error, and
 * onFailure then hands it to mOnError.
 */
package com.seltavex.libraryframework.http.rx;

import com.seltavex.libraryframework.http.ResponseThrowable;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * BaseObserver whose failures go to the presenter's own handler (as a ResponseThrowable)
 * instead of the view's message and page state.
 */
public class BaseFailObserver<T> extends BaseObserver<T> {

    private final ObserverOnError<Throwable> mOnError;

    public BaseFailObserver(BaseView view, ObserverOnNext<T> onNext, ObserverOnError<Throwable> onError) {
        super(view, onNext);
        mOnError = onError;
    }

    @Override
    protected void onFailure(ResponseThrowable throwable) {
        // A null onError falls back to the view's message and page state, so callers may pass
        // null.
        if (mOnError != null) {
            mOnError.onError(throwable);
        } else {
            super.onFailure(throwable);
        }
    }
}
