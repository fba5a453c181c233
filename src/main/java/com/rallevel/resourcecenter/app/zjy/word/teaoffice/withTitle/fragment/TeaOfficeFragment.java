/*
 * Sets the inherited mShowTitle flag once creation has run and otherwise behaves exactly like
 * OfficeNorFragment.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;

/**
 * OfficeNorFragment with its own title bar (the file's name and a back button), for screens
 * without a toolbar such as the review of attached files.
 */
public class TeaOfficeFragment extends OfficeNorFragment {
    public static final String TAG = "TeaOfficeFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate returns, and the fragment lifecycle builds the view
        // only after onCreate, so the flag is in place when the view is made.
        mShowTitle = true;
    }
}
