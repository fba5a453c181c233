/*
 * Binds cloud micro-lesson documents to list rows and ties each row to a download task from
 * OkDownload. updateData restores the tasks for one filter (all, finished or in progress) into
 * values; convert matches a row to a task by download URL plus the title-dot-extension file name
 * and, for a task part-way done, shows the progress bar and registers a ListDownloadListener.
 * Tapping download hands the item to DownloadUtils, switches to the in-progress filter and
 * registers the listener. The listener moves the bar, restarts a task once after an error, and on
 * finish reloads the list and posts a refresh event.
 */
package com.rallevel.usercenter.app.microlesson.internet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.microlesson.local.ScrollListener;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanResourceUrls;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetMicrolBean;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.compentservice.utils.download.LogDownloadListener;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.Cache_Url;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InternetAdapter extends BaseAdapter<InternetMicrolBean.DocListBean, BaseViewHolder> {
    /**
     * Asked to scroll to the bottom when the operation panel of the last row is opened.
     */
    ScrollListener listener;
    /**
     * Operation panels of bound rows, appended on each convert; the click handler hides every
     * entry whose tag is not the clicked panel's tag.
     */
    List<LinearLayout> lloperations = new ArrayList<>();
    private DownloadUtils mDownloadUtil;
    /**
     * One resource object shared by all rows, refilled with the clicked item's title, extension
     * and URL before each download call.
     */
    private BeanResource mZjyResource = new BeanResource();
    /**
     * Current filter, one of the TYPE_ constants set through updateData; it also prefixes listener
     * tags in createTag.
     */
    private int type;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Tasks for the current filter; null until updateData first runs, and while null convert
     * leaves every bar hidden and download returns early.
     */
    private List<DownloadTask> values ;

    public InternetAdapter(int layoutResId, @Nullable List<InternetMicrolBean.DocListBean> data, Context context) {
        super(layoutResId, data);
        mDownloadUtil = new DownloadUtils(context);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InternetMicrolBean.DocListBean item) {
        // The same title + "." + type string is built again in convert, isFinshed and download to
        // match a row against a task's fileName.
        helper.setText(R.id.mircol_name, item.getDocTitle()+"."+item.getDocType());
        helper.setText(R.id.microl_save_time, "保存时间：" + item.getDateCreated());
        helper.setText(R.id.mircol_size, item.getDocSize() + "");
        helper.setText(R.id.microl_time, "微课时长：" + item.getAudioVideoLong());
        ImageView view = helper.getView(R.id.microl_image);
        Glide.with(mContext).load(item.getThumbnail())
                .transition(DrawableTransitionOptions.withCrossFade())
                .load(item.getThumbnail())
                .error(R.drawable.ic_load_error).into(view);
        TextView operationView = helper.getView(R.id.operation);
        LinearLayout ll_operation = helper.getView(R.id.ll_operation);
        // The bind-time position becomes the panel's tag, which the click handler compares to find
        // the other rows' panels.
        ll_operation.setTag(helper.getAdapterPosition());
        lloperations.add(ll_operation);
        ll_operation.setVisibility(View.GONE);
        operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < lloperations.size(); i++) {
                    if (lloperations.get(i).getTag() != ll_operation.getTag()) {
                        lloperations.get(i).setVisibility(View.GONE);
                    }
                }
                if (ll_operation.getVisibility() == View.VISIBLE) {
                    ll_operation.setVisibility(View.GONE);
                } else {
                    ll_operation.setVisibility(View.VISIBLE);
                    // Opening the panel of the last row, e.g. position 9 of 10 items, asks the
                    // listener to scroll to the bottom.
                    if ((Integer) ll_operation.getTag() == getData().size() - 1) {
                        if (listener != null) {
                            listener.scrollToBottom();
                        }
                    }
                }
            }
        });

        helper.setGone(R.id.upload, false);
        helper.setGone(R.id.rename, false);
        ProgressBar progressBar = helper.getView(R.id.progress);
        // The doc id tag lets a listener check that this bar still belongs to the same item before
        // moving it.
        progressBar.setTag(item.getDocId());
        progressBar.setVisibility(View.GONE);
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                DownloadTask task  = values.get(i);
                if (TextUtils.equals(task.progress.tag,item.getDownloadUrl())&& TextUtils.equals(task.progress.fileName,item.getDocTitle()+"."+item.getDocType())) {
                    // A fraction of 0 or 1 counts as no active download, so the bar stays hidden
                    // and no listener is attached; e.g. 0.4 shows the bar and registers a listener
                    // through download.
                    if(task.progress.fraction == 0 || task.progress.fraction == 1){
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    KLog.e("show"+  task.progress.fileName);
                    KLog.e(item.getDocTitle()+"."+item.getDocType());
                    progressBar.setVisibility(View.VISIBLE);
                    download(helper, item);
                    break;
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
        helper.setVisible(R.id.download, true);
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.delete);
        LinearLayout ll_download = helper.getView(R.id.download);
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BeanResourceUrls beanResourceUrls = new BeanResourceUrls();
                beanResourceUrls.setDownload(item.getDownloadUrl());
                mZjyResource.setTitle(item.getDocTitle());
                mZjyResource.setExtension(item.getDocType());
                mZjyResource.setUrls(beanResourceUrls);
                if (mDownloadUtil != null) {
                    // The download goes to DownloadUtils with the micro-lesson cache folder; then,
                    // unless a finished task already matches the item, the in-progress filter is
                    // loaded so values is refreshed before download searches it.
                    mDownloadUtil.download(mZjyResource, Cache_Url.Microl_CACHE);
                    if(!isFinshed(item)){
                        updateData(InternetAdapter.TYPE_ING);
                        download(helper, item);
                    }
                }
            }
        });

    }

    /**
     * Looks through freshly restored finished tasks for one with the item's URL and file name; on
     * a match it also redraws the whole list before returning true.
     */
    private boolean isFinshed(InternetMicrolBean.DocListBean data ){
        List<DownloadTask> finishTask = getFinishTask();
        for (int i = 0; i < finishTask.size(); i++) {
            DownloadTask task  = finishTask.get(i);
            if (TextUtils.equals(task.progress.tag,data.getDownloadUrl())&&TextUtils.equals(task.progress.fileName, data.getDocTitle()+"."+data.getDocType())){
                KLog.e("restart");
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    private void download(BaseViewHolder helper, InternetMicrolBean.DocListBean item) {
        int position = 0;
        if(values ==null||values.size() ==0){
            KLog.a("values is null");
            return;
        }
        // Keeps the index of the last task in values whose URL and file name match the item.
        for (int j = 0; j < values.size(); j++) {
            DownloadTask task  = values.get(j);
            if (TextUtils.equals(task.progress.tag,item.getDownloadUrl())&& TextUtils.equals(task.progress.fileName, item.getDocTitle() + "." + item.getDocType())) {
                position = j;
            }
        }
        KLog.e("position"+position);
        DownloadTask task = values.get(position);
        // The listener tag joins the current filter and the task's own tag, e.g. filter 2 and tag
        // u give "2_u"; unRegister rebuilds this string, so it finds the listener only while type
        // is unchanged.
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag, helper, item))
                .register(new LogDownloadListener());
    }

    public String createTag(DownloadTask task) {
        return   type + "_" + task.progress.tag;
    }

    /**
     * Reloads values from the download database for the given filter and redraws every row; any
     * other int still sets type but leaves values as it was.
     */
    public void updateData(int type) {
        this.type = type;
        if(type ==TYPE_ALL){
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if(type == TYPE_FINISH){
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if(type ==TYPE_ING){
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    /**
     * Restores a new finished-task list on each call instead of reading values.
     */
    public List<DownloadTask> getFinishTask(){
        return OkDownload.restore(DownloadManager.getInstance().getFinished());
    }

    public List<DownloadTask> getValues() {
        return values;
    }

    /**
     * Keeps the holder and item from the bind that registered it; restarted limits the error
     * restart to one per listener.
     */
    public class ListDownloadListener extends DownloadListener {
        BaseViewHolder holder;
        InternetMicrolBean.DocListBean item;
        private boolean restarted;

        public ListDownloadListener(Object tag, BaseViewHolder holder, InternetMicrolBean.DocListBean item) {
            super(tag);
            this.holder = holder;
            this.item =item;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The first error reported through onProgress restarts the task with the same tag and
            // skips the bar update.
            if (progress.status == Progress.ERROR && !restarted){
                restarted = true;
                KLog.e("ERROR");
                Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
                Iterator<DownloadTask> iterator = taskMap.values().iterator();
                while (iterator.hasNext()) {
                    DownloadTask task = iterator.next();
                    if (progress.tag.equals(task.progress.tag)) {
                        task.restart();
                        notifyDataSetChanged();
                        return;
                    }
                }
            }
            ProgressBar progressBar = holder.getView(R.id.progress);
            // The bar moves only while the holder's bar still carries this item's doc id; e.g. a
            // fraction of 0.37 becomes progress 37.
            if(progressBar.getTag() == item.getDocId()) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) (progress.fraction * 100));
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed here; the restart on error happens in onProgress.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            ToastUtil.showLong("下载完成");
            Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
            Iterator<DownloadTask> iterator = taskMap.values().iterator();
            while (iterator.hasNext()) {
                DownloadTask task = iterator.next();
                if (progress.tag.equals(task.progress.tag)) {
                    task.unRegister(task.progress.tag);
                    break;
                }
            }

            // Reloads the current filter so values reflects the finished task before the bar is
            // reset.
            updateData(type);

            ProgressBar progressBar = holder.getView(R.id.progress);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);

            // Posted on the default EventBus under the key refresh_local_microl for any subscriber
            // that reloads on that key.
            MessageEvent event = new MessageEvent();
            event.setKey("refresh_local_microl");
            EventBus.getDefault().post(event);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * For every task in OkDownload's task map, removes the listener whose tag createTag builds
     * under the current type; listeners registered while type was different keep their
     * registration.
     */
    public void unRegister(){
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        Iterator<DownloadTask> iterator = taskMap.values().iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            task.unRegister(createTag(task));
        }
    }
}
