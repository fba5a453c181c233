/*
 * Exercises a MOOC course's forum from the block list down to replies to replies. Each test opens
 * one screen, either through the course detail's forum tab or as a fragment in ContainerActivity.
 * The course and the block or topic are passed as serializable beans or string arguments. The
 * tests then check what the screen shows and the form fields it sends. course and topic build the
 * smallest beans these screens need, with course open id co1 and topic id topic1. Two tests serve
 * a topic-list template for every page and hold each request until send releases it. This lets a
 * test make a page fail, retry it, or let two requests cross.
 */
package com.rallevel.app_mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.rallevel.app_mooc.app.course.discuss.addorsaveforum.AddOrSaveForumFragment;
import com.rallevel.app_mooc.app.course.discuss.addpublishtopic.AddPublishTopicFragment;
import com.rallevel.app_mooc.app.course.discuss.addtopicreply.AddTopicReplyFragment;
import com.rallevel.app_mooc.app.course.discuss.childreply.ChildReplyFragment;
import com.rallevel.app_mooc.app.course.discuss.commentreply.CommentReplyFragment;
import com.rallevel.app_mooc.app.course.discuss.interflow.InterflowFragment;
import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.server.ApiServer;

/** A MOOC course's forum: blocks, topics, replies. */
public class ForumTest extends CourseTestSupport {

    @Override
    protected String fixtures() {
        return "app_mooc";
    }

    /**
     * co1 comes back as courseOpenId and topic1 as topicId in the requests the thread screens
     * send.
     */
    private static BeanCourse course() {
        BeanCourse course = new BeanCourse();
        course.setCourseOpenId("co1");
        course.setTopicId("topic1");
        return course;
    }

    private static BeanTopicReplyBase.BeanTopicReply topic() {
        BeanTopicReplyBase.BeanTopicReply topic = new BeanTopicReplyBase.BeanTopicReply();
        topic.setTopicId("topic1");
        topic.setTitle("栈和队列的区别");
        return topic;
    }

    /** MO-11: the forum's blocks; the creator deletes one. */
    @Test
    public void blocksListedAndDeletedByTheCreator() {
        signIn(0);
        CourseDetailActivity activity = CourseDetailTest.openCourse(true, true);
        // Tab 2 of the course detail is the forum, and opening it asks for the course's blocks.
        View page = CourseDetailTest.tab(activity, 2);
        assertEquals("co1", awaitRequest("mooc/mobile/discuss/getDiscussNews").form().get("courseOpenId"));
        View block = row(page, R.id.rv_list, 0);
        assertTrue(texts(block).contains("课程答疑"));
        assertTrue(texts(block).contains("(发帖量:3)"));

        longPress(block);
        // A long press on a block opens a popup, and its 删除 entry sends the delete for block b1 in
        // course co1.
        tapText(popup(), "删除");

        ApiServer.Request delete = awaitRequest("mooc/mobile/discuss/deleteCateGory");
        assertEquals("b1", delete.form().get("categoryId"));
        assertEquals("co1", delete.form().get("courseOpenId"));
    }

    /** MO-12: editing a block saves its new title under its id. */
    @Test
    public void editABlock() {
        signIn(0);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_block", "b1");
        args.putString("ykt_course_title", "课程答疑");
        args.putString("ykt_course_content", "有问题在这里提问");
        View screen = content(container(AddOrSaveForumFragment.class, args));
        // Given an existing block id, the screen is expected to show as an edit of that block
        // rather than a new one.
        assertTrue(texts(screen).contains("修改讨论区"));
        type(screen, R.id.et_title, "答疑区");

        tap(screen, R.id.tv_add_forum);

        ApiServer.Request save = awaitRequest("mooc/mobile/discuss/addOrSaveCateGory");
        assertEquals("b1", save.form().get("categoryId"));
        assertEquals("答疑区", save.form().get("title"));
        // Only the title is retyped; the content passed in the arguments is sent back unchanged.
        assertEquals("有问题在这里提问", save.form().get("content"));
    }

