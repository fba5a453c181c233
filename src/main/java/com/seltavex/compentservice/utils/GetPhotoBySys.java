/*
 * Starts the system gallery picker or camera from an Activity or a Fragment, then maps the
 * returned result to a file path. The open methods tag their requests with OPEN_PHOTO_LIB_SUCCESS
 * or OPEN_CAMERA_SUCCESS. getImage, fed the same codes from the host's onActivityResult, uses them
 * to choose a branch. Every camera capture targets the one fixed file Cache_Url.CAMERA_PHOTO_PATH,
 * and getImage returns that path rather than reading the result data.
 */
package com.seltavex.compentservice.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.utils.Cache_Url;

import java.io.File;
import java.io.IOException;

@Deprecated
public class GetPhotoBySys {

    /**
     * Request codes that getImage compares against. The two must stay distinct.
     */
    public static final int OPEN_PHOTO_LIB_SUCCESS = 1000;
    public static final int OPEN_CAMERA_SUCCESS = 2000;

    /**
     * 打开系统相册 单选
     */
    public static void openSysPhotoLibSelectSingle(Activity activity) {
        // ACTION_PICK on the external images URI lets the user choose one image, whose Uri comes
        // back as the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            activity.startActivityForResult(intent, OPEN_PHOTO_LIB_SUCCESS);
        } catch (ActivityNotFoundException activityNotFoundException) {
            ToastUtil.showShort("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
        }
    }

    /**
     * 打开系统相册 单选
     */
    public static void openSysPhotoLibSelectSingle(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            fragment.startActivityForResult(intent, OPEN_PHOTO_LIB_SUCCESS);
        } catch (ActivityNotFoundException activityNotFoundException) {
            ToastUtil.showShort("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
        }
    }

    /**
     * 打开系统相机并将图片保存到指定地址
     */
    public static void openCameraSave(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory is created first because createNewFile below throws IOException if its
        // parent is missing.
        File path = new File(Cache_Url.PHOTO_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(Cache_Url.CAMERA_PHOTO_PATH);
        try {
            if (!file.exists()) {
                // The target file is created ahead of the camera launch. An IOException is only
                // printed, and the camera is still started.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N, passing a file Uri to another app throws FileUriExposedException. So a
        // FileProvider content Uri with a read grant is used, and its authority must match a
        // FileProvider declared by the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoURI = FileProvider.getUriForFile(activity, "com.seltavex.ykt.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        activity.startActivityForResult(intent, OPEN_CAMERA_SUCCESS);
    }

    /**
     * 打开系统相机并将图片保存到指定地址
     */
    public static void openCameraSave(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File path = new File(Cache_Url.PHOTO_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(Cache_Url.CAMERA_PHOTO_PATH);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The fragment must be attached, since getContext returns null otherwise.
            Uri photoURI = FileProvider.getUriForFile(fragment.getContext(), "com.seltavex.ykt.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        fragment.startActivityForResult(intent, OPEN_CAMERA_SUCCESS);
    }

    /**
     * Returns null unless the request code matches one of the two codes and the result is
     * RESULT_OK. For a gallery pick, it reads the MediaStore DATA column of the chosen Uri. For a
     * camera capture, it returns the fixed camera path whenever external storage is mounted,
     * without checking the file.
     */
    public static String getImage(Context context, int requestCode, int resultCode, Intent data) {
        String smallPath = null;
        if (requestCode == OPEN_PHOTO_LIB_SUCCESS && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            try {
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // A null or empty cursor makes the following calls throw. The catch then uses the
                // Uri's path component instead.
                Cursor c = context.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                smallPath = c.getString(columnIndex);
                c.close();
            } catch (Exception e) {
                smallPath = selectedImage.getPath();
            }
        }
        // 如果选择照相返回相片则  得到照相的图片地址
        if (requestCode == OPEN_CAMERA_SUCCESS && resultCode == Activity.RESULT_OK) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                smallPath = Cache_Url.CAMERA_PHOTO_PATH;
            }
        }
        return smallPath;
    }
}
