/*
 * Binds the evaluation fragment's star bar, score label, content box and publish button from a
 * root view, and routes publish clicks to the fragment's onViewClicked through a debouncing
 * listener. The constructor does all lookups at once, and unbind reverses them by clearing the
 * fragment fields and the click listener.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.StarBar;

public class EvaluationFragment_ViewBinding implements Unbinder {
	private EvaluationFragment target;

	private View tvPublishView;

	@UiThread
	public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
		this.target = target;

		View view;
		target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", StarBar.class);
		target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		// The publish view is kept in a field so that unbind can remove its listener later.
		view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
		target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
		tvPublishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EvaluationFragment target = this.target;
		// A second unbind throws, since target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rbStar = null;
		target.tvScore = null;
		target.etContent = null;
		target.tvPublish = null;

		tvPublishView.setOnClickListener(null);
		tvPublishView = null;
	}
}
