/*
 * Connects AddAnnouncementFragment's annotated fields to the views of its inflated layout and
 * later releases them. The constructor resolves each field by id from the source view, and unbind
 * clears them; unbind may run only once for each binding.
 */
package com.rallevel.app_mooc.app.course.announcement.addannouncement;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class AddAnnouncementFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which marks the binding as cleared.
     */
    private AddAnnouncementFragment target;

    @UiThread
    public AddAnnouncementFragment_ViewBinding(AddAnnouncementFragment target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing or of the wrong type fails here, with
        // the field name in the message.
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvLimitWords = Utils.findRequiredViewAsType(source, R.id.tv_limit_words, "field 'mTvLimitWords'", TextView.class);
        target.mTvAddAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_add_announcement, "field 'mTvAddAnnouncement'", TextView.class);
        target.mRbOrdinary = Utils.findRequiredViewAsType(source, R.id.rb_ordinary, "field 'mRbOrdinary'", RadioButton.class);
        target.mRbSecondary = Utils.findRequiredViewAsType(source, R.id.rb_secondary, "field 'mRbSecondary'", RadioButton.class);
        target.mRbImportant = Utils.findRequiredViewAsType(source, R.id.rb_important, "field 'mRbImportant'", RadioButton.class);
        target.mRgIdentity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'mRgIdentity'", RadioGroup.class);
        target.mEtKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'mEtKeyWord'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddAnnouncementFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound view so the fragment keeps no reference to the destroyed view
        // hierarchy.
        target.mEtTitle = null;
        target.mEtContent = null;
        target.mTvLimitWords = null;
        target.mTvAddAnnouncement = null;
        target.mRbOrdinary = null;
        target.mRbSecondary = null;
        target.mRbImportant = null;
        target.mRgIdentity = null;
        target.mEtKeyWord = null;
    }
}
