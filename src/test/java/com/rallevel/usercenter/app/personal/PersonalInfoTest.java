/*
 * Tests the personal information fragment hosted in a ContainerActivity. open signs in the
 * teacher, shows the fragment and waits for its getUserInfo request, so every test starts from a
 * loaded profile. Saving sends the edited fields as a JSON string in the form's data field. The
 * avatar test follows a picked photo from the picture picker through the STS request, the upload
 * and updateAvator, and listens on EventBus for the update event.
 */
package com.rallevel.usercenter.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.imagepicker.filepicker.filter.entity.ImageFile;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The personal information screen that the Me tab's profile card opens. */
public class PersonalInfoTest extends UserCenterTestSupport {

    /**
     * JUnit creates the folder before each test and deletes it afterwards, photo included.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Keeps the keys of the events that the screen posts. */
    public static class Keys {
        final List<String> keys = new ArrayList<>();

        /**
         * EventBus needs the class and this method to be public; while registered it receives
         * every MessageEvent posted, not only this screen's.
         */
        @Subscribe
        public void on(MessageEvent event) {
            keys.add(event.getKey());
        }
    }

    private ContainerActivity open() {
        signIn(0);
        ContainerActivity screen = container(PersonalInfoFragment.class, null);
        // Waiting here makes sure the profile answer has arrived before any text is read; the id
        // sent must be the signed-in teacher's.
        assertEquals("tea001", awaitRequest("newmobileapi/mobilelogin/getUserInfo").form().get("userId"));
        return screen;
    }

    /** UC-12: the platform's profile is shown; the changed e-mail is saved with the rest. */
    @Test
    public void profileIsShownAndSaved() {
        ContainerActivity screen = open();
        String shown = texts(screen);
        assertTrue(shown.contains("李老师"));
        assertTrue(shown.contains("13800000001"));
        assertTrue(shown.contains("T2020001"));

        type(screen, R.id.tv_email, "li@example.com");
        tap(screen, R.id.btn_confirm);

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/editUserInfo").form();
        assertEquals("tea001", form.get("userId"));
        // data holds a JSON object as a string, so it is parsed before its fields are compared.
        JsonObject data = JsonParser.parseString(form.get("data")).getAsJsonObject();
        assertEquals("li@example.com", data.get("Email").getAsString());
        assertEquals("13800000001", data.get("Mobile").getAsString());
        // Mobile and QQ were never typed: they are the loaded profile's values, sent back
        // unchanged along with the new e-mail.
        assertEquals("10001", data.get("QQ").getAsString());
        assertEquals("保存成功", toast());
    }

    /** A malformed e-mail is refused before anything is sent. */
    @Test
    public void malformedEmailIsRefused() {
        ContainerActivity screen = open();
        type(screen, R.id.tv_email, "li-at-example");
        tap(screen, R.id.btn_confirm);
        assertEquals("请填写正确的邮箱地址", toast());
    }

    /** UC-13: a picked photo goes to OSS (asking for STS first); its address becomes the avatar. */
    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        ContainerActivity screen = open();
        Keys listener = new Keys();
        // Registered before the tap so that the event posted at the end of the upload is caught.
        EventBus.getDefault().register(listener);
        tap(screen, R.id.rlEditUserInfo);

        // The edit row starts the picker for a result; Robolectric records that intent so the test
        // can answer it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the picture picker was opened", picker);
        File photo = folder.newFile("me.jpg");
        // Three bytes give the upload a real, non-empty file to read.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getPath());
        ArrayList<ImageFile> files = new ArrayList<>();
        files.add(picked);
        // The pick is answered with RESULT_OK and a list of ImageFile entries under the
        // ResultPickImage extra, each holding a file path.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", files));
        // The STS signature is requested before the photo is put at OSS.
        assertNotNull(awaitRequest("newmobileapi/AssistTeacher/getSTSAssumeSignature"));

        Map<String, String> form = awaitRequest("newmobileapi/mobilelogin/updateAvator").form();
        // the platform's callback answer for the photo put at OSS
        String key = server.last("-me.jpg").path.substring("/ykt/".length());
        // The key is the doc folder, digits, a dash and the file name, e.g. doc/1700-me.jpg.
        assertTrue(key, key.matches("doc/\\d+-me\\.jpg"));
        assertEquals(key, form.get("avator"));
        assertEquals("2", form.get("sourceType"));
        // The stored avatar is the server's address plus ykt/ and the key, the same place the
        // upload went.
        assertEquals(server.url() + "ykt/" + key, GlobalVariables.getUserAvatar());
        assertTrue(listener.keys.contains("ykt_update_user_info"));
        EventBus.getDefault().unregister(listener);
    }
}
