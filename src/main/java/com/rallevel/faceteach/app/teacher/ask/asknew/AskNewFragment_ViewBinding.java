/*
 * Wires an AskNewFragment to its layout. The constructor looks up each required view inside source
 * and stores the typed ones in the fragment's fields. It also gives every clickable view a
 * debouncing listener that forwards to the fragment's single onViewClicked handler. Views that
 * carry a listener are kept in this object's own fields, so unbind can later detach those
 * listeners and clear every reference. The constructor must run after the layout is inflated and
 * before the fragment touches any bound field, and unbind may run only once.
 */
package com.rallevel.faceteach.app.teacher.ask.asknew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Holds the fragment between binding and unbind; a null target marks a binding that has already
 * been cleared.
 */
public class AskNewFragment_ViewBinding implements Unbinder {
    private AskNewFragment target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; all are set
     * in the constructor and nulled in unbind.
     */
    private View view7f0a0154;
    private View view7f0a0153;
    private View view7f0a0155;
    private View view7f0a0158;
    private View view7f0a0159;
    private View view7f0a0157;
    private View view7f0a0221;
    private View view7f0a0142;
    private View view7f0a00e8;
    private View view7f0a00c8;
    private View view7f0a0222;
    private View view7f0a007b;

    /**
     * Must run on the main thread. findRequiredView and findRequiredViewAsType throw when the id
     * is missing from source or the view has the wrong class, and the quoted field text names what
     * was being bound, so a layout change fails here rather than as a later null.
     */
    @UiThread
    public AskNewFragment_ViewBinding(final AskNewFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is looked up once, cast into the
        // fragment's field where one exists, saved in its own field, then given a listener.
        View view;
        target.etAskTitle = Utils.findRequiredViewAsType(source, R.id.et_ask_title, "field 'etAskTitle'", EditText.class);
        target.swFilter = Utils.findRequiredViewAsType(source, R.id.sw_filter, "field 'swFilter'", Switch.class);
        target.etAskInfo = Utils.findRequiredViewAsType(source, R.id.et_ask_info, "field 'etAskInfo'", EditText.class);
        // icHand and icShake are bound as plain View because no cast type is requested, so the
        // fragment can use only View methods on them.
        target.icHand = Utils.findRequiredView(source, R.id.ic_hand, "field 'icHand'");
        target.icShake = Utils.findRequiredView(source, R.id.ic_shake, "field 'icShake'");
        target.ic_responder = Utils.findRequiredViewAsType(source, R.id.ic_responder, "field 'ic_responder'", RelativeLayout.class);
        target.tv_show_responder_num  = Utils.findRequiredViewAsType(source, R.id.tv_show_responder_num, "field 'tv_show_responder_num'", TextView.class);
        target.tvShowChooseNum  = Utils.findRequiredViewAsType(source, R.id.tv_show_choose_num, "field 'tvShowChooseNum'", TextView.class);
        // The radio buttons and all the other clickable views below share one handler, so
        // onViewClicked has to tell them apart by the view it receives, usually by its id.
        view = Utils.findRequiredView(source, R.id.rb_number, "field 'rbNumber' and method 'onViewClicked'");
        target.rbNumber = Utils.castView(view, R.id.rb_number, "field 'rbNumber'", RadioButton.class);
        view7f0a0153 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run
        // on the main thread, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_frequency, "field 'rbFrequency' and method 'onViewClicked'");
        target.rbFrequency = Utils.castView(view, R.id.rb_frequency, "field 'rbFrequency'", RadioButton.class);
        view7f0a0154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_score, "field 'rbScore' and method 'onViewClicked'");
        target.rbScore = Utils.castView(view, R.id.rb_score, "field 'rbScore'", RadioButton.class);
        view7f0a0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tvChoseCount = Utils.findRequiredViewAsType(source, R.id.tv_chose_count, "field 'tvChoseCount'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_shake, "field 'rbShake' and method 'onViewClicked'");
        target.rbShake = Utils.castView(view, R.id.rb_shake, "field 'rbShake'", RadioButton.class);
        view7f0a0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(

                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_hand, "field 'rbHand' and method 'onViewClicked'");
        target.rbHand = Utils.castView(view, R.id.rb_hand, "field 'rbHand'", RadioButton.class);
        view7f0a0158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view is looked up by rb_robask but stored into rbRob, so renaming either the id or
        // the field means updating both strings here.
        view = Utils.findRequiredView(source, R.id.rb_robask, "field 'rbRob' and method 'onViewClicked'");
        target.rbRob = Utils.castView(view, R.id.rb_robask, "field 'rbRob'", RadioButton.class);
        view7f0a0159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_save, tv_start, li_choose_num, li_responder_num, ll_select_all and add_question have
        // no field in the fragment. They are bound only for clicks, so the fragment reaches them
        // only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f0a0221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
        view7f0a0222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_choose_num, "method 'onViewClicked'");
        view7f0a00c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_responder_num, "method 'onViewClicked'");
        view7f0a00e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(

                    View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
        view7f0a0142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.add_question, "method 'onViewClicked'");
        view7f0a007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        AskNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views of a layout being torn down;
        // fragment code running after this sees null and has to check.
        target.etAskTitle = null;
        target.swFilter = null;
        target.etAskInfo = null;
        target.icHand = null;
        target.icShake = null;
        target.ic_responder = null;
        target.tv_show_responder_num  = null;
        target.tvShowChooseNum  = null;
        target.rbNumber = null;
        target.rbFrequency = null;
        target.rbScore = null;
        target.cbSelectAll = null;
        target.refresh = null;
        target.tvChoseCount = null;
        target.mRvList = null;
        target.mEdtSearch = null;
        target.rbShake = null;
        target.rbHand = null;
        target.rbRob = null;

        // Removing each listener breaks the link from the view back to the fragment captured by
        // the anonymous listener. Each field is dereferenced without a check, so this requires the
        // constructor to have finished.
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
        view7f0a0154.setOnClickListener(null);
        view7f0a0154 = null;
        view7f0a0155.setOnClickListener(null);
        view7f0a0155 = null;
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
        view7f0a0158.setOnClickListener(null);
        view7f0a0158 = null;
        view7f0a0159.setOnClickListener(null);
        view7f0a0159 = null;
        view7f0a0221.setOnClickListener(null);
        view7f0a0221 = null;
        view7f0a0222.setOnClickListener(null);
        view7f0a0222 = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a00e8.setOnClickListener(null);
        view7f0a00e8 = null;
        view7f0a0142.setOnClickListener(null);
        view7f0a0142 = null;
        view7f0a007b.setOnClickListener(null);
        view7f0a007b = null;
    }
}
