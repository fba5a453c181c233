/*
 * Requests Android runtime permissions reactively. request checks each permission against the
 * activity, and only the missing ones go to PermissionsFragment. That is a fragment without view,
 * added once under TAG to the given FragmentManager and reused after. The fragment calls
 * requestPermissions, collects the answers in onRequestPermissionsResult and emits them once
 * through a PublishSubject, which request turns into one Boolean.
 */
package com.seltavex.libraryframework.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: request asks the user for the permissions not yet
 * granted, through a fragment without view added to the screen, and emits whether all of them
 * are granted.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentManager mFragmentManager;
    private final FragmentActivity mActivity;
    private boolean mLogging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // constructor needs an attached fragment. The permission fragment then lives in that
        // fragment's child FragmentManager.
        mActivity = fragment.requireActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    /**
     * Emits true once all permissions are granted, false when the user refused one; then
     * completes. Nothing is asked for permissions already granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        // Checked at the call, not at subscription: an empty request throws right away.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        // defer runs the checks at each subscription, so a later subscription sees the grants
        // current at that time.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                log("all granted: " + String.join(", ", permissions));
                return Observable.just(true);
            }
            PermissionsFragment fragment = getPermissionsFragment();
            return fragment.request(missing.toArray(new String[0]))
                    .map(results -> {
                        // Example: for two missing permissions, results with one true and one
                        // false give false. An empty map also gives false.
                        boolean all = !results.isEmpty() && !results.containsValue(false);
                        log("requested " + missing + " granted: " + all);
                        return all;
                    });
        });
    }

    private boolean isGranted(String permission) {
        // Before Android M (API 23) permissions are granted at install, so every one counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionsFragment getPermissionsFragment() {
        Fragment fragment = mFragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof PermissionsFragment) {
            return (PermissionsFragment) fragment;
        }
        PermissionsFragment permissionsFragment = new PermissionsFragment();
        // commitNow attaches the fragment before returning, so requestPermissions can be called on
        // it right away.
        mFragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNow();
        return permissionsFragment;
    }

    private void log(String message) {
        if (mLogging) {
            Log.d(TAG, message);
        }
    }

    /**
     * Fragment without view that asks for permissions and hands back the answers.
     */
    public static class PermissionsFragment extends Fragment {
        /**
         * Answers with another request code belong to other requests and are ignored below.
         */
        private static final int REQUEST_CODE = 42;
        private final Map<String, Boolean> mResults = new HashMap<>();
        private PublishSubject<Map<String, Boolean>> mSubject;

        Observable<Map<String, Boolean>> request(String[] permissions) {
            PublishSubject<Map<String, Boolean>> subject = PublishSubject.create();
            mSubject = subject;
            // Cleared so the answers of an earlier request do not leak into this one.
            mResults.clear();
            requestPermissions(permissions, REQUEST_CODE);
            return subject.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // A permission without a matching grant result counts as refused.
                mResults.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            PublishSubject<Map<String, Boolean>> subject = mSubject;
            // Cleared before emitting, so a subscriber that starts a new request from onNext keeps
            // its new subject.
            mSubject = null;
            // A copy, so clearing mResults on the next request cannot change the map already
            // handed out.
            subject.onNext(new HashMap<>(mResults));
            subject.onComplete();
        }
    }
}
