/*
 * Connects AddOrSaveForumFragment's four annotated view fields to views in an inflated layout and
 * clears them again. The constructor looks up each id in the source view and assigns the view to
 * the fragment; unbind nulls those fields and may run only once.
 */
package com.rallevel.app_mooc.app.course.discuss.addorsaveforum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class AddOrSaveForumFragment_ViewBinding implements Unbinder {
  private AddOrSaveForumFragment target;

  @UiThread
  public AddOrSaveForumFragment_ViewBinding(AddOrSaveForumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvLimitWords = Utils.findRequiredViewAsType(source, R.id.tv_limit_words, "field 'mTvLimitWords'", TextView.class);
    target.mTvAddForum = Utils.findRequiredViewAsType(source, R.id.tv_add_forum, "field 'mTvAddForum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrSaveForumFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvLimitWords = null;
    target.mTvAddForum = null;
  }
}
