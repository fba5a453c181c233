/*
 * Robolectric test that opens the lesson screen by its route, taps the first courseware row and
 * follows the screens it starts. It checks the cell lookup request, then checks that
 * CoursewareActivity starts and holds TeachSourceFragment in its video frame with the page URL
 * loaded in an X5WebView. Last, it checks that the 全屏 button hands the course and class ids to
 * ZjyTeacherResourceActivity.
 */
package com.rallevel.faceteach.app.teacher.coursewarenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.webview.X5WebView;
import com.rallevel.faceteach.FaceTeachActivity;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.resourcecenter.app.zjy.ZjyTeacherResourceActivity;
import com.rallevel.resourcecenter.app.zjy.faceteach.TeachSourceFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * A courseware item of the teacher's lesson, shown above the lesson's activity list.
 */
public class CoursewareTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        // This is the fixture set for the class; cell1, the page URL and the 课件：实验指导 title are
        // expected from it.
        return "faceteach/courseware";
    }

    /** FT-59: a courseware row opens its cell in the resource centre's viewer above the list; 全屏 opens it alone. */
    @Test
    public void coursewareShowsAboveTheListAndFullScreen() throws Exception {
        signIn(0);
        Bundle extras = new Bundle();
        // The lesson goes in as a JSON string under ykt_bundle_data, not as a parcelable as the
        // fragment-based tests do it.
        extras.putString("ykt_bundle_data", LESSON);
        FaceTeachActivity lesson = route("/faceteach/FaceTeachActivity", extras, FaceTeachActivity.class);
        // The tap goes to the front view of row 0, and the getCellInfoByCellId request checked
        // next must follow from it.
        tap(row((RecyclerView) lesson.findViewById(R.id.rv_list), 0).findViewById(R.id.front));
        Map<String, String> asked = server.last("getCellInfoByCellId").form();
        assertEquals("cell1", asked.get("cellId"));
        // Form values are strings, so the teacher flag is compared as "1".
        assertEquals("1", asked.get("isTeaSee"));

        // The activity started by the lesson screen must be CoursewareActivity. The full-screen
        // viewer only appears after 全屏 is tapped.
        Activity courseware = startedFrom(lesson);
        assertTrue(courseware instanceof CoursewareActivity);
        assertTrue(texts(courseware).contains("查看课件(课中)"));
        assertTrue(((FragmentActivity) courseware).getSupportFragmentManager()
                .findFragmentById(R.id.videoframe) instanceof TeachSourceFragment);
        // The web view is searched for inside the video frame, so it must belong to the fragment
        // placed there.
        X5WebView page = firstOf(courseware.findViewById(R.id.videoframe), X5WebView.class);
        assertEquals("https://example.com/lab-guide.html", page.getUrl());
        assertTrue(texts(courseware.findViewById(R.id.frame)).contains("课件：实验指导"));

        tap(withText(courseware.getWindow().getDecorView(), "全屏"));
        // The full-screen viewer is not launched. Its Intent is read from the application's
        // started-activity queue and checked for the two ids.
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZjyTeacherResourceActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("course1", full.getStringExtra("ykt_course_open_id"));
        assertEquals("class1", full.getStringExtra("ykt_open_class_id"));
    }
}
