/*
 * Saves bitmaps to disk and renders views into bitmaps; the result of getCacheBitmapFromView can
 * be passed to saveFile to keep a screen as a file.
 */
package com.seltavex.library_utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps to files and from views.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as JPEG (PNG for a ".png" path) to the path, making its folders.
     */
    public static boolean saveFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Only a folder that is missing and can't be made stops the save; a folder that already
        // exists lets it go on.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The format follows the extension regardless of case, so "A.PNG" gets PNG, while any
        // other ending, even ".webp", gets JPEG bytes.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream output = new FileOutputStream(file)) {
            // Quality is 100, which PNG ignores; the value returned is compress's own success
            // flag, handed back after the flush.
            boolean written = bitmap.compress(format, 100, output);
            output.flush();
            return written;
        } catch (IOException e) {
            KLog.e("BitmapUtils", e.getMessage());
            return false;
        }
    }

    /**
     * Draws the view as it is laid out onto a new bitmap with a white background; null when the
     * view has no size yet.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled white first, so parts the view leaves transparent come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
