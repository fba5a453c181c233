/*
 * Checks RxPermissions when a request ends with no answer. Requesting adds a fragment under
 * RxPermissions.TAG to the activity. The test then calls that fragment's
 * onRequestPermissionsResult directly with empty name and result arrays, and the subscriber must
 * receive one false.
 */
package com.seltavex.libraryframework.rxpermissions2;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A permission request that the system cancels (empty answer arrays) grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test
    public void cancelledRequestIsNotGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> granted = new ArrayList<>();
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted::add);

        // The empty arrays name no permission at all, yet the CAMERA request must still be
        // answered, and answered once, with false.
        activity.getSupportFragmentManager().findFragmentByTag(RxPermissions.TAG)
                .onRequestPermissionsResult(42, new String[0], new int[0]);

        assertEquals(Collections.singletonList(false), granted);
    }
}
