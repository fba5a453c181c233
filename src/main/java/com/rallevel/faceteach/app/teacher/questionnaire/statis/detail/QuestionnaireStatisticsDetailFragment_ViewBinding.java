package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.widget.RichTextView;

/**
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the up and down buttons to onViewClicked. The constructor looks up each required view by id and
 * assigns it to the target's field. The up and down views are also kept here so unbind can detach
 * their listeners. unbind clears every field and both listeners, and may run only once.
 */
public class QuestionnaireStatisticsDetailFragment_ViewBinding implements Unbinder {
    private QuestionnaireStatisticsDetailFragment target;
    private View view2131428653;
    private View view2131427590;

    @UiThread
    public QuestionnaireStatisticsDetailFragment_ViewBinding(final QuestionnaireStatisticsDetailFragment target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", RichTextView.class);
        target.rvQuestionlist = Utils.findRequiredViewAsType(source, R.id.rv_questionlist, "field 'rvQuestionlist'", RecyclerView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
        target.tvTestPrevious = Utils.findRequiredViewAsType(source, R.id.tv_test_previous, "field 'tvTestPrevious'", TextView.class);
        target.tvTestNext = Utils.findRequiredViewAsType(source, R.id.tv_test_next, "field 'tvTestNext'", TextView.class);
        // Up and down are looked up as plain views first, because the same view both fills a field
        // and receives the click listener; it is stored so unbind can remove that listener.
        View view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
        target.up = Utils.castView(view, R.id.up, "field 'up'", ImageButton.class);
        view2131428653 = view;
        // The debouncing listener drops clicks that follow one another too closely, then passes
        // the view to onViewClicked, which tells up from down by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
        target.down = Utils.castView(view, R.id.down, "field 'down'", ImageButton.class);
        view2131427590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnaireStatisticsDetailFragment target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noData = null;
        target.mBarChart = null;
        target.tvPosition = null;
        target.tvTestTitle = null;
        target.rvQuestionlist = null;
        target.contentView = null;
        target.tvTestPrevious = null;
        target.tvTestNext = null;
        target.up = null;
        target.down = null;
        target.llControl = null;

        // The click listeners are removed so the kept views no longer call back into the fragment.
        view2131428653.setOnClickListener(null);
        view2131428653 = null;
        view2131427590.setOnClickListener(null);
        view2131427590 = null;
    }
}
