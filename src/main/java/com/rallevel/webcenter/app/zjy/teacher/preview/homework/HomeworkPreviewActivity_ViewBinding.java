/*
 * Connects HomeworkPreviewActivity's bound fields to views found by id under a root view, and
 * routes clicks on tv_last and tv_next to onViewClicked. The constructor assigns the fields.
 * unbind clears them and detaches the two click listeners, and it may run only once per binding.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.homework;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.webcenter.R;

public class HomeworkPreviewActivity_ViewBinding implements Unbinder {
    private HomeworkPreviewActivity target;

    private View tvLastView;
    private View tvNextView;

    @UiThread
    public HomeworkPreviewActivity_ViewBinding(HomeworkPreviewActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkPreviewActivity_ViewBinding(final HomeworkPreviewActivity target, View source) {
        this.target = target;

        // The required lookups throw if a view id is missing or has the wrong type, naming the
        // field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
        target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
        // The view is kept so unbind can remove its listener later.
        tvLastView = view;
        // The debouncing listener filters out clicks that arrive in quick succession, so a fast
        // double tap moves only one question.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkPreviewActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.loading = null;
        target.tvEmpty = null;
        target.tvLast = null;
        target.tvNext = null;
        target.llBottom = null;
        target.mFrVideo = null;

        // Removing the listeners stops them from keeping the activity reachable after unbinding.
        tvLastView.setOnClickListener(null);
        tvLastView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
