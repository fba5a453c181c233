/*
 * Connects AddDiscussReplyFragment to its layout: the constructor finds the content field, upload
 * list and hint text by id and stores them in the fragment's fields, then routes clicks on the add
 * and submit views to onViewClicked. unbind reverses this by clearing those fields and listeners.
 */
package com.rallevel.faceteach.app.student.discuss.adddiscussreply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddDiscussReplyFragment_ViewBinding implements Unbinder {
    private AddDiscussReplyFragment target;

    /**
     * Kept only so unbind can remove the click listeners from the add and submit views.
     */
    private View view2131427808;
    private View view2131428578;

    @UiThread
    public AddDiscussReplyFragment_ViewBinding(final AddDiscussReplyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has another type.
        target.mReplyDiscussionContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mReplyDiscussionContent'", EditText.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view2131427808 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap triggers once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131428578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDiscussReplyFragment target = this.target;
        // A second unbind fails here because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReplyDiscussionContent = null;
        target.mRvUpload = null;
        target.mTvImgHint = null;

        view2131427808.setOnClickListener(null);
        view2131427808 = null;
        view2131428578.setOnClickListener(null);
        view2131428578 = null;
    }
}
