/*
 * Opens the page screens by route and checks what each loads or shows. WebActivity, PicActivity
 * and SharedActivity receive the same server address and a title through page(), and the tests
 * read the address back from the WebView's shadow. SharedActivity is then driven through its
 * JavaScript bridge until a share chooser starts. TextActivity gets HTML in the address extra,
 * OpenOfficeActivity is built from a VIEW intent on a cached file, and WebActivity gets a photo
 * result through onActivityResult.
 */
package com.rallevel.webcenter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rallevel.webcenter.WebCenterTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** The in-app web page, the page that can be shared and a block of HTML text. */
public class WebPagesTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        return "webcenter/pages";
    }

    /**
     * Fails with "no web view" when the tree holds none, instead of a null pointer later.
     */
    private static WebView webViewOf(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView());
        assertNotNull("no web view", web);
        return web;
    }

    /**
     * Depth-first, children in index order; returns the first WebView found, subclasses included,
     * or null when no view matches.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the title differs between the tests; the address always points at notice.html on the
     * server.
     */
    private Bundle page(String title) {
        Bundle extras = new Bundle();
        extras.putString("ykt_url", server.url() + "notice.html");
        extras.putString("ykt_course_title", title);
        return extras;
    }

    /** WC-54: a page opens inside the program under its title. */
    @Test
    public void pageOpensInTheProgram() {
        WebActivity web = route("/web_center/WebActivity", page("通知公告"), WebActivity.class);
        assertTrue(texts(web).contains("通知公告"));
        assertEquals(server.url() + "notice.html", shadowOf(webViewOf(web)).getLastLoadedUrl());
    }

    /** The scanner's route (/web_center/PicActivity) opens the scanned address the same way. */
    @Test
    public void scannedAddressOpensAsAPage() {
        PicActivity web = route("/web_center/PicActivity", page("拍照讲解"), PicActivity.class);
        assertTrue(texts(web).contains("拍照讲解"));
        assertEquals(server.url() + "notice.html", shadowOf(webViewOf(web)).getLastLoadedUrl());
    }

    /** WC-55: a page that asks to be shared opens the system's share sheet with its link. */
    @Test
    public void pageIsShared() throws Exception {
        SharedActivity web = route("/web_center/SharedActivity", page("活动报名"), SharedActivity.class);
        assertTrue(texts(web).contains("活动报名"));
        assertEquals(server.url() + "notice.html", shadowOf(webViewOf(web)).getLastLoadedUrl());

        // The bridge registered under "messageHandlers" is called by reflection, as the page's
        // script would call it; setAccessible lets the call go through even when the class or
        // method is not public.
        Object bridge = shadowOf(webViewOf(web)).getJavascriptInterface("messageHandlers");
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        // The "methods" value Share picks the action; url and describe are the values expected
        // back in the shared text, and imageUrl is left empty.
        post.invoke(bridge, "{\"methods\":\"Share\",\"params\":{\"imageUrl\":\"\",\"url\":\"https://example.org/act\","
                + "\"title\":\"活动报名\",\"describe\":\"欢迎参加\"}}");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the link and description are
        // read from that intent's EXTRA_TEXT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://example.org/act"));
        assertTrue(text, text.contains("欢迎参加"));
    }

    /** WC-56: a block of HTML text is shown as text. */
    @Test
    public void htmlTextIsShown() {
        Bundle extras = new Bundle();
        // The markup travels in the same "ykt_url" extra the page screens read as an address.
        extras.putString("ykt_url", "<p>国庆节放假通知</p>");
        extras.putString("ykt_course_title", "通知");
        TextActivity text = route("/web_center/TextActivity", extras, TextActivity.class);
        assertTrue(texts(text).contains("国庆节放假通知"));
        assertTrue(texts(text).contains("通知"));
    }

    /** WC-57: a document that another app sends opens in the document reader under its name. */
    @Test
    public void documentFromAnotherAppOpens() throws Exception {
        // The file holds only a PDF header, so the test checks the title and the reader view, not
        // any rendered page.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "课程大纲.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes());
        // A VIEW intent with a file Uri, the way another app hands over a document; the title is
        // expected without the ".pdf" ending.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.fromFile(file));
        com.rallevel.webcenter.OpenOfficeActivity office = org.robolectric.Robolectric
                .buildActivity(com.rallevel.webcenter.OpenOfficeActivity.class, view).setup().get();
        assertTrue(texts(office).contains("课程大纲"));
        ViewGroup content = office.findViewById(com.rallevel.webcenter.R.id.fl_content);
        // The reader view is expected as the last child, after whatever the layout already placed
        // in fl_content.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof com.tencent.smtt.sdk.TbsReaderView);
    }

    /** WC-54: a photo picked for the page's file input reaches the page as a file address. */
    @Test
    public void pickedPhotoReachesThePage() throws Exception {
        WebActivity web = route("/web_center/WebActivity", page("通知公告"), WebActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A one-slot array lets the lambda store the result, since a lambda may only capture
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        web.valueCallback = uris -> chosen[0] = uris;
        // The picker's result is delivered by calling onActivityResult directly, with the photo's
        // file Uri as the Intent data.
        web.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> chosen[0] != null);
        assertEquals("file", chosen[0][0].getScheme());
    }
}
