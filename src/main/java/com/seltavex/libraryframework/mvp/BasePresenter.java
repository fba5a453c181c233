/*
 * Contract of a presenter bound to one view: takeView attaches the view and dropView detaches it.
 */
package com.seltavex.libraryframework.mvp;

/**
 * MVP中Presenter层 接口
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * The attached view, or null once it is dropped.
     */
    T getView();

    void takeView(T view);

    void dropView();
}
