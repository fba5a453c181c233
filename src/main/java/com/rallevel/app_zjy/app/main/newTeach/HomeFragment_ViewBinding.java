/*
 * Binds HomeFragment's header, grid, frame and greeting views by id, routes clicks on the screen
 * and more buttons to onViewClicked, and undoes all of it in unbind. Each required lookup throws
 * if the id is missing or the view has the wrong class, so layout changes must keep these ids and
 * view types.
 */
package com.rallevel.app_zjy.app.main.newTeach;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the screen button.
   */
  private View view7f08018b;

  /**
   * Kept so that unbind can detach the click listener from the more button.
   */
  private View view7f0801e0;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.containerList = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerList'", RecyclerView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    target.helloText = Utils.findRequiredViewAsType(source, R.id.helloText, "field 'helloText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.screen, "field 'tvScreen'", RelativeLayout.class);
    view7f08018b = view;
    // DebouncingOnClickListener drops a second click arriving in the same frame as the first, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.more, "field 'tvMore'", RelativeLayout.class);
    view7f0801e0 = view;
    // Shares onViewClicked with the screen button; the method tells the two apart by view id.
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
    HomeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.containerList = null;
    target.frameContainer = null;
    target.helloText = null;
    target.tvScreen = null;
    target.tvMore = null;

    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
