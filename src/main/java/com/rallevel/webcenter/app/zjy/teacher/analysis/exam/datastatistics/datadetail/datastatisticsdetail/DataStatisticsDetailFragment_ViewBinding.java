/*
 * Looks up the list, the refresh layout and the student-number header in the inflated view, and
 * stores them in the fragment's fields. Header taps go through a debounced listener to
 * onViewClicked. unbind undoes this once: it nulls the fields and detaches the listener, and a
 * second call throws.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class DataStatisticsDetailFragment_ViewBinding implements Unbinder {
    private DataStatisticsDetailFragment target;

    private View view7f0b0343;

    @UiThread
    public DataStatisticsDetailFragment_ViewBinding(final DataStatisticsDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all three views.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.stu_num, "field 'mStuNum' and method 'onViewClicked'");
        target.mStuNum = Utils.castView(view, R.id.stu_num, "field 'mStuNum'", TextView.class);
        // Kept only so unbind can remove the listener.
        view7f0b0343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataStatisticsDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
        target.mStuNum = null;

        // The listener captures the fragment, so detaching it drops that reference from the view.
        view7f0b0343.setOnClickListener(null);
        view7f0b0343 = null;
    }
}
