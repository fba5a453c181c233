/*
 * Connects AddVoteFragment to its layout. The constructor finds each required view by id and
 * stores it in the matching fragment field. It gives four views (add option, add file, publish and
 * save) a debouncing click listener that calls onViewClicked. Those clickable views are kept so
 * that unbind can detach their listeners; unbind then clears every field and may be called only
 * once.
 */
package com.rallevel.faceteach.app.teacher.vote.add;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class AddVoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddVoteFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view7f0b0052;

  private View view7f0b01e0;

  private View view7f0b03e4;

  private View view7f0b0395;

  @UiThread
  public AddVoteFragment_ViewBinding(final AddVoteFragment target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mEtTitle'", EditText.class);
    target.mSpVoteType = Utils.findRequiredViewAsType(source, R.id.sp_vote_type, "field 'mSpVoteType'", Spinner.class);
    target.mRvSelection = Utils.findRequiredViewAsType(source, R.id.rv_selection, "field 'mRvSelection'", RecyclerView.class);
    // add_selection is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_selection, "field 'mAddSelection' and method 'onViewClicked'");
    target.mAddSelection = Utils.castView(view, R.id.add_selection, "field 'mAddSelection'", TextView.class);
    view7f0b0052 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iSwitch = Utils.findRequiredViewAsType(source, R.id.i_switch, "field 'iSwitch'", Switch.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // iv_add, start_activity and save have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f0b01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_activity, "method 'onViewClicked'");
    view7f0b03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f0b0395 = view;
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
    AddVoteFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its view is gone.
    target.mEtContent = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;
    target.mEtTitle = null;
    target.mSpVoteType = null;
    target.mRvSelection = null;
    target.mAddSelection = null;
    target.iSwitch = null;
    target.status = null;
    target.scrollView = null;

    // Listeners are removed and the references dropped, so these views no longer route clicks to
    // the fragment.
    view7f0b0052.setOnClickListener(null);
    view7f0b0052 = null;
    view7f0b01e0.setOnClickListener(null);
    view7f0b01e0 = null;
    view7f0b03e4.setOnClickListener(null);
    view7f0b03e4 = null;
    view7f0b0395.setOnClickListener(null);
    view7f0b0395 = null;
  }
}
