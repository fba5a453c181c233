/*
 * Shows a one-page NewbieGuide over an activity. The page uses layout_guide_tips with the caller's
 * text and tv_guide_know as the button that closes it.
 */
package com.seltavex.compentservice.utilsnew;

import android.app.Activity;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.seltavex.compentservice.R;

/**
 * The guide layer of the home screens: a page with a tip, closed by its button.
 */
public class GuideUtil {

    private GuideUtil() {
    }

    /**
     * Shows tips over activity, the first time only.
     */
    public static void newGuide(Activity activity, String tips) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NewbieGuide.with(activity)
                .setLabel("guide_" + activity.getClass().getSimpleName())
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_guide_tips, R.id.tv_guide_know)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView tip = view.findViewById(R.id.tv_guide_tips);
                            tip.setText(tips);
                        }))
                .show();
    }
}
