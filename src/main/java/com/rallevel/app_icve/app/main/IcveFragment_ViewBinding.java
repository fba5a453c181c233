/*
 * Looks up the ICVE home fragment's banner, app bar, refresh layout, list and toolbar by id under
 * source and stores them in the fragment's fields. unbind nulls all five fields; it works once and
 * throws if called again.
 */
package com.rallevel.app_icve.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.rallevel.app_icve.R;

public class IcveFragment_ViewBinding implements Unbinder {
  private IcveFragment target;

  /**
   * Every id is looked up under source. findRequiredViewAsType fails if a view is absent or of
   * another type, naming the field in the error.
   */
  @UiThread
  public IcveFragment_ViewBinding(IcveFragment target, View source) {
    this.target = target;

    target.mBannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBannerGuideContent'", BGABanner.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideContent = null;
    target.mAppBar = null;
    target.mRefresh = null;
    target.mRvList = null;
    target.mToolbar = null;
  }
}
