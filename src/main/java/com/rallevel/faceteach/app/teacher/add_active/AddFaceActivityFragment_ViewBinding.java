/*
 * Wires the add-activity fragment's layout into its fields and sends four clicks to its
 * onViewClicked(View). The constructor looks up four views that only fill fields, two views that
 * fill a field and also take a click listener, and two views that only take a click listener,
 * which the fragment never holds. unbind() undoes all of this and can run once per binding; a
 * second call throws.
 */
package com.rallevel.faceteach.app.teacher.add_active;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddFaceActivityFragment_ViewBinding implements Unbinder {
  private AddFaceActivityFragment target;

  /**
   * The four view fields keep the clickable views so unbind() can detach their listeners; iv_add
   * and ll_submit have no field on the fragment, so this is the only reference to them.
   */
  private View tvSaveView;

  private View addQuestionView;

  private View ivAddView;

  private View llSubmitView;

  @UiThread
  public AddFaceActivityFragment_ViewBinding(final AddFaceActivityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message quotes the description string if
    // the id is missing from the layout or the view is of another type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'mEtTitle'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    // Lookup and cast are separate steps here because the same view must both be stored on the
    // fragment and get a click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so onViewClicked has to tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_question, "field 'addQuestion' and method 'onViewClicked'");
    target.addQuestion = Utils.castView(view, R.id.add_question, "field 'addQuestion'", Button.class);
    addQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add and ll_submit only forward clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    llSubmitView = view;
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
    // Copying target to a local and nulling the field first makes a repeated unbind() throw
    // instead of clearing things twice.
    AddFaceActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtTitle = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;
    target.mTvSave = null;
    target.mTvSubmit = null;
    target.addQuestion = null;

    // Clearing each listener matters because each anonymous listener holds the fragment; leaving
    // them attached would keep the fragment reachable from its old views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    addQuestionView.setOnClickListener(null);
    addQuestionView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
