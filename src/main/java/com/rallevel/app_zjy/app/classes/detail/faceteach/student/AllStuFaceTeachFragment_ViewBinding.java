/*
 * Binds the host fragment's filter layout, its two tab labels and its floating button. It routes
 * clicks on the class and course tab containers to onViewClicked through debouncing listeners,
 * which ignore rapid repeat taps.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.app_zjy.R;

public class AllStuFaceTeachFragment_ViewBinding  implements Unbinder {
    private AllStuFaceTeachFragment target;

    /**
     * The click sources are kept so that unbind can remove their listeners.
     */
    private View laySelectClassView;
    private View laySelectCourseView;

    @UiThread
    public AllStuFaceTeachFragment_ViewBinding(AllStuFaceTeachFragment target, View source) {
        this.target = target;

        target.mLlFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'mLlFilterLayout'", LinearLayout.class);
        target.mllSelectClass = Utils.findRequiredViewAsType(source, R.id.ll_select_class, "field 'mllSelectClass'", TextView.class);
        target.mllSelectCourse = Utils.findRequiredViewAsType(source, R.id.ll_select_course, "field 'mllSelectCourse'", TextView.class);
        target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);

        // The tab containers, not the label TextViews, receive the clicks. Each listener passes
        // the clicked view on, and onViewClicked tells the two tabs apart by its id.
        laySelectClassView = Utils.findRequiredView(source, R.id.lay_select_class, "method 'onViewClicked'");
        laySelectClassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        laySelectCourseView = Utils.findRequiredView(source, R.id.lay_select_course, "method 'onViewClicked'");
        laySelectCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllStuFaceTeachFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlFilterLayout = null;
        target.mllSelectClass = null;
        target.mllSelectCourse = null;
        target.floatButton = null;

        laySelectClassView.setOnClickListener(null);
        laySelectClassView = null;
        laySelectCourseView.setOnClickListener(null);
        laySelectCourseView = null;

    }
}
