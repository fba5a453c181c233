/*
 * Runs a two-step flow with no screen of its own. onCreate fires the camera at a fresh file, the
 * camera result starts ImageCropActivity on that file, and the crop result goes back to the
 * caller. mPhotoPath is the one piece of state between the steps and is saved with the instance
 * state, so the flow survives the activity being recreated while the camera is in front. Every
 * failure ends through cancel().
 */
package com.brasavia.camera.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.rallevel.screencenter.app.imgcrop.ImageCropActivity;
import com.seltavex.library_utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes a picture with the system camera and lets the user crop it (ImageCropActivity) into the
 * "target" folder. Answers RESULT_OK with the cropped picture under "images" (a list) and
 * "ResultPickImage" (its path); RESULT_CANCELED when the camera or the crop was cancelled, or
 * when "max_select_count" allows no more pictures.
 */
public class TakePhotoWithCropActivity extends Activity {

    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_TARGET = "target";
    public static final String RESULT_IMAGES = "images";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";

    /**
     * Distinct request codes that tell the camera result from the crop result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0x401;
    private static final int REQUEST_CROP = 0x402;
    private static final String STATE_PHOTO = "photo_path";

    /**
     * Absolute path the camera is asked to write to; null until onCreate picks it.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the camera or crop result, so it only
        // restores the path and must not start the camera again.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO);
            return;
        }
        // A missing extra counts as 1, so only a caller passing 0 or less is refused.
        if (getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 1) < 1) {
            ToastUtil.showShort("图片数量已达上限");
            cancel();
            return;
        }
        // The camera writes into the app's cache, which the app's FileProvider shares (before
        // Android 7 into the app's external cache, which the camera can write); the cropped
        // picture goes to the target folder.
        File dir = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getCacheDir() : getExternalCacheDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtil.showShort("无法保存图片");
            cancel();
            return;
        }
        // The millisecond timestamp gives each capture its own file name.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        mPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From Android 7 a file URI may not leave the app, so the camera gets a content URI; the
        // authority must match a FileProvider declared for this package or getUriForFile throws,
        // and the grant flags let the camera write through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photo);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("没有可用的相机");
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path across recreation; onCreate reads it back.
        outState.putString(STATE_PHOTO, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // An OK result alone is not enough: the photo file must exist before it is cropped.
            if (resultCode != RESULT_OK || mPhotoPath == null || !new File(mPhotoPath).isFile()) {
                cancel();
                return;
            }
            Intent crop = new Intent(this, ImageCropActivity.class);
            crop.putExtra(ImageCropActivity.EXTRA_PATH, mPhotoPath);
            crop.putExtra(ImageCropActivity.EXTRA_SQUARE, false);
            // The caller's target folder is passed on unchanged, null when the caller gave none.
            crop.putExtra(ImageCropActivity.EXTRA_TARGET, getIntent().getStringExtra(EXTRA_TARGET));
            startActivityForResult(crop, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            // The crop hands back the cropped file's path under the same EXTRA_PATH key that
            // carried the source path in.
            String cropped = data == null ? null : data.getStringExtra(ImageCropActivity.EXTRA_PATH);
            if (resultCode != RESULT_OK || TextUtils.isEmpty(cropped)) {
                cancel();
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            images.add(cropped);
            Intent result = new Intent();
            // Both keys carry the same single path, the list for callers that read several
            // pictures.
            result.putStringArrayListExtra(RESULT_IMAGES, images);
            result.putExtra(RESULT_PICK_IMAGE, cropped);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Every failure path ends here, so the caller always gets a result.
     */
    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
