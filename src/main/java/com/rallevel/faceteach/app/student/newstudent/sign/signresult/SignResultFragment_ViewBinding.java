/*
 * Connects the fragment's four annotated view fields to the inflated layout, and later clears
 * them. The constructor looks up each id in the given root view and casts it, failing if any view
 * is absent. unbind sets every field back to null and may run only once.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.prinono.widget.loading.LoadingHasAnim;

public class SignResultFragment_ViewBinding implements Unbinder {
    private SignResultFragment target;

    @UiThread
    public SignResultFragment_ViewBinding(SignResultFragment target, View source) {
        this.target = target;

        target.tvSignResult = Utils.findRequiredViewAsType(source, R.id.tv_sign_result, "field 'tvSignResult'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.llSignDetailNormal = Utils.findRequiredViewAsType(source, R.id.ll_sign_detail_normal, "field 'llSignDetailNormal'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignResultFragment target = this.target;
        // The target reference is cleared before the fields, so a second call hits this exception
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignResult = null;
        target.tips = null;
        target.llSignDetailNormal = null;
        target.loading = null;
    }
}
