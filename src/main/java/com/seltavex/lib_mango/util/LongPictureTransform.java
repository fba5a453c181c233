/*
 * A Glide transformation that caps the longer side of a bitmap. equals, hashCode and
 * updateDiskCacheKey all include maxSide, so Glide keeps results for different limits apart in its
 * memory and disk caches.
 */
package com.seltavex.lib_mango.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales a picture down so that neither side exceeds maxSide pixels, keeping its proportions, so
 * that long answer pictures loaded at their original size still fit in a texture.
 */
public class LongPictureTransform extends BitmapTransformation {

    private static final String ID = "com.seltavex.lib_mango.util.LongPictureTransform";

    private final int maxSide;

    public LongPictureTransform(int maxSide) {
        this.maxSide = maxSide;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int longest = Math.max(width, height);
        // A picture already within the limit is returned as it is; outWidth and outHeight are
        // never used.
        if (longest <= maxSide) {
            return toTransform;
        }
        float scale = (float) maxSide / longest;
        // Example: a 1080x9000 picture with maxSide 4096 gives a scale of 0.4551, so it becomes
        // 492x4096; Math.max keeps a very thin side from rounding to 0.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongPictureTransform && ((LongPictureTransform) o).maxSide == maxSide;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + maxSide;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever the output would, so one limit never reads another limit's
        // cached file.
        messageDigest.update((ID + maxSide).getBytes(StandardCharsets.UTF_8));
    }
}
