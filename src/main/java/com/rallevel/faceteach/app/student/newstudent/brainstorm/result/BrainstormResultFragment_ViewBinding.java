/*
 * Binds the result fragment's six view fields to views in its layout by id, and clears them again
 * on unbind. The constructor needs the inflated layout as its source, and unbind may be called
 * only once per binding.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;
import com.prinono.widget.loading.LoadingHasAnim;

public class BrainstormResultFragment_ViewBinding implements Unbinder {
  private BrainstormResultFragment target;

  @UiThread
  public BrainstormResultFragment_ViewBinding(BrainstormResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingHasAnim.class);
    target.tvHeaderStormTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderStormTitle, "field 'tvHeaderStormTitle'", TextView.class);
    target.tvHeaderStormEditContent = Utils.findRequiredViewAsType(source, R.id.tvHeaderStormEditContent, "field 'tvHeaderStormEditContent'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", ZjyGridView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.li_show_recyclerView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainstormResultFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the fragment afterwards.
    this.target = null;

    target.loading = null;
    target.tvHeaderStormTitle = null;
    target.tvHeaderStormEditContent = null;
    target.imgLayout = null;
    target.rvContent = null;
    target.mRootView = null;
  }
}
