/*
 * Butter Knife binding for StudentManagerFragment: the constructor finds the student list, filter
 * box and letter side bar in the source view and assigns them to the fragment's fields, failing if
 * any is missing. unbind clears those three fields and the stored target.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.app_zjy.R;

public class StudentManagerFragment_ViewBinding implements Unbinder {
  private StudentManagerFragment target;

  @UiThread
  public StudentManagerFragment_ViewBinding(StudentManagerFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentManagerFragment target = this.target;
    // unbind may run only once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.filterEdit = null;
    target.mSideBar = null;
  }
}
