/*
 * Butter Knife view binding for the profession fragment. The constructor finds each required view
 * in the inflated layout and assigns it to a fragment field. It also attaches debounced click
 * listeners that send both clickable views to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may be called only once.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveProfessionFragment_ViewBinding implements Unbinder {
  private IcveProfessionFragment target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view2131427701;

  private View view2131428071;

  @UiThread
  public IcveProfessionFragment_ViewBinding(final IcveProfessionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the view is missing or
    // has the wrong type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The search icon is both a bound field and a click target, so it is found once, then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131427701 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The back view is only a click target; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131428071 = view;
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
    IcveProfessionFragment target = this.target;
    // Because target is cleared here, a second call throws instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.toolTitle = null;
    target.recycleSearch = null;
    target.llSearch = null;

    // Removing the listeners means the views no longer reference the fragment through this
    // binding.
    view2131427701.setOnClickListener(null);
    view2131427701 = null;
    view2131428071.setOnClickListener(null);
    view2131428071 = null;
  }
}
