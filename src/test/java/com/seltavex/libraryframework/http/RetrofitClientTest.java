/*
 * Checks how RetrofitClient routes requests against a local ApiServer whose recorded requests the
 * tests read back. A url_name header on a relative endpoint picks the path prefix and is not sent
 * on, while an endpoint with a full address still reaches the configured server.
 */
package com.seltavex.libraryframework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    interface Api {
        @Headers("url_name:mooc")
        @GET("course/list")
        Observable<JsonObject> moocCourses(@Query("page") int page);

        /**
         * The annotation carries a full address, yet the second test sees the request arrive at
         * the configured server with only its path kept.
         */
        @GET("http://203.0.113.10/safe.json")
        Observable<JsonObject> safe();
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(new File(getClass().getResource("/libraryframework").toURI())).start();
        HttpConstant.setServer(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void urlNameHeaderPicksTheBaseUrl() {
        Api api = RetrofitClient.getInstance().create(Api.class);

        JsonObject answer = api.moocCourses(2).blockingFirst();

        // The header value mooc became the /mooc prefix, the page query was kept as written, and
        // no url_name header reached the server.
        ApiServer.Request request = server.last("course/list");
        assertEquals("/mooc/course/list", request.path);
        assertEquals("page=2", request.query);
        assertNull(request.headers.get("url_name"));
        assertEquals("高等数学", answer.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void fixedAddressGoesToTheConfiguredServer() {
        JsonObject answer = RetrofitClient.getInstance().create(Api.class).safe().blockingFirst();

        assertEquals("/safe.json", server.requests().get(0).path);
        assertEquals("safe", answer.get("msg").getAsString());
    }
}
