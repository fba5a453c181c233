/*
 * Keeps one PpwMultipleSelection popup in a static slot so that it can be fetched after it is
 * created. newInstance always builds a new popup and replaces the slot. getInstance returns the
 * latest one, or null before the first newInstance and after clear.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import android.content.Context;

import com.rallevel.faceteach.utils.PpwMultipleSelection;

public class PpwMulti {

    private PpwMultipleSelection mMultipleSelection;

    private static PpwMulti ppwMulti;

    private PpwMulti(Context context, PpwMultipleSelection.IBtnOnClickListener onClickListener) {
        mMultipleSelection = new PpwMultipleSelection(context, onClickListener);
    }

    public static PpwMulti newInstance(Context context, PpwMultipleSelection.IBtnOnClickListener onClickListener){
        ppwMulti = new PpwMulti(context,onClickListener);
        return ppwMulti;
    }

    public static PpwMulti getInstance(){
        return ppwMulti;
    }

    public PpwMultipleSelection getmMultipleSelection() {
        return mMultipleSelection;
    }

    public static void clear(){
        ppwMulti = null;
    }
}
