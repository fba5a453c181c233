/*
 * Gives the course tests screen actions on top of AppTestSupport's sign-in, request and waiting
 * helpers. Every action drives the paused Robolectric main looper itself: it acts on a view, then
 * idles the looper so the clicks, text changes and posted work it causes have run before the test
 * asserts. A setup step clears the static last-tap time, and tap moves the looper clock ahead
 * before each click so the double-tap guard lets it through. Lists are read by forcing a
 * fixed-size layout, and requests are awaited a little longer so their answers reach the screen.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import standin.server.ApiServer;

/**
 * What the MOOC, ICVE and e-exam tests do on a screen besides AppTestSupport: tap (past the
 * screens' double-tap guard), type, use list rows, the edit/delete sheet, read the last toast.
 */
public abstract class CourseTestSupport extends AppTestSupport {

    /**
     * The double-tap guard keeps the last tap's time in a static, which outlives a test while the
     * clock starts again at each test: a new test starts with no tap.
     */
    @Before
    public void forgetLastTap() throws Exception {
        // Reflection on CommonUtil's private static field; setLong with a null target works only
        // because the field is static, and a renamed field fails every test at setup with
        // NoSuchFieldException.
        Field lastTap = CommonUtil.class.getDeclaredField("sLastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    /** Taps the view a while after the last tap, as a user would. */
    protected static void tap(View view) {
        assertNotNull("nothing to tap", view);
        // Moves the looper clock 1.1 s ahead and runs what falls due, so two taps in one test are
        // always at least 1.1 s apart on the clock the guard reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        // Runs what the click posted, such as a started screen or a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Taps the first visible text view showing the text. */
    protected static void tapText(View root, String text) {
        tap(findText(root, text));
    }

    protected static TextView findText(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so a hidden
        // copy of a label is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // Depth first in child order: the first match in layout order wins, and null comes back
        // when nothing matches, which tap then rejects with "nothing to tap".
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Runs only work that is already due; a search the screen posts with a delay still needs
        // idleUntil, as the search tests do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view of a list item (the adapter's headers count as rows), once it is shown. */
    protected static View row(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        assertNotNull("no list", list);
        // A one-element array because the lambda cannot assign a local; it carries the found
        // holder out of idleUntil.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        try {
            idleUntil(() -> {
                list.scrollToPosition(index);
                // Each attempt scrolls, then measures and lays the list out at an exact 1080 by
                // 4000 px, because findViewHolderForAdapterPosition only sees rows that a layout
                // has bound.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                holder[0] = list.findViewHolderForAdapterPosition(index);
                return holder[0] != null;
            });
        } catch (AssertionError e) {
            // Replaces idleUntil's own failure with the missing index, e.g. "no row 1".
            throw new AssertionError("no row " + index);
        }
        return holder[0].itemView;
    }

    /** Lets the answer of the request reach the screen as well. */
    @Override
    protected ApiServer.Request awaitRequest(String pathTail) {
        // Waits as the base does for the request, then gives its answer time: ten rounds of a 30
        // ms real sleep, each followed by running the main looper, about 300 ms in all. An
        // interrupt fails the test rather than being swallowed.
        ApiServer.Request request = super.awaitRequest(pathTail);
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    protected static void longPress(View view) {
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet (edit/delete) or menu shown last. */
    protected static View popup() {
        // Robolectric's record of the application's last pop-up window; the assertion fails the
        // test if none was shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up shown", popup);
        return popup.getContentView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shows a fragment a service handed out, in a plain screen of the program. */
    protected static FragmentActivity host(Fragment fragment) {
        // setup runs the plain FragmentActivity through create, start and resume; commitNow
        // attaches the fragment to the content frame at once, and idle runs what its views post.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The web view that shows a page (the X5 view draws through the system one here). */
    protected static WebView webView(View root) {
        // Depth first like findText but with no visibility check, so a hidden web view is found
        // too.
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Calls a method of the screen's JavaScript bridge as its page does. */
    protected static Object callPage(WebView web, String bridge, String method, Object... args) throws Exception {
        // The object registered under the bridge name through addJavascriptInterface, as
        // Robolectric's shadow records it.
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        assertNotNull("no bridge " + bridge, target);
        // Takes the first declared method of that name and argument count; inherited methods are
        // not searched and parameter types are not compared, so with two overloads of one arity
        // either may run. Exceptions the method throws arrive wrapped in
        // InvocationTargetException.
        for (Method candidate : target.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                candidate.setAccessible(true);
                Object result = candidate.invoke(target, args);
                // Runs what the bridge method posted to the main thread before its result is
                // handed back.
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    protected static View content(Activity activity) {
        // The root of the whole window, used as the starting view for findText, type, tap and row.
        return activity.getWindow().getDecorView();
    }
}
