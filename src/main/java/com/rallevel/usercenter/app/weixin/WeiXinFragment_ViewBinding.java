/*
 * Wires the fragment's unbinding TextView from the inflated layout and clears it on unbind. unbind
 * may run only once, because a second call finds the target null and throws.
 */
package com.rallevel.usercenter.app.weixin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class WeiXinFragment_ViewBinding implements Unbinder {
  private WeiXinFragment target;

  @UiThread
  public WeiXinFragment_ViewBinding(WeiXinFragment target, View source) {
    this.target = target;

    // This throws if the layout has no such view or the view is not a TextView.
    target.unBinding = Utils.findRequiredViewAsType(source, R.id.unbinding, "field 'unBinding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unBinding = null;
  }
}
