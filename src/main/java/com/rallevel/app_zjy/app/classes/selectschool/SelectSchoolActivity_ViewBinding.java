/*
 * Binds the school-selection activity's five views to its fields and clears them again in unbind.
 * Without a source view, the window's decor view is searched, so the activity's content must
 * already be set. Each lookup is required and throws when an id is missing or has the wrong type.
 * A second unbind throws because the first one clears target.
 */
package com.rallevel.app_zjy.app.classes.selectschool;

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
import com.rallevel.app_zjy.R;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target, View source) {
    this.target = target;

    // Only fields are bound here; the activity sets its listeners in code, so unbind has none to
    // remove.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mSetNewAddress = Utils.findRequiredViewAsType(source, R.id.set_new_address, "field 'mSetNewAddress'", TextView.class);
    target.mSetAddressContain = Utils.findRequiredViewAsType(source, R.id.set_address_contain, "field 'mSetAddressContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mSetNewAddress = null;
    target.mSetAddressContain = null;
  }
}
