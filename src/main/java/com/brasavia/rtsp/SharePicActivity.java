/*
 * Shows an image URL from the "data" extra in a zoomable view. onCreate and onNewIntent both go
 * through dataUpdate, which closes the lock screen when locked, reads the extra and loads it with
 * Picasso, skipping memory and disk caches so each load fetches the image again. Images 1500
 * pixels wide or more are scaled to 1500 pixels wide, and the callback swaps the progress bar for
 * the image on success.
 */
package com.brasavia.rtsp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.base.BaseActivity;

import java.lang.ref.WeakReference;

public class SharePicActivity extends BaseActivity {
    private static final String TAG = "SharePicActivity";
    /**
     * Held weakly, like the activity in PicassoCallback, so a pending load does not keep the view
     * alive.
     */
    private WeakReference<PhotoView> mPhotoView;
    private ProgressBar progressBar;
    private String mSrc;

    public static void startSharePicActivity(Context context, String mUrl) {
        KLog.i(TAG, "startSharePicActivity");
        Intent intent = new Intent(context, SharePicActivity.class);
        // NEW_TASK lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", mUrl);
        context.startActivity(intent);
    }

    public static void closeSharePicActivity() {
        KLog.i(TAG, "closeSharePicActivity");
        ActivityUtils.closeActivity(SharePicActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Clears the share flag in Constant when the viewer closes.
        Constant.setIsSharePic(false);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes dataUpdate read the new URL instead of the one the activity was created
        // with.
        setIntent(intent);
        dataUpdate();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is set up and the load is started before the base class onCreate runs.
        setContentView(R.layout.scr_fragment_sharepic);
        viewInit();
        dataUpdate();
        super.onCreate(savedInstanceState);
    }

    private void viewInit() {
        mPhotoView = new WeakReference<>((PhotoView) findViewById(R.id.show_img));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    private void dataUpdate() {
        if (Constant.getIsLock()) {
            LockControlActivity.closeLockControlActivity();
        }
        mSrc = getIntent().getStringExtra("data");
        KLog.i(TAG, "mSrc is " + mSrc);
        loadPicture();
    }

    public void loadPicture() {
        // An empty URL or a view that is gone shows a toast instead of loading.
        if (!TextUtils.isEmpty(mSrc) && mPhotoView.get() != null) {
            Picasso.get()
                    .load(mSrc)
                    .transform(transformation)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into(mPhotoView.get(), new PicassoCallback(this));
        } else {
            ToastUtil.showLong("图片地址不存在！");
        }
    }

    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            // A zero width returns the bitmap unchanged, which also avoids dividing by zero below.
            if (source.getWidth() == 0) {
                return source;
            }
            //如果图片小于设置的宽度，则直接返回原图
            if (source.getWidth() < 1500) {
                return source;
            } else {    //如果图片大于设置的宽度，则按照设置的宽度比例来缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // For example 3000 by 2000 gives ratio 0.667 and a target of 1500 by 1000; a very
                // wide image such as 3000 by 1 gives height 0 and is returned unscaled, since a
                // bitmap cannot be zero pixels high.
                int targetHeight = (int) (1500 * aspectRatio);
                if (targetHeight != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, 1500, targetHeight, false);
                    // A transformation that returns a new bitmap must recycle the source; when
                    // scaling returns the same object it is kept.
                    if (result != source) {
                        //同原图不同则回收原图
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }
        }

        @Override
        public String key() {
            // Identifies this transformation in Picasso's cache key; it is constant because the
            // target width is fixed.
            return "transformation desiredWidth";
        }
    };

    private static class PicassoCallback implements Callback {
        private WeakReference<SharePicActivity> mActivity;

        public PicassoCallback(SharePicActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            if (mActivity.get() != null && mActivity.get().mPhotoView.get() != null) {
                mActivity.get().progressBar.setVisibility(View.GONE);
                mActivity.get().mPhotoView.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure the progress bar stays visible and the image stays hidden.
            ToastUtil.showLong("图片加载出错！");
        }
    }
}
