/*
 * Drives the teacher's lesson screen through its add menu to check that both blackboard entries
 * open the blackboard activity. The first half taps the whiteboard icon, draws one stroke on the
 * board's top layer and reads the fragment's stroke count. The second half taps the photo icon,
 * answers the camera request with a prepared result, and checks that the photo path reaches the
 * new blackboard. Both halves use the one lesson activity, and later() separates the second menu
 * tap from the first.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.rallevel.faceteach.FaceTeachActivity;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardActivity;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The in-class tools of the teacher's add menu that open the blackboard.
 */
public class BlackBoardTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/courseware";
    }

    /** FT-64: 白板 opens an empty blackboard to write on; a photo from 拍照 opens the blackboard over it. */
    @Test
    public void whiteboardAndPhotoOpenTheBlackboard() {
        signIn(0);
        Bundle extras = new Bundle();
        extras.putString("ykt_bundle_data", LESSON);
        FaceTeachActivity lesson = route("/faceteach/FaceTeachActivity", extras, FaceTeachActivity.class);
        tap(lesson.findViewById(R.id.action_button));
        tap(popup().getContentView().findViewById(R.id.image_blue));

        BlackBoardActivity board = startedActivity(BlackBoardActivity.class);
        assertTrue(texts(board).contains("黑板"));
        BlackBoardFragment page = (BlackBoardFragment) fragmentOf(board);
        ViewGroup frame = board.findViewById(com.rallevel.resourcecenter.R.id.board_frame);
        long now = SystemClock.uptimeMillis();
        // The topmost child of board_frame gets a press at (10,10) and a release at (80,40). That
        // single down and up on the layer must count as exactly one stroke.
        frame.getChildAt(frame.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        frame.getChildAt(frame.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 80, 40, 0));
        assertEquals(1, page.getStrokeCount());

        later();
        tap(lesson.findViewById(R.id.action_button));
        tap(popup().getContentView().findViewById(R.id.image_orange));
        // The photo icon starts the camera for a result rather than with a plain start, so the
        // request is read from the shadow's for-result queue.
        ShadowActivity.IntentForResult camera = shadowOf(lesson).getNextStartedActivityForResult();
        assertEquals("com.brasavia.camera.ui.TakePhotoWithCropActivity", camera.intent.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add("/sdcard/Ykt/photo/board.jpg");
        // Returns RESULT_OK with an "images" list holding one path. The lesson must pass that path
        // on as the blackboard's ykt_url extra.
        shadowOf(lesson).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", photos));
        idle();
        BlackBoardActivity photo = startedActivity(BlackBoardActivity.class);
        assertEquals("/sdcard/Ykt/photo/board.jpg", photo.getIntent().getStringExtra("ykt_url"));
    }
}
