package com.rallevel.webcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.seltavex.ykt.testing.AppTestSupport;
import com.seltavex.ykt.testing.PageScript;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Base of the homework and exam tests: the program's test base, plus the taps and dialogs these
 * screens use. The program keeps two click guards in static fields (ButterKnife's debounce and
 * CommonUtil's fast-click time); Robolectric keeps statics from test to test but drops the main
 * looper's pending messages, so each test starts with both guards open.
 */
public abstract class WebCenterTestSupport extends AppTestSupport {

    @Before
    public void openClickGuards() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = Class.forName("com.seltavex.compentservice.utils.CommonUtil").getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The first row of the list with the id, once it is shown. */
    protected static View firstRow(Activity activity, int listId) {
        return row(activity.findViewById(listId), 0);
    }

    protected static View row(RecyclerView list, int index) {
        idleUntil(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    /** The dialog the screen shows last. */
    protected static SweetAlertDialog dialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void confirm(SweetAlertDialog dialog) {
        dialog.getConfirmButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets two seconds of the program's clock pass, as a user does between two taps: screens drop a
     * tap that comes within a second of the one before.
     */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** What the page's uploadSuccess gets from the script that the web view was last given. */
    protected static Object uploadSuccessReceived(WebView web, String html) {
        PageScript script = new PageScript(html);
        script.eval("var got; function uploadSuccess(s) { got = s; }");
        script.eval(Uri.decode(shadowOf(web).getLastLoadedUrl().substring("javascript:".length())));
        Object got = script.eval("got");
        script.close();
        return got;
    }

    /** Taps the view and lets the main looper run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
