/*
 * Shows one question picture per row, with a URL built from the sender id and the item, loaded
 * through Glide at original size with a long-picture transform. A failed load schedules another
 * attempt two seconds later with a fresh timestamp query, up to five retries. Each retry is a
 * Disposable kept in a shared field and in the view's tag, so a rebind can cancel it.
 * setAutoDownload supplies the sender id used in every URL and the flag that saveImage checks
 * before writing a bitmap to disk on an IO thread.
 */
package com.brasavia.classroom.interaction.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brasavia.classroom.config.WebPathConfig;
import com.seltavex.library_utils.BitmapUtils;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.lib_mango.Config;
import com.seltavex.lib_mango.util.LongPictureTransform;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionAdapter extends BaseAdapter<String,BaseViewHolder> {

    /**
     * A retry is scheduled only while retryCount is below this. Attempts 0 to 4 each schedule one
     * more, so a picture gets at most six loads.
     */
    private static final int RETRY_COUNT = 5;//图片加载重试次数
    private boolean autoDownload = false;
    private String senderid;
    /**
     * Holds the most recently scheduled retry from any row.
     */
    Disposable reLoadDisposable;

    public QuestionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The timestamp query makes each load a distinct URL, so Glide's cache cannot return an
        // earlier result.
        String picUrl =
                WebPathConfig.getQuestionPicUrl(senderid, item)+"?" + System.currentTimeMillis();
        // Cancels pending retries before a new load, both the latest one from any row and the one
        // tagged on this view. Otherwise a retry for an earlier item could load into the reused
        // view.
        if (null != reLoadDisposable && !reLoadDisposable.isDisposed()) {
            reLoadDisposable.dispose();
        }
        ImageView questionView = helper.getView(R.id.iv_question);
        Object pendingRetry = questionView.getTag(R.id.iv_question);
        if (pendingRetry instanceof Disposable) {
            ((Disposable) pendingRetry).dispose();
        }
        loadPic(helper, picUrl, true, 0);
    }

    /**
     * 重新加载图片
     *
     * @param holder 缓存holder
     * @param url    重试的url
     */
    final void loadPic(BaseViewHolder holder, final String url, boolean autoRetry, final int retryCount) {
        ImageView viewById = holder.getView(R.id.iv_question);
        LogUtils.iTag(TAG, "loadPic url=" + url + " ,autoRetry =" + autoRetry);
        // isDestroyed exists only from API 17. mContext must be an Activity here, and loads for a
        // destroyed one are skipped because Glide rejects them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext == null || ((Activity) mContext).isDestroyed()) {
                return;
            }
        }
        // SIZE_ORIGINAL decodes the picture at its full size rather than at the view's size.
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.image_loading)
                        .override(Target.SIZE_ORIGINAL)
                        .transform(new LongPictureTransform(2248)))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (retryCount < RETRY_COUNT) {
                            // The timer fires on the main thread, where the next loadPic call
                            // touches the view.
                            reLoadDisposable = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        ToastUtil.showShort("尝试重新加载图片");
                                        LogUtils.iTag(TAG, url + "  加载失败第" + retryCount + "次");
                                        // Another timestamp is appended so the retry misses the
                                        // cache entry of the failed URL.
                                        loadPic(holder, url+"?" + System.currentTimeMillis(), true, retryCount + 1);
                                    });
                            viewById.setTag(R.id.iv_question, reLoadDisposable);
                        }
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the bitmap into the view as usual.
                        return false;
                    }
                })
                .into(viewById);
    }

    /**
     * 设置是否需要自动下载图片
     */
    public void setAutoDownload(String senderid, boolean autoDownload) {
        // senderid stays null until this is called, and convert uses it in every picture URL.
        this.autoDownload = autoDownload;
        this.senderid = senderid;
    }

    @SuppressLint("CheckResult")
    private void saveImage(Bitmap bitmap, String picPath) {
        if (autoDownload) {
            Observable
                    .just(bitmap)
                    .subscribeOn(Schedulers.io())
                    .map(objects -> {
                        // The file is named after picPath's file name plus ".jpg"; an existing
                        // file is kept, not rewritten.
                        String path = Config.getSaveQuestionImgPath(FileUtils.getNameFromFilePath(picPath) + ".jpg");
                        File file = new File(path);
                        if (!file.exists()) {
                            BitmapUtils.saveFile(objects, path);
                        }
                        return path;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> LogUtils.iTag(TAG, "保存图片成功 path=" + s),
                            throwable -> LogUtils.iTag(TAG, "保存图片失败" + throwable.getMessage())
                    );
        }
    }
}
