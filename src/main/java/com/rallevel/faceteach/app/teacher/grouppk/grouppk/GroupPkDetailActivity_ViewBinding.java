/*
 * Binds GroupPkDetailActivity's view fields by id from a source view and wires four views
 * (im_plus, tv_reset, tv_over, im_minus) to the activity's single onViewClicked handler, which
 * tells them apart by view id. Those four views are also kept in fields so that unbind can detach
 * their listeners. unbind clears every bound field and listener once, and any later call throws.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk;

import android.view.View;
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

import com.rallevel.faceteach.R;

public class GroupPkDetailActivity_ViewBinding implements Unbinder {
  private GroupPkDetailActivity target;

  /**
   * Each view-prefixed field holds one clickable view so unbind can remove its listener.
   */
  private View view7f0b01a5;

  private View view7f0b04ba;

  private View view7f0b04a6;

  private View view7f0b01a4;

  @UiThread
  public GroupPkDetailActivity_ViewBinding(GroupPkDetailActivity target) {
    // Uses the window's decor view as the source, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPkDetailActivity_ViewBinding(final GroupPkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    // Fails with an exception if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.im_plus, "field 'imPlus' and method 'onViewClicked'");
    target.imPlus = Utils.castView(view, R.id.im_plus, "field 'imPlus'", ImageView.class);
    view7f0b01a5 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f0b04ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view7f0b04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_minus, "field 'imMinus' and method 'onViewClicked'");
    target.imMinus = Utils.castView(view, R.id.im_minus, "field 'imMinus'", ImageView.class);
    view7f0b01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.tvGroupNum = null;
    target.imPlus = null;
    target.tvReset = null;
    target.tvOver = null;
    target.imMinus = null;
    target.bottom_layout = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click handlers.
    view7f0b01a5.setOnClickListener(null);
    view7f0b01a5 = null;
    view7f0b04ba.setOnClickListener(null);
    view7f0b04ba = null;
    view7f0b04a6.setOnClickListener(null);
    view7f0b04a6 = null;
    view7f0b01a4.setOnClickListener(null);
    view7f0b01a4 = null;
  }
}
