/*
 * Looks up the list, refresh layout, input and send button by id and assigns them to
 * BarrageFragment. Send clicks go to onViewClicked through a debouncing listener. The send view is
 * kept in sendViewRef so unbind can remove that listener after the fragment fields are nulled.
 * unbind may run only once; a second call throws.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class BarrageFragment_ViewBinding implements Unbinder {
  private BarrageFragment target;

  private View sendViewRef;

  @UiThread
  public BarrageFragment_ViewBinding(final BarrageFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.barraytext = Utils.findRequiredViewAsType(source, R.id.barraytext, "field 'barraytext'", EditText.class);
    View view;
    // One lookup serves both the send field and the click handler; the description names both for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendViewRef = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked, on top of
    // the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarrageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.barraytext = null;
    target.send = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    sendViewRef.setOnClickListener(null);
    sendViewRef = null;
  }
}
