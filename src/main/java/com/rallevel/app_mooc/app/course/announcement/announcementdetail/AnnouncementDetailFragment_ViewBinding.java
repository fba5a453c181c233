/*
 * Binds the fragment's six view fields to views found by id under a root view, and clears them
 * again. The constructor looks up each id and checks its type. unbind nulls the fields and may run
 * only once per binding object.
 */
package com.rallevel.app_mooc.app.course.announcement.announcementdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_mooc.R;

public class AnnouncementDetailFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: null after unbind, which makes any later unbind throw.
   */
  private AnnouncementDetailFragment target;

  @UiThread
  public AnnouncementDetailFragment_ViewBinding(AnnouncementDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mTvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'mTvKeyword'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the null check above instead
    // of silently running again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvFounder = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvKeyword = null;
    target.mTvType = null;
  }
}
