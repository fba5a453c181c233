// Stand-in for NewbieGuide's Controller (not served): puts a guide's pages, one at a time, over the
// activity's content; a click on the page (or on one of its dismiss views) goes on to the next page.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFERENCES = "NewbieGuide";
    /**
     * The same mask color is used for every page here. NewbieGuide's GuidePage instead lets each
     * page set its own background color, and this value is only its default.
     */
    private static final int MASK_COLOR = 0xB2000000;

    private final Builder mBuilder;
    private final Activity mActivity;
    private GuideLayout mCurrent;
    private int mPageIndex = -1;

    Controller(Builder builder, Activity activity) {
        mBuilder = builder;
        mActivity = activity;
    }

    void show() {
        if (mActivity == null || mBuilder.mPages.isEmpty()) {
            return;
        }
        SharedPreferences preferences = mActivity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        int shown = preferences.getInt(mBuilder.mLabel, 0);
        if (!mBuilder.mAlwaysShow && shown >= mBuilder.mShowCounts) {
            return;
        }
        preferences.edit().putInt(mBuilder.mLabel, shown + 1).apply();
        showPage(0);
    }

    /**
     * This method is private here, while NewbieGuide's Controller lets callers jump to a page
     * through a public showPage(int).
     */
    private void showPage(int index) {
        removeCurrent();
        if (index >= mBuilder.mPages.size()) {
            mPageIndex = -1;
            return;
        }
        mPageIndex = index;
        GuidePage page = mBuilder.mPages.get(index);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        GuideLayout layout = new GuideLayout(mActivity, page);
        View.OnClickListener next = v -> showPage(mPageIndex + 1);
        layout.setOnClickListener(next);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(mActivity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(next);
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCurrent = layout;
    }

    private void removeCurrent() {
        if (mCurrent != null && mCurrent.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCurrent.getParent()).removeView(mCurrent);
        }
        mCurrent = null;
    }

    /** Dims the screen except where the page's highlighted views are. */
    private static final class GuideLayout extends FrameLayout {
        private final GuidePage mPage;
        private final Rect mRect = new Rect();
        private final int[] mOwnLocation = new int[2];
        private final int[] mViewLocation = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            mPage = page;
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            getLocationInWindow(mOwnLocation);
            for (View view : mPage.getHighLights()) {
                if (view == null || !view.isShown()) {
                    continue;
                }
                view.getLocationInWindow(mViewLocation);
                int left = mViewLocation[0] - mOwnLocation[0];
                int top = mViewLocation[1] - mOwnLocation[1];
                mRect.set(left, top, left + view.getWidth(), top + view.getHeight());
                canvas.clipRect(mRect, Region.Op.DIFFERENCE);
            }
            canvas.drawColor(MASK_COLOR);
            canvas.restore();
        }
    }
}
