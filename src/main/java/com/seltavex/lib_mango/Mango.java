/*
 * Keeps the viewer's settings in static fields that MangoActivity reads when it starts, so every
 * setter must run before open. The values stay until they are set again and are shared by every
 * later opening.
 */
package com.seltavex.lib_mango;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture viewer: set the pictures and how the viewer looks, then open it.
 */
public class Mango {

    static final List<MultiplexImage> sImages = new ArrayList<>();
    static int sPosition;
    static boolean sShowCloseBtn = true;
    static boolean sShowTitleNav = true;
    static boolean sKeepScreenOn;

    private Mango() {
    }

    public static void setImages(List<MultiplexImage> images) {
        // The entries are copied into sImages, so later changes to the caller's list don't reach
        // the viewer; null leaves the list empty, and open then does nothing.
        sImages.clear();
        if (images != null) {
            sImages.addAll(images);
        }
    }

    /**
     * The picture shown first.
     */
    public static void setPosition(int position) {
        sPosition = position;
    }

    public static void setShowCloseBtn(boolean show) {
        sShowCloseBtn = show;
    }

    /**
     * Whether the title bar shows "n/m".
     */
    public static void setShowTitleNav(boolean show) {
        sShowTitleNav = show;
    }

    public static void setKeepScreenOn(boolean keep) {
        sKeepScreenOn = keep;
    }

    /**
     * Opens the viewer on the pictures set; does nothing without pictures.
     */
    public static void open(Context context) {
        if (sImages.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, MangoActivity.class);
        // This flag lets open start the activity from a context that isn't an activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
