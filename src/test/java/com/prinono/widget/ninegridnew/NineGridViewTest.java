/*
 * Opens a notice's detail fragment in a container activity with one picture attached, then taps
 * that picture in the nine-grid view. The notice travels as a parcelable, so the fragment builds
 * its grid from it. The single child is clicked, and the intent started next must name the
 * blackboard activity and carry the picture's preview URL under "ykt_url".
 */
package com.prinono.widget.ninegridnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.ZjyTestSupport;
import com.rallevel.app_zjy.app.classes.detail.more.notice.BeanNoticeBase;
import com.rallevel.app_zjy.app.classes.detail.more.notice.NoticeDetailFragment;
import com.rallevel.app_zjy.bean.FaceTeachImage;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** APP-15: a teacher taps the picture of a notice's grid, which opens on the blackboard. */
public class NineGridViewTest extends ZjyTestSupport {

    @Test
    public void tappedPictureOpensOnTheBlackboard() {
        signIn(0);
        FaceTeachImage picture = new FaceTeachImage();
        picture.setDocOssPreview("file:///android_asset/p.png");
        BeanNoticeBase.BeanNotice notice = new BeanNoticeBase.BeanNotice();
        notice.setTitle("实训安排");
        notice.setContent("见附图");
        notice.setDateCreated("2026-12-14");
        ArrayList<FaceTeachImage> pictures = new ArrayList<>();
        pictures.add(picture);
        notice.setDocJson(pictures);
        Bundle args = new Bundle();
        args.putParcelable(BeanNoticeBase.BeanNotice.TAG, notice);
        // The notice is parcelled into the arguments under BeanNotice.TAG, and the title check
        // below confirms the fragment bound it.
        ContainerActivity detail = container(NoticeDetailFragment.class, args);
        assertTrue(texts(detail).contains("实训安排"));

        NineGridView grid = detail.findViewById(R.id.image_layout);
        assertEquals(1, grid.getChildCount());
        pause();
        grid.getChildAt(0).performClick();
        // Idling the main looper runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The viewer is matched by its class name as a string, and its URL extra must equal the
        // preview set on the picture above.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardActivity", viewer.getComponent().getClassName());
        assertEquals("file:///android_asset/p.png", viewer.getStringExtra("ykt_url"));
    }
}
