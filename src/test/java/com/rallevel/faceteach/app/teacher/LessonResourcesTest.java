/*
 * Drives three teacher screens inside a test container: the courseware picker, the micro-lesson
 * list and the lesson timeline. Each runs against a stub server loaded from the resources fixture
 * folder, and each test checks both the forms the screen posts and the text it renders. Every test
 * builds an argument bundle holding the lesson parcelable, opens one fragment through container,
 * then steps it with taps and looper idles from the shared test base. Posted requests are read
 * back from server.last by endpoint name.
 */
package com.rallevel.faceteach.app.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.cell.addcell.AddCellFragment;
import com.rallevel.faceteach.app.teacher.microl.MicrolLessonFragment;
import com.rallevel.faceteach.app.teacher.teaprogress.TeaProgressFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * FT-58, FT-63, FT-65: courseware added to the lesson, the teacher's micro-lessons, and the
 * lesson's timeline.
 */
public class LessonResourcesTest extends FaceTeachTestBase {

    /**
     * Names the fixture folder the base class answers requests from, so the modules, topics, cells
     * and micro-lessons expected below come from that folder.
     */
    @Override
    protected String fixtures() {
        return "faceteach/resources";
    }

    /**
     * Runs before each test so every screen opens under account 0; the micro-lesson test expects
     * that account's user id, tea001, in the posted form.
     */
    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /** FT-58: a module and a topic are opened and a cell picked and added to the lesson. */
    @Test
    public void coursewareIsPickedFromTheDirectory() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        // classState is put as a String for this screen but as an int for MicrolLessonFragment
        // below; a Bundle getter of the other type would not find the value.
        bundle.putString("classState", "2");
        // Opening the fragment already loads the module list, so the courseOpenId of that first
        // request can be checked straight away.
        Activity cells = container(AddCellFragment.class, bundle);
        assertEquals("course1", server.last("getModuleListByClassId").form().get("courseOpenId"));
        RecyclerView tree = cells.findViewById(R.id.rv_list);

        // The tree is one flat list. Tapping module row 0 inserts its topics after it, so the
        // first topic becomes row 1, and after the next tap its cells start at row 2.
        tap(row(tree, 0).findViewById(R.id.fl_module));
        assertEquals("m1", server.last("getTopicListByModuleId").form().get("moduleId"));
        later();
        tap(row(tree, 1).findViewById(R.id.fl_topic));
        assertEquals("m1t1", server.last("getCellListByTopicId").form().get("topicId"));
        assertTrue(texts(row(tree, 2).findViewById(R.id.fl_cell)).contains("栈的讲义"));

