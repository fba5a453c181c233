package com.seltavex.libraryframework.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltavex.libraryframework.base.BaseFragment;

/**
 * MVP中 view层 Fragment基类
 */
public abstract class BaseMvpFragment<T extends BasePresenterImpl> extends BaseFragment implements BaseView {
    public T mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host Activity exists, so the page state can switch to loading.
        if (autoLoading()) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view and context are bound in onCreate, while onDestroy unbinds them.
        initPresenter();
        if (null != mPresenter){
            mPresenter.takeView(this);
            mPresenter.setContext(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter stays bound while the view is rebuilt from the back stack and is released here.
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