    /** Opens the topics of the course's block b1 (课程答疑). */
    private View openBlock() {
        BeanForum.BeanForumDetail block = new BeanForum.BeanForumDetail();
        block.setId("b1");
        block.setTitle("课程答疑");
        Bundle args = new Bundle();
        args.putSerializable(BeanCourse.TAG, course());
        args.putSerializable(BeanForum.BeanForumDetail.TAG, block);
        return content(container(InterflowFragment.class, args));
    }

    /** MO-13: a block's topics, searched; a topic opens its thread. */
    @Test
    public void topicsOfABlockSearchedAndOpened() {
        signIn(1);
        View screen = openBlock();
        ApiServer.Request list = awaitRequest("mooc/mobile/discuss/getDiscussTopic");
        assertEquals("b1", list.form().get("categoryId"));
        // The first list request carries the block id and a sort of "-dateCreated".
        assertEquals("-dateCreated", list.form().get("sort"));
        View topic = row(screen, R.id.rv_topic_list, 0);
        assertTrue(texts(topic).contains("张同学"));
        assertTrue(texts(topic).contains("栈和队列的区别"));

        type(screen, R.id.filter_edit, "栈");
        // Typing into the filter triggers another topic request; the wait ends once the latest one
        // carries the search text.
        idleUntil(() -> "栈".equals(server.last("mooc/mobile/discuss/getDiscussTopic").form().get("search")));

        tap(row(screen, R.id.rv_topic_list, 0));
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A topic opens its thread as CommentReplyFragment inside ContainerActivity.
        assertEquals(CommentReplyFragment.class.getCanonicalName(), thread.getStringExtra(ContainerActivity.FRAGMENT));
    }

    /** MO-13: a further page of topics that fails to load is asked for again when its row is tapped. */
    @Test
    public void failedPageOfTopicsIsAskedForAgain() throws Exception {
        // a block of one topic a page, whose answer the test takes away and gives back
        String page = "{\"code\":1,\"list\":[{\"topicId\":\"t${page}\",\"title\":\"第${page}个话题\",\"displayName\":\"张同学\"}],"
                + "\"pagination\":{\"pageIndex\":${page},\"pageSize\":1,\"totalCount\":3}}";
        // Every topic request is answered from this one template, with ${page} taking the page
        // number asked for. At one topic a page with a total of 3, pages 1 to 3 hold t1 to t3. The
        // returned file is the answer the test later deletes and rewrites.
        File topics = serveOnly("mooc/mobile/discuss/getDiscussTopic", page);
        // each request waits until the test sends it
        List<Runnable> requests = holdRequests();
        signIn(1);
        View screen = openBlock();
        // Releases the first page request, so row 0 shows 第1个话题.
        send(requests);
        assertTrue(texts(row(screen, R.id.rv_topic_list, 0)).contains("第1个话题"));
        // Bringing row 1 into view asks for page 2, which waits in the held list.
        row(screen, R.id.rv_topic_list, 1);
        assertEquals("the next page is asked for", 1, requests.size());

        Files.delete(topics.toPath());
        // With the answer file deleted, the page 2 request fails. It is still recorded, which is
        // why its page field can be checked.
        send(requests);
        assertEquals("2", server.last("mooc/mobile/discuss/getDiscussTopic").form().get("page"));
        Files.write(topics.toPath(), page.getBytes(StandardCharsets.UTF_8));
        tapLoadMore(screen, 1);
        // Tapping the load-more row queues exactly one new request, for the same page 2.
        assertEquals("the page is asked for again", 1, requests.size());
        send(requests);
        assertEquals("2", server.last("mooc/mobile/discuss/getDiscussTopic").form().get("page"));
        // Once page 2 has loaded, its topic fills row 1.
        assertTrue(texts(row(screen, R.id.rv_topic_list, 1)).contains("第2个话题"));

        // an answer refusing the page is a failure too
        Files.write(topics.toPath(), "{\"code\":0,\"msg\":\"请稍后再试\"}".getBytes(StandardCharsets.UTF_8));
        // Row 2 asks for page 3, which gets the code 0 answer written just above; the list must
        // treat that refusal like the missing file.
        row(screen, R.id.rv_topic_list, 2);
        send(requests);
        Files.write(topics.toPath(), page.getBytes(StandardCharsets.UTF_8));
        tapLoadMore(screen, 2);
        send(requests);
        // The retry after the refusal asks for page 3 again, not page 4.
        assertEquals("3", server.last("mooc/mobile/discuss/getDiscussTopic").form().get("page"));
        assertTrue(texts(row(screen, R.id.rv_topic_list, 2)).contains("第3个话题"));
    }

