/*
 * Connects AddNoticeFragment's two text inputs, upload list and hint label to its fields by id.
 * Clicks on the add and submit views go to onViewClicked through debouncing listeners. The two
 * clickable views are kept so that unbind can detach their listeners after clearing the fragment's
 * fields. The required lookups throw if any id is missing from the layout.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AddNoticeFragment_ViewBinding implements Unbinder {
    private AddNoticeFragment target;

    /**
     * Kept only so that unbind can remove the listeners set here.
     */
    private View viewAdd;
    private View viewSubmit;

    @UiThread
    public AddNoticeFragment_ViewBinding(final AddNoticeFragment target, View source) {
        this.target = target;

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'mEtTitle'", EditText.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        viewAdd = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
        // double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddNoticeFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mEtTitle = null;
        target.mRvUpload = null;
        target.mTvImgHint = null;

        // Removing the listeners drops the references to the fragment that their anonymous classes
        // hold.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

    }
}
