package com.rallevel.app_zjy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The teaching space's tests: the stand-in server answers from src/test/resources/app_zjy, and a
 * list row is tapped the way a user taps it.
 */
public abstract class ZjyTestSupport extends AppTestSupport {

    @Override
    protected String fixtures() {
        return "app_zjy";
    }

    /**
     * The fast-click guard keeps its last tap time in a static field, which outlives a test while
     * the clock starts again; a tap in this test must not count as too soon after the last one.
     */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = CommonUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Taps the row of the adapter's item at position (headers not counted). */
    protected static View clickItem(RecyclerView list, int position) {
        pause();
        View row = row(list, position);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** Taps the view with the id inside the row of the adapter's item at position. */
    protected static void clickInItem(RecyclerView list, int position, int id) {
        pause();
        click(row(list, position), id);
    }

    /** Taps the view with the id under the root, a while after the last tap (the screens drop taps that come too fast). */
    protected static void tap(View root, int id) {
        pause();
        click(root, id);
    }

    /** Lets two seconds pass on the main looper's clock. */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int headers = list.getAdapter() instanceof BaseAdapter ? ((BaseAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** The fragment class that the last startContainerActivity asked for, or null. */
    protected static String nextContainerFragment() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(ContainerActivity.FRAGMENT);
    }

    /** The screen that the last startContainerActivity asked for, created and shown. */
    protected static ContainerActivity nextContainer() {
        return startedActivity(ContainerActivity.class);
    }

    /** The activity that an ARouter navigation started (ARouter runs its interceptors off the main thread). */
    protected static <T extends android.app.Activity> T routed(Class<T> type) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(type);
    }

    /** Taps the first visible view under the root whose text is exactly text. */
    protected static void clickText(View root, String text) {
        pause();
        View view = withText(root, text);
        assertNotNull("no view showing " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The search box of the page that holds the list: the nearest one among the list's ancestors. */
    protected static EditText searchAbove(View list) {
        View page = list;
        while (page.findViewById(R.id.filter_edit) == null) page = (View) page.getParent();
        return page.findViewById(R.id.filter_edit);
    }

    /** The content of the pop-up window shown last. */
    protected static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up window", window);
        return window.getContentView();
    }

    /** The dialog shown last. */
    protected static android.app.Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
