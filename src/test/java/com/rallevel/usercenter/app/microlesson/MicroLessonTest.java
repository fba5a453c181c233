package com.rallevel.usercenter.app.microlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.microlesson.local.LocalFragment;
import com.seltavex.compentservice.upload.oss.OSSWrapper;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.utils.Cache_Url;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.server.ApiServer;

/** A teacher's micro-lessons (我的微课): recorded on this phone, and in the cloud. */
public class MicroLessonTest extends UserCenterTestSupport {

    private ContainerActivity open(int page) {
        signIn(0);
        ContainerActivity lessons = container(MicrolFragment.class, null);
        ((ViewPager) lessons.findViewById(R.id.view_pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return lessons;
    }

    private static Fragment page(ContainerActivity lessons, Class<?> type) {
        for (Fragment f : fragmentOf(lessons).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        for (Fragment f : fragmentOf(lessons).getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The page's list once it shows its lessons (until then its only row is the empty view). */
    private static RecyclerView listOf(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.operation) != null);
        return list;
    }

    /** Empties the phone's micro-lesson folder, which outlives a test. */
    @org.junit.Before
    public void emptyLessonFolder() {
        File[] left = new File(Cache_Url.Microl_CACHE).listFiles();
        if (left != null) {
            for (File file : left) {
                file.delete();
            }
        }
    }

    private static File recorded(String name) throws Exception {
        File dir = new File(Cache_Url.Microl_CACHE);
        dir.mkdirs();
        File lesson = new File(dir, name);
        Files.write(lesson.toPath(), new byte[]{0, 0, 0, 24});
        return lesson;
    }

    /** UC-28: a lesson recorded on the phone is listed and renamed. */
    @Test
    public void localLessonIsRenamed() throws Exception {
        File lesson = recorded("课堂导入.mp4");
        ContainerActivity lessons = open(0);
        RecyclerView list = listOf(page(lessons, LocalFragment.class));
        assertTrue(texts(list).contains("课堂导入.mp4"));

        tap(list.getChildAt(0), R.id.operation);
        tap(list.getChildAt(0), R.id.rename);
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.edt_Input)).setText("函数导入");
        assertTrue(texts(rename.findViewById(R.id.tv_Sure)).contains("确定"));
        rename.findViewById(R.id.tv_Sure).performClick();
        // the list rescans the folder on a thread of its own: its answer is awaited, not left to the next test
        idleUntil(() -> texts(list).contains("函数导入.mp4"));

        assertFalse(lesson.exists());
        assertTrue(new File(Cache_Url.Microl_CACHE, "函数导入.mp4").exists());
        new File(Cache_Url.Microl_CACHE, "函数导入.mp4").delete();
    }

    /** UC-29: a local lesson goes to OSS and is then saved as the teacher's cloud lesson. */
    @Test
    public void localLessonIsUploaded() throws Exception {
        File lesson = recorded("课堂小结.mp4");
        ContainerActivity lessons = open(0);
        RecyclerView list = listOf(page(lessons, LocalFragment.class));
        tap(list.getChildAt(0), R.id.operation);
        // STS credentials kept from an earlier test would name that test's server
        OSSWrapper.getInstance().setClient(null);
        tap(list.getChildAt(0), R.id.upload);
        // the upload runs behind its progress dialog
        assertEquals("请稍候……", sweetDialog().getTitleText());

        Map<String, String> form = awaitRequest("newmobileapi/MicroLesson/saveTeaMicroLessonData").form();
        assertEquals("tea001", form.get("userId"));
        assertEquals("2", form.get("sourceType"));
        JsonArray lessonsSent = JsonParser.parseString(form.get("lessonContentJson")).getAsJsonArray();
        // the platform's callback answer for the video put at OSS
        String key = server.last("-课堂小结.mp4").path.substring("/ykt/".length());
        assertEquals(key, lessonsSent.get(0).getAsJsonObject().get("docUrl").getAsString());
        assertEquals("微课《课堂小结.mp4》已上传至云端", toast());
        lesson.delete();
    }

    /** UC-30: the cloud lessons are listed; one is deleted from the cloud. */
    @Test
    public void cloudLessonIsDeleted() {
        ContainerActivity lessons = open(1);
        assertEquals("tea001", awaitRequest("newmobileapi/MicroLesson/getTeaMicroLessonList").form().get("userId"));
        RecyclerView list = listOf(page(lessons, com.rallevel.usercenter.app.microlesson.internet.InternetFragment.class));
        assertTrue(texts(list).contains("函数的极限.mp4"));
        assertTrue(texts(list).contains("微课时长：08:20"));

        tap(list.getChildAt(0), R.id.operation);
        tap(list.getChildAt(0), R.id.delete);
        confirmDialog();
        assertEquals("d1", awaitRequest("newmobileapi/MicroLesson/deleteMicroLesson").form().get("docId"));
    }

    /** UC-30: a further page of cloud lessons that the server refuses is asked for again when its row is tapped. */
    @Test
    public void refusedPageOfCloudLessonsIsAskedForAgain() throws Exception {
        String page = "{\"code\":1,\"docList\":[{\"docId\":\"d${page}\",\"docTitle\":\"第${page}课\",\"docType\":\"mp4\"}],"
                + "\"pagination\":{\"pageIndex\":${page},\"pageSize\":1,\"totalCount\":3}}";
        File lessons = serveOnly("zjy/newmobileapi/MicroLesson/getTeaMicroLessonList", page);
        // each request waits until the test sends it
        List<Runnable> requests = holdRequests();
        ContainerActivity screen = open(1);
        send(requests);
        RecyclerView list = listOf(page(screen, com.rallevel.usercenter.app.microlesson.internet.InternetFragment.class));
        // the load-more row came into view with the first page, which asked for page 2
        Files.write(lessons.toPath(), "{\"code\":0,\"msg\":\"请稍后再试\"}".getBytes(StandardCharsets.UTF_8));
        send(requests);

        Files.write(lessons.toPath(), page.getBytes(StandardCharsets.UTF_8));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the page is asked for again", 1, requests.size());
        send(requests);
        assertEquals("2", server.last("newmobileapi/MicroLesson/getTeaMicroLessonList").form().get("page"));
        assertTrue(texts(list).contains("第2课.mp4"));
    }

    /** UC-31: a cloud lesson is shared through the system's share sheet, and downloaded. */
    @Test
    public void cloudLessonIsSharedAndDownloaded() throws Exception {
        // a data folder whose lesson is downloaded from the stand-in itself
        File data = Files.createTempDirectory("microl").toFile();
        server.stop();
        server = new ApiServer(data).start();
        HttpConstant.setServer(server.url());
        File list = new File(data, "zjy/newmobileapi/MicroLesson/getTeaMicroLessonList.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"code\":1,\"docList\":[{\"docId\":\"d1\",\"docTitle\":\"函数的极限\",\"docType\":\"mp4\","
                + "\"previewUrl\":\"" + server.url() + "preview/d1.mp4\",\"downloadUrl\":\"" + server.url() + "microl/d1.mp4\","
                + "\"thumbnail\":\"file:///android_asset/p.png\",\"audioVideoLong\":\"08:20\"}],"
                + "\"pagination\":{\"pageIndex\":1,\"pageSize\":20,\"totalCount\":1}}").getBytes(StandardCharsets.UTF_8));
        File video = new File(data, "microl/d1.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "video".getBytes(StandardCharsets.UTF_8));

        ContainerActivity lessons = open(1);
        RecyclerView rows = listOf(page(lessons, com.rallevel.usercenter.app.microlesson.internet.InternetFragment.class));
        tap(rows.getChildAt(0), R.id.operation);
        tap(rows.getChildAt(0), R.id.share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("函数的极限"));

        tap(rows.getChildAt(0), R.id.download);
        ApiServer.Request get = awaitRequest("microl/d1.mp4");
        assertEquals("GET", get.method);
        File saved = new File(Cache_Url.Microl_CACHE, "函数的极限.mp4");
        idleUntil(() -> saved.length() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A cloud lesson whose earlier download failed half-way is downloaded again, not taken as done. */
    @Test
    public void failedDownloadIsDownloadedAgain() throws Exception {
        File data = Files.createTempDirectory("microl").toFile();
        server.stop();
        server = new ApiServer(data).start();
        HttpConstant.setServer(server.url());
        String url = server.url() + "microl/d1.mp4";
        File list = new File(data, "zjy/newmobileapi/MicroLesson/getTeaMicroLessonList.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"code\":1,\"docList\":[{\"docId\":\"d1\",\"docTitle\":\"函数的极限\",\"docType\":\"mp4\","
                + "\"downloadUrl\":\"" + url + "\",\"thumbnail\":\"file:///android_asset/p.png\"}],"
                + "\"pagination\":{\"pageIndex\":1,\"pageSize\":20,\"totalCount\":1}}").getBytes(StandardCharsets.UTF_8));
        new File(data, "microl").mkdirs();
        Files.write(new File(data, "microl/d1.mp4").toPath(), "video".getBytes(StandardCharsets.UTF_8));
        // what the failed download left: four bytes of the lesson, and its record
        File saved = recorded("函数的极限.mp4");
        com.lzy.okgo.model.Progress failed = new com.lzy.okgo.model.Progress();
        failed.tag = url;
        failed.url = url;
        failed.folder = Cache_Url.Microl_CACHE;
        failed.fileName = saved.getName();
        failed.filePath = saved.getPath();
        failed.status = com.lzy.okgo.model.Progress.ERROR;
        com.lzy.okgo.db.DownloadManager.getInstance().replace(failed);

        RecyclerView rows = listOf(page(open(1), com.rallevel.usercenter.app.microlesson.internet.InternetFragment.class));
        tap(rows.getChildAt(0), R.id.download);
        awaitRequest("microl/d1.mp4");
        idleUntil(() -> saved.length() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
