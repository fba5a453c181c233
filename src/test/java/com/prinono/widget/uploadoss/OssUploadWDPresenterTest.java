/*
 * Runs a micro-lesson upload end to end. A small file is written into the micro-lesson cache
 * folder, the lesson screen's local tab lists it, and the row's operation and upload buttons start
 * the batch. The test then waits for the STS signature request and the lesson save request on the
 * local server. It checks that the file went up by PUT to a path under /ykt/doc/ with a numeric
 * prefix and an x-oss-callback header, and that the callback was hit. Finally, the progress dialog
 * must have counted one of one and closed, followed by a toast.
 */
package com.prinono.widget.uploadoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.microlesson.MicrolFragment;
import com.rallevel.usercenter.app.microlesson.local.LocalFragment;
import com.seltavex.compentservice.upload.oss.OSSWrapper;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.utils.Cache_Url;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.ApiServer;

/**
 * APP-13: a teacher uploads a recorded micro-lesson; the batch gets STS credentials from the
 * platform and puts the file at the OSS endpoint of that answer, counting the files done.
 */
public class OssUploadWDPresenterTest extends UserCenterTestSupport {

    @Test
    public void lessonIsPutAtTheStsEndpointAndCounted() throws Exception {
        // credentials kept from an earlier upload in this process would skip the STS request
        OSSWrapper.getInstance().setClient(null);
        File lesson = new File(Cache_Url.Microl_CACHE, "课堂小结.mp4");
        lesson.getParentFile().mkdirs();
        // The file holds only four bytes, since the assertions look at its name, not its data.
        Files.write(lesson.toPath(), new byte[]{0, 0, 0, 24});

        signIn(0);
        ContainerActivity lessons = container(MicrolFragment.class, null);
        LocalFragment local = null;
        // The local tab is a child fragment of the lesson fragment, so it is found by type. If
        // none matches, local stays null and the next assertion fails.
        for (Fragment page : fragmentOf(lessons).getChildFragmentManager().getFragments()) {
            if (page instanceof LocalFragment) local = (LocalFragment) page;
        }
        assertNotNull(local);
        RecyclerView list = local.getView().findViewById(R.id.rv_list);
        // the folder is scanned on a thread of its own: until then the list's only row is the empty view
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.operation) != null);
        // The upload button is reached through the row's operation button, so the two taps must
        // come in this order.
        tap(list.getChildAt(0), R.id.operation);
        tap(list.getChildAt(0), R.id.upload);
        // The dialog is taken right after the tap, so its title and showing state can be read once
        // the batch has ended.
        SweetAlertDialog progress = sweetDialog();

        awaitRequest("newmobileapi/AssistTeacher/getSTSAssumeSignature");
        awaitRequest("newmobileapi/MicroLesson/saveTeaMicroLessonData");
        ApiServer.Request put = server.last("-课堂小结.mp4");
        assertEquals("PUT", put.method);
        assertTrue(put.path, put.path.matches("/ykt/doc/\\d+-课堂小结\\.mp4"));
        assertNotNull(put.headers.get("x-oss-callback"));
        assertNotNull(server.last("oss/callback"));
        assertEquals("请稍候(1/1)……", progress.getTitleText());
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.showedToast("微课《课堂小结.mp4》已上传至云端"));
        lesson.delete();
    }

}
