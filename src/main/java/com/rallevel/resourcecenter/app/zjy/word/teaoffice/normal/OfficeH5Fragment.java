/*
 * Switches off study reporting in the student H5 player it extends and hands each page turn to
 * ScreenManager, so the classroom screen moves with the player.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal;

import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.seltavex.compentservice.screen.ScreenManager;

/**
 * A document's H5 player as the teacher shows it in class: each slide turn also turns the slide
 * on the classroom screen; nothing is reported as study.
 */
public class OfficeH5Fragment extends StuH5OfficeFragment {
    public static final String TAG = "OfficeH5Fragment";

    @Override
    protected boolean isRecordStudy() {
        return false;
    }

    @Override
    protected void onPageTurned(String direction) {
        // The direction string is passed on exactly as the player reported it, so the screen makes
        // the same turn the player just made.
        ScreenManager.upOrDown(direction);
    }
}
