/*
 * Binds the activity's four view fields from a source view, and routes taps on show_pop to
 * onViewClicked through a debouncing listener; unbind reverses both.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class NewBlackBoardResourceActivity_ViewBinding implements Unbinder {
  private NewBlackBoardResourceActivity target;

  private View view2131427996;

  @UiThread
  public NewBlackBoardResourceActivity_ViewBinding(NewBlackBoardResourceActivity target) {
    // Uses the window's decor view as the source, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBlackBoardResourceActivity_ViewBinding(final NewBlackBoardResourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.resourceFrame = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'resourceFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.show_pop, "field 'showPop' and method 'onViewClicked'");
    target.showPop = Utils.castView(view, R.id.show_pop, "field 'showPop'", RelativeLayout.class);
    view2131427996 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap toggles the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBlackBoardResourceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceFrame = null;
    target.showPop = null;
    target.arrow = null;
    target.firstImg = null;

    // view2131427996 keeps the show_pop view so its listener can be removed here without another
    // lookup.
    view2131427996.setOnClickListener(null);
    view2131427996 = null;
  }
}
