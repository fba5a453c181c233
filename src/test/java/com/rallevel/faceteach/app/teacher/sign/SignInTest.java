/*
 * Hosts the teacher's sign-in screens one at a time through container, each given the lesson and
 * sign id sign9 from signArgs. Tests check what each screen shows from the fixture answers and
 * what it sends. The running screen ends on confirmation and hands over to the results screen,
 * where one student's status is changed through a popup list. The detail screen scores a
 * selection, and the statistics screen draws a pie. Requests are read back by name from server, or
 * through their "data" JSON with sentJson.
 */
package com.rallevel.faceteach.app.teacher.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.FaceTeachTestBase;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.sign.finalsign.FinalSignFragment;
import com.rallevel.faceteach.app.teacher.sign.insign.InSignFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;

import org.junit.Before;
import org.junit.Test;

/**
 * A sign-in the teacher runs: the live counts, the end, and correcting a student's status.
 */
public class SignInTest extends FaceTeachTestBase {

    @Override
    protected String fixtures() {
        return "faceteach/sign";
    }

    @Before
    public void signInTheTeacher() {
        signIn(0);
    }

    /**
     * Shared arguments for every screen here. Tests add the keys each screen needs, such as
     * SignType for the running screen, or the lower-case signId and index for the detail and
     * statistics screens.
     */
    private Bundle signArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, lesson());
        bundle.putString("SignId", "sign9");
        return bundle;
    }

    /** FT-10: the running sign-in polls who has signed, shows the counts, and ends on confirmation. */
    @Test
    public void pollShowsSignedStudentsAndEndOpensResults() {
        Bundle bundle = signArgs();
        bundle.putInt("SignType", 1);
        bundle.putString("gestures", "");
        bundle.putString("CheckInCode", "");
        Activity running = container(InSignFragment.class, bundle);
        // The counts are read only after two tick(1) calls; by then the fixture reports 3 students
        // in total and 2 signed.
        tick(1);
        tick(1);

        assertEquals("sign9", server.last("getCheckStuInfo").form().get("signId"));
        assertEquals("3", ((TextView) running.findViewById(R.id.activity_signing_total)).getText().toString());
        assertEquals("2", ((TextView) running.findViewById(R.id.activity_signed_student)).getText().toString());

        // Ending asks for confirmation. Confirming sends closeSign with the signed-in teacher's id
        // and opens the results screen.
        tap(running.findViewById(R.id.activity_sign_end));
        ((SweetAlertDialog) dialog()).getConfirmButton().performClick();
        idle();
        assertEquals("tea001", server.last("closeSign").form().get("userId"));
        assertEquals(FinalSignFragment.class.getCanonicalName(), nextScreen(running));
    }

    /** FT-11: the results count both tabs; an unsigned student is marked as on personal leave. */
    @Test
    public void unsignedStudentCanBeMarkedOnLeave() {
        Activity results = container(FinalSignFragment.class, signArgs());

        TabLayout tabs = results.findViewById(R.id.tab_face_layout);
        // Tab labels carry counts in the "( n )" form: 1 unsigned and 2 signed, matching the 3 in
        // total on the running screen.
        assertEquals("未签到( 1 )", tabs.getTabAt(0).getText().toString());
        assertEquals("已签到( 2 )", tabs.getTabAt(1).getText().toString());
        RecyclerView unsigned = results.findViewById(R.id.rv_list);
        assertTrue(texts(unsigned).contains("王五"));
        assertTrue(texts(unsigned).contains("缺勤"));

        // Tapping row 0 (王五, shown as 缺勤) opens a popup of statuses. Item 3 then sends
        // SignResultType 3 with that student's ids stu3 and ss3.
        unsigned.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListView states = popup().getContentView().findViewById(R.id.lv_ppw_items);
        states.performItemClick(null, 3, 3);
        idle();

        JsonObject sent = sentJson("changeSignType", "data");
        assertEquals("stu3", sent.get("StuId").getAsString());
        assertEquals("ss3", sent.get("Id").getAsString());
        assertEquals(3, sent.get("SignResultType").getAsInt());
    }

    /** FT-12: a long press selects students; all are selected and given a score together. */
    @Test
    public void signedStudentsAreScoredTogether() {
        Bundle bundle = signArgs();
        bundle.putString("signId", "sign9");
        bundle.putInt("index", 2);
        Activity signed = container(com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial.FinalSignDetailFragment.class, bundle);
        RecyclerView list = signed.findViewById(R.id.rv_list);
        assertTrue(texts(row(list, 1)).contains("李四"));

        // A long press starts selection and shows the popup with select_all and score. select_all
        // picks ss1 and ss2, and the score goes out as signStuIds, with each id followed by a
        // comma.
        row(list, 0).performLongClick();
        idle();
        tap(popup().getContentView().findViewById(R.id.select_all));
        tap(popup().getContentView().findViewById(R.id.score));
        giveScore("2");

        java.util.Map<String, String> sent = server.last("saveSignStuScore").form();
        assertEquals("sign9", sent.get("signId"));
        assertEquals("ss1,ss2,", sent.get("signStuIds"));
        assertEquals("2", sent.get("score"));
    }

    /** FT-13: the results open the statistics, a pie of the sign-in results. */
    @Test
    public void statisticsShowTheResultsAsAPie() {
        Activity results = container(FinalSignFragment.class, signArgs());
        // The 统计 button opens the statistics as a new screen, which is then hosted on its own with
        // signId sign9.
        tap(withText(results.getWindow().getDecorView(), "统计"));
        assertEquals(com.rallevel.faceteach.app.teacher.sign.signstatis.SignStatisticsFragment.class.getCanonicalName(), nextScreen(results));

        Bundle bundle = signArgs();
        bundle.putString("signId", "sign9");
        Activity statistics = container(com.rallevel.faceteach.app.teacher.sign.signstatis.SignStatisticsFragment.class, bundle);
        assertEquals("sign9", server.last("signStatis").form().get("signId"));
        assertEquals("第3周签到", ((TextView) statistics.findViewById(R.id.tv_sign_title)).getText().toString());
        com.github.mikephil.charting.charts.PieChart pie = statistics.findViewById(R.id.pie_chart);
        com.github.mikephil.charting.interfaces.datasets.IDataSet<?> slices = pie.getData().getDataSetByIndex(0);
        // Two slices, 2 of 3 signed and 1 of 3 absent, each labelled with its percentage to two
        // places: 66.67% and 33.33%.
        assertEquals(2, slices.getEntryCount());
        assertEquals("已签 66.67%", ((com.github.mikephil.charting.data.PieEntry) slices.getEntryForIndex(0)).getLabel());
        assertEquals("缺勤 33.33%", ((com.github.mikephil.charting.data.PieEntry) slices.getEntryForIndex(1)).getLabel());
    }
}
