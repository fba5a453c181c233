package com.seltavex.ykt.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.http.HttpConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.ApiServer;

/**
 * Base of the program's Robolectric tests: the real Application, the stand-in server serving the test's
 * fixtures (src/test/resources/FIXTURES), and what a user does: open a route or a container screen, wait for
 * the answer, read and tap the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ApiServer server;

    /** The folder under src/test/resources that the stand-in server answers from. */
    protected abstract String fixtures();

    /**
     * ARouter starts once per test JVM and keeps the first test's Application for the navigations that name no
     * context: this test's Application is the one that starts screens.
     */
    @Before
    public void routeThroughThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Cache_Url computes its folders once per JVM from the first test's external storage; each test has its own.
     */
    @Before
    public void photosInThisTestsStorage() {
        String base = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Ykt";
        com.seltavex.libraryframework.utils.Cache_Url.PHOTO_PATH = base + File.separator + "photo";
        com.seltavex.libraryframework.utils.Cache_Url.CAMERA_PHOTO_PATH = base + File.separator + "photo/temp_camera.jpg";
    }

    /**
     * EventBus's default bus lives as long as the test JVM and keeps the screens of earlier tests (never destroyed)
     * as subscribers, which would answer this test's events with requests of their own: each test has a bus of its own.
     * Its main-thread poster also stops for good when a test ends with a background thread's event queued (the next
     * test's looper starts empty, the poster still waits for its message), so no screen would hear such events again.
     */
    @Before
    public void eventsReachThisTestsScreens() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(new File(AppTestSupport.class.getResource("/" + fixtures()).toURI())).start();
        HttpConstant.setServer(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Restarts the stand-in server on a folder of its own that holds only the path's answer; returns the answer's file. */
    protected File serveOnly(String path, String json) throws java.io.IOException {
        File data = Files.createTempDirectory("answers").toFile();
        File answer = new File(data, path + ".json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new ApiServer(data).start();
        HttpConstant.setServer(server.url());
        return answer;
    }

    /** From now on each request waits in the list until the test sends it (the scheduler is reset after the test). */
    protected static List<Runnable> holdRequests() {
        List<Runnable> requests = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(requests::add));
        return requests;
    }

    /** Sends the first request waiting, and lets its answer reach the screen. */
    protected static void send(List<Runnable> requests) {
        requests.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the two texts into the search one after the other, before the first one's answer, and waits until
     * the path has answered that many requests in all and the last answer has reached the screen.
     */
    protected void typeTwice(TextView search, String first, String second, String path, int answered) {
        search.setText(first);
        search.setText(second);
        idleUntil(() -> server.requests().stream().filter(r -> r.path.endsWith(path) && r.answered).count() == answered);
        awaitRequest(path);
    }

    /** Signs a user in as login would: role 1 student, 0 teacher. */
    protected static void signIn(int role) {
        UserEntity user = new UserEntity();
        user.setUserId(role == 1 ? "stu001" : "tea001");
        user.setUserName(role == 1 ? "student01" : "teacher01");
        user.setDisplayName(role == 1 ? "张同学" : "李老师");
        user.setUserType(role == 1 ? 1 : 2);
        user.setSchoolId("school01");
        user.setSchoolName("示范职业学院");
        user.setNewToken("token-" + role);
        GlobalVariables.setLocalUserInfo(user);
        GlobalVariables.setLoginRole(role);
        GlobalVariables.setRole(role);
        GlobalVariables.setIsFirstLogin(false);
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the request whose path ends with the tail, then lets its answer reach the screen. */
    protected ApiServer.Request awaitRequest(String pathTail) {
        idleUntil(() -> server.last(pathTail) != null && server.last(pathTail).answered);
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server.last(pathTail);
    }

    /** The activity that the program started last, created and shown. */
    protected static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens an ARouter path as the program does, and returns the activity it started. */
    protected static <T extends Activity> T route(String path, Bundle extras, Class<T> type) {
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        return startedActivity(type);
    }

    /** Opens a fragment the way startContainerActivity does. */
    protected static ContainerActivity container(Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), fragment.getCanonicalName(), args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static Fragment fragmentOf(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The first view of the type under the root, or null. */
    protected static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Taps the view with the id under the root and lets the main looper run. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view with that id", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The local question page that the web view loaded is there in the assets, and it (with the scripts beside it
     * that it includes) defines each function that its screen calls on it.
     */
    protected static void assertPageDefines(WebView web, String... functions) {
        assertPageDefines(shadowOf(web).getLastLoadedUrl(), functions);
    }

    /** As above, for the page's address as the screen loaded it. */
    protected static void assertPageDefines(String url, String... functions) {
        String prefix = "file:///android_asset/";
        assertTrue("not a local page: " + url, url != null && url.startsWith(prefix));
        File page = new File("src/main/assets/" + url.substring(prefix.length()).replaceAll("[?#].*", ""));
        assertTrue("missing page " + page, page.isFile());
        try {
            StringBuilder code = new StringBuilder(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
            Matcher script = Pattern.compile("<script[^>]*\\ssrc=\"([^\"]+)\"").matcher(code.toString());
            while (script.find()) {
                File included = new File(page.getParentFile(), script.group(1));
                assertTrue("missing script " + included, included.isFile());
                code.append(new String(Files.readAllBytes(included.toPath()), StandardCharsets.UTF_8));
            }
            for (String function : functions) {
                assertTrue(page.getName() + " lacks " + function + "()", Pattern.compile(
                        "function\\s+" + function + "\\s*\\(|\\b" + function + "\\s*=\\s*function").matcher(code).find());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Calls a method of the page's bridge ("stu") as its page does, on a thread of the web view's own (not the main
     * thread), then lets the main looper run. What the method throws is thrown here.
     */
    protected static void callFromPage(WebView web, String method, Object... args) throws Throwable {
        Object bridge = shadowOf(web).getJavascriptInterface("stu");
        Method target = null;
        for (Method candidate : bridge.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) target = candidate;
        }
        Method call = target;
        call.setAccessible(true);
        Throwable[] failure = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                call.invoke(bridge, args);
            } catch (InvocationTargetException e) {
                failure[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                failure[0] = e;
            }
        });
        page.start();
        page.join();
        if (failure[0] != null) throw failure[0];
        shadowOf(Looper.getMainLooper()).idle();
    }
}
