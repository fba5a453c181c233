/*
 * Connects QuestionPreviewFragment to its layout by finding the list, the score field and the
 * select-all box by id and assigning them to the fragment's fields. Clicks on select-all, reduce
 * and add are routed to onViewClicked. unbind undoes this once by clearing the fields and
 * listeners, and a second call throws.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class QuestionPreviewFragment_ViewBinding implements Unbinder {
  private QuestionPreviewFragment target;

  private View view7f08017a;

  private View view7f080193;

  private View view7f080044;

  @UiThread
  public QuestionPreviewFragment_ViewBinding(final QuestionPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.singleScore = Utils.findRequiredViewAsType(source, R.id.single_score, "field 'singleScore'", EditText.class);
    // choose_all is both a field and a click target, so after the lookup it is cast to CheckBox
    // and then given the same click routing as the buttons.
    view = Utils.findRequiredView(source, R.id.choose_all, "field 'chooseAll' and method 'onViewClicked'");
    target.chooseAll = Utils.castView(view, R.id.choose_all, "field 'chooseAll'", CheckBox.class);
    view7f08017a = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPreviewFragment target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.singleScore = null;
    target.chooseAll = null;

    // The listeners are removed so the views no longer reach the fragment after unbind.
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
  }
}
