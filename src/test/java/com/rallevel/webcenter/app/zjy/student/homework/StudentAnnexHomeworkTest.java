/*
 * Opens a ZJY attachment homework over the "webcenter/student_annex" fixtures. attempts() signs in
 * user 1 and routes MainActivity with data type 18 and the ANNEX JSON, which starts the attempts
 * list in a ContainerActivity. From that list one test does the homework, refused when empty and
 * then submitted with text, and another opens the graded attempt. The group member list is hosted
 * directly in a container with course and class ids.
 */
package com.rallevel.webcenter.app.zjy.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.MainActivity;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.WebCenterTestSupport;
import com.rallevel.webcenter.app.zjy.student.homework.doannex.member.AnnexMemberFragment;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The student's side of an attachment homework: answering it, its group, and the graded answer. */
public class StudentAnnexHomeworkTest extends WebCenterTestSupport {

    /**
     * homeworkId hw04 is the value the preview request must carry.
     */
    private static final String ANNEX = "{\"courseOpenId\":\"c01\",\"openClassId\":\"oc01\",\"homeworkId\":\"hw04\","
            + "\"homeworkTermTimeId\":\"t04\",\"title\":\"实习报告\",\"homeworkType\":4,\"ztWay\":1}";

    @Override
    protected String fixtures() {
        return "webcenter/student_annex";
    }

    private ContainerActivity attempts() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putInt("ykt_data_type", 18);
        extras.putString("ykt_bundle_data", ANNEX);
        // The screen route returns is not used: MainActivity starts the list, which
        // startedActivity then returns.
        route("/web_center/MainActivity", extras, MainActivity.class);
        ContainerActivity list = startedActivity(ContainerActivity.class);
        awaitRequest("newmobileapi/homework/getHomeworkStuRecord");
        // Waits for the graded row's score, so callers find the list filled.
        idleUntil(() -> texts(list).contains("得分：92"));
        return list;
    }

    /** WC-46: the attachment homework shows its task files; an empty answer is refused, a text answer is submitted. */
    @Test
    public void attachmentHomeworkIsAnswered() {
        ContainerActivity list = attempts();
        click(list.getWindow().getDecorView(), R.id.tv_do_homework);
        ContainerActivity homework = startedActivity(ContainerActivity.class);
        Map<String, String> preview = awaitRequest("newmobileapi/homework/getPreview").form();
        idleUntil(() -> texts(homework).contains("任务书.docx"));
        assertEquals("hw04", preview.get("homeworkId"));
        assertTrue(texts(homework).contains("总分：100"));

        click(homework.getWindow().getDecorView(), R.id.tv_submit);
        // With neither text nor files, submit is refused with this toast.
        assertEquals("请填写内容或上传附件", ShadowToast.getTextOfLatestToast());

        ((EditText) homework.findViewById(R.id.et_answer)).setText("报告见正文");
        click(homework.getWindow().getDecorView(), R.id.tv_submit);
        SweetAlertDialog dialog = dialog();
        assertEquals("确定提交当前作业？", dialog.getContentText().toString());
        // The submit tap just happened on the program's clock; two seconds pass before the
        // dialog's button is pressed.
        pause();
        confirm(dialog);
        // This path starts with "api/", unlike most others the student screens call.
        Map<String, String> form = awaitRequest("api/newmobileapi/homework/stuSubmitFileHomework").form();
        assertEquals("报告见正文", form.get("answerContent"));
        assertEquals("0", form.get("isDraft"));
        // No file was uploaded, so the attached-document list goes out as an empty JSON array.
        assertEquals("[]", form.get("stuAnswerDocJson"));
        assertEquals("stu001", form.get("stuId"));
    }

    /** WC-47: the group's members are listed ("小组成员"). */
    @Test
    public void groupMembersAreListed() {
        signIn(1);
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "c01");
        args.putString("ykt_open_class_id", "oc01");
        // The member fragment is hosted directly; stuId in the request comes from the signed-in
        // student, not from args.
        ContainerActivity members = container(AnnexMemberFragment.class, args);
        Map<String, String> form = awaitRequest("newmobileapi/Student/getGroupStuByGroupId").form();
        idleUntil(() -> texts(members).contains("李华"));
        assertEquals("stu001", form.get("stuId"));
        assertTrue(texts(members).contains("小组成员"));
        assertTrue(texts(members).contains("王小明"));
    }

    /** WC-48: a graded attempt shows the score, the own files, the teacher's comment and the reference answer. */
    @Test
    public void gradedAnswerIsShown() {
        ContainerActivity list = attempts();
        View row = row(list.findViewById(R.id.rv_list), 0);
        // Taps the row's check view, not the row itself.
        tap(row.findViewById(R.id.check));
        ContainerActivity graded = startedActivity(ContainerActivity.class);
        Map<String, String> form = awaitRequest("newmobileapi/homework/getStuFileHomeworkPreview").form();
        idleUntil(() -> texts(graded).contains("我的作答.pdf"));
        // hs07 is not set by the test; it reaches the request from the graded row.
        assertEquals("hs07", form.get("homeworkStuId"));
        String screen = texts(graded);
        assertTrue(screen, screen.contains("得分：92"));
        assertTrue(screen, screen.contains("完成得很好"));
        assertTrue(screen, screen.contains("参考答案.docx"));
        assertTrue(screen, screen.contains("实习报告"));
    }
}
