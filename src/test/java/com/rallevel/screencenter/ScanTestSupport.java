/*
 * Base for the scanning tests, with fixtures from screencenter. Each test starts with
 * ScreensLeftOver.freshProcess and camera permission granted, and ends with
 * ScreensLeftOver.forget. openScanner and showCode open the scanner by route and show it a QR
 * code.
 */
package com.rallevel.screencenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.brasavia.classroom.ScreensLeftOver;
import com.seltavex.ykt.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


/**
 * Scanning tests: the camera may be used, and a test holds a QR code in front of it (ScanCodes).
 */
public abstract class ScanTestSupport extends AppTestSupport {

    @Override
    protected String fixtures() {
        return "screencenter";
    }

    @After
    public void closeScreens() {
        ScreensLeftOver.forget();
    }

    @Before
    public void allowCamera() throws Exception {
        // Runs before the permission grant and before the test's first screen; forget in
        // closeScreens is its counterpart after the test.
        ScreensLeftOver.freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opens the scanner the way its callers do: /screen_center/ScreenMainActivity with a status. */
    protected static ScreenMainActivity openScanner(int status) {
        Bundle extras = new Bundle();
        // ykt_data_type scan selects the scanner mode of ScreenMainActivity, and the status
        // decides what a scanned code is used for.
        extras.putString("ykt_data_type", "scan");
        extras.putInt("ykt_status", status);
        return route("/screen_center/ScreenMainActivity", extras, ScreenMainActivity.class);
    }

    /** Shows the text as a QR code to the scanner's camera. */
    protected static void showCode(ScreenMainActivity scanner, String text) throws Exception {
        ScanCodes.show(scanner, text);
    }
}
