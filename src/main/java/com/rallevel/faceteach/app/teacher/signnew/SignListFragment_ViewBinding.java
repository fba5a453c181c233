/*
 * Connects SignListFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up each required view by id and stores it on the fragment. A missing or
 * wrongly typed view fails with a message naming the field. For release, reduce and add, it also
 * keeps the view and attaches a click listener that forwards to onViewClicked. unbind reverses all
 * of this (clearing every field it set and detaching the three listeners) and may run only once.
 */
package com.rallevel.faceteach.app.teacher.signnew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.utils.gesturelock.GestureLockViewGroup_Teacher;

public class SignListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SignListFragment target;

    /**
     * Click views are kept so that unbind can remove their listeners.
     */
    private View viewLiRelease;
    private View viewReduce;
    private View viewAdd;

    @UiThread
    public SignListFragment_ViewBinding(final SignListFragment target, View source) {
        this.target = target;

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.gestureLock = Utils.findRequiredViewAsType(source, R.id.gesture_lock, "field 'gestureLock'", GestureLockViewGroup_Teacher.class);
        View view;
        view = Utils.findRequiredView(source, R.id.li_release, "field 'liRelease' and method 'onViewClicked'");
        target.liRelease = Utils.castView(view, R.id.li_release, "field 'liRelease'", LinearLayout.class);
        viewLiRelease = view;
        // The debouncing listener ignores a click that follows too quickly after the previous one.
        // Accepted clicks go to the fragment's shared handler, which checks view ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relaGestureLock = Utils.findRequiredViewAsType(source, R.id.rela_gesture_lock, "field 'relaGestureLock'", RelativeLayout.class);
        target.relaTipsContain = Utils.findRequiredViewAsType(source, R.id.rela_tips_contain, "field 'relaTipsContain'", LinearLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.iSwitch = Utils.findRequiredViewAsType(source, R.id.i_switch, "field 'iSwitch'", Switch.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onViewClicked'");
        target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", RelativeLayout.class);
        viewReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.singleScore = Utils.findRequiredViewAsType(source, R.id.single_score, "field 'singleScore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wrongSwitch = Utils.findRequiredViewAsType(source, R.id.wrong_switch, "field 'wrongSwitch'", Switch.class);
        target.wrongStatus = Utils.findRequiredViewAsType(source, R.id.wrong_status, "field 'wrongStatus'", TextView.class);
        target.llWrongTimes = Utils.findRequiredViewAsType(source, R.id.ll_wrong_time, "field 'llWrongTimes'", LinearLayout.class);
        target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields can still be nulled after
        // the guard.
        SignListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, fragment code that reads these fields sees null. The fragment's queued
        // gesture-restore task checks for this.
        target.etTitle = null;
        target.gestureLock = null;
        target.liRelease = null;
        target.relaGestureLock = null;
        target.relaTipsContain = null;
        target.spinner = null;
        target.tips = null;
        target.iSwitch = null;
        target.status = null;
        target.reduce = null;
        target.singleScore = null;
        target.add = null;
        target.wrongSwitch = null;
        target.wrongStatus = null;
        target.llWrongTimes = null;
        target.rlInput = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // fragment.
        viewLiRelease.setOnClickListener(null);
        viewLiRelease = null;
        viewReduce.setOnClickListener(null);
        viewReduce = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
