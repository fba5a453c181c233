/*
 * Connects NoticeDetailFragment's four view fields to views found by id in the given root, failing
 * on any view that is missing or of the wrong type. unbind clears those fields again.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.NineGridView;
import com.rallevel.app_zjy.R;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
    private NoticeDetailFragment target;

    @UiThread
    public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or mistyped view produces an error that
        // identifies which field could not be bound.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", NineGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailFragment target = this.target;
        // target serves as the bound marker: it is nulled here, so a second unbind call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mImageLayout = null;
    }
}
