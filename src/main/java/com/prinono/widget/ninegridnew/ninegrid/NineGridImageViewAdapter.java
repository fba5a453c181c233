/*
 * Supplies NineGridImageView with its cell views and hooks. The view calls generateImageView once
 * per cell index and onDisplayImage on each layout. The click hook does nothing and the long-press
 * hook returns false unless a subclass overrides them.
 */
package com.prinono.widget.ninegridnew.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Tells a {@link NineGridImageView} how to show and handle one item: onDisplayImage loads the item
 * into its cell (called once the cell is laid out, so the cell's size is known).
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * The view of one cell; a centre-cropped ImageView unless overridden.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> list) {
        return false;
    }
}
