/*
 * Drives a warning dialog through its button rules inside a Robolectric activity. The cancel
 * button stays hidden until cancel text is set, and a confirm click goes to the given listener
 * while the dialog stays open. A cancel click with no cancel listener dismisses the dialog.
 */
package com.prinono.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SweetAlertDialogTest {

    @Test
    public void confirmGoesToItsListenerAndCancelWithoutOneCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] confirmed = new int[1];
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定删除？")
                .setConfirmClickListener(d -> confirmed[0]++);
        dialog.show();
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());

        dialog.setCancelText("取消");
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        dialog.getConfirmButton().performClick();
        assertEquals(1, confirmed[0]);
        assertTrue(dialog.isShowing());

        // The progress type hides the confirm button, and the cancel click is made only after a
        // second switch, to the error type, so closing is checked after type changes.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        assertEquals(View.GONE, dialog.getConfirmButton().getVisibility());
        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
