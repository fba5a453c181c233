/*
 * Binds FTLocalFragment's views in the ButterKnife manner. The constructor looks up the list, the
 * refresh layout and the add button in the source view and assigns them to the fragment's fields.
 * It also routes add-button clicks to onViewClicked through a debouncing listener. unbind undoes
 * all of this and may be called only once.
 */
package com.rallevel.faceteach.app.teacher.microl.local;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class FTLocalFragment_ViewBinding implements Unbinder {
  private FTLocalFragment target;

  private View addMicrolLessonView;

  @UiThread
  public FTLocalFragment_ViewBinding(final FTLocalFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails when the id is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_microl_lesson, "field 'addMicrolLesson' and method 'onViewClicked'");
    target.addMicrolLesson = Utils.castView(view, R.id.add_microl_lesson, "field 'addMicrolLesson'", TextView.class);
    // The clicked view is kept so unbind can detach its listener after the fragment field has been
    // cleared.
    addMicrolLessonView = view;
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
    FTLocalFragment target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.addMicrolLesson = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    addMicrolLessonView.setOnClickListener(null);
    addMicrolLessonView = null;
  }
}
