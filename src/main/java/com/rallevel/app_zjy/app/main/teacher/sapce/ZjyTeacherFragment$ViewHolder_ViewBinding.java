/*
 * Fills the fifteen header-view fields of a ZjyTeacherFragment.ViewHolder from the inflated header
 * layout, and clears them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. After that, the fragment wires click listeners to these fields and writes the
 * pending counts, course strip and teaching count into them. Unbind, when called, may run only
 * once per binding.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class ZjyTeacherFragment$ViewHolder_ViewBinding implements Unbinder {
    private ZjyTeacherFragment.ViewHolder target;

    @UiThread
    public ZjyTeacherFragment$ViewHolder_ViewBinding(ZjyTeacherFragment.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, stops binding with
        // an error that carries the quoted field description. The header layout must therefore
        // contain each of these ids with the matching widget type.
        target.mHomework = Utils.findRequiredViewAsType(source, R.id.homework, "field 'mHomework'", ImageView.class);
        target.mTvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomework'", TextView.class);
        target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", ImageView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mExam = Utils.findRequiredViewAsType(source, R.id.exam, "field 'mExam'", ImageView.class);
        target.mTvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'mTvExam'", TextView.class);
        target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
        target.mCourseAll = Utils.findRequiredViewAsType(source, R.id.course_all, "field 'mCourseAll'", TextView.class);
        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mCourseList'", HorizontalScrollView.class);
        target.mFaceTeachTitle = Utils.findRequiredViewAsType(source, R.id.faceteach_title, "field 'mFaceTeachTitle'", TextView.class);
        target.mFaceTeachAll = Utils.findRequiredViewAsType(source, R.id.faceteach_all, "field 'mFaceTeachAll'", TextView.class);
        target.mEmptyCourseTips = Utils.findRequiredViewAsType(source, R.id.empty_course_tips, "field 'mEmptyCourseTips'", LinearLayout.class);
        target.mEmptyCourseText = Utils.findRequiredViewAsType(source, R.id.empty_course_text, "field 'mEmptyCourseText'", TextView.class);
        target.addCourse = Utils.findRequiredViewAsType(source, R.id.add_course, "field 'addCourse'", TextView.class);
        target.addFaceTeach = Utils.findRequiredViewAsType(source, R.id.add_face_teach, "field 'addFaceTeach'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZjyTeacherFragment.ViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of nulling
        // everything twice. Afterwards every header field on the holder reads as null, so fragment
        // code that still touches the header would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomework = null;
        target.mTvHomework = null;
        target.mRegister = null;
        target.mTvRegister = null;
        target.mExam = null;
        target.mTvExam = null;
        target.mCourseTitle = null;
        target.mCourseAll = null;
        target.mCourseList = null;
        target.mFaceTeachTitle = null;
        target.mFaceTeachAll = null;
        target.mEmptyCourseTips = null;
        target.mEmptyCourseText = null;
        target.addCourse = null;
        target.addFaceTeach = null;
    }
}
