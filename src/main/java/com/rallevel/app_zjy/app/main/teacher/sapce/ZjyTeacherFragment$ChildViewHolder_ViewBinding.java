/*
 * Binds the four views of one course card to a ZjyTeacherFragment.ChildViewHolder, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix. The constructor therefore runs as each holder is
 * created, and unbind may follow only once.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class ZjyTeacherFragment$ChildViewHolder_ViewBinding implements Unbinder {
    private ZjyTeacherFragment.ChildViewHolder target;

    @UiThread
    public ZjyTeacherFragment$ChildViewHolder_ViewBinding(ZjyTeacherFragment.ChildViewHolder target, View source) {
        this.target = target;

        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.expansion = Utils.findRequiredViewAsType(source, R.id.expansion, "field 'expansion'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZjyTeacherFragment.ChildViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once. The fields are nulled afterwards so the holder no longer references the
        // card's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.mTvTitle = null;
        target.mTvTeacherName = null;
        target.expansion = null;
    }
}
