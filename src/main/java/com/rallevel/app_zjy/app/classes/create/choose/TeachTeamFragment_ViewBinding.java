/*
 * Connects the fragment's fields to views found under the given root. Clicks on the add-teacher
 * view go to onViewClicked through a debouncing listener, and unbind undoes both.
 */
package com.rallevel.app_zjy.app.classes.create.choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class TeachTeamFragment_ViewBinding implements Unbinder {
  private TeachTeamFragment target;

  private View view7f0b0051;

  @UiThread
  public TeachTeamFragment_ViewBinding(final TeachTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teachCount = Utils.findRequiredViewAsType(source, R.id.teach_count, "field 'teachCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add-teacher view is looked up once and serves both as the field and as the click source.
    // It is kept in view7f0b0051 so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.add_teacher, "field 'addTeacher' and method 'onViewClicked'");
    target.addTeacher = Utils.castView(view, R.id.add_teacher, "field 'addTeacher'", LinearLayout.class);
    view7f0b0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachTeamFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws. The fields are then nulled
    // so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teachCount = null;
    target.recyclerView = null;
    target.addTeacher = null;

    view7f0b0051.setOnClickListener(null);
    view7f0b0051 = null;
  }
}
