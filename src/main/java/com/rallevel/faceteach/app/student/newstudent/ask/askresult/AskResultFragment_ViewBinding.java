/*
 * Connects AskResultFragment's four view fields to views in its layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, and a missing view or
 * wrong type fails there. unbind nulls every field and the stored target, which is why the
 * fragment checks refresh for null.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AskResultFragment_ViewBinding implements Unbinder {
  private AskResultFragment target;

  @UiThread
  public AskResultFragment_ViewBinding(AskResultFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskResultFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.rvList = null;
    target.refresh = null;
  }
}
