/*
 * Looks up the view with id videoframe and stores it in the activity's videoframe field, then sets
 * that field back to null on unbind.
 */
package com.rallevel.faceteach.app.teacher.coursewarenew;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class CoursewareActivity_ViewBinding implements Unbinder {
    private CoursewareActivity target;

    @UiThread
    public CoursewareActivity_ViewBinding(CoursewareActivity target) {
        // With no source view given, the search for the view starts at the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursewareActivity_ViewBinding(CoursewareActivity target, View source) {
        this.target = target;

        // The lookup throws if no view with this id exists or if the view is not a FrameLayout,
        // and the error names the field 'videoframe'.
        target.videoframe = Utils.findRequiredViewAsType(source, R.id.videoframe, "field 'videoframe'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursewareActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoframe = null;
    }
}
