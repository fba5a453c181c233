/*
 * Records the on-screen position and size of a set of views so a transition can start from where
 * they sat. A caller builds it with makeTransitionOptions, calls update once the views are laid
 * out, then reads the activity and the captured list. Each view becomes a Parcelable ViewAttrs so
 * the values can travel in a Parcel.
 */
package com.rallevel.faceteach.utils.transition;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {

    private View[] views;
    /**
     * Stays null until update runs; each run replaces it with a new list holding one entry per
     * view, in the same order as views.
     */
    private ArrayList<ViewAttrs> attrs;
    private Activity activity;

    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }
    public static EasyTransitionOptions makeTransitionOptions(Activity
                                                               activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    public void update() {
        // With no views there is nothing to capture, and attrs keeps its previous value, which is
        // null if update never ran.
        if(views==null)
            return;
        attrs = new ArrayList<>();
        for (View view : views) {
            int[] location = new int[2];
            // getLocationOnScreen fills x then y in screen pixels, so the values only mean
            // something after layout; an unmeasured view also gives zero width and height.
            view.getLocationOnScreen(location);
            attrs.add(new ViewAttrs(view.getId(), location[0], location[1], view.getWidth(), view.getHeight()));
        }
    }


    public Activity getActivity() {
        return activity;
    }

    public ArrayList<ViewAttrs> getAttrs() {
        return attrs;
    }

    public static class ViewAttrs implements Parcelable {
        public int id;
        public float startX;
        public float startY;
        public float width;
        public float height;

        public ViewAttrs(int id, float startX, float startY, float width, float height) {
            this.id = id;
            this.startX = startX;
            this.startY = startY;
            this.width = width;
            this.height = height;
        }

        /*****************************Parcelable**************************/
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor below (id, startX, startY, width,
            // height); changing one side alone scrambles the values read back.
            dest.writeInt(this.id);
            dest.writeFloat(this.startX);
            dest.writeFloat(this.startY);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
        }

        protected ViewAttrs(Parcel in) {
            this.id = in.readInt();
            this.startX = in.readFloat();
            this.startY = in.readFloat();
            this.width = in.readFloat();
            this.height = in.readFloat();
        }

        public static final Parcelable.Creator<ViewAttrs> CREATOR = new Parcelable.Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel source) {
                return new ViewAttrs(source);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };
    }

}
