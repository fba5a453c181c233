/*
 * Base activity for the MVP view layer: onCreate has the subclass build mPresenter and binds this
 * activity to it as view and context, and onDestroy unbinds and clears it before the superclass
 * teardown.
 */
package com.seltavex.libraryframework.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltavex.libraryframework.base.BaseActivity;

/**
 * MVP中 view层 Activity基类
 */
public abstract class BaseMvpActivity<T extends BasePresenterImpl> extends BaseActivity implements BaseView {
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (null != mPresenter){
            mPresenter.takeView(this);
            mPresenter.setContext(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every onStart, not only the first, so returning to this activity also puts
        // the page back into loading.
        if (autoLoading()) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.dropView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 是否打开页面自动设置loading状态
     */
    protected boolean autoLoading(){
        return true;
    }

    /**
     * 初始化presenter
     */
    protected abstract void initPresenter();
}
