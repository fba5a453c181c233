/*
 * Shows the fragment_welcome layout and keeps its tip text view, looked up once the root view
 * exists.
 */
package com.brasavia.classroom.interaction;

import android.widget.TextView;

import com.rallevel.screencenter.R;
import com.seltavex.libraryframework.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {
    private TextView tipText;

    public static final String TAG = "WelcomeFragment";

    @Override
    protected int setLayout() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void initView() {
        // mRootView must already be inflated by BaseFragment when initView runs.
        tipText = mRootView.findViewById(R.id.tv_tip);
    }
}
