/*
 * Tests the country list in two ways. Opened from the bind-phone screen, the filtered pick comes
 * back as a code shown on that screen and sent as nationality. Opened on its own with status -1,
 * the list leaves China out. Typing into the filter narrows the list by name, and the adapter's
 * count is read after each filter.
 */
package com.rallevel.usercenter.app.register.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.UserCenterTestSupport;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;

/** UC-09: picking a country code for the mobile number. */
public class CountryFragmentTest extends UserCenterTestSupport {

    /** The bind-phone screen's country row opens the list; the picked code goes with the number. */
    @Test
    public void pickedCountryGoesWithTheNumber() {
        // Only the user id is set, not a full sign-in, before the bind-phone screen is shown with
        // the username in its arguments.
        GlobalVariables.setUserId("tea001");
        Bundle args = new Bundle();
        args.putString("ykt_user_name", "teacher01");
        ContainerActivity phone = container(BindPhoneFragment.class, args);
        tap(phone, R.id.select_country);

        ContainerActivity countries = startedActivity(ContainerActivity.class);
        RecyclerView list = countries.findViewById(R.id.rv_list);
        assertTrue(texts(countries).contains("澳大利亚"));
        type(countries, R.id.filter_edit, "日本");
        shadowOf(Looper.getMainLooper()).idle();
        // Only one entry matches the filter, so the first child is the one clicked.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Runs the main looper so the pick reaches the bind-phone screen before its text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The row shows the country's name and its code with a plus.
        assertTrue(texts(phone).contains("(日本)+81"));
        type(phone, R.id.et_phone, "09012345678");
        type(phone, R.id.et_validcode, "135790");
        tap(phone, R.id.tv_reset);
        // The code is sent as digits without the plus: "+81" goes as "81".
        assertEquals("81", awaitRequest("newmobileapi/mobilelogin/updateMobile").form().get("nationality"));
    }

    /** International students choose from the list without China. */
    @Test
    public void internationalListLeavesOutChina() {
        Bundle args = new Bundle();
        // Status -1 asks for the international list, the one without China.
        args.putInt("ykt_status", -1);
        ContainerActivity countries = container(CountryFragment.class, args);
        RecyclerView list = countries.findViewById(R.id.rv_list);
        assertTrue(texts(countries).contains("澳大利亚"));
        type(countries, R.id.filter_edit, "中国");
        assertEquals(0, list.getAdapter().getItemCount());
        type(countries, R.id.filter_edit, "新加坡");
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