    /** MO-13: a search typed while the list's next page is asked for: the search's first page still replaces the list. */
    @Test
    public void topicsSearchedWhileAPageLoads() throws Exception {
        // Builds ten rows a page with ${search} ahead of each title. With a total of 30 there are
        // three pages, and a search for 栈 gives titles like 栈话题1.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"topicId\":\"t").append(i)
                    .append("\",\"title\":\"${search}话题").append(i).append("\",\"displayName\":\"张同学\"}");
        }
        serveOnly("mooc/mobile/discuss/getDiscussTopic",
                "{\"code\":1,\"list\":[" + rows + "],\"pagination\":{\"pageIndex\":${page},\"pageSize\":10,\"totalCount\":30}}");
        signIn(1);
        View screen = openBlock();
        // The first page is allowed through before requests are held, so ten topics are already
        // shown.
        awaitRequest("mooc/mobile/discuss/getDiscussTopic");
        assertTrue(texts(row(screen, R.id.rv_topic_list, 0)).contains("话题1"));
        // each request now waits until the test sends it
        List<Runnable> requests = holdRequests();
        ((EditText) screen.findViewById(R.id.filter_edit)).setText("栈");
        // the end of the ten topics shown comes into view, which asks for page 2
        row(screen, R.id.rv_topic_list, 10);
        // Two held requests: the search's first page and the unsearched list's page 2.
        assertEquals(2, requests.size());

        send(requests);
        RecyclerView list = screen.findViewById(R.id.rv_topic_list);
        // Exactly ten rows means page 2 of the old list was not appended to the search's first
        // page.
        assertEquals(10, ((BaseAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(texts(row(screen, R.id.rv_topic_list, 0)).contains("栈话题1"));
    }

    /** Taps the list's load-more row at the position, and waits a moment as a user would. */
    private static void tapLoadMore(View screen, int position) {
        tap(row(screen, R.id.rv_topic_list, position));
        // The row is looked up again so the list lays out the retried position after the tap.
        row(screen, R.id.rv_topic_list, position);
        // Advances the main looper's clock by 500 ms and runs whatever work falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** MO-14: publishing a topic in a block. */
    @Test
    public void publishATopic() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_course_topic_id", "b1");
        args.putString("ykt_course_title", "课程答疑");
        // The ykt_course_topic_id argument, b1, is the block the topic goes into and comes back as
        // categoryId.
        View screen = content(container(AddPublishTopicFragment.class, args));
        type(screen, R.id.et_title, "链表的插入");
        type(screen, R.id.et_content, "头插法和尾插法有什么不同");

        tap(screen, R.id.li_release);

        ApiServer.Request publish = awaitRequest("mooc/mobile/discuss/addPublishTopic");
        assertEquals("b1", publish.form().get("categoryId"));
        assertEquals("co1", publish.form().get("courseOpenId"));
        assertEquals("链表的插入", publish.form().get("title"));
        assertEquals("头插法和尾插法有什么不同", publish.form().get("content"));
        // Nothing was attached, so docJson goes out as an empty JSON array.
        assertEquals("[]", publish.form().get("docJson"));
    }

    /** MO-15: a topic's thread: the topic, its replies, and a quick reply. */
    @Test
    public void threadShowsRepliesAndTakesAQuickReply() {
        signIn(1);
        Bundle args = new Bundle();
        args.putSerializable(BeanCourse.TAG, course());
        args.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, topic());
        View screen = content(container(CommentReplyFragment.class, args));
        // The thread asks for replies by the topic bean's id, topic1.
        assertEquals("topic1", awaitRequest("mooc/mobile/discuss/getDiscussReply").form().get("topicId"));
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("栈是后进先出"));
        assertTrue(texts(row(screen, R.id.rv_list, 1)).contains("队列先进先出"));

        type(screen, R.id.et_content, "同意楼上");
        ImageView send = screen.findViewById(R.id.iv_send);
        // The send button must show a drawable of positive width, so it is visible before it is
        // tapped.
        assertTrue("the send button shows nothing", send.getDrawable() != null && send.getDrawable().getIntrinsicWidth() > 0);
        tap(send);

        ApiServer.Request reply = awaitRequest("mooc/mobile/discuss/addTopicReply");
        assertEquals("同意楼上", reply.form().get("content"));
        assertEquals("topic1", reply.form().get("topicId"));
        // The topic id comes from the topic bean and the course open id from the course bean.
        assertEquals("co1", reply.form().get("courseOpenId"));
    }

