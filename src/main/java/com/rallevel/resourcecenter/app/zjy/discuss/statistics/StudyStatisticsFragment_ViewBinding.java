/*
 * Finds the fragment's three views in the inflated layout by id and assigns them to its fields,
 * then clears them on unbind. findRequiredViewAsType fails with an error naming the field when a
 * view is missing or has another type. unbind works once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;

public class StudyStatisticsFragment_ViewBinding implements Unbinder {
    private StudyStatisticsFragment target;

    @UiThread
    public StudyStatisticsFragment_ViewBinding(StudyStatisticsFragment target, View source) {
        this.target = target;

        target.tabFaceLayout = Utils.findRequiredViewAsType(source, R.id.tab_face_layout, "field 'tabFaceLayout'", TabLayout.class);
        target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'fragmentViewPager'", ViewPager.class);
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields ensures any later unbind call hits the guard above.
        this.target = null;

        target.tabFaceLayout = null;
        target.fragmentViewPager = null;
        target.llControl = null;
    }
}
