/*
 * Shows the lesson videos cached on the device and lets the user open, share, upload, rename or
 * delete each one. Every reload goes through setCurrentPage(loading), which calls
 * getDownloadedList. That method scans the cache directory on a background thread and posts the
 * sorted list as a "setNewData" event, and onEventMainThread hands it to the adapter. An upload
 * runs in two stages: ossUploadWDPresenter uploads the file and calls uploadSuccess, which passes
 * the result to LocalPresenter to save on the server, and saveTeaMicroLessonDataSuccess then
 * announces it. The chosen name and duration are kept in fields between the click and those later
 * callbacks.
 */
package com.rallevel.usercenter.app.microlesson.local;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.download.DownloadEntity;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class LocalFragment extends BaseMvpFragment<LocalPresenter> implements LocalContract.View, OssUploadWDContract.IView {
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private LocalAdapter adapter;
    /**
     * Created and bound to this fragment in initPresenter, so its upload callbacks arrive at
     * uploadSuccess and the other OssUploadWDContract.IView methods below.
     */
    OssUploadWDPresenter ossUploadWDPresenter;
    /**
     * Set when the upload button is tapped and read only when saveTeaMicroLessonDataSuccess builds
     * its toast. A second upload started before the first finishes overwrites it.
     */
    String chooseName;
    /**
     * Duration of the video chosen for upload. uploadSuccess divides it by 1000 with integer
     * division before sending it, so 125400 becomes 125.
     */
    long chooseVideoTime;
    int clickPosition;

    public static LocalFragment newInstance() {
        Bundle args = new Bundle();
        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both storage permissions are requested together; a false result shows a toast and skips
        // the database setup that rename and delete rely on later.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) this))
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showToast("未授予读写权限，无法获取本地微课");
                    } else {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        builder.detectFileUriExposure();
                        // The record database is initialised only on the granted branch; it is
                        // later used to look up, update and delete records by file path.
                        RecordDbManger.getInstance().init(Utils.getApp());
                    }
                });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LocalPresenter();
        ossUploadWDPresenter = new OssUploadWDPresenter();
        ossUploadWDPresenter.setContext(mContext);
        ossUploadWDPresenter.takeView(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reloads the list; getDownloadedList stops the spinner itself.
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        // Starts with no data; the list arrives later through the "setNewData" event.
        adapter = new LocalAdapter(R.layout.usercenter_microl_local_item, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnItemClickListener((rv, view, position) -> {
            DownloadEntity entity = (DownloadEntity) rv.getData().get(position);
            File file = new File(entity.getPath());

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type is derived from the file name, so the system picks a viewer that
            // matches the extension.
            String type = FileUtils.getMimeType(entity.getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(getContext(), "com.seltavex.ykt.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
            }
            // Without an app that handles this MIME type, startActivity throws; the user gets a
            // message instead of a crash.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showMessage("找不到打开此文件的应用!");
            }
        });
        adapter.setOnItemChildClickListener((rv, view, position) -> {
            // The position of the last clicked entry is stored here.
            clickPosition = position;
            DownloadEntity entity = (DownloadEntity) rv.getData().get(position);
            // One listener serves all four row buttons and branches on the id of the tapped child
            // view.
            if (view.getId() == R.id.share) {
                Uri uri = Uri.parse("file://" + entity.getPath());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "云课堂智慧职教"));
            } else if (view.getId() == R.id.upload) {
                int tableType = FileUtils.getMediaType(entity.getName());
                // Only entries for which getMediaType returns 0 go on to upload.
                if (tableType != 0) {
                    showMessage("请选择视频文件");
                    return;
                }
                // Name and duration are saved now because the upload reports back asynchronously
                // and the row entity is not passed to those callbacks.
                chooseName = entity.getName();
                chooseVideoTime = entity.getVideo_time();
                ArrayList<String> temp = new ArrayList<>();
                temp.add(entity.getPath());
                ossUploadWDPresenter.simpleUploadFile(temp, true, false);
            } else if (view.getId() == R.id.rename) {
                ChangeMicrolNameDialog dialog = new ChangeMicrolNameDialog(mContext);
                dialog.setConfrimListener(new ChangeMicrolNameDialog.confirmListener() {
                    @Override
                    public void confirm(String name) {
                        // The limit applies to the typed name without the extension that is added
                        // next.
                        if (name.length() > Constant.getMicrol_name_max_length()) {
                            showMessage("名称过长");
                            return;
                        }
                        // The ".mp4" suffix is added because only .mp4 files are listed. Typing
                        // "lesson" gives "lesson.mp4", which is rejected if it equals the current
                        // name or any other name in the loaded list.
                        String sendName = name + ".mp4";
                        if (entity.getName().equals(sendName)) {
                            showMessage("您并未修改微课名称");
                            return;
                        }
                        if (hasSameFileName(sendName)) {
                            showMessage("已有同名文件，请重新命名");
                            return;
                        }
                        // The record is found by the old path before the file is renamed, because
                        // afterwards the old path no longer exists; entries without a record are
                        // only renamed on disk.
                        ClassRecordModel model = RecordDbManger.getInstance().selectByPath(entity.getPath());
                        if (model != null) {
                            model.setVideoTitle(name);
                            RecordDbManger.getInstance().insertOrReplace(model);
                        }
                        FileUtils.rename(entity.getPath(), sendName);
                        dialog.dismiss();
                        //有可能文件列表变化，需要刷新
                        setCurrentPage(PageType.loading);
                    }
                });
                dialog.show();
            } else if (view.getId() == R.id.delete) {
                // Deletion needs confirmation; cancelling only closes the dialog.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("即将从本机删除微课\n《" + entity.getName() + "》")
                        .setConfirmText("删除")
                        .setCancelText("取消")
                        .setConfirmClickListener(dialog1 -> {
                            // The file is removed first, then its database record by the same
                            // path, then the list is reloaded.
                            FileUtils.deleteFile(entity.getPath());
                            RecordDbManger.getInstance().deleteByPath(entity.getPath());
                            setCurrentPage(PageType.loading);
                            dialog1.dismiss();
                        })
                        .setCancelClickListener(Dialog::dismiss)
                        .show();
            }
            // Runs as soon as the click is handled, before any dialog is confirmed; list changes
            // from rename or delete are shown by the reload those handlers trigger.
            rv.notifyDataSetChanged();
        });
        adapter.setScrollListener(() -> {
            // Scroll requests are delayed by 100 ms through the handler below instead of scrolling
            // right away.
            handler.sendEmptyMessageDelayed(0, 100L);
        });
    }

    /**
     * 判断是否有相同名称文件
     */
    final boolean hasSameFileName(String name) {
        // Checks only the list as last loaded into the adapter, with exact, case-sensitive
        // comparison of full file names.
        for (int i = 0; i < adapter.getData().size(); i++) {
            DownloadEntity temp = adapter.getData().get(i);
            if (temp.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 动态获取本地文件列表
     */
    public void getDownloadedList() {
        // The spinner stops at once, before the background scan finishes.
        refresh.setRefreshing(false);
        // Listing the files and reading each video's duration is file work, so it runs off the
        // main thread; the result comes back as an event and is never written to the adapter here.
        new Thread() {
            @Override
            public void run() {
                super.run();
                File[] files = new File(Cache_Url.Microl_CACHE).listFiles();
                // listFiles gives null when the directory is missing or cannot be read; nothing is
                // posted then, so the adapter keeps its previous list.
                if (files == null) {
                    KLog.e("空目录");
                    return;
                }
                List<DownloadEntity> temp = new ArrayList<>();
                for (File f : files) {
                    // Only regular files whose suffix equals ".mp4" exactly are listed;
                    // subdirectories and other files are skipped.
                    if (f.isFile() && ".mp4".equals(FileUtils.getSuffixName(f.getPath()))) {
                        DownloadEntity entity = new DownloadEntity();
                        entity.setName(f.getName());
                        entity.setSize(FileUtils.getPrintSize(FileUtils.getFileLength(f.getPath())));
                        entity.setVideo_time(FileUtils.getLocalVideoDuration(f.getPath()));
                        entity.setLong_date(f.lastModified());
                        entity.setDate(FileUtils.getCreateTime(f, "MM-dd HH:mm"));
                        if (f.getName().contains(".")) {
                            // The type is the text after the last dot: "a.b.mp4" splits into 3
                            // parts, and part 2 gives "mp4".
                            int index = f.getName().split("\\.").length;
                            entity.setType(f.getName().split("\\.")[index - 1]);
                        }
                        entity.setPath(f.getAbsolutePath());
                        temp.add(entity);
                    }
                }
                // The arguments are compared in reverse order, so the most recently modified file
                // comes first.
                Collections.sort(temp, (o1, o2) -> Long.compare(o2.getLong_date(), o1.getLong_date()));
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("setNewData");
                messageEvent.setObj(temp);
                // The list goes to onEventMainThread under the "setNewData" key, where the adapter
                // receives it.
                EventBus.getDefault().post(messageEvent);
            }
        }.start();
    }


    /**
     * Every message, whatever its content, scrolls to the last item; the null checks skip it
     * before the view and adapter exist.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (rvList != null && adapter != null) {
                rvList.smoothScrollToPosition(adapter.getData().size() - 1);
            }
        }
    };

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state is handled; other page types do nothing.
        switch (pageType) {
            case loading:
                getDownloadedList();
                break;
        }
    }

    /**
     * 上传文件成功返回结果
     */
    @Override
    public void uploadSuccess(BeanUploadedValue data, int currentCount, int totalCount) {
        // Builds one JSON object for the uploaded file; it is wrapped in brackets below to send a
        // one-element JSON array.
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.put("docTitle", data.getTitle());
            jsonObj.put("docSize", data.getSize());
            jsonObj.put("docUrl", data.getUrl());
            jsonObj.put("Md5", data.getMd5());
            jsonObj.put("docType", data.getDocType());
            // The duration is converted with integer division, so 125400 is sent as 125.
            jsonObj.put("TimeLong", chooseVideoTime / 1000L);
            KLog.e("long=" + chooseVideoTime / 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Control passes to LocalPresenter, which reports back through
        // saveTeaMicroLessonDataSuccess or showMessage.
        mPresenter.saveTeaMicroLessonData("[" + jsonObj.toString() + "]");
    }

    @Override
    public void uploadAllSuccess(String successMsg) {

    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploadError(String errorMsg) {

    }

    @Override
    public void saveTeaMicroLessonDataSuccess(String msg) {
        // Shows the name stored at upload time, then posts "refresh_internt_microl" for other
        // listeners.
        showToast("微课《" + chooseName + "》已上传至云端");
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_internt_microl");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Other code can post "refresh_local_microl" to trigger a rescan; "setNewData" carries the
        // list built by getDownloadedList.
        if (TextUtils.equals("refresh_local_microl", event.getKey())) {
            setCurrentPage(PageType.loading);
        } else if (TextUtils.equals("setNewData", event.getKey())) {
            List<DownloadEntity> temp = (List<DownloadEntity>) event.getObj();
            // An event that arrives before initView has created the adapter is dropped.
            if (adapter != null) {
                adapter.setNewData(temp);
            }
        }
    }

}
