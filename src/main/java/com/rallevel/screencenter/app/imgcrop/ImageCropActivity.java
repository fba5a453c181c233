/*
 * onCreate decodes the picture at a reduced sample size, shows it, and after layout hands its
 * on-screen rectangle to CropOverlayView. On confirm, crop maps the overlay's frame from view
 * coordinates back to bitmap pixels through the same rectangle, saves that part of the bitmap and
 * finishes with the file's path. Every exit sets a result before finish.
 */
package com.rallevel.screencenter.app.imgcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallevel.screencenter.R;
import com.seltavex.library_utils.BitmapUtils;
import com.seltavex.library_utils.ToastUtil;

import java.io.File;

/**
 * Crops a picture: the picture at the "path" extra is shown with a frame the user moves and
 * resizes ("flag" true keeps the frame square). 确定 saves the framed part as a JPEG in the "target"
 * folder (the cache without one) and answers RESULT_OK with its path under "path"; 取消 or Back answers RESULT_CANCELED.
 */
public class ImageCropActivity extends AppCompatActivity {

    /**
     * The same key carries the picture in and the cropped file's path out.
     */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_SQUARE = "flag";
    /**
     * Folder for the cropped picture; the app's cache when not given.
     */
    public static final String EXTRA_TARGET = "target";

    /**
     * Longest side the picture is decoded at; larger photos are sampled down.
     */
    private static final int MAX_SIDE = 2048;

    private ImageView mImageView;
    private CropOverlayView mOverlay;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scr_activity_image_crop);
        mImageView = findViewById(R.id.iv_crop_image);
        mOverlay = findViewById(R.id.crop_overlay);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Missing or false means a free, non-square frame.
        boolean square = getIntent().getBooleanExtra(EXTRA_SQUARE, false);
        // An empty path skips decoding. BitmapFactory returns null for a file it cannot read, so
        // both cases end in the failure branch.
        mBitmap = TextUtils.isEmpty(path) ? null : decode(path);
        if (mBitmap == null) {
            ToastUtil.showShort("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mImageView.setImageBitmap(mBitmap);
        // The frame is placed once the picture is laid out.
        mImageView.post(() -> mOverlay.setBounds(pictureBounds(), square));
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.tv_crop_confirm).setOnClickListener(v -> crop());
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until the longest side divided by it is at most 2048. For example,
        // 4032×3024 gives sample 2, decoded at about 2016×1512. When the file is unreadable,
        // outWidth is -1 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The sample is always a power of two, which the decoder applies as given.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Where the picture shows inside the image view, in the view's coordinates.
     */
    private RectF pictureBounds() {
        // The bitmap's full rectangle, mapped through the image matrix, gives where it is drawn.
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Matrix matrix = new Matrix(mImageView.getImageMatrix());
        // The image matrix is relative to the padded content area, so the padding is added after
        // it.
        matrix.postTranslate(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        matrix.mapRect(bounds);
        return bounds;
    }

    private void crop() {
        RectF frame = mOverlay.getFrame();
        RectF bounds = pictureBounds();
        // Before layout, or with an empty picture, confirm does nothing.
        if (frame.isEmpty() || bounds.isEmpty()) {
            return;
        }
        // One factor serves both axes, which holds while the image matrix scales both axes
        // equally. For example, a bitmap 2000 wide shown 500 wide gives scale 4, so a frame 50 px
        // right of bounds.left starts at bitmap x 200.
        float scale = mBitmap.getWidth() / bounds.width();
        // Clamping keeps the start inside the bitmap even if rounding or a slight offset would
        // push it outside.
        int left = clamp((int) ((frame.left - bounds.left) * scale), mBitmap.getWidth() - 1);
        int top = clamp((int) ((frame.top - bounds.top) * scale), mBitmap.getHeight() - 1);
        // The size is at least 1 and never runs past the bitmap's edge, because createBitmap needs
        // left + width ≤ the bitmap width.
        int width = Math.max(1, Math.min(mBitmap.getWidth() - left, (int) (frame.width() * scale)));
        int height = Math.max(1, Math.min(mBitmap.getHeight() - top, (int) (frame.height() * scale)));
        Bitmap cropped = Bitmap.createBitmap(mBitmap, left, top, width, height);
        String target = getIntent().getStringExtra(EXTRA_TARGET);
        File dir = TextUtils.isEmpty(target) ? getCacheDir() : new File(target);
        // The current time in the name gives each crop its own file.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        // On failure the activity stays open, so the user can try again or cancel.
        if (!BitmapUtils.saveFile(cropped, file.getAbsolutePath())) {
            ToastUtil.showShort("裁剪失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_PATH, file.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }
}
