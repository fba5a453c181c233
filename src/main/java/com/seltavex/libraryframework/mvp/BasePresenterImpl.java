/*
 * Presenter base holding a view and a context set by takeView and setContext until dropView clears
 * both; getView logs an error and returns null when no view is bound, so callers must check its
 * result.
 */
package com.seltavex.libraryframework.mvp;

import android.content.Context;

import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.carsh.ViewNullException;

/**
 * MVP中Presenter层 基类
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    protected Context mContext;
    @Override
    public T getView() {
        if (null != mView){
            return mView;
        } else {
            // The exception is thrown and caught on the spot only to log its message; it never
            // reaches the caller.
            try {
                throw  new ViewNullException("view is null");
            } catch (ViewNullException e) {
                KLog.e(e.getMessage());
            }
            return null;
        }
    }

    @Override
    public void takeView(T t) {
        this.mView = t;
    }

    public void setContext(Context context){
        this.mContext = context;
    }

    @Override
    public void dropView() {
        this.mView = null;
        this.mContext = null;
    }

    protected Context getLifeCycle(){
        return mContext;
    }
}
