/*
 * Uploads a five-byte file through OssUploadPresenter against a local ApiServer loaded with sample
 * data, whose STS answer names that same server as the OSS endpoint and callback. A recording view
 * collects the presenter's callbacks in order. Because the main looper is paused, the test idles
 * it in a loop while polling the server until both the PUT and the result callback have arrived,
 * then checks the STS request, the PUT path, the callback body and that the stored object reads
 * back.
 */
package com.seltavex.compentservice.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.PageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * APP-12: the presenter asks the platform for STS credentials and puts the file with the OSS SDK
 * at the endpoint of that answer, here the stand-in server, whose callback answer is the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OssUploadPresenterTest.App.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OssUploadPresenterTest {

    /**
     * Empty module hooks keep application start from doing any module setup.
     */
    public static class App extends BaseApplication {
        @Override
        public void initModuleApp(Application application) {
        }

        @Override
        public void initModuleData(Application application) {
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;

    private static class View implements OssUploadContract.IView {
        /**
         * Events in call order; progress is not recorded, so a clean upload yields exactly "start"
         * then the result.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void uploadStart() {
            events.add("start");
        }

        @Override
        public void uploadSuccess(BeanUploadedValue success) {
            events.add("success " + success.getUrl());
        }

        @Override
        public void uploadError(String errMsg) {
            events.add("error " + errMsg);
        }

        @Override
        public void uploading(int progress) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void setCurrentPage(PageType pageType) {
        }
    }

    @Before
    public void setUp() throws Exception {
        // the README's start data: its STS answer names this server as the OSS endpoint and callback
        server = new ApiServer(new File("stubs/sample-data")).start();
        // The presenter's requests go to this server, including the STS request.
        HttpConstant.setServer(server.url());
    }

    @After
    public void tearDown() {
        // Stops the server even when the test fails.
        server.stop();
    }

    @Test
    public void putsTheFileAtTheEndpointOfTheStsAnswer() throws Exception {
        File file = folder.newFile("note.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        View view = new View();
        OssUploadPresenter presenter = new OssUploadPresenter();
        presenter.setContext(BaseApplication.getInstance());
        presenter.takeView(view);

        presenter.simpleUploadFile(file);

        ApiServer.Request put = null;
        long end = System.currentTimeMillis() + 10000;
        // With the looper paused, main-thread callbacks run only when idled; each pass idles,
        // looks for a request whose path ends in "-note.txt", and sleeps so the upload threads can
        // progress, giving up after ten seconds.
        while (System.currentTimeMillis() < end && (put == null || view.events.size() < 2)) {
            shadowOf(Looper.getMainLooper()).idle();
            put = server.last("-note.txt");
            Thread.sleep(50);
        }
        assertNotNull(server.last("getSTSAssumeSignature"));
        assertNotNull("the file reached the OSS endpoint", put);
        assertEquals("PUT", put.method);
        // The object key is placed under doc/ in the bucket path.
        assertTrue(put.path, put.path.startsWith("/ykt/doc/"));
        assertEquals("start", view.events.get(0));
        // the platform's callback answer, with the object's key as its url
        assertEquals("success " + put.path.substring("/ykt/".length()), view.events.get(1));
        // size=5 matches the five bytes of "hello".
        assertTrue(server.last("oss/callback").body.contains("md5=5D41402ABC4B2A76B9719D911017C592&size=5"));
        // The leading slash of the path is dropped before it is appended to the server url, and a
        // GET returns what the PUT stored.
        try (InputStream in = new URL(server.url() + put.path.substring(1)).openStream()) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
