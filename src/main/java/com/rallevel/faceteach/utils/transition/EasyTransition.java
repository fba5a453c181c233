/*
 * The start side calls startActivity, which records the views' current bounds first. The opened
 * activity calls enter when it is created and calls exit in place of finishing. enter waits for
 * the first layout; then both directions go through animate, which computes for each shared view
 * the scale and offset that make it cover its start bounds. Only ids found in the opened screen
 * and already laid out take part.
 */
package com.rallevel.faceteach.utils.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Shared-element transition between two activities: the start screen's views (their ids and screen
 * bounds, from EasyTransitionOptions) are passed in the intent; the opened screen grows its views
 * with the same ids from those bounds to their own, and shrinks them back before it finishes.
 */
public class EasyTransition {

    /**
     * Intent extra key under which the list of view ids and bounds travels; enter and exit read
     * the same list.
     */
    public static final String EASY_TRANSITION_OPTIONS = "easy_transition_options";

    /**
     * Records the start views' bounds and opens the activity without the window animation.
     */
    public static void startActivity(Intent intent, EasyTransitionOptions options) {
        // Bounds are read at launch, so views that moved after the options were built are recorded
        // where they are now.
        options.update();
        intent.putParcelableArrayListExtra(EASY_TRANSITION_OPTIONS, options.getAttrs());
        Activity activity = options.getActivity();
        activity.startActivity(intent);
        // Turning off the window animation leaves the view animation as the only visible
        // transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Animates the shared views from the start bounds once laid out. The listener's end callback
     * runs once, at once when there is nothing to animate.
     */
    public static void enter(Activity activity, long duration, TimeInterpolator interpolator,
                             Animator.AnimatorListener listener) {
        ArrayList<EasyTransitionOptions.ViewAttrs> attrs =
                activity.getIntent().getParcelableArrayListExtra(EASY_TRANSITION_OPTIONS);
        if (attrs == null || attrs.isEmpty()) {
            if (listener != null) {
                // The callback gets a null animation here, so listeners must not rely on its
                // argument.
                listener.onAnimationEnd(null);
            }
            return;
        }
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the animation starts only on the first frame; by then the
                // views have sizes and screen positions to measure.
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                animate(activity, attrs, duration, interpolator, listener, true);
                return true;
            }
        });
    }

    /**
     * Animates the shared views back to the start bounds, then finishes the activity.
     */
    public static void exit(Activity activity, long duration, TimeInterpolator interpolator) {
        ArrayList<EasyTransitionOptions.ViewAttrs> attrs =
                activity.getIntent().getParcelableArrayListExtra(EASY_TRANSITION_OPTIONS);
        AnimatorListenerAdapter finish = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        };
        if (attrs == null || attrs.isEmpty()) {
            // With no shared views the activity still finishes, just without animation.
            finish.onAnimationEnd(null);
            return;
        }
        animate(activity, attrs, duration, interpolator, finish, false);
    }

    private static void animate(Activity activity, ArrayList<EasyTransitionOptions.ViewAttrs> attrs,
                                long duration, TimeInterpolator interpolator,
                                Animator.AnimatorListener listener, boolean enter) {
        boolean listenerSet = false;
        for (EasyTransitionOptions.ViewAttrs attr : attrs) {
            View view = activity.findViewById(attr.id);
            // Views missing from this screen or not yet measured are skipped, which also avoids
            // dividing by a zero size.
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float scaleX = attr.width / view.getWidth();
            float scaleY = attr.height / view.getHeight();
            // Scaling happens about the view's centre, so half the size difference is added to
            // line the edges up. A 200 by 200 view at (0, 300) coming from 400 by 400 at (100,
            // 200) gets scale 2, translation x 100 - 0 + 100 = 200 and translation y 200 - 300 +
            // 100 = 0. It then covers exactly the start bounds.
            float translationX = attr.startX - location[0] + (attr.width - view.getWidth()) / 2f;
            float translationY = attr.startY - location[1] + (attr.height - view.getHeight()) / 2f;
            // Entering jumps the view to the start bounds and animates back to its own; exiting
            // animates from where the view is to the start bounds.
            if (enter) {
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);
                view.setTranslationX(translationX);
                view.setTranslationY(translationY);
            }
            android.view.ViewPropertyAnimator animator = view.animate().setDuration(duration)
                    .setInterpolator(interpolator)
                    .scaleX(enter ? 1f : scaleX).scaleY(enter ? 1f : scaleY)
                    .translationX(enter ? 0f : translationX).translationY(enter ? 0f : translationY);
            // Only the first animated view reports the end, so the listener runs once.
            animator.setListener(listenerSet ? null : listener);
            listenerSet = true;
        }
        if (!listenerSet && listener != null) {
            // If every view was skipped, the listener is called directly, so exit still finishes
            // and the caller of enter still gets its end callback.
            listener.onAnimationEnd(null);
        }
    }
}
