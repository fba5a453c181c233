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
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ApiServer;

/**
 * APP-13: a teacher uploads a recorded micro-lesson; the batch gets STS credentials from the
 * platform and puts the file at the OSS endpoint of that answer, counting the files done.
 */
public class OssUploadWDPresenterTest extends UserCenterTestSupport {

    /** OSS: keeps no objects, answers each put with what the platform's callback would return. */
    private HttpServer oss;
    private final List<String> puts = new CopyOnWriteArrayList<>();

    @After
    public void stopOss() {
        oss.stop(0);
    }

    @Test
    public void lessonIsPutAtTheStsEndpointAndCounted() throws Exception {
        oss = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        oss.createContext("/", exchange -> {
            puts.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().containsKey("x-oss-callback"));
            exchange.getRequestBody().readAllBytes();
            byte[] answer = "{\"code\":1,\"url\":\"doc/microl/lesson.mp4\",\"md5\":\"md5-1\",\"size\":4}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        oss.start();
        String endpoint = "http://127.0.0.1:" + oss.getAddress().getPort();
        File data = Files.createTempDirectory("oss").toFile();
        write(new File(data, "zjy/newmobileapi/AssistTeacher/getSTSAssumeSignature.json"), "{\"code\":1,\"EndPoint\":\"" + endpoint
                + "\",\"Bucket\":\"ykt\",\"Space\":\"microl\",\"AccessKeyId\":\"id\",\"AccessKeySecret\":\"secret\",\"SecurityToken\":\"token\","
                + "\"Expiration\":\"2099-01-01 00:00:00\",\"CallbackUrl\":\"" + endpoint + "/callback\",\"Identity\":\"tea001\"}");
        write(new File(data, "zjy/newmobileapi/MicroLesson/saveTeaMicroLessonData.json"), "{\"code\":1,\"msg\":\"保存成功\"}");
        server.stop();
        server = new ApiServer(data).start();
        HttpConstant.setServer(server.url());
        // credentials kept from an earlier upload in this process would skip the STS request
        OSSWrapper.getInstance().setClient(null);
        File lesson = new File(Cache_Url.Microl_CACHE, "课堂小结.mp4");
        lesson.getParentFile().mkdirs();
        Files.write(lesson.toPath(), new byte[]{0, 0, 0, 24});

        signIn(0);
        ContainerActivity lessons = container(MicrolFragment.class, null);
        LocalFragment local = null;
        for (Fragment page : fragmentOf(lessons).getChildFragmentManager().getFragments()) {
            if (page instanceof LocalFragment) local = (LocalFragment) page;
        }
        assertNotNull(local);
        RecyclerView list = local.getView().findViewById(R.id.rv_list);
        // the folder is scanned on a thread of its own: until then the list's only row is the empty view
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.operation) != null);
        tap(list.getChildAt(0), R.id.operation);
        tap(list.getChildAt(0), R.id.upload);
        SweetAlertDialog progress = sweetDialog();

        awaitRequest("newmobileapi/AssistTeacher/getSTSAssumeSignature");
        awaitRequest("newmobileapi/MicroLesson/saveTeaMicroLessonData");
        assertEquals(1, puts.size());
        assertTrue(puts.get(0), puts.get(0).matches("PUT /ykt/microl/\\d+-课堂小结\\.mp4 true"));
        assertEquals("请稍候(1/1)……", progress.getTitleText());
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.showedToast("微课《课堂小结.mp4》已上传至云端"));
        lesson.delete();
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
