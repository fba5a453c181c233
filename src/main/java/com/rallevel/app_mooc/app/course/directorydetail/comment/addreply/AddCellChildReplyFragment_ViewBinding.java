/*
 * Connects the reply fragment's layout views to its fields and routes the add button's clicks to
 * onViewClicked; unbind removes these links. The constructor uses required lookups, so a view that
 * is missing or has the wrong type fails right away. The add button's clicks pass through a
 * DebouncingOnClickListener. unbind can only run once, because it sets target to null and a second
 * call throws.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.addreply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class AddCellChildReplyFragment_ViewBinding implements Unbinder {
    private AddCellChildReplyFragment target;

    /**
     * Keeps the add button so that unbind can detach its click listener.
     */
    private View view7f0b015d;

    @UiThread
    public AddCellChildReplyFragment_ViewBinding(final AddCellChildReplyFragment target, View source) {
        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
        target.mLiRelease = Utils.findRequiredViewAsType(source, R.id.li_release, "field 'mLiRelease'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0b015d = view;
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
        AddCellChildReplyFragment target = this.target;
        // A second unbind call finds target null and throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mRvUpload = null;
        target.mTvImgHint = null;
        target.mLiRelease = null;

        // The listener is removed so the button no longer refers to the fragment.
        view7f0b015d.setOnClickListener(null);
        view7f0b015d = null;
    }
}
