/*
 * Decodes QR codes from image files, from bitmaps and from raw luminance data. A file path is
 * first turned into a scaled-down bitmap. The bitmap is copied into an ARGB pixel array, and both
 * routes end in decode, which CameraView also calls with preview frames. All methods are static
 * and share only the read-only HINTS map.
 */
package com.prinono.widget.fastscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture (ZXing). Meant for a background thread.
 */
public class QRCodeDecoder {

    /**
     * Pictures are scaled down to at most this many pixels a side before decoding.
     */
    private static final int MAX_PICTURE_PIXEL = 1024;

    /**
     * Shared by every decode call, and filled once in the static block. It asks ZXing to search
     * harder, read text as UTF-8 and look for QR codes only.
     */
    static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    }

    private QRCodeDecoder() {
    }

    /**
     * @return the code's text, or null when the file can't be read or holds no code
     */
    public static String syncDecodeQRCode(String picturePath) {
        // A null bitmap from the loader turns into a null result in the overload below.
        return syncDecodeQRCode(getDecodeAbleBitmap(picturePath));
    }

    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row by row; a 1024x768 bitmap gives 786432 entries, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(source);
        return result == null ? null : result.getText();
    }

    /**
     * Tries the hybrid binarizer first and the histogram one if that finds nothing.
     */
    public static Result decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // The hybrid binarizer is tried first; any exception from it, not only "not found",
            // falls through to the second attempt.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
        } catch (Exception e) {
            try {
                // If this second try throws anything other than NotFoundException, that exception
                // reaches the caller.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS);
            } catch (NotFoundException ex) {
                return null;
            }
        } finally {
            // The reader is created per call and reset in finally on every path, so nothing from
            // one decode carries into the next.
            reader.reset();
        }
    }

    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        // A missing path or a directory returns null before any stream is opened.
        if (picturePath == null || !new File(picturePath).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's dimensions into options, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(picturePath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        // The longer side is divided by the limit with integer division. A 4000x3000 photo gives
        // 4000/1024 = 3, while an 800x600 one gives 0.
        int sampleSize = Math.max(options.outHeight, options.outWidth) / MAX_PICTURE_PIXEL;
        // Clamped to 1 so that small pictures decode at full size.
        options.inSampleSize = Math.max(sampleSize, 1);
        options.inJustDecodeBounds = false;
        // A second stream is opened because the first one was consumed by the bounds pass.
        try (InputStream in = new FileInputStream(picturePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
