/*
 * Binds GraphicFragment's two view fields: the constructor looks up tv_content and lv_annex in
 * source and casts them, failing if either is missing or of another type, and unbind clears them.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;

public class GraphicFragment_ViewBinding implements Unbinder {
  private GraphicFragment target;

  @UiThread
  public GraphicFragment_ViewBinding(GraphicFragment target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mLvAnnex = Utils.findRequiredViewAsType(source, R.id.lv_annex, "field 'mLvAnnex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLvAnnex = null;
  }
}
