/*
 * Connects ReviewFragment to its layout. The constructor looks up nine views by id, assigns them
 * to the fragment's bound fields, and attaches debounced click listeners to iv_add, tv_return and
 * tv_review, which all call onViewClicked. unbind reverses all of this.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0b01ad;

  private View view7f0b03e7;

  private View view7f0b03e8;

  @UiThread
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mStuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'mStuName'", TextView.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'mStuNum'", TextView.class);
    target.mEtScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'mEtScore'", EditText.class);
    target.mListHomeworkAnnex = Utils.findRequiredViewAsType(source, R.id.list_homework_annex, "field 'mListHomeworkAnnex'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stu_answer, "field 'mTvAnswer'", TextView.class);
    target.mListStuUpload = Utils.findRequiredViewAsType(source, R.id.list_stu_upload, "field 'mListStuUpload'", LinearLayout.class);
    target.list_reference_answer = Utils.findRequiredViewAsType(source, R.id.list_reference_answer, "field 'list_reference_answer'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtComment'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f0b01ad = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    view7f0b03e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "method 'onViewClicked'");
    view7f0b03e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's bound fields and detaches the click listeners. A second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStuName = null;
    target.mStuNum = null;
    target.mEtScore = null;
    target.mListHomeworkAnnex = null;
    target.mTvAnswer = null;
    target.mListStuUpload = null;
    target.list_reference_answer = null;
    target.mEtComment = null;
    target.mRvUpload = null;

    view7f0b01ad.setOnClickListener(null);
    view7f0b01ad = null;
    view7f0b03e7.setOnClickListener(null);
    view7f0b03e7 = null;
    view7f0b03e8.setOnClickListener(null);
    view7f0b03e8 = null;
  }
}
