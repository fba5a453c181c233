/*
 * Connects ShakeHandFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's fields, and routes clicks on four views to OnClickViewed
 * through debouncing listeners. It keeps those four views so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and may run only once.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class ShakeHandFragment_ViewBinding implements Unbinder {
    private ShakeHandFragment target;

    @UiThread
    public ShakeHandFragment_ViewBinding(ShakeHandFragment target, View source) {
        this.target = target;
        View view;

        // findRequiredViewAsType fails with an exception that names the field if the layout lacks
        // the id or the view has another type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);

        // tv_choose_man is both a field and a click source, so it is looked up once, cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_man, "field 'mTvChooseMan' and method 'OnClickViewed'");
        target.mTvChooseMan = Utils.castView(view, R.id.tv_choose_man, "field 'mTvChooseMan'", TextView.class);
        chooseManView = view;
        // DebouncingOnClickListener drops a click that arrives right after one already being
        // handled, so a double tap does not run OnClickViewed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickViewed(p0);
            }
        });

        target.title =  Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content =  Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);

        view = Utils.findRequiredView(source, R.id.select_all, "method 'OnClickViewed'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch_score, "method 'OnClickViewed'");
        batchScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "method 'OnClickViewed'");
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickViewed(p0);
            }
        });
    }

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View chooseManView;
    private View selectAllView;
    private View batchScoreView;
    private View endView;

    @Override
    @CallSuper
    public void unbind() {
        ShakeHandFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call sets
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment let go of its views once its view is destroyed.
        target.mRvList = null;
        target.mRefresh = null;
        target.mRootView = null;
        target.mCbSelectAll = null;
        target.mTvChooseMan = null;
        target.title = null;
        target.content = null;
        chooseManView.setOnClickListener(null);
        chooseManView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        batchScoreView.setOnClickListener(null);
        batchScoreView = null;
        endView.setOnClickListener(null);
        endView = null;
    }
}
