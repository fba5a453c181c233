/*
 * Wraps BaseObserver with a progress dialog that opens in onSubscribe and closes on the first
 * onNext, onError or onComplete, before the base handling runs. The dialog's cancel listener calls
 * dispose, which ties the dialog to the request.
 */
package com.seltavex.libraryframework.http.rx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.seltavex.libraryframework.mvp.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * BaseObserver that shows a progress dialog on the screen while the request runs. Cancelling
 * the dialog stops the request. Without a screen (context null or no Activity) no dialog shows.
 */
public class ProgressObserver<T> extends BaseObserver<T> {

    private final Context mContext;
    private ProgressDialog mDialog;

    public ProgressObserver(Context context, BaseView view, ObserverOnNext<T> onNext) {
        super(view, onNext);
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showProgress();
    }

    @Override
    public void onNext(T t) {
        dismissProgress();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissProgress();
        super.onComplete();
    }

    private void showProgress() {
        // A dialog needs a live Activity window, so any other context is skipped, and so is an
        // Activity that is already finishing.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        // Disposing stops further callbacks, so after a cancel neither onError nor onComplete
        // reaches the view.
        mDialog.setOnCancelListener(dialog -> dispose());
        mDialog.show();
    }

    private void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared so that the calls after the first onNext find nothing to close.
        mDialog = null;
    }
}
