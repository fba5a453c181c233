/*
 * Checks what a student sees when studying each kind of course cell: a paged document with its
 * discussion, image-text, a link, and a video. It also checks how study time is reported on
 * leaving. Most tests go through open, which signs in account 1 and routes with cellExtras. Tests
 * that must drive the lifecycle navigate themselves and take the activity controller instead.
 * Asynchronous loads are awaited with awaitRequest and idleUntil, and study time is advanced with
 * tick before the screen is paused and stopped, which is when the cell log is posted.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.rallevel.resourcecenter.app.zjy.ZjyStudentResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.ZjyNewStuResourceActivity;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.seltavex.compentservice.bean.BeanResource;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.ApiServer;

/** A student studying a course cell (/resource_center/ZjyNewStuResourceActivity). */
public class ZjyStudentResourceTest extends ResourceTestSupport {

    /**
     * Signs in before routing so the cell opens for the student, then returns the started screen.
     */
    private ZjyNewStuResourceActivity open(BeanResource resource) {
        signIn(1);
        return route("/resource_center/ZjyNewStuResourceActivity", cellExtras(resource), ZjyNewStuResourceActivity.class);
    }

    /** RC-02: a document shows page by page above the discussion; "全屏" opens the cell alone. */
    @Test
    public void documentShowsItsPagesAndGoesFullScreen() {
        ZjyNewStuResourceActivity screen = open(resource("文档", "第一章讲义"));

        awaitRequest("doc/status");
        // 1 / 3 is the indicator for the first of three pages, so seeing it means the document has
        // rendered.
        idleUntil(() -> texts(screen).contains("1 / 3"));
        assertEquals("cell01", awaitRequest("newmobileapi/bbs/getCellBBSList").form().get("cellId"));

        clickText(screen.getWindow().getDecorView(), "全屏");
        // Full screen starts another activity; waiting until one is queued avoids fetching it
        // before the click has been handled.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ZjyStudentResourceActivity full = startedActivity(ZjyStudentResourceActivity.class);
        assertTrue(texts(full).contains("第一章讲义"));
    }

    /** A document stopped in the background counts no study time there; the next stop reports only the seconds shown. */
    @Test
    public void documentCountsNoStudyTimeWhileStopped() {
        signIn(1);
        ARouter.getInstance().build("/resource_center/ZjyNewStuResourceActivity").with(cellExtras(resource("文档", "第一章讲义")))
                .navigation(RuntimeEnvironment.getApplication());
        ActivityController<ZjyNewStuResourceActivity> screen = startedController(ZjyNewStuResourceActivity.class);
        idleUntil(() -> texts(screen.get()).contains("1 / 3"));
        // The first stop already posts a log; it is kept so a later request can be told apart by
        // identity.
        screen.pause().stop();
        ApiServer.Request first = awaitRequest("newmobileapi/Student/newStuProcessCellLog");

        // Five seconds pass while the screen is stopped, and they must not count.
        tick(5);
        screen.restart().resume();
        // Two more seconds pass after resuming, so the second log must say 2, not 7.
        tick(2);
        screen.pause().stop();

        // Waits until a log request newer than the first has arrived.
        idleUntil(() -> server.last("newmobileapi/Student/newStuProcessCellLog") != first);
        assertEquals("2", server.last("newmobileapi/Student/newStuProcessCellLog").form().get("studyCellTime"));
    }

    /** RC-04: an image-text cell shows its text and attachments from getImgTextUrl. */
    @Test
    public void imageTextCellShowsContentAndAttachments() {
        ZjyNewStuResourceActivity screen = open(resource("图文", "安全须知"));

        // The image-text content is fetched from getImgTextUrl with the cell's course id.
        ApiServer.Request request = awaitRequest("newmobileapi/AssistTeacher/getImgTextUrl");
        assertEquals("course01", request.form().get("courseOpenId"));
        assertTrue(texts(screen).contains("进入实训室前请穿戴防护用品。"));
        assertTrue(texts(screen).contains("安全手册.pdf"));
    }

    /** RC-05: a link cell opens its address in the web view. */
    @Test
    public void linkCellLoadsItsAddress() {
        BeanResource link = resource("链接", "行业标准");
        link.setLinkUrl(server.url() + "doc/standard.html");
        ZjyNewStuResourceActivity screen = open(link);

        // The web view is found by its type anywhere in the decor view, and the address it was
        // given is compared with the link.
        com.prinono.widget.webview.X5WebView web = find(screen.getWindow().getDecorView(), com.prinono.widget.webview.X5WebView.class);
        assertEquals(server.url() + "doc/standard.html", web.getUrl());
    }

    /** RC-06 and APP-18: a video plays from its transcoded quality; the seconds watched are reported on leaving. */
    @Test
    public void videoPlaysAndReportsTheTimeWatched() {
        open(resource("视频", "操作演示"));
        ActivityController<VideoActivity> video = startedController(VideoActivity.class);

        awaitRequest("video/status");
        SampleCoverVideo player = video.get().findViewById(R.id.video_player);
        // Playback starts asynchronously after the status request, so the state is polled.
        idleUntil(() -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // The transcoded tiers: 480p only, which the quality switch names "自动".
        assertEquals("自动", ((TextView) player.findViewById(R.id.switchSize)).getText().toString());
        // Five ticks of playback must be reported as studyCellTime 5 once the screen stops.
        tick(5);
        video.pause().stop();

        ApiServer.Request log = awaitRequest("newmobileapi/Student/newStuProcessCellLog");
        assertEquals("cell01", log.form().get("cellId"));
        assertEquals("5", log.form().get("studyCellTime"));
        assertEquals("class01", log.form().get("openClassId"));
    }

    /** RC-16: the cell's comments list; a new comment is posted; a reply opens the replies. */
    @Test
    public void discussionPostsACommentAndShowsReplies() {
        ZjyNewStuResourceActivity screen = open(resource("文档", "第一章讲义"));
        awaitRequest("newmobileapi/bbs/getCellBBSList");
        idleUntil(() -> texts(screen).contains("这一节讲得很清楚"));

        // The comment input and its buttons are looked up inside bottom_frame.
        EditText input = screen.findViewById(R.id.bottom_frame).findViewById(R.id.et_content);
        input.setText("请问第三页的公式怎么推导？");
        clickText(screen.findViewById(R.id.bottom_frame), "发表");
        // The new comment is sent as JSON in the data field, with its text under the Content key.
        String data = awaitRequest("newmobileapi/bbs/addCellComment").form().get("data");
        assertEquals("请问第三页的公式怎么推导？", JsonParser.parseString(data).getAsJsonObject().get("Content").getAsString());

        // 回复(1) is the reply button of the listed comment bbs1; clicking it loads that comment's
        // replies into bottom_layout_cell.
        clickText(screen.findViewById(R.id.bottom_frame), "回复(1)");
        assertEquals("bbs1", awaitRequest("newmobileapi/bbs/getCellBBSReplyList").form().get("Id"));
        assertTrue(texts(screen.findViewById(R.id.bottom_layout_cell)).contains("谢谢反馈"));
    }
}
