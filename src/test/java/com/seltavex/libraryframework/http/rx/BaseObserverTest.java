/*
 * Shows how BaseObserver turns a failed request into what a BaseView displays. RecordingView keeps
 * every page and message it is given, and request() sends one call through exceptionTransformer
 * and checks that the success callback never ran. One test uses a server that answers 404 and the
 * other uses a port with nothing listening.
 */
package com.seltavex.libraryframework.http.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    interface Api {
        @Headers("url_name:zjy")
        @GET("course/missing")
        Observable<JsonObject> missing();
    }

    /** Records what the observer shows. */
    static class RecordingView implements BaseView {
        /**
         * Lists keep order and duplicates, so comparing with a one-element List.of also proves
         * that the page was set exactly once.
         */
        final List<PageType> pages = new ArrayList<>();
        final List<String> messages = new ArrayList<>();

        @Override
        public void setCurrentPage(PageType pageType) {
            pages.add(pageType);
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }
    }

    private RecordingView request() {
        RecordingView view = new RecordingView();
        List<JsonObject> answers = new ArrayList<>();
        // No scheduler transformer is composed, so the call completes on the test thread before
        // subscribe returns; the assertions right after it depend on that.
        RetrofitClient.getInstance().create(Api.class).missing()
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(view, answers::add));
        assertTrue(answers.isEmpty());
        return view;
    }

    @Test
    public void failingAnswerShowsTheErrorPage() throws Exception {
        ApiServer server = new ApiServer(new File(getClass().getResource("/libraryframework").toURI())).start();
        try {
            HttpConstant.setServer(server.url());

            RecordingView view = request();

            // The 404 answer leads to the error page once, with a message that contains the status
            // code.
            assertEquals(List.of(PageType.error), view.pages);
            assertTrue(view.messages.get(0), view.messages.get(0).contains("404"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void networkErrorShowsTheNoNetworkPage() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpConstant.setServer("http://127.0.0.1:" + closedPort + "/");

        RecordingView view = request();

        // A refused connection counts as no network rather than as the error page.
        assertEquals(List.of(PageType.noNetwork), view.pages);
        assertEquals("网络连接异常，请检查您的网络状态", view.messages.get(0));
    }
}
