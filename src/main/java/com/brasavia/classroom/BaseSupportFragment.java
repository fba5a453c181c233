/*
 * Base for fragments that inflate their layout only once. onCreateView inflates getLayoutId into
 * mRootView, takes mContext from that view and calls initView, then returns the same view on later
 * calls.
 */
package com.brasavia.classroom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.libraryframework.basenew.support.SupportFragment;

/**
 * 功能：全局基础类
 */

public abstract class BaseSupportFragment extends SupportFragment {
    //上下文
    protected Context mContext;
    protected View mRootView;
    //布局具体实现
    protected abstract int getLayoutId();
    //UI具体实现
    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls reuse the cached view and skip initView, so the setup done in initView runs
        // once per instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(),container,false);
            mContext = mRootView.getContext();
            initView();
        }
        return mRootView;
    }
}
