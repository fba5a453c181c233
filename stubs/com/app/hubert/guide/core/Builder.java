// Stand-in for NewbieGuide's Builder (not served): collects a guide's label, show rules and pages.
package com.app.hubert.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity mActivity;
    private final Fragment mFragment;
    String mLabel;
    boolean mAlwaysShow;
    int mShowCounts = 1;
    final List<GuidePage> mPages = new ArrayList<>();

    public Builder(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public Builder(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Tells guides apart: each label keeps its own show count. */
    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        mShowCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    /** Shows the first page unless the label has been shown its count of times already. */
    public Controller show() {
        if (mLabel == null || mLabel.isEmpty()) {
            throw new IllegalArgumentException("the guide needs a label");
        }
        Controller controller = new Controller(this, mActivity != null ? mActivity : mFragment.getActivity());
        controller.show();
        return controller;
    }
}
