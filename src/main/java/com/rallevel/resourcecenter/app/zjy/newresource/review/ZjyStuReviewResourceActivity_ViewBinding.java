/*
 * Binds the views of ZjyStuReviewResourceActivity's layout to its fields and sends clicks on two
 * of them to onViewClicked; unbind undoes this. The constructor finds each required view by id
 * under source and casts it to the field's type. For show_pop and img_back it also keeps the view
 * itself, so unbind can remove the listener later. unbind may run only once: the first call clears
 * target, and a second call throws.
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

public class ZjyStuReviewResourceActivity_ViewBinding implements Unbinder {
  private ZjyStuReviewResourceActivity target;

  private View showPopView;

  private View imgBackView;

  @UiThread
  public ZjyStuReviewResourceActivity_ViewBinding(ZjyStuReviewResourceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyStuReviewResourceActivity_ViewBinding(final ZjyStuReviewResourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.resourceFrame = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'resourceFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.show_pop, "field 'showPop' and method 'onViewClicked'");
    target.showPop = Utils.castView(view, R.id.show_pop, "field 'showPop'", RelativeLayout.class);
    showPopView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Both views share
    // onViewClicked, which receives the clicked view and must tell the two apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", FrameLayout.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjyStuReviewResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind fail at the check above.
    this.target = null;

    target.resourceFrame = null;
    target.showPop = null;
    target.imgBack = null;
    target.arrow = null;
    target.firstImg = null;

    // Listeners are removed through the kept views, because the matching fields on target were
    // just set to null.
    showPopView.setOnClickListener(null);
    showPopView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
