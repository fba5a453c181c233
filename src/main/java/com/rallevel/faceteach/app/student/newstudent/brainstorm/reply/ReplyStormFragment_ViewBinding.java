/*
 * Connects ReplyStormFragment to its layout views and click handlers. The constructor looks up six
 * views by id into the fragment's fields, failing fast if one is missing or has the wrong type. It
 * routes clicks on the add and submit views to onViewClicked. unbind reverses all of this, and it
 * may be called only once.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;

public class ReplyStormFragment_ViewBinding implements Unbinder {
    private ReplyStormFragment target;

    /**
     * Kept so that unbind can detach the click listeners from these two views.
     */
    private View view7f0b01e0;
    private View view7f0b04e2;

    @UiThread
    public ReplyStormFragment_ViewBinding(final ReplyStormFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has a different class,
        // naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImgLayout'", ZjyGridView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0b01e0 = view;
        // DebouncingOnClickListener drops clicks that come in right after an earlier one, so a
        // quick double tap does not open the picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0b04e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReplyStormFragment target = this.target;
        // A second unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on.
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mImgLayout = null;
        target.mEtContent = null;
        target.mRvUpload = null;
        target.mTvImgHint = null;

        view7f0b01e0.setOnClickListener(null);
        view7f0b01e0 = null;
        view7f0b04e2.setOnClickListener(null);
        view7f0b04e2 = null;
    }
}
