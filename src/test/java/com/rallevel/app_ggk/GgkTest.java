/*
 * Drives the portal and e-exam screens through their routes against a local server loaded with the
 * app_ggk data. No page is really loaded. pageStarted fires the web client's start hook, and
 * callPage posts a JSON message to the page's message handler, so each bridge method is reached as
 * a page would call it. openExams waits for the head info request before a test goes on. Camera
 * and album steps are answered through Robolectric's started-for-result intents.
 */
package com.rallevel.app_ggk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.prinono.widget.fastscan.QRCodeEncoder;
import com.rallevel.app_ggk.app.e_exam.doexam.EExamActivity;
import com.rallevel.app_ggk.app.e_exam.scan.ScanActivity;
import com.rallevel.app_mooc.CourseTestSupport;
import com.seltavex.libraryframework.http.HttpConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import standin.server.ApiServer;

/** The YLXY portal and the e-exam, opened by the program's /ggk routes. */
public class GgkTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_ggk";
    }

    /** The page at the url starts showing in the web view, as when it is loaded. */
    static void pageStarted(WebView web, String url) {
        // The client's onPageStarted is called by hand with no favicon, and the looper is idled so
        // whatever the hook posts runs before the caller goes on.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** GK-01: the portal opens its home page; the page's SetAuthCookie signs the user in again. */
    @Test
    public void portalOpensItsHomeAndRenewsTheSession() throws Exception {
        signIn(1);
        MainActivity activity = route("/ggk/GGkActivity", new Bundle(), MainActivity.class);
        WebView web = webView(content(activity));
        assertNotNull(web);
        assertEquals(HttpConstant.BASE_GGK_URL + "mobile/home", shadowOf(web).getLastLoadedUrl());
        pageStarted(web, shadowOf(web).getLastLoadedUrl());

        // The message names SetAuthCookie. The renewed sign-in it causes is checked through the
        // form of the request the server gets: the signed-in user's name and source type 2.
        callPage(web, "messageHandlers", "postMessage", "{\"methods\":\"SetAuthCookie\"}");

        ApiServer.Request login = awaitRequest("zjy/newMobileAPI/MobileLogin/newSignIn");
        assertEquals("student01", login.form().get("userName"));
        assertEquals("2", login.form().get("sourceType"));
    }

    private EExamActivity openExams() {
        // Each exam test starts only after the screen's head info request has reached the server.
        EExamActivity activity = route("/ggk/EExamActivity", new Bundle(), EExamActivity.class);
        awaitRequest("exam/common/LocalStorage/getHeadInfo");
        return activity;
    }

    /** GK-02: a scanned e-exam QR code (here read from an album picture) opens that exam. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAnExamCode() throws Exception {
        signIn(1);
        EExamActivity exams = openExams();
        tapText(content(exams), "扫一扫");
        ScanActivity scan = startedActivity(ScanActivity.class);
        tap(content(scan), R.id.ll_album);
        // Tapping the album starts a pick for a result, and its intent is kept so the answer can
        // be sent back to that same request.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        String exam = HttpConstant.BASE_EXAM_URL + "mobile/exam?id=we1";
        // The exam URL is encoded into a PNG in the cache folder, and the album's answer is a file
        // URI to it, so the scan screen reads a real picture.
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exam-code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            QRCodeEncoder.syncEncodeQRCode(exam, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));

        // The looper is idled until the scan screen finishes, after which the exam screen's web
        // view must have loaded the scanned URL.
        idleUntil(scan::isFinishing);
        assertEquals(exam, shadowOf(webView(content(exams))).getLastLoadedUrl());
    }

    /** GK-03: the e-exam signed in shows the exam site; a snapshot the page asks for opens the camera. */
    @Test
    public void examSiteTakesSnapshotsWithTheCamera() throws Exception {
        signIn(1);
        EExamActivity exams = openExams();
        assertTrue(texts(exams).contains("在线考试 - 张同学"));
        WebView web = webView(content(exams));
        assertEquals(HttpConstant.BASE_EXAM_URL, shadowOf(web).getLastLoadedUrl());

        // The JSON field is itself a JSON string, escaped twice, carrying the student and exam ids
        // the snapshot is for.
        callPage(web, "messageHandlers", "postMessage",
                "{\"methods\":\"cameraCut\",\"JSON\":\"{\\\"workExamStuId\\\":\\\"ws1\\\",\\\"workExamId\\\":\\\"we1\\\"}\"}");
        ShadowActivity.IntentForResult camera = shadowOf(exams).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent must carry an output URI for the camera to write the picture to.
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // A cancelled capture with no data gives the failure toast.
        shadowOf(exams).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("拍照失败", toast());
    }

    /** A snapshot whose saving fails ends there: the page's next snapshot opens the camera again. */
    @Test
    public void snapshotAskedAgainAfterItsSavingFails() throws Exception {
        // FileProvider keeps the folders of the JVM's first test; this test's camera file lies in its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is made accessible and then read with a null
        // target.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        signIn(1);
        EExamActivity exams = openExams();
        WebView web = webView(content(exams));
        String cameraCut = "{\"methods\":\"cameraCut\",\"JSON\":\"{\\\"workExamStuId\\\":\\\"ws1\\\",\\\"workExamId\\\":\\\"we1\\\"}\"}";
        callPage(web, "messageHandlers", "postMessage", cameraCut);
        // cameraOpened empties the queue of started-for-result intents, so the later check sees
        // only starts made after this one.
        assertTrue(cameraOpened(exams));

        // As EExamPresenter.saveCamera reports a snapshot the server did not save.
        exams.showMessage("保存失败");
        callPage(web, "messageHandlers", "postMessage", cameraCut);

        // The first capture intent was drained above, so this true can come only from the second
        // cameraCut.
        assertTrue(cameraOpened(exams));
    }

    /** Whether the screen opened the camera since this was last asked. */
    private static boolean cameraOpened(Activity screen) {
        // Drains every pending started-for-result intent of the screen, so a repeated call reports
        // only new starts. The result is true if any of them is an image capture; for example, a
        // pick followed by a capture gives true.
        boolean opened = false;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            opened |= MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction());
        }
        return opened;
    }
}
