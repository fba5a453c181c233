/*
 * Finds the fragment's ViewPager and TabLayout in the inflated root and writes them into its
 * fields, then clears them on unbind. The constructor needs the layout already inflated, because
 * findRequiredViewAsType throws when an id is missing or has the wrong type.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.faceteach.R;

/**
 * Binds the answered/unanswered tabs and their pager.
 */
public class QuestionnaireMainStuListFragment_ViewBinding implements Unbinder {
  private QuestionnaireMainStuListFragment target;

  @UiThread
  public QuestionnaireMainStuListFragment_ViewBinding(QuestionnaireMainStuListFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireMainStuListFragment target = this.target;
    // A repeat unbind throws here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while it outlives them.
    target.viewPager = null;
    target.mTabLayout = null;
  }
}
