/*
 * Covers how students reach an ask: a bank question's text copied into a new ask, a shake that
 * draws a chosen number of students, and a list picked by hand. The bank test keeps two hosted
 * screens alive at once, the ask form and the question bank. It checks that confirming in the bank
 * fetches the question's text and writes it into the form. The shake test adds a fake
 * accelerometer before the screen is hosted, then feeds it two readings. The hand-pick test
 * changes the sort order and checks that the pick count resets. Both the draw and the hand pick
 * save the answerers and open the running ask screen.
 */
package com.rallevel.faceteach.app.teacher.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.addques.AddOneQuestionFragment;
import com.rallevel.faceteach.app.teacher.ask.asknew.AskNewFragment;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAskListBase;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect.HandSelectFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask.ShakeNewFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.Map;

/**
 * FT-16 to FT-18: a bank question's text put into an ask; students drawn by shaking or picked by hand.
 */
public class PickStudentsTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/ask";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Arguments for the screens that pick answerers for the existing ask ask9.
     */
    private static Bundle askArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", "ask9");
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        return bundle;
    }

    /** FT-16: a question picked from the bank has its text added to the ask being written. */
    @Test
    public void bankQuestionTextGoesIntoTheAsk() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putParcelable(BeanAskListBase.BeanAskList.TAG, new BeanAskListBase.BeanAskList());
        Activity ask = container(AskNewFragment.class, bundle);
        tap(ask.findViewById(R.id.add_question));
        // The add-question button moves on to the bank screen, which the test then hosts itself.
        assertEquals(AddOneQuestionFragment.class.getCanonicalName(), nextScreen(ask));

        Bundle lesson = new Bundle();
        lesson.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        Activity bank = container(AddOneQuestionFragment.class, lesson);
        assertEquals("course1", server.last("getCourseFixedQuestionList").form().get("courseOpenId"));
        RecyclerView questions = bank.findViewById(R.id.rv_list);
        assertTrue(texts(questions).contains("栈的特点是？"));
        tap(row(questions, 0));
        tap(bank.findViewById(R.id.confirm));

        // Confirming fetches the full text of q1, stem and options, and the still-open ask form
        // shows it in its content field.
        assertEquals("q1", server.last("getQueInfoString").form().get("questionId"));
        assertTrue(bank.isFinishing());
        assertEquals("栈的特点是？ A.先进先出 B.后进先出", ((EditText) ask.findViewById(R.id.et_ask_info)).getText().toString());
    }

    private static void shake(SensorManager sensors, float x) {
        // Builds one accelerometer reading with only the x axis set and hands it to every listener
        // on the shadowed sensor manager. The sensor must be added first, or getDefaultSensor
        // returns null.
        SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{x, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    /** FT-17: the number to draw is chosen; a shake draws them and opens the picked list. */
    @Test
    public void shakeDrawsTheChosenNumberOfStudents() throws InterruptedException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the screen is hosted, so the sensor already exists when the screen looks
        // for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Bundle bundle = askArgs();
        // CurrentNum sets the starting count, shown as 2人.
        bundle.putString("CurrentNum", "2");
        Activity shake = container(ShakeNewFragment.class, bundle);
        assertEquals("2人", ((TextView) shake.findViewById(R.id.tv_choose_num)).getText().toString());

        assertTrue(texts(shake.findViewById(R.id.li_choose_num)).contains("选择人数"));
        tap(shake.findViewById(R.id.li_choose_num));
        ListView counts = popup().getContentView().findViewById(R.id.lv_ppw_items);
        // In this list position 2 shows 3人, while in the rob-answer count list position 3 gave
        // three; the two popups are indexed differently.
        counts.performItemClick(null, 2, 2);
        idle();
        assertEquals("3人", ((TextView) shake.findViewById(R.id.tv_choose_num)).getText().toString());

        // the shake detector reads the wall clock: two readings 150 ms apart
        shake(sensors, 0);
        // A real sleep is needed, since advancing the shadow looper would leave no wall-clock gap
        // between the two readings.
        Thread.sleep(150);
        shake(sensors, 60);
        // Runs main-looper work due within the next second, so the save that follows the shake has
        // been sent before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Map<String, String> sent = server.last("saveQuizStu").form();
        assertEquals("ask9", sent.get("quizId"));
        assertEquals("1", sent.get("askType"));
        // The chosen count 3 is sent as stuCount, together with askType 1 for a shake.
        assertEquals("3", sent.get("stuCount"));
        assertEquals(ShakeHandFragment.class.getCanonicalName(), nextScreen(shake));
        assertTrue(shake.isFinishing());
    }

    /** FT-18: students are sorted, picked one by one or all together, and sent as the answerers. */
    @Test
    public void studentsArePickedByHand() {
        Activity pick = container(HandSelectFragment.class, askArgs());
        Map<String, String> asked = server.last("getAllAskStuList").form();
        assertEquals("ask9", asked.get("askId"));
        // The list is first requested sorted by StuNo.
        assertEquals("StuNo", asked.get("orderColumn"));
        RecyclerView students = pick.findViewById(R.id.rv_list);
        tap(row(students, 1));
        // Picking row 1 puts the count 1 into the confirm label.
        assertEquals("确定(1)", ((TextView) pick.findViewById(R.id.tv_placement)).getText().toString());

        // Switching to score order requests the list again with joinAskScore and isAsc 0, and
        // clears the pick, so the count drops back to 0.
        tap(pick.findViewById(R.id.rb_score));
        asked = server.last("getAllAskStuList").form();
        assertEquals("joinAskScore", asked.get("orderColumn"));
        assertEquals("0", asked.get("isAsc"));
        assertEquals("确定(0)", ((TextView) pick.findViewById(R.id.tv_placement)).getText().toString());

        tap(pick.findViewById(R.id.select_all));
        // Select all picks both students in the list.
        assertEquals("确定(2)", ((TextView) pick.findViewById(R.id.tv_placement)).getText().toString());
        tap(pick.findViewById(R.id.tv_placement));
        Map<String, String> sent = server.last("saveQuizStu").form();
        // Hand picks are sent with askType 2 and the student ids as listed, each one followed by a
        // comma.
        assertEquals("2", sent.get("askType"));
        assertEquals("stu1,stu2,", sent.get("stuIdList"));
        assertEquals(ShakeHandFragment.class.getCanonicalName(), nextScreen(pick));
    }
}
