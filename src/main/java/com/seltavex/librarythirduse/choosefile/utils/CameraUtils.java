/*
 * Launches camera screens from a Fragment or an Activity and reads back the captured picture path.
 * Both result launchers use request code 2001, and getPath accepts only that code. The Fragment
 * result launcher opens TakePhotoWithCropActivity. The Activity result launcher opens
 * CameraActivity with the camera type in a Bundle. The toCamera variants start CameraActivity
 * without asking for a result, so nothing they produce ever reaches getPath.
 */
package com.seltavex.librarythirduse.choosefile.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.seltavex.imagepicker.filepicker.camera.CameraActivity;
import com.seltavex.imagepicker.filepicker.camera.MyCameraType;
import com.seltavex.lib_mango.Config;

public class CameraUtils {

    private static CameraUtils cameraUtils;

    private CameraUtils() {
    }

    /**
     * Lazily creates the single shared instance on first call and returns that same object on
     * every later call.
     */
    public static CameraUtils newInstance() {
        if (cameraUtils == null) {
            cameraUtils = new CameraUtils();
        }
        return cameraUtils;
    }

    /**
     * Ignores cameraType. It asks the crop screen for exactly one picture, saved under Config's
     * temporary pictures directory, and the result comes back to the fragment's onActivityResult
     * with code 2001.
     */
    public void toCameraForResult(Fragment activity, MyCameraType cameraType) {
        Intent _intent = new Intent(activity.getContext(), TakePhotoWithCropActivity.class);
        _intent.putExtra("max_select_count", 1);
        _intent.putExtra("target", Config.getSavePicturesTempDir());
        activity.startActivityForResult(_intent, 2001);
    }

    public void toCamera(Fragment activity, MyCameraType cameraType) {
        Intent _intent = new Intent(activity.getActivity(), CameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CameraActivity.CAMERA_TYPE, cameraType);
        _intent.putExtras(bundle);

        activity.startActivity(_intent);
    }

    public void toCameraForResult(Activity activity, MyCameraType cameraType) {
        Intent _intent = new Intent(activity, CameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CameraActivity.CAMERA_TYPE, cameraType);
        _intent.putExtras(bundle);

        activity.startActivityForResult(_intent, 2001);
    }

    public void toCamera(Activity activity, MyCameraType cameraType) {
        Intent _intent = new Intent(activity, CameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CameraActivity.CAMERA_TYPE, cameraType);
        _intent.putExtras(bundle);

        activity.startActivity(_intent);
    }

    /**
     * Returns the "ResultPickImage" string only for request 2001 with RESULT_OK. For example, a
     * cancelled capture (code 2001, RESULT_CANCELED) yields the empty string rather than null.
     */
    public String getPath(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            return data.getStringExtra("ResultPickImage");
        } else {
            return "";
        }
    }
}
