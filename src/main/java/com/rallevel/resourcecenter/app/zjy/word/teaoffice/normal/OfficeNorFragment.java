/*
 * Changes two hooks of the student document view it extends: isRecordStudy always answers false,
 * and every page turn is forwarded to ScreenManager so the classroom screen follows.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal;

import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.screen.ScreenManager;

/**
 * A document as the teacher shows it in class: the pages as StuOfficeFragment shows them, each
 * page turn also turning the page on the classroom screen; nothing is reported as study.
 */
public class OfficeNorFragment extends StuOfficeFragment {
    public static final String TAG = "OfficeNorFragment";

    @Override
    protected boolean isRecordStudy() {
        return false;
    }

    @Override
    protected void onPageTurned(String direction) {
        // The direction string goes through unchanged, so the screen turns the same way the page
        // just did.
        ScreenManager.upOrDown(direction);
    }
}
