/*
 * Publishes a brainstorm, a discussion and a before-class requirement through one editor, which
 * chooses what to create from the lesson's flexible type. Each test opens the editor with the
 * lesson from lesson(), its type and phase set, then fills in title and content, submits and
 * confirms the dialog. It then reads the JSON the save request carried. The brainstorm and the
 * discussion also push a message whose dataJson carries the id the save returned.
 */
package com.rallevel.faceteach.app.teacher.add_active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

/**
 * The editor of a lesson's brainstorm, discussion and requirement, opened as the lesson list
 * opens it.
 */
public class AddActivityTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/add_activity";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * type becomes the lesson's flexible type and phase its class state; phase 2 reappears as
     * State 2 in the brainstorm that is sent.
     */
    private Activity open(String type, int phase) {
        BeanZjyFaceTeachBase.BeanZjyFaceTeach lesson = lesson();
        lesson.setFlexibleType(type);
        lesson.setClassState(phase);
        // A new item, as the lesson list hands it on: its file list cleared.
        lesson.setDocList(null);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson);
        return container(AddFaceActivityFragment.class, bundle);
    }

    private void publish(Activity editor, String title, String content) {
        ((EditText) editor.findViewById(R.id.ed_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_content)).setText(content);
        // The submit button's label differs between the kinds of editor, so either label is
        // accepted before the tap.
        String submit = texts(editor.findViewById(R.id.ll_submit));
        assertTrue(submit, submit.contains("提交") || submit.contains("确定"));
        tap(editor.findViewById(R.id.ll_submit));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        // idle() lets the confirmed submit and the requests after it run before the test reads
        // them.
        idle();
    }

    /** FT-24: a brainstorm is published and the class notified with its id. */
    @Test
    public void brainstormIsPublishedAndAnnounced() {
        Activity editor = open("头脑风暴", 2);
        publish(editor, "栈的应用", "说出生活中用到栈的例子");

        JsonObject sent = sentJson("addBrainStorm", "data");
        assertEquals("栈的应用", sent.get("Title").getAsString());
        assertEquals(2, sent.get("State").getAsInt());
        assertEquals("lesson1", sent.get("ActivityId").getAsString());
        // storm9 is never set by the test, so the push must be built from the save's reply and
        // sent after it.
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("storm9"));
        assertTrue(editor.isFinishing());
    }

    /** FT-30: a discussion is published and the class notified with its id. */
    @Test
    public void discussionIsPublishedAndAnnounced() {
        Activity editor = open("讨论", 2);
        publish(editor, "线性表的存储", "顺序存储和链式存储各有什么优点？");

        JsonObject sent = sentJson("addDiscuss", "data");
        assertEquals("线性表的存储", sent.get("Title").getAsString());
        assertEquals("顺序存储和链式存储各有什么优点？", sent.get("Content").getAsString());
        // As with the brainstorm, the pushed dataJson carries dis9 from the save's reply.
        assertTrue(server.last("PushMessageToFach").form().get("dataJson").contains("dis9"));
    }

    /** FT-05: the before-class requirement is saved as a requirement of type 1. */
    @Test
    public void beforeClassRequirementIsSaved() {
        Activity editor = open("课前要求", 1);
        publish(editor, "课前要求", "预习第三章");

        JsonObject sent = sentJson("addFaceTeachRequire", "data");
        assertEquals("预习第三章", sent.get("Content").getAsString());
        // Opened with phase 1, the requirement is sent with RequireType 1.
        assertEquals(1, sent.get("RequireType").getAsInt());
        assertEquals("lesson1", sent.get("ActivityId").getAsString());
    }
}
