/*
 * Follows the exam's identity check from its record button to the permission prompt and the
 * student's refusal. The check screen is opened through its route with the exam data as a JSON
 * extra, and its tap starts the permission library's bridge activity. That activity is then built
 * from the started intent, so its request can be read and answered with denials. After the main
 * looper runs, the dialog shown must name the four closed permissions in request order, and the
 * check screen must stay open.
 */
package com.prinono.widget.dynamicpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.student.exam.preventcheat.PreventCheatActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * APP-14: the exam's identity check asks for the camera, microphone and storage; a student who
 * refuses for good is told which permissions are off.
 */
public class PermissionToolTest extends WebCenterTestSupport {

    @Override
    protected String fixtures() {
        return "webcenter/student_exam";
    }

    @Test
    public void permanentDenialNamesTheClosedPermissions() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("ykt_bundle_data", "{\"examId\":\"ex01\",\"title\":\"期中考试\"}");
        PreventCheatActivity check = route("/web_center/PreventCheatActivity", extras, PreventCheatActivity.class);
        click(check.getWindow().getDecorView(), R.id.luzhi);

        // the prompt
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the queued intent off the application's list, unlike the
        // peek used only to wait for it.
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, prompt).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO"), Arrays.asList(asked.requestedPermissions));
        // the student refuses, and is not to be asked again
        int[] refused = new int[asked.requestedPermissions.length];
        // The result array is sized from the request so each permission gets one entry, and every
        // entry is denied, which is why the expected title names all four.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Idling the main looper runs what the result handling posted, so the dialog exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        SweetAlertDialog dialog = dialog();
        assertEquals("您关闭了[读内存][写内存][相机][麦克风]权限", dialog.getTitleText());
        assertFalse(check.isFinishing());
    }
}
