/*
 * Finds the list and refresh views in the inflated layout by id and stores them in the fragment's
 * fields, then clears those fields again on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class StudyStatisticsDetailFragment_ViewBinding implements Unbinder {
    private StudyStatisticsDetailFragment target;

    @UiThread
    public StudyStatisticsDetailFragment_ViewBinding(StudyStatisticsDetailFragment target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType fails at bind time if the id is missing from the
        // layout or the view has a different type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyStatisticsDetailFragment target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
    }
}
