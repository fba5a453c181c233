/*
 * Binds DoingQuestionsFragment's mViewParent to the FrameLayout with id fl_content inside the
 * given source view, and clears that field again on unbind.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class DoingQuestionsFragment_ViewBinding implements Unbinder {
    private DoingQuestionsFragment target;

    @UiThread
    public DoingQuestionsFragment_ViewBinding(DoingQuestionsFragment target, View source) {
        this.target = target;

        // Throws if fl_content is missing or is not a FrameLayout, naming field 'mViewParent' in
        // the message.
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoingQuestionsFragment target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
    }
}
