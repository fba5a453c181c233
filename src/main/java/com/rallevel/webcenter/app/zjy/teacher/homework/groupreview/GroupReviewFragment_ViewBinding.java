/*
 * Connects GroupReviewFragment's view fields and click handling to a layout. The constructor looks
 * up five required views by id and assigns them to the fragment, then routes clicks on the return
 * and review buttons to onViewClicked. Unbind undoes all of this and can be called only once.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class GroupReviewFragment_ViewBinding implements Unbinder {
  private GroupReviewFragment target;

  /**
   * The button references are kept only so that unbind can detach their listeners.
   */
  private View viewTvReturn;

  private View viewTvReview;

  @UiThread
  public GroupReviewFragment_ViewBinding(final GroupReviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so layout mismatches show up at bind time.
    target.mListHomeworkAnnex = Utils.findRequiredViewAsType(source, R.id.list_homework_annex, "field 'mListHomeworkAnnex'", LinearLayout.class);
    target.mListStuUpload = Utils.findRequiredViewAsType(source, R.id.list_stu_upload, "field 'mListStuUpload'", LinearLayout.class);
    target.mListReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.list_reference_answer, "field 'mListReferenceAnswer'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    viewTvReturn = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "method 'onViewClicked'");
    viewTvReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReviewFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListHomeworkAnnex = null;
    target.mListStuUpload = null;
    target.mListReferenceAnswer = null;
    target.mEtComment = null;
    target.mLlBottom = null;

    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvReview.setOnClickListener(null);
    viewTvReview = null;
  }
}
