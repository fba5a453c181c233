/*
 * Drives a list fragment inside ContainerActivity through its page states, with requests answered
 * by a local ApiServer. setUp points HttpConstant at that server and makes RxJava's io scheduler a
 * TestScheduler. A request started when the fragment enters its loading page therefore waits until
 * answer() runs the io work and then idles the main looper, where the answer reaches the observer.
 * find() walks the decor view tree to reach the PageStateView, and tearDown puts the plugins back
 * before stopping the server.
 */
package com.seltavex.libraryframework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.mvp.BaseView;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import standin.server.ApiServer;

/**
 * A list screen opened through startContainerActivity's intent: the loading state shows a spinner
 * over the content, the answer switches to the content, a failed request to the failure text.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityPageStateTest {

    interface Api {
        /**
         * With this header the call reaches the server under /zjy, so courses("list") arrives as
         * /zjy/course/list, which the first test checks.
         */
        @Headers("url_name:zjy")
        @GET("course/{name}")
        Observable<JsonObject> courses(@Path("name") String name);
    }

    public static class CoursePresenter extends BasePresenterImpl<BaseView> {
        void load(String name) {
            // schedulersTransformer puts the call on the io scheduler that setUp replaced, so
            // nothing is sent until a test triggers it. A success switches the view to the normal
            // page, and a failure goes to BaseObserver, which puts up the error text that the last
            // test reads.
            RetrofitClient.getInstance().create(Api.class).courses(name)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<>(getView(), answer -> getView().setCurrentPage(PageType.normal)));
        }
    }

    public static class CourseFragment extends BaseMvpFragment<CoursePresenter> {
        @Override
        protected int setLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        protected void initPresenter() {
            mPresenter = new CoursePresenter();
        }

        @Override
        public void showMessage(String message) {
            showToast(message);
        }

        @Override
        public void setCurrentPage(PageType pageType) {
            // Loading is the only page that starts a request, and it does so after the base
            // handling has run; the name comes from the bundle that start() passed through
            // ContainerActivity.newIntent.
            super.setCurrentPage(pageType);
            if (pageType == PageType.loading) {
                mPresenter.load(getArguments().getString("name"));
            }
        }
    }

    private ApiServer server;
    /** Runs the io work when the test says, so the loading state can be seen first. */
    private final TestScheduler io = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(new File(getClass().getResource("/libraryframework").toURI())).start();
        HttpConstant.setServer(server.url());
        // Every lookup of the io scheduler now returns the test scheduler, so io work waits for
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    @After
    public void tearDown() {
        // Resetting first gives later tests the real io scheduler back even if stopping the server
        // throws.
        RxJavaPlugins.reset();
        server.stop();
    }

    private PageStateView open(String name) {
        return find(start(name).get().getWindow().getDecorView());
    }

    private ActivityController<ContainerActivity> start(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        Intent intent = ContainerActivity.newIntent(RuntimeEnvironment.getApplication(),
                CourseFragment.class.getCanonicalName(), bundle);
        // setup() takes the activity to a resumed, visible screen, so the fragment's first page is
        // already showing when this returns.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    /**
     * Searches depth-first in child order and returns the first PageStateView found, or null when
     * the tree has none.
     */
    private static PageStateView find(View view) {
        if (view instanceof PageStateView) {
            return (PageStateView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PageStateView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the request, then delivers its answer on the main thread. */
    private void answer() {
        io.triggerActions();
        // Both steps are needed: the io work only queues the answer for the main thread, and the
        // page stays on loading until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingShowsTheSpinnerThenTheContent() throws Exception {
        PageStateView state = open("list");

        // No io work has run yet, so the state view is still showing its first child, a
        // ProgressBar.
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.VISIBLE, state.getChildAt(0).getVisibility());
        assertTrue(state.getChildAt(0) instanceof ProgressBar);

        answer();
        // The normal page hides the state view as a whole, leaving the fragment's layout in sight.
        assertEquals(View.GONE, state.getVisibility());
        assertEquals("/zjy/course/list", server.requests().get(0).path);
    }

    /** A turned screen is built again around the fragment it kept, which shows its page again. */
    @Test
    public void turnedScreenShowsItsFragmentAgain() throws Exception {
        ActivityController<ContainerActivity> controller = start("list");
        answer();

        // The page view has to be searched for again in the new window, and a second answer() lets
        // the request made by the rebuilt page finish.
        controller.recreate();
        answer();
        assertEquals(View.GONE, find(controller.get().getWindow().getDecorView()).getVisibility());
    }

    @Test
    public void failedRequestShowsTheFailureText() throws Exception {
        PageStateView state = open("missing");

        answer();
        // Child 1 holds the message; the request for the missing course fails, so the state view
        // stays visible and shows PageStateView.TEXT_ERROR.
        TextView message = (TextView) state.getChildAt(1);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(PageStateView.TEXT_ERROR, message.getText().toString());
    }
}
