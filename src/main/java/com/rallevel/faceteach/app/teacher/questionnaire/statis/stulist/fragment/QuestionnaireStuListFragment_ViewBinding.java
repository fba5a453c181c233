/*
 * Writes the tab's SwipeRefreshLayout and RecyclerView into the fragment's refresh and mRvList
 * fields from the given root, and nulls them again on unbind. Both ids must exist with these
 * types, or construction throws before the fragment can use either field.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the student list of one questionnaire tab.
 */
public class QuestionnaireStuListFragment_ViewBinding implements Unbinder {
  private QuestionnaireStuListFragment target;

  @UiThread
  public QuestionnaireStuListFragment_ViewBinding(QuestionnaireStuListFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireStuListFragment target = this.target;
    // The target field acts as the bound flag, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mRvList = null;
  }
}
