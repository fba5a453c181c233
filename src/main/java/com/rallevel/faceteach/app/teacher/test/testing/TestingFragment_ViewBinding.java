/*
 * Connects TestingFragment's annotated fields and its end-test click handler to views found by id
 * in the given root view. unbind reverses this: it clears the fields and the listener and drops
 * the fragment reference, so bindings can be cleared only once.
 */
package com.rallevel.faceteach.app.teacher.test.testing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;

public class TestingFragment_ViewBinding implements Unbinder {
    private TestingFragment target;

    private View activityTestEndView;

    @UiThread
    public TestingFragment_ViewBinding(final TestingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The string names the field in that error.
        target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", PointerView.class);
        target.barrageViewTest = Utils.findRequiredViewAsType(source, R.id.barrageView_test, "field 'barrageViewTest'", BarrageView.class);
        target.activityTestedStudent = Utils.findRequiredViewAsType(source, R.id.activity_tested_student, "field 'activityTestedStudent'", TextView.class);
        target.activityTestingTotal = Utils.findRequiredViewAsType(source, R.id.activity_testing_total, "field 'activityTestingTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_test_end, "method 'onViewClicked'");
        activityTestEndView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the end-test
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestingFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pointView = null;
        target.barrageViewTest = null;
        target.activityTestedStudent = null;
        target.activityTestingTotal = null;

        // Removing the listener lets the button stop holding a reference to the fragment.
        activityTestEndView.setOnClickListener(null);
        activityTestEndView = null;
    }
}
