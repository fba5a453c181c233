/*
 * Binds MainAllCourseFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives the search icon a debouncing listener that calls
 * onViewClicked. unbind undoes this by nulling the fields and the listener. It may run only once,
 * because a second call throws.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_icve.R;

public class MainAllCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a repeated call is detected.
   */
  private MainAllCourseFragment target;

  private View viewIvSearch;

  @UiThread
  public MainAllCourseFragment_ViewBinding(final MainAllCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is of another type.
    target.mSpProfession = Utils.findRequiredViewAsType(source, R.id.sp_profession, "field 'mSpProfession'", MaterialSpinner.class);
    target.mSpSchool = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'mSpSchool'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAllCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpProfession = null;
    target.mSpSchool = null;
    target.mIvSearch = null;
    target.mRvList = null;
    target.mRefresh = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
