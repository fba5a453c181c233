package com.brasavia.classroom.interaction;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasavia.classroom.interaction.view.CommonHeaderView;
import com.rallevel.screencenter.R;

/**
 * Connects the activity's header and fragment container fields to views in a layout, and clears
 * them again on unbind.
 */
public class InteractionAnswerActivity_ViewBinding implements Unbinder {
  private InteractionAnswerActivity target;

  @UiThread
  public InteractionAnswerActivity_ViewBinding(InteractionAnswerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractionAnswerActivity_ViewBinding(InteractionAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, and names the field
    // in its message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.mHeaderView, "field 'mHeaderView'", CommonHeaderView.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionAnswerActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.fragmentContent = null;
  }
}
