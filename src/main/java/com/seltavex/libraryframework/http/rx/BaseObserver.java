/*
 * Observes one request on behalf of a view. onError turns any Throwable into a ResponseThrowable,
 * logs it and passes it to onFailure, which subclasses override to send the error elsewhere.
 * pageTypeOf picks the page from the error code. The Disposable kept in onSubscribe lets dispose
 * cancel the request from outside, as ProgressObserver does when its dialog is cancelled.
 */
package com.seltavex.libraryframework.http.rx;

import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.http.ResponseThrowable;
import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request made for a view: answers go to onNext, and a failed request (network
 * error, HTTP error status, unreadable answer) becomes the view's message and page state
 * (noNetwork, timeOutError or error).
 */
public class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    protected final BaseView mView;
    private final ObserverOnNext<T> mOnNext;
    /**
     * Set in onSubscribe and null until then, so dispose before subscription does nothing.
     */
    private Disposable mDisposable;

    public BaseObserver(BaseView view, ObserverOnNext<T> onNext) {
        mView = view;
        mOnNext = onNext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(T t) {
        if (mOnNext != null) {
            mOnNext.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        ResponseThrowable throwable = ResponseThrowable.from(e);
        KLog.e(TAG, throwable.code, throwable.message, e);
        onFailure(throwable);
    }

    /**
     * Shows the failure on the view, if one is attached.
     */
    protected void onFailure(ResponseThrowable throwable) {
        if (mView == null) {
            return;
        }
        mView.showMessage(throwable.message);
        // For example, a ResponseThrowable with code TIMEOUT_ERROR sets timeOutError, and any code
        // other than the two network ones sets error.
        mView.setCurrentPage(pageTypeOf(throwable));
    }

    /**
     * The request is over: the view leaves its loading state.
     */
    @Override
    public void onComplete() {
        // Rx calls onComplete only after a success, never after onError, so a failed request
        // leaves the view on its error page.
        if (mView != null) {
            mView.setCurrentPage(PageType.normal);
        }
    }

    /**
     * Stops the request.
     */
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    static PageType pageTypeOf(ResponseThrowable throwable) {
        switch (throwable.code) {
            case ResponseThrowable.NETWORD_ERROR:
                return PageType.noNetwork;
            case ResponseThrowable.TIMEOUT_ERROR:
                return PageType.timeOutError;
            default:
                return PageType.error;
        }
    }
}
