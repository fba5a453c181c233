/*
 * Checks how the resource opener routes an address. ResActivity is started through its route with
 * the address under ykt_url, and the test inspects the request it sends to the test server. The
 * screen it hands off to is then built from the queued intent and searched for text. An address
 * beginning ssykt goes to getFileInfoByUrl and ends in the video player; any other value goes to
 * getFileHomeworkUrlById and ends in the office viewer.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

import standin.server.ApiServer;

/** Opening a file or resource from its id or address (/resource_center/ResActivity). */
public class ResActivityTest extends ResourceTestSupport {

    /**
     * Extras for the route: the address under ykt_url and type 0. The two tests differ only in the
     * address.
     */
    private static Bundle extras(String url) {
        Bundle extras = new Bundle();
        extras.putString("ykt_url", url);
        extras.putInt("ykt_type", 0);
        return extras;
    }

    /** RC-01: an "ssykt" address is resolved by getFileInfoByUrl; a video opens in the player. */
    @Test
    public void ssyktAddressOpensItsVideo() {
        signIn(1);
        ResActivity res = route("/resource_center/ResActivity", extras("ssykt/file01"), ResActivity.class);

        ApiServer.Request request = awaitRequest("newmobileapi/mobilelogin/getFileInfoByUrl");
        assertEquals("ssykt/file01", request.form().get("url"));
        // ResActivity shows nothing of its own; once it has handed the video on, it is already
        // finishing.
        assertTrue(res.isFinishing());
        VideoActivity video = startedActivity(VideoActivity.class);
        assertTrue(texts(video).contains("第一课视频"));
    }

    /** Any other id is a homework file (getFileHomeworkUrlById); a picture opens in the office viewer. */
    @Test
    public void homeworkFileIdOpensThePictureViewer() {
        signIn(1);
        route("/resource_center/ResActivity", extras("file-id-7"), ResActivity.class);

        assertEquals("file-id-7", awaitRequest("newmobileapi/Homework/getFileHomeworkUrlById").form().get("Id"));
        ContainerActivity container = startedActivity(ContainerActivity.class);
        assertTrue(fragmentOf(container) instanceof StuOfficeFragment);
        assertTrue(texts(container).contains("1 / 1"));
    }
}
