/*
 * Sets the inherited mShowTitle flag once creation has run and otherwise behaves exactly like
 * OfficeH5Fragment.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeH5Fragment;

/**
 * OfficeH5Fragment with its own title bar (the file's name and a back button), for screens
 * without a toolbar such as the review of attached files.
 */
public class TeaH5PPTFragment extends OfficeH5Fragment {
    public static final String TAG = "TeaH5PPTFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate returns, and the fragment lifecycle builds the view
        // only after onCreate, so the flag is in place when the view is made.
        mShowTitle = true;
    }
}
