/*
 * Drives the teacher's cell screens, signed in as the teacher account. It covers the document
 * pages of ZjyTeacherResourceActivity and the browser hand-off and study statistics tab of
 * ZjyNewTeaResourceActivity. It also covers the in-class fragment that the resource service
 * creates for an H5 package. Requests are checked on the test server, while dialogs and started
 * intents are checked through Robolectric's shadows.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.webview.X5WebView;
import com.rallevel.resourcecenter.app.zjy.ZjyTeacherResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.ZjyNewTeaResourceActivity;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanResource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** A teacher showing a course cell. */
public class ZjyTeacherResourceTest extends ResourceTestSupport {

    /** RC-03: the teacher's cell (from the course directory) shows a document page by page. */
    @Test
    public void teacherTurnsTheDocumentsPages() {
        signIn(0);
        ZjyTeacherResourceActivity screen = route("/resource_center/ZjyTeacherResourceActivity",
                cellExtras(resource("文档", "第二章课件")), ZjyTeacherResourceActivity.class);
        awaitRequest("doc/status");
        idleUntil(() -> texts(screen).contains("1 / 3"));
        assertTrue(texts(screen).contains("第二章课件"));

        clickText(screen.getWindow().getDecorView(), "下一页");
        assertTrue(texts(screen).contains("2 / 3"));
    }

    /** RC-05: a link cell's title bar shows 浏览器, which hands the link's address to the system browser. */
    @Test
    public void linkCellOpensInTheBrowser() {
        signIn(0);
        BeanResource link = resource("链接", "行业标准");
        link.setLinkUrl(server.url() + "doc/standard.html");
        ZjyNewTeaResourceActivity screen = route("/resource_center/ZjyNewTeaResourceActivity",
                cellExtras(link), ZjyNewTeaResourceActivity.class);

        // 浏览器 first asks for confirmation in a SweetAlertDialog, and its confirm button is what
        // starts the browser intent.
        clickText(screen.getWindow().getDecorView(), "浏览器");
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();

        // The intent is read from the screen's own shadow, because the screen itself starts it.
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "doc/standard.html", browser.getDataString());
    }

    /** RC-12: the teacher's discussion has a study statistics tab: who studied the cell. */
    @Test
    public void statisticsTabShowsWhoStudiedTheCell() {
        // The tab and its first page both ask for the cell's data, and the answer that lands last names the tabs:
        // the answers come back in the order asked, as on one connection.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        signIn(0);
        ZjyNewTeaResourceActivity screen = route("/resource_center/ZjyNewTeaResourceActivity",
                cellExtras(resource("文档", "第二章课件")), ZjyNewTeaResourceActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_discuss);
        // Index 4 is the fifth tab. Selecting it sends getCourseData with the cell's id, and the
        // idle lets that selection's work run.
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("cell01", awaitRequest("NewMobileAPI/assistteacher/getCourseData").form().get("cellId"));
        // The counts 已学( 2 ) and 未学( 1 ) come from the fixture answer to getCourseData.
        idleUntil(() -> texts(screen).contains("已学( 2 )"));
        assertTrue(texts(screen).contains("未学( 1 )"));
    }

    /** RC-13: ResourceService's in-class fragment shows an H5 package cell from its entry page. */
    @Test
    public void teachSourceFragmentOpensAnH5Package() {
        signIn(0);
        BeanResource ziph = resource("ziph", "仿真实训");
        // The fragment is created through the service interface instead of a route, from the cell
        // JSON and the course and class ids.
        Fragment fragment = ServiceFactory.getInstance().getResService()
                .newTeachSourceFragment(new Gson().toJson(ziph), "course01", "class01");
        // A bare FragmentActivity hosts it in android.R.id.content. commitNow attaches it at once,
        // so its views exist before the looper is idled.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        X5WebView web = find(host.getWindow().getDecorView());
        assertEquals(server.url() + "doc/index.html", web.getUrl());
    }

    /**
     * Depth-first search for the first X5WebView under the view, whether visible or not; null if
     * there is none.
     */
    private static X5WebView find(android.view.View view) {
        if (view instanceof X5WebView) {
            return (X5WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                X5WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
