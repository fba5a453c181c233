/*
 * A Picasso load callback that adjusts the target ImageView. On success it stretches the image
 * with FIT_XY. On failure it centers the ic_load_error drawable. A null view makes both callbacks
 * do nothing.
 */
package com.seltavex.compentservice.utils;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.seltavex.compentservice.R;

public class SimpleTarget implements Callback {
    private ImageView mImageView;

    public SimpleTarget(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void onSuccess() {
        if (mImageView != null){
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void onError(Exception e) {
        if (mImageView != null){
            mImageView.setScaleType(ImageView.ScaleType.CENTER);
            mImageView.setImageResource(R.drawable.ic_load_error);
        }
    }
}
