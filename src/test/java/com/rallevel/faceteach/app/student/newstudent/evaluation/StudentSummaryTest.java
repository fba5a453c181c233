/*
 * Covers the after-class screens from the student's side: rating the class, rewriting a
 * self-summary and reading the student's own performance, each opened in a container with the same
 * activity bean. Both the rating and the summary refuse to save without a score and show a toast
 * instead. A score is set by sending a touch to the star bar at a computed position. Each save is
 * read back as the JSON in its request's data field. Each test signs in as student 1 first.
 */
package com.rallevel.faceteach.app.student.newstudent.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.performance.PerforStuFragment;
import com.rallevel.faceteach.app.student.newstudent.selfevaluation.SelfEvaluationFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * FT-69 to FT-71: after class the student rates the class, writes a self-summary and reads their
 * own performance.
 */
public class StudentSummaryTest extends FaceTeachTestBase {

    /**
     * Unlike the other beans this one has no DataType. The tests assert activityId lesson1 and
     * openClassId class1.
     */
    private static final String AFTER_CLASS = "{\"Id\":\"ev9\",\"Title\":\"课堂评价\",\"State\":2,"
            + "\"CreatorId\":\"tea1\",\"activityId\":\"lesson1\",\"openClassId\":\"class1\",\"courseOpenId\":\"course1\"}";

    @Override
    protected String fixtures() {
        return "faceteach/review";
    }

    @Before
    public void signInTheStudent() {
        signIn(1);
    }

    /**
     * Builds a new bundle on each call, so tests never share one.
     */
    private static Bundle activityArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, stuActivity(AFTER_CLASS));
        return bundle;
    }

    /** Touches the middle of the given star (stars are 20dp wide, 6dp apart). */
    private static void touchStar(View stars, int star) {
        // The density converts the dp sizes into the pixels that touch events use.
        float dp = stars.getResources().getDisplayMetrics().density;
        // For star 4 at density 1 with no padding, x = 0 + 3 × 26 + 10 = 88, the middle of the
        // fourth 20-wide star. At density 2 the same star gives 176.
        float x = stars.getPaddingLeft() + (star - 1) * 26 * dp + 10 * dp;
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, at half the view's height and with no down event before it, so
        // the star bar must take the rating from this event alone.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0);
        stars.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    /** FT-69: a class not yet rated is rated with stars and a comment. */
    @Test
    public void classIsRated() {
        Activity rating = container(EvaluationFragment.class, activityArgs());
        assertEquals("lesson1", server.last("getstuEvaluationInfo").form().get("activityId"));
        assertEquals(View.VISIBLE, rating.findViewById(R.id.tv_publish).getVisibility());

        ((EditText) rating.findViewById(R.id.et_content)).setText("例子很好懂");
        // Publishing with a comment but no stars is refused with a toast.
        tap(rating.findViewById(R.id.tv_publish));
        assertEquals("请输入评分", ShadowToast.getTextOfLatestToast());
        later();
        touchStar(rating.findViewById(R.id.rb_star), 4);
        // Touching the fourth star sets the shown score to 4.0.
        assertEquals("4.0", ((TextView) rating.findViewById(R.id.tv_score)).getText().toString());
        tap(rating.findViewById(R.id.tv_publish));

        JsonObject sent = sentJson("addFaceTeachEvaluationStu", "data");
        // Star is sent as a number here, whereas the self-summary sends it as a string.
        assertEquals(4.0, sent.get("Star").getAsDouble(), 0);
        assertEquals("例子很好懂", sent.get("Content").getAsString());
        assertEquals("stu001", sent.get("UserId").getAsString());
        assertEquals("class1", sent.get("OpenClassId").getAsString());
    }

    /** FT-70: the saved, unscored self-summary is shown, changed, scored and saved again. */
    @Test
    public void selfSummaryIsRewrittenAndScored() {
        Activity summary = container(SelfEvaluationFragment.class, activityArgs());
        assertEquals("lesson1", server.last("getFaceTeachSelfEvaluation").form().get("activityId"));
        // The summary saved earlier, loaded by getFaceTeachSelfEvaluation, fills the field. Its Id
        // se1 is sent back with the new save.
        assertEquals("本节课掌握了栈", ((EditText) summary.findViewById(R.id.tv_content)).getText().toString());

        ((EditText) summary.findViewById(R.id.tv_content)).setText("栈和队列都掌握了");
        // Saving changed text without a score is refused with a toast.
        tap(summary.findViewById(R.id.btn_confirm));
        assertEquals("给自己打个分吧", ShadowToast.getTextOfLatestToast());
        later();
        touchStar(summary.findViewById(R.id.rb_star), 4);
        tap(summary.findViewById(R.id.btn_confirm));
        JsonObject sent = sentJson("saveFaceTeachSelfEvaluation", "data");
        assertEquals("se1", sent.get("Id").getAsString());
        assertEquals("栈和队列都掌握了", sent.get("Content").getAsString());
        assertEquals("4.0", sent.get("Star").getAsString());
        // After the save, confirming the dialog closes the screen.
        sweetDialog().getConfirmButton().performClick();
        idle();
        assertTrue(summary.isFinishing());
    }

    /** FT-71: the student's own performance: the total with the teacher's extra, and each item. */
    @Test
    public void ownPerformanceIsSummed() {
        Activity performance = container(PerforStuFragment.class, activityArgs());
        assertEquals("stu001", server.last("getStuSummary").form().get("stuId"));
        // The total is shown with the teacher's extra in parentheses. Each item in the timeline
        // shows its own score.
        assertEquals("10.0(课堂加分:2.0)", ((TextView) performance.findViewById(R.id.tv_total_score)).getText().toString());
        String shown = texts(performance.findViewById(R.id.rv_time_line));
        assertTrue(shown, shown.contains("第一次签到"));
        assertTrue(shown, shown.contains("2.0 分"));
    }
}
