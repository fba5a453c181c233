// Stand-in for NewbieGuide (not served): a guide layer over an activity, made of pages that each show a
// layout over a dimmed screen with the highlighted views left clear; shown as often as setShowCounts
// (or alwaysShow) allows per label, counted in the app's preferences.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