    /** MO-15: a reply's own replies; answering it sends the reply's id. */
    @Test
    public void repliesToAReply() {
        signIn(1);
        BeanCourse course = course();
        course.setCommentReplay(true);
        BeanCommentReplyBase.BeanCommentReplay reply = new BeanCommentReplyBase.BeanCommentReplay();
        reply.setId("r1");
        reply.setReplayDisplayName("王同学");
        reply.setReplyContent("队列先进先出");
        Bundle args = new Bundle();
        args.putSerializable(BeanCourse.TAG, course);
        args.putSerializable(BeanCommentReplyBase.BeanCommentReplay.TAG, reply);
        // Only a course bean and a reply bean are passed here, so the topic id sent later can only
        // come from the course's topicId, topic1.
        View screen = content(container(ChildReplyFragment.class, args));
        assertEquals("r1", awaitRequest("mooc/mobile/discuss/getChildReply").form().get("replyId"));
        // Row 0 repeats the reply itself, and its own replies follow from row 1.
        assertTrue(texts(row(screen, R.id.rv_list, 0)).contains("队列先进先出"));
        assertTrue(texts(row(screen, R.id.rv_list, 1)).contains("同意"));

        type(screen, R.id.et_content, "补充一点");
        tap(screen, R.id.iv_send);

        ApiServer.Request answer = awaitRequest("mooc/mobile/discuss/addTopicReply");
        // Answering a reply sends the reply's id r1 along with the topic id.
        assertEquals("r1", answer.form().get("replyId"));
        assertEquals("topic1", answer.form().get("topicId"));
        assertEquals("补充一点", answer.form().get("content"));
    }

    /** MO-16: a reply written on its own screen goes out with its (empty) attachment list. */
    @Test
    public void replyWithAttachments() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "co1");
        args.putString("ykt_course_topic_id", "topic1");
        args.putString("content", "详见附件");
        View screen = content(container(AddTopicReplyFragment.class, args));

        // The content comes from the content argument, so the reply is released without typing
        // anything.
        tap(screen, R.id.li_release);

        ApiServer.Request reply = awaitRequest("mooc/mobile/discuss/addTopicReply");
        assertEquals("详见附件", reply.form().get("content"));
        assertEquals("topic1", reply.form().get("topicId"));
        // No files were picked, so the attachment list goes out as an empty JSON array and the
        // toast reports success.
        assertEquals("[]", reply.form().get("docJson"));
        assertEquals("回复成功", toast());
    }
}
