/*
 * Assigns ChooseInfoActivity's annotated view fields to the views with matching ids, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument one searches any root view it is given.
 */
package com.rallevel.usercenter.app.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.usercenter.R;

public class ChooseInfoActivity_ViewBinding implements Unbinder {
    private ChooseInfoActivity target;

    @UiThread
    public ChooseInfoActivity_ViewBinding(ChooseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseInfoActivity_ViewBinding(ChooseInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", EditText.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseInfoActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSideBar = null;
        target.mRecyclerView = null;
        target.mClearEditText = null;
        target.mTvSearch = null;
        target.llEmpty = null;
    }
}
