/*
 * Runs the app's start path in one Robolectric test. It starts ApiServer over the sample data and
 * may store a sample user first. It then builds SplashActivity, clicks agree if a terms dialog is
 * showing, and follows up to five started activities, each built from the intent the previous
 * screen started. The last screen's visible texts go to standard output and its drawing to a PNG;
 * settle() after each step lets answers arrive and main-looper work run.
 */
package com.seltavex.ykt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.http.HttpConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.ApiServer;

/**
 * The program's start (README): SplashActivity with the real Application against the stand-in server and
 * stubs/sample-data, accepting the terms as a user would and following the screens the program opens; prints
 * the texts on the last screen and writes target/start.png. -Dstart.user=teacher|student signs in the sample
 * user first. Not a test of its own: run it with -Dtest=ProgramStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/sample-data")).start();
        HttpConstant.setServer(server.url());
        // The property is empty when absent, and an empty value skips the sign-in.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            String json = new String(Files.readAllBytes(new File("stubs/sample-data/users/" + user + ".json").toPath()), StandardCharsets.UTF_8);
            UserEntity entity = new Gson().fromJson(json, UserEntity.class);
            GlobalVariables.setLocalUserInfo(entity);
            // A userType of 1 stores 1 as both the login role and the role; any other value stores
            // 0 for both.
            int role = entity.getUserType() == 1 ? 1 : 0;
            GlobalVariables.setLoginRole(role);
            GlobalVariables.setRole(role);
        }
        // The user allows the storage that the program asks for after the terms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Dialog terms = ShadowDialog.getLatestDialog();
        // When there is no dialog, or it is no longer showing, both the click and the extra settle
        // are skipped.
        if (terms != null && terms.isShowing()) {
            View agree = terms.findViewById(R.id.tv_agree);
            if (agree != null) agree.performClick();
            settle();
        }
        // At most five hops, so screens that keep starting one another cannot loop forever; the
        // walk stops at the first screen that starts nothing.
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component names no class that could be built, so it also ends
            // the walk.
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            settle();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen: " + screen.getClass().getName());
        System.out.println(texts(root, new StringBuilder()));
        // Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a width or
        // height of zero when the root has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets requests answer and the main looper run for a while. */
    private static void settle() throws InterruptedException {
        // 100 rounds with 20 ms sleeps, about two seconds, so answers from the server's threads
        // can reach the looper between idles.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children, and empty texts
        // add no line.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
