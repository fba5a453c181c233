/*
 * On first creation it makes a timestamp-named .jpg or .mp4 file in a folder on external storage,
 * gives the system camera a URI for it, and waits. The path is saved in instance state because the
 * activity can be recreated while the camera is in front. After recreation, onCreate only restores
 * the path and waits for the result rather than launching the camera again. The answer is OK only
 * when the camera reports success and the file exists.
 */
package com.seltavex.imagepicker.filepicker.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.seltavex.imagepicker.filepicker.ToastUtil;

import java.io.File;

/**
 * Takes a picture (or records a video) with the system camera into a file of its own and answers
 * with its path under "ResultPickImage"; cancelled or failed, it answers RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    public static final String CAMERA_TYPE = "camera_type";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    private static final int REQUEST_CAMERA = 0x301;
    private static final String STATE_PATH = "camera_path";

    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        // Any value other than TAKE_VIDEO, including a missing extra, takes a picture.
        MyCameraType type = (MyCameraType) getIntent().getSerializableExtra(CAMERA_TYPE);
        boolean video = type == MyCameraType.TAKE_VIDEO;
        File dir = new File(Environment.getExternalStorageDirectory(), video ? "Ykt/video" : "Ykt/photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        mPath = file.getAbsolutePath();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // EXTRA_OUTPUT tells the camera to write into this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance(this).showToast("没有可用的相机");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the target path across recreation while the camera is open.
        outState.putString(STATE_PATH, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Because of the existence check, a success code with no file written still answers
        // cancel.
        if (resultCode == RESULT_OK && mPath != null && new File(mPath).exists()) {
            Intent result = new Intent();
            result.putExtra(RESULT_PICK_IMAGE, mPath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
