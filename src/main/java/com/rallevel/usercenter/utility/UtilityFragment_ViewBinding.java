/*
 * Connects UtilityFragment's annotated fields and its report click handler to views found in the
 * given root. unbind undoes this so the fragment no longer holds references to the views.
 */
package com.rallevel.usercenter.utility;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class UtilityFragment_ViewBinding implements Unbinder {
	private UtilityFragment target;

	/**
	 * Kept so unbind can remove the click listener from the same view it was set on.
	 */
	private View reportClickView;

	@UiThread
	public UtilityFragment_ViewBinding(final UtilityFragment target, View source) {
		this.target = target;

		target.rvListApproval = Utils.findRequiredViewAsType(source, R.id.rv_list_approval, "field 'rvListApproval'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
		View view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
		target.report = Utils.castView(view, R.id.report, "field 'report'", ImageView.class);
		reportClickView = view;
		// The debouncing listener drops rapid repeat taps, so a double tap opens the report page
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
	}

	/**
	 * Nulling target first makes any second unbind throw "Bindings already cleared." instead of
	 * running twice.
	 */
	@Override
	@CallSuper
	public void unbind() {
		UtilityFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvListApproval = null;
		target.refresh = null;
		target.report = null;

		// Removes the listener so the view's anonymous class no longer refers to this fragment.
		reportClickView.setOnClickListener(null);
		reportClickView = null;
	}
}
