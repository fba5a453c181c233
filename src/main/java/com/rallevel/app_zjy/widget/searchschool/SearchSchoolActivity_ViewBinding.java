/*
 * Fills the activity's view fields from its layout and connects the new-entry text view to
 * onViewClicked; unbind reverses both. Each lookup requires the view to exist, so a layout missing
 * one of these ids fails at bind time rather than later.
 */
package com.rallevel.app_zjy.widget.searchschool;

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

import com.prinono.widget.other.WaveSideBar;
import com.rallevel.app_zjy.R;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  private SearchSchoolActivity target;

  private View setNewAddressView;

  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
    // Searches from the window's decor view, so it must be called after setContentView has placed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSchoolActivity_ViewBinding(final SearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    // Throws if the id is absent; the description string is what the error names.
    view = Utils.findRequiredView(source, R.id.set_new_address, "field 'mSetNewAddress' and method 'onViewClicked'");
    target.mSetNewAddress = Utils.castView(view, R.id.set_new_address, "field 'mSetNewAddress'", TextView.class);
    setNewAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap returns the entry only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mSetAddressContain = Utils.findRequiredViewAsType(source, R.id.set_address_contain, "field 'mSetAddressContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSchoolActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mSetNewAddress = null;
    target.mSetAddressContain = null;

    // The listener is detached so the view no longer holds the activity through the click
    // callback.
    setNewAddressView.setOnClickListener(null);
    setNewAddressView = null;
  }
}
