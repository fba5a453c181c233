/*
 * Lazy-loading fragment base for the MVP view layer that ties its presenter to the lifetime of the
 * view. onCreate builds and binds a presenter, and onDestroyView drops and nulls it, so
 * onActivityCreated builds a new one when the view comes back before handing off to
 * prepareFetchData.
 */
package com.seltavex.libraryframework.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seltavex.libraryframework.base.BaseLazyFragment;

public abstract class BaseMvpLazyFragment<T extends BasePresenterImpl> extends BaseLazyFragment implements BaseView{
    public T mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips rebuilding when onCreate already made a presenter, so the first view creation
        // binds only once.
        if (null == mPresenter) {
            initPresenter();
            if (null != mPresenter){
                mPresenter.takeView(this);
                mPresenter.setContext(getContext());
            }
        }
        // 标记视图已初始化，并尝试加载数据
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (null != mPresenter){
            mPresenter.takeView(this);
            mPresenter.setContext(getContext());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mPresenter is null until the view is created again.
        if (null != mPresenter) {
            mPresenter.dropView();
            mPresenter = null;
        }
    }

    /**
     * 初始化presenter
     */
    protected abstract void initPresenter();
}
