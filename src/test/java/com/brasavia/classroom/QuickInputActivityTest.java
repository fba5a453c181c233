/*
 * Checks the remote typing screen. The test signs in, starts the connection service to the test
 * box, waits for its reqenter request and then opens QuickInputActivity through its route. Opening
 * the page is expected to send inputstart with cmd 1. Edits to the EditText are then sent as box
 * messages: new text as inputstr with the content percent-encoded, removed text as del, and the
 * Enter button as enter.
 */
package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.brasavia.classroom.connect.NsConnectService;
import com.rallevel.screencenter.R;

import org.junit.Test;

import java.time.Duration;

/** Typing on the big screen from the phone (/screen_center/QuickInputActivity). */
public class QuickInputActivityTest extends ClassroomBoxTestSupport {

    /** CR-14: with the phone on the big screen, what the teacher types is sent to the box. */
    @Test
    public void typedTextGoesToTheBigScreen() {
        signIn(0);
        NsConnectService.startConnect(org.robolectric.RuntimeEnvironment.getApplication(), boxModel());
        runStartedService(NsConnectService.class);
        // A timeout of 0 only checks what has already arrived, so idleUntil repeats the check
        // while the main looper runs until the reqenter request is seen.
        idleUntil(() -> box.awaitReceived(v -> v.contains("\"reqenter\""), 0) != null);

        QuickInputActivity input = route("/screen_center/QuickInputActivity", new Bundle(), QuickInputActivity.class);
        assertNotNull(box.awaitReceived(v -> v.contains("\"sortid\":\"inputstart\"") && v.contains("\"cmd\":\"1\""), 2000));
        // The teacher starts typing a moment after the page opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) input.findViewById(R.id.edt_Input)).setText("你好");
        runUntil(() -> box.awaitReceived(v -> v.contains("\"inputstr\""), 0) != null);

        // The typed content is matched in its percent-encoded form.
        assertNotNull(box.awaitReceived(v -> v.contains("\"content\":\"%E4%BD%A0%E5%A5%BD\""), 0));
    }

    /** CR-14: clearing the field at once erases all of it on the big screen, and 发送 sends an enter. */
    @Test
    public void clearedFieldIsErasedAndSendGivesEnter() {
        signIn(0);
        NsConnectService.startConnect(org.robolectric.RuntimeEnvironment.getApplication(), boxModel());
        runStartedService(NsConnectService.class);
        idleUntil(() -> box.awaitReceived(v -> v.contains("\"reqenter\""), 0) != null);
        QuickInputActivity input = route("/screen_center/QuickInputActivity", new Bundle(), QuickInputActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EditText field = input.findViewById(R.id.edt_Input);
        field.setText("你好");
        runUntil(() -> box.awaitReceived(v -> v.contains("\"inputstr\""), 0) != null);

        // Emptying the field in one step must produce a del message.
        field.setText("");
        runUntil(() -> box.awaitReceived(v -> v.contains("\"del\""), 0) != null);
        input.findViewById(R.id.btn_Enter).performClick();
        runUntil(() -> box.awaitReceived(v -> v.contains("\"enter\""), 0) != null);

        // In everything the box received, two del messages and a single inputstr are expected, so
        // clearing the field must not send the text again.
        assertEquals(2, box.received().stream().filter(v -> v.contains("\"del\"")).count());
        assertEquals(1, box.received().stream().filter(v -> v.contains("\"inputstr\"")).count());
    }
}