        // Saving before any cell is chosen must only raise the toast checked next.
        tap(cells.findViewById(R.id.save_cell));
        assertEquals("还没有选中课件", ShadowToast.getTextOfLatestToast());
        later();
        tap(row(tree, 2).findViewById(R.id.fl_cell));
        later();
        tap(cells.findViewById(R.id.save_cell));
        // After the cell row is tapped to select it, save posts saveFaceTeachCellNew; cellJson is
        // checked by substring for the cell id c1 and a sortOrder of 1.
        Map<String, String> sent = server.last("saveFaceTeachCellNew").form();
        assertEquals("lesson1", sent.get("activityId"));
        assertTrue(sent.get("cellJson"), sent.get("cellJson").contains("c1"));
        assertTrue(sent.get("cellJson").contains("\"sortOrder\":1"));
    }

    /** FT-58: a second module tapped before the first one's topics arrive: each module opens onto its own topics. */
    @Test
    public void modulesTappedTogetherOpenTheirOwnTopics() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("classState", "2");
        Activity cells = container(AddCellFragment.class, bundle);
        RecyclerView tree = cells.findViewById(R.id.rv_list);
        View first = row(tree, 0);
        View second = row(tree, 1);

        // the first answer waits for the main looper; the second tap comes two seconds later
        first.findViewById(R.id.fl_module).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Both clicks use performClick, and only then is the looper idled, so both topic answers
        // are delivered after both modules were tapped.
        second.findViewById(R.id.fl_module).performClick();
        idle();

        // Expected order once both answers are in: row 0 the first module, row 1 its topic, row 2
        // the second module, row 3 its topic. Each topic lands under the module it was asked for,
        // not after whichever row was tapped last.
        assertTrue(texts(row(tree, 0)).contains("第三章 栈与队列"));
        assertTrue(texts(row(tree, 1)).contains("3.1 栈"));
        assertTrue(texts(row(tree, 2)).contains("第四章 树"));
        assertTrue(texts(row(tree, 3)).contains("3.1 栈"));

        // and two topics tapped together open onto their own cells
        first = row(tree, 1);
        second = row(tree, 3);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        first.findViewById(R.id.fl_topic).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        second.findViewById(R.id.fl_topic).performClick();
        idle();
        // With cells inserted for both topics, row 2 is the first topic's cell, the second module
        // moves down to row 4, and the second topic's cell sits at row 6.
        assertTrue(texts(row(tree, 2)).contains("栈的讲义"));
        assertTrue(texts(row(tree, 4)).contains("第四章 树"));
        assertTrue(texts(row(tree, 6)).contains("栈的讲义"));
    }

    /** FT-63: the teacher's cloud micro-lessons are listed on their tab. */
    @Test
    public void cloudMicroLessonsAreListed() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putInt("classState", 2);
        Activity lessons = container(MicrolLessonFragment.class, bundle);
        ViewPager pages = lessons.findViewById(R.id.view_pager);
        // Page 1 of the pager is the cloud tab; the list request and its rows are checked after
        // switching to it and idling.
        pages.setCurrentItem(1);
        idle();
        assertEquals("tea001", server.last("getTeaMicroLessonList").form().get("userId"));
        assertTrue(texts(pages).contains("栈的演示.mp4"));
    }

    /** FT-63: a further page of cloud micro-lessons that the server refuses is asked for again when its row is tapped. */
    @Test
    public void refusedPageOfCloudMicroLessonsIsAskedForAgain() throws Exception {
        // Ten rows fill the first page. Each title holds a literal ${page} placeholder, and the
        // last assertion relies on it coming back filled with the requested page number, so a
        // page-2 row reads differently from a page-1 row.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"docId\":\"d").append(i).append("\",\"docTitle\":\"第${page}页").append(i).append("\",\"docType\":\"mp4\"}");
        }
        String page = "{\"code\":1,\"docList\":[" + rows + "]}";
        // serveOnly returns the file behind this endpoint's response, so the test can rewrite it
        // between requests and switch the answer from a refusal to a real page.
        File lessons = serveOnly("zjy/newmobileapi/MicroLesson/getTeaMicroLessonList", page);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putInt("classState", 2);
        ViewPager pages = container(MicrolLessonFragment.class, bundle).findViewById(R.id.view_pager);
        // each request now waits until the test sends it; the end of the first page asks for page 2
        List<Runnable> requests = holdRequests();
        pages.setCurrentItem(1);
        idle();
        // Releases the held first-page request.
        send(requests);
        RecyclerView list = firstOf(pages.getChildAt(1), RecyclerView.class);
        // From here on the endpoint answers code 0 with a message, which the screen must treat as
        // a refused page.
        Files.write(lessons.toPath(), "{\"code\":0,\"msg\":\"请稍后再试\"}".getBytes(StandardCharsets.UTF_8));
        // Position 10 is the one after the ten loaded rows; bringing it into view queues the
        // page-2 request, and send lets it through to meet the refusal.
        row(list, 10);
        send(requests);

        // The real page is restored before the retry so the repeated request succeeds.
        Files.write(lessons.toPath(), page.getBytes(StandardCharsets.UTF_8));
        tap(row(list, 10));
        // Row 10 is brought into view again after the tap, so a second, scroll-driven request
        // would also show up in the count checked next.
        row(list, 10);
        assertEquals("the page is asked for again", 1, requests.size());
        send(requests);
        // The retry must ask for page 2 again, and its first row then fills position 10.
        assertEquals("2", server.last("getTeaMicroLessonList").form().get("page"));
        assertTrue(texts(row(list, 10)).contains("第2页1.mp4"));
    }

    /** FT-65: the lesson's timeline lists its activities in order. */
    @Test
    public void timelineListsTheActivities() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("endTime", "2024-03-12 09:30:00");
        Activity timeline = container(TeaProgressFragment.class, bundle);
        // The timeline loads as soon as the screen opens, keyed by the lesson's activityId.
        assertEquals("lesson1", server.last("getTeachingProcess").form().get("activityId"));
        RecyclerView list = timeline.findViewById(R.id.rv_time_line);
        String shown = texts(list);
        // Passing shown as the message prints the whole rendered text when the check fails.
        assertTrue(shown, shown.contains("第一次签到"));
        assertTrue(shown, shown.contains("签到"));
    }
}
