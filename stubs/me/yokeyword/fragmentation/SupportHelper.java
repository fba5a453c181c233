// Stand-in for Fragmentation's SupportHelper (not served): shows and hides the soft keyboard for a view.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportHelper {

    private SupportHelper() {
    }

    /** Focuses the view and asks the input method to show the keyboard for it. */
    public static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        // The keyboard is asked for at once here, while Fragmentation's SupportHelper posts this
        // call to the view with a short delay after requesting focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /** Hides the keyboard from the window the view belongs to. */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
