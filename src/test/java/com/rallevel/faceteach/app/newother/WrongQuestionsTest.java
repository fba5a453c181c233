/*
 * Tests the wrong-question screens for one homework question. For the teacher, that is the list of
 * students who got it wrong and one student's answer history. For the student, that is their own
 * history and their wrong-question book. Routed activities take the question and homework as JSON
 * strings in their extras. WrongQuesHistoryFragment is instead given beans parsed with Gson. The
 * checks read the requests recorded by the fake server and the text of list rows.
 */
package com.rallevel.faceteach.app.newother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import com.rallevel.faceteach.app.newother.student.wrongquestion.history.StuWrongQuesHistoryActivity;
import com.rallevel.faceteach.app.newother.student.wrongquestion.list.WrongQuesListActivity;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.history.WrongQuesHistoryFragment;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques.StuQuesActivity;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.stuques.WrongStuQuesBean;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * FT-76 to FT-78: wrong questions of a homework: who got one wrong, their answers over time, and
 * the student's own wrong-question book.
 */
public class WrongQuestionsTest extends FaceTeachTestBase {

    /**
     * Question JSON reused by every test; unansweredSubQuestionShowsNone rewrites its questionType
     * from 1 to 8 by text replacement.
     */
    private static final String QUESTION = "{\"questionId\":\"q1\",\"questionTitle\":\"栈的特点是？\",\"questionType\":1,\"knowledgeTitle\":\"栈\",\"wrongCount\":2}";
    /**
     * Homework JSON whose type 1 comes back as hkOrExamType "1" and whose courseOpenId is what the
     * wrong-question book queries with.
     */
    private static final String HOMEWORK = "{\"type\":1,\"id\":\"hw1\",\"courseOpenId\":\"course1\",\"openClassId\":\"class1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/wrong_questions";
    }

    /**
     * Routed activities get both beans as raw JSON strings under keys named after their bean
     * classes.
     */
    private static Bundle questionExtras() {
        Bundle extras = new Bundle();
        extras.putString("WrongQuesBean", QUESTION);
        extras.putString("BeanWrongData", HOMEWORK);
        return extras;
    }

    /** FT-76: the students who got the question wrong are listed and one is opened. */
    @Test
    public void studentsWithTheQuestionWrongAreListed() {
        signIn(0);
        StuQuesActivity students = route("/faceteach/StuQuesActivity", questionExtras(), StuQuesActivity.class);
        Map<String, String> asked = server.last("getWrongStuListByHkOrExamId").form();
        assertEquals("q1", asked.get("questionId"));
        assertEquals("hw1", asked.get("hkOrExamId"));
        assertEquals("1", asked.get("hkOrExamType"));
        RecyclerView list = students.findViewById(R.id.rv_list);
        assertTrue(texts(row(list, 0)).contains("张三"));
        tap(row(list, 0));
        // Tapping a student row starts WrongQuesHistoryFragment, checked by name only.
        assertEquals(WrongQuesHistoryFragment.class.getCanonicalName(), nextScreen(students));
    }

    /** FT-77: the teacher reads one student's answers to the question, and where they came from. */
    @Test
    public void teacherReadsAStudentsAnswers() {
        signIn(0);
        Bundle bundle = new Bundle();
        // The fragment is given the same data as parsed beans, Parcelable or Serializable under
        // the same keys, plus the chosen student as StuBean.
        bundle.putParcelable("BeanWrongData", new Gson().fromJson(HOMEWORK, BeanWrongData.class));
        bundle.putSerializable("WrongQuesBean", new Gson().fromJson(QUESTION, WrongQuesBean.class));
        bundle.putParcelable("StuBean", new Gson().fromJson("{\"stuId\":\"stu1\",\"stuName\":\"张三\",\"openClassId\":\"class1\"}",
                WrongStuQuesBean.WrongStuBean.class));
        Activity history = container(WrongQuesHistoryFragment.class, bundle);
        assertEquals("stu1", server.last("getStuWrongQuestionListByHkOrExamId").form().get("stuId"));
        RecyclerView list = history.findViewById(R.id.rv_list);
        // Row 0 holds answer A; row 1 holds answer C and shows that it came from an exam.
        assertTrue(texts(row(list, 0)).contains("A"));
        String second = texts(row(list, 1));
        assertTrue(second, second.contains("C"));
        assertTrue(second, second.contains("考试"));
    }

    /** FT-77: in a reading question's history a sub-question left unanswered shows as 无. */
    @Test
    public void unansweredSubQuestionShowsNone() {
        signIn(0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BeanWrongData", new Gson().fromJson(HOMEWORK, BeanWrongData.class));
        // The replace matches the exact text "questionType":1 in QUESTION, giving the same
        // question with type 8.
        bundle.putSerializable("WrongQuesBean", new Gson().fromJson(QUESTION.replace("\"questionType\":1", "\"questionType\":8"), WrongQuesBean.class));
        bundle.putParcelable("StuBean", new Gson().fromJson("{\"stuId\":\"stu1\",\"stuName\":\"张三\",\"openClassId\":\"class1\"}",
                WrongStuQuesBean.WrongStuBean.class));
        Activity history = container(WrongQuesHistoryFragment.class, bundle);
        String first = texts(row(history.findViewById(R.id.rv_list), 0));
        // In the type 8 history, the first row shows the answered sub-question's B, and 无 for the
        // one left unanswered.
        assertTrue(first, first.contains("B") && first.contains("无"));
    }

    /** FT-77: a student reads their own answers to the question. */
    @Test
    public void studentReadsTheirOwnAnswers() {
        signIn(1);
        route("/faceteach/StuWrongQuesHistoryActivity", questionExtras(), StuWrongQuesHistoryActivity.class);
        Map<String, String> asked = server.last("getStuWrongQuestionListByHkOrExamId").form();
        // The student's history asks with the signed-in student's own id stu001, which the extras
        // do not carry.
        assertEquals("stu001", asked.get("stuId"));
        assertEquals("q1", asked.get("questionId"));
    }

    /** FT-78: the student's wrong-question book lists the questions and opens one. */
    @Test
    public void wrongQuestionBookOpensAQuestion() {
        signIn(1);
        Bundle extras = new Bundle();
        extras.putString("BeanWrongData", HOMEWORK);
        // The book needs only the homework JSON; both the knowledge list and the wrong-question
        // list are requested by its courseOpenId.
        WrongQuesListActivity book = route("/faceteach/WrongQuesListActivity", extras, WrongQuesListActivity.class);
        assertEquals("course1", server.last("getKnowledgeList").form().get("courseOpenId"));
        assertEquals("course1", server.last("newGetWrongQuestionList").form().get("courseOpenId"));
        RecyclerView list = book.findViewById(R.id.rv_list);
        assertTrue(texts(row(list, 0)).contains("栈的特点是？"));

        tap(row(list, 0));
        // The question screen is read from the application's started activities and matched by
        // class-name suffix. Its extra carries the question as a JSON string containing q1.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getComponent().getClassName(), opened.getComponent().getClassName().endsWith("StuQuestionInfoActivity"));
        assertTrue(opened.getStringExtra("WrongQuesBean").contains("q1"));
    }
}
