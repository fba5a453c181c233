/*
 * Opens review screens by route and checks what they fetch and show. An office document passed as
 * a parcelable BeanResource asks doc/status and shows pages that 下一页 turns. An attached file list
 * is resolved through getFileHomeworkUrlById before the student's viewer or the teacher's
 * blackboard shows it.
 */
package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.resourcecenter.app.zjy.newresource.review.NewBlackBoardResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.review.ZjyStuReviewResourceActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuOfficeActivity;
import com.seltavex.compentservice.bean.BeanResource;

import org.junit.Test;

import java.util.ArrayList;

/** Documents and attached files opened from homework, exams and in-class replies. */
public class ReviewResourceTest extends ResourceTestSupport {

    /**
     * One attached file, opened at index 0 of a one-item list, which is why the viewer reads 1 /
     * 1. Its ssyUrl hw-file-1 is the id sent to getFileHomeworkUrlById.
     */
    private static Bundle attachedFiles() {
        ZjyNineGridBean file = new ZjyNineGridBean();
        file.setSsyUrl("hw-file-1");
        file.setThumbnail("img/hw1-thumb.png");
        ArrayList<ZjyNineGridBean> files = new ArrayList<>();
        files.add(file);
        Bundle extras = new Bundle();
        extras.putInt("currentIndex", 0);
        extras.putParcelableArrayList("resourceList", files);
        return extras;
    }

    /** RC-08: an office document opens page by page and the pages turn. */
    @Test
    public void officeDocumentTurnsItsPages() {
        signIn(1);
        BeanResource document = resource("office", "参考答案.docx");
        Bundle extras = new Bundle();
        // This screen receives the resource as a parcelable, while the cell screens get JSON under
        // the same key.
        extras.putParcelable(BeanResource.TAG, document);
        StuOfficeActivity screen = route("/resource_center/StuOfficeActivity", extras, StuOfficeActivity.class);

        awaitRequest("doc/status");
        idleUntil(() -> texts(screen).contains("1 / 3"));
        // The document fixture has three pages, so one tap on 下一页 moves 1 / 3 to 2 / 3.
        clickText(screen.getWindow().getDecorView(), "下一页");
        assertTrue(texts(screen).contains("2 / 3"));
    }

    /** RC-09: a student's attached file is resolved by its id and shown. */
    @Test
    public void attachedFileIsResolvedAndShown() {
        signIn(1);
        ZjyStuReviewResourceActivity screen = route("/resource_center/ZjyReviewResourceActivity", attachedFiles(),
                ZjyStuReviewResourceActivity.class);

        assertEquals("hw-file-1", awaitRequest("newmobileapi/Homework/getFileHomeworkUrlById").form().get("Id"));
        idleUntil(() -> texts(screen).contains("1 / 1"));
    }

    /** RC-10: the teacher shows an attached picture on the blackboard to mark it. */
    @Test
    public void attachedPictureOpensOnTheBlackboard() {
        // signIn(0) is the teacher account. The pen and clear controls (红笔, 清空) are looked for
        // only after the file request has been made.
        signIn(0);
        NewBlackBoardResourceActivity screen = route("/resource_center/NewBlackBoardResourceActivity", attachedFiles(),
                NewBlackBoardResourceActivity.class);

        awaitRequest("newmobileapi/Homework/getFileHomeworkUrlById");
        idleUntil(() -> texts(screen).contains("红笔"));
        assertTrue(texts(screen).contains("清空"));
    }
}
