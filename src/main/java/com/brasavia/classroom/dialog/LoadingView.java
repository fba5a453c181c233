/*
 * Shows a loading overlay inflated into a parent ViewGroup and keeps every shown overlay in a
 * static list. show picks the activity's content view when no parent is given and tags each
 * overlay with its parent. That tag lets remove(tag) detach every overlay on that parent, while
 * removeAll detaches all of them and dismiss detaches just one.
 */
package com.brasavia.classroom.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasavia.rtsp.utils.ActivityUtils;
import com.rallevel.screencenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadingView extends ConstraintLayout {
    private ViewGroup viewGroup;
    /**
     * Static list of every shown view. It keeps them referenced until dismiss, remove or removeAll.
     */
    private static List<LoadingView> loadViews = new ArrayList<>();

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, ViewGroup viewGroup) {
        // This constructor inflates the layout and attaches itself to the parent at once.
        super(context);
        this.viewGroup = viewGroup;
        LayoutInflater.from(context).inflate(R.layout.scr_dialog_loading, this);
        this.viewGroup.addView(this);
    }

    public static LoadingView show(Context context) {
        return show(context, getViewGroup(context));
    }

    public static LoadingView show(Context context, ViewGroup viewGroup) {
        // No parent means no overlay and a null result, so callers must check.
        if (viewGroup == null){
            return null;
        }
        LoadingView loadingView = new LoadingView(context, viewGroup);
        // Tagged with its parent so remove(parent) finds all overlays on that parent.
        loadingView.setTag(viewGroup);
        loadViews.add(loadingView);
        return loadingView;
    }

    public static void remove(Object tag) {
        Iterator<LoadingView> iterator = loadViews.iterator();
        while (iterator.hasNext()) {
            LoadingView load = iterator.next();
            // Compares by reference, so the very same object used as the tag must be passed.
            if (load.getTag() == tag) {
                load.viewGroup.removeView(load);
                iterator.remove();
            }
        }
    }

    public static void removeAll() {
        for (LoadingView load : loadViews) {
            load.viewGroup.removeView(load);
        }
        loadViews.clear();
    }

    static ViewGroup getViewGroup(Context context) {
        //判断context是否为普通Activity
        if (context.getClass().equals(Activity.class)) {
            return (ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content);
        }
        if(ActivityUtils.getTopActivity() != null){
            return (ViewGroup) ActivityUtils.getTopActivity().getWindow().findViewById(android.R.id.content);
        }

        return null;
    }

    public void dismiss() {
        viewGroup.removeView(this);
        loadViews.remove(this);
    }
}
