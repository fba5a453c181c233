/*
 * Connects HandSelectFragment to its layout through ButterKnife: the constructor looks up each
 * required view by id, casts it into the fragment's field, and routes clicks on the three sort
 * tabs, the confirm label and the select-all area to onClickViewed. Views that were given a
 * listener are kept in fields so unbind can detach them. unbind clears every bound field and
 * listener, and a second call throws.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class HandSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private HandSelectFragment target;

  /**
   * These five views are kept only so unbind can remove the click listeners they hold.
   */
  private View rbNumberView;
  private View rbFrequencyView;
  private View rbScoreView;
  private View tvPlacementView;
  private View selectAllView;

  @UiThread
  public HandSelectFragment_ViewBinding(final HandSelectFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is missing from the layout,
    // rather than leaving the field null.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_number, "field 'mRbNumber' and method 'onClickViewed'");
    target.mRbNumber = Utils.castView(view, R.id.rb_number, "field 'mRbNumber'", RadioButton.class);
    rbNumberView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_frequency, "field 'mRbFrequency' and method 'onClickViewed'");
    target.mRbFrequency = Utils.castView(view, R.id.rb_frequency, "field 'mRbFrequency'", RadioButton.class);
    rbFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_score, "field 'mRbScore' and method 'onClickViewed'");
    target.mRbScore = Utils.castView(view, R.id.rb_score, "field 'mRbScore'", RadioButton.class);
    rbScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The bar is bound as a plain View, so no cast is needed.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_placement, "field 'mTvPlacement' and method 'onClickViewed'");
    target.mTvPlacement = Utils.castView(view, R.id.tv_placement, "field 'mTvPlacement'", TextView.class);
    tvPlacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The select-all area gets a click handler but no field; the checkbox itself is bound
    // separately as mCbSelectAll.
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onClickViewed'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandSelectFragment target = this.target;
    // Stops a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mRbNumber = null;
    target.mRbFrequency = null;
    target.mRbScore = null;
    target.mVBar = null;
    target.mRvList = null;
    target.mRefresh = null;
    target.mCbSelectAll = null;
    target.mTvPlacement = null;

    // Listeners are removed so these views no longer reach the fragment.
    rbNumberView.setOnClickListener(null);
    rbNumberView = null;
    rbFrequencyView.setOnClickListener(null);
    rbFrequencyView = null;
    rbScoreView.setOnClickListener(null);
    rbScoreView = null;
    tvPlacementView.setOnClickListener(null);
    tvPlacementView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
