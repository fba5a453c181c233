/*
 * Wires the four view fields of LoginSchoolActivity to their views by id, and unbind clears those
 * fields again.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.usercenter.R;

public class LoginSchoolActivity_ViewBinding implements Unbinder {
    private LoginSchoolActivity target;

    @UiThread
    public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target) {
        // With only an activity given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginSchoolActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, refresh is null, so the activity's setCurrentPage returns early.
        target.filterEdit = null;
        target.rvList = null;
        target.refresh = null;
        target.mSideBar = null;
    }
}
