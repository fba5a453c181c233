/*
 * Fills the head holder's five header views from the inflated header view, and clears them on
 * unbind. Each field is looked up by its own id and must exist with the stated type (four
 * TextViews and one ZjyGridView), or construction fails. After construction the holder's fields
 * point into that one view tree until unbind runs.
 */
package com.rallevel.faceteach.app.common.vote;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.rallevel.faceteach.R;

public class VoteResultFragment$HeadViewHolder_ViewBinding implements Unbinder {
    private VoteResultFragment.HeadViewHolder target;

    @UiThread
    public VoteResultFragment$HeadViewHolder_ViewBinding(VoteResultFragment.HeadViewHolder target, View source) {
        this.target = target;

        // The quoted field name is only used in the failure message when the id cannot be found or
        // has the wrong type.
        target.mVoteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'mVoteTitle'", TextView.class);
        target.mTvOptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_option_number, "field 'mTvOptionNumber'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mAttendDetails = Utils.findRequiredViewAsType(source, R.id.attend_details, "field 'mAttendDetails'", TextView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'mImgLayout'", ZjyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteResultFragment.HeadViewHolder target = this.target;
        // Clearing the target first makes a second unbind throw instead of silently nulling the
        // fields of a holder that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVoteTitle = null;
        target.mTvOptionNumber = null;
        target.mTvContent = null;
        target.mAttendDetails = null;
        target.mImgLayout = null;
    }
}
