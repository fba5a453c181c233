/*
 * Binds the detail fragment's five view fields to their layout views by id and sets them back to
 * null on unbind, which may run only once per binding.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.newzjy.NineGridView;
import com.rallevel.faceteach.R;

public class BrainstormShowFragment_ViewBinding implements Unbinder {
  private BrainstormShowFragment target;

  @UiThread
  public BrainstormShowFragment_ViewBinding(BrainstormShowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, so a layout
    // change that drops one of these views fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMarkScore = Utils.findRequiredViewAsType(source, R.id.iv_mark_score, "field 'ivMarkScore'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imageLayout'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrainstormShowFragment target = this.target;
    // Guards against unbinding twice. The target is cleared before the fields, so the binding
    // holds no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivMarkScore = null;
    target.tvScore = null;
    target.tvContent = null;
    target.imageLayout = null;
  }
}
