/*
 * Tests the ICVE video path: routing to the resource activity with a course id, a cell list and a
 * title ends in the base video player. The player asks for the saved watch position of the cell
 * and sends the progress when it is paused and stopped. Both requests are awaited on the server
 * and matched by cell and course id.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.app.icve.IcveResourceActivity;
import com.rallevel.resourcecenter.app.icve.video.IcveBaseVideoPlayerActivity;
import com.seltavex.compentservice.bean.BeanResource;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.server.ApiServer;

/** An ICVE course video (/resource_center/IcveResourceActivity). */
public class IcveResourceTest extends ResourceTestSupport {

    /** RC-19: the video starts where the learner got to (course/getVideo) and saves it (updataDur). */
    @Test
    public void videoReadsAndSavesTheWatchProgress() {
        signIn(1);
        BeanResource title = new BeanResource();
        title.setTitle("数控编程入门");
        Bundle extras = new Bundle();
        extras.putString("ykt_course_open_id", "icvecourse1");
        // The cell list is JSON whose single cell has a url field that is itself a JSON string,
        // naming category video and a preview path. Hence the double escaping.
        extras.putString("IcveRecourseBase",
                "{\"code\":1,\"list\":[{\"id\":\"icvecell1\",\"url\":\"{\\\"category\\\":\\\"video\\\",\\\"urls\\\":{\\\"preview\\\":\\\"video/icve.mp4\\\"}}\"}]}");
        // The title travels as BeanResource JSON under its TAG, not as a parcelable.
        extras.putString(BeanResource.TAG, new Gson().toJson(title));
        route("/resource_center/IcveResourceActivity", extras, IcveResourceActivity.class);
        // The resource activity hands off to the video player, which is taken as a controller so
        // that its lifecycle can be driven below.
        ActivityController<IcveBaseVideoPlayerActivity> player = startedController(IcveBaseVideoPlayerActivity.class);

        ApiServer.Request read = awaitRequest("course/getVideo");
        assertEquals("icvecell1", read.form().get("id"));
        assertEquals("icvecourse1", read.form().get("courseId"));

        // Pausing and stopping the player is what triggers the progress save.
        player.pause().stop();
        ApiServer.Request save = awaitRequest("course/updataDur");
        assertEquals("icvecell1", save.form().get("cellId"));
        assertEquals("30", save.form().get("length"));
    }
}
