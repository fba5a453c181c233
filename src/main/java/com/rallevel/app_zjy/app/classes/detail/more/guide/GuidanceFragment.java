/*
 * Shows a course guidance thumbnail and lets the user open or download the guidance document.
 * Entering the loading state lists cached files and asks the presenter for navigation data.
 * getCourseNavigationSuccess loads the thumbnail, parses the navigation JSON, stores a trimmed
 * address in the image's tag and prepares a downloader. Tapping the image opens that address
 * through ARouter. The toolbar button opens a cached file whose name contains the document title,
 * or starts a download if none matches.
 */
package com.rallevel.app_zjy.app.classes.detail.more.guide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.http.ZjyHttpService;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.download.DownloadEntity;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GuidanceFragment extends BaseMvpFragment<GuidancePresenter> implements GuidanceContract.View {

    @BindView(R.id.img)
    ImageView mImg;

    private String mCourseOpenId;
    /**
     * Stays null until a reply arrives, which keeps the toolbar button inert before then.
     */
    private GuidanceReply mGuidanceReply = null;
    /**
     * Built from the reply, with its title set to the document title that cached file names are
     * matched against.
     */
    BeanResource zjyResource;
    private DownloadUtils downloadUtils;
    private List<DownloadEntity> downloadEntityList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the open id stays null, and that null is passed to the presenter.
            mCourseOpenId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("课程导学");
        mRightButton.setText("下载");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGuidanceReply != null) {
                    // The cache is listed again on each tap so that files downloaded after loading
                    // are found.
                    downloadEntityList = getDownLoadList();

                    // 检查下载列表，如果有则显示文件显示界面；如果无则显示文件下载界面
                    if (downloadEntityList != null) {
                        for (int i = 0; i < downloadEntityList.size(); i++) {
                            // The match is by substring, so a title "Intro" matches both
                            // "Intro.pdf" and "Intro2.pdf". The first match in the array's order
                            // wins.
                            if (downloadEntityList.get(i).getName().contains(zjyResource.getTitle())) {
                                checkSource(downloadEntityList.get(i));
                                return;
                            }
                        }
                    }
                    // downloadUtils exists only after getCourseNavigationSuccess has run.
                    if (downloadUtils != null) {
                        showMessage("下载中");
                        downloadUtils.download();
                    }
                }
            }
        });
    }

    private void checkSource(DownloadEntity model) {
        // The cached copy opens in an app that views its type, as the local files list opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The viewer app needs this grant to read the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.seltavex.ykt.fileprovider",
                new File(model.getPath())), FileUtils.getMimeType(model.getName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage("找不到打开此文件的应用!");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_guidacek;
    }

    @Override
    public void initView() {
        mImg.setOnClickListener(v -> {
            // The tag is null until a reply sets it, so taps before then do nothing.
            if (mImg.getTag() != null) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withInt("ykt_type", 0)
                        .withString("ykt_url", (String) mImg.getTag())
                        .navigation();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GuidancePresenter();
    }

    @Override
    public void showMessage(String str) {
        showToast(str);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers work. Every other page state is ignored.
        switch (pageType) {
            case loading:
                downloadEntityList = getDownLoadList();
                mPresenter.getCourseNavigation(mCourseOpenId);
                break;
            default:
                break;
        }
    }

    /**
     * 获取下载列表
     */
    private List<DownloadEntity> getDownLoadList() {
        // listFiles returns null when the directory is missing or is not a directory. That null is
        // returned and treated by callers as having no cached files.
        File[] files = new File(Cache_Url.FILE_CACHE).listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<DownloadEntity> entities = new ArrayList<>();
        for (File file : files) {
            DownloadEntity model = new DownloadEntity();
            model.setName(file.getName());
            model.setSize(FileUtils.getFileSize(file));
            model.setDate(FileUtils.getCreateTime(file));
            // The type is the text after the last dot. For example, "notes.v2.pdf" splits into
            // three parts, which gives "pdf". A name without a dot gets no type.
            if (file.getName().contains(".")) {
                int length = file.getName().split("\\.").length;
                model.setType(file.getName().split("\\.")[length - 1]);
            }
            model.setPath(file.getAbsolutePath());
            entities.add(model);
        }
        return entities;
    }

    private void request() {
        //获取课程导学
        RetrofitClient.getInstance()
                .create(ZjyHttpService.class)
                .getCourseNavigation(mCourseOpenId)
                .compose(RxUtils.bindToLifecycle(getActivity()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(this, new ObserverOnNext<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        // Fields are read only when code equals 1. Any other code leaves the image
                        // and tag unchanged.
                        if (response.get("code").getAsInt() == 1) {
                            Rpicasso.getPicasso(mContext)
                                    .load(response.get("thumbnail").getAsString())
                                    .error(R.drawable.ic_load_error)
                                    .into(mImg);
                            String navigationUrl = response.get("navigationUrl").getAsString();
                            BeanResource resource = new Gson().fromJson(navigationUrl, BeanResource.class);

                            String url = resource.getUrls().getStatus();
                            String[] split = url.split("ssykt");
                            String repalceUrl = "ssykt" + split[1].replaceAll("/status", "");
                            mImg.setTag(repalceUrl);

                        }
                    }
                }));
    }

    @Override
    public void getCourseNavigationSuccess(GuidanceReply response) {
        mGuidanceReply = response;
        Rpicasso.getPicasso(mContext)
                .load(response.getThumbnail())
                .error(R.drawable.ic_load_error)
                .into(mImg);

        zjyResource = new Gson().fromJson(response.getNavigationUrl(), BeanResource.class);
        String url = zjyResource.getUrls().getStatus();
        String[] split = url.split("ssykt");
        // split[1] requires "ssykt" in the status URL. Only the text between the first and any
        // second "ssykt" is kept, then cut at the first "/status". For example,
        // "/x/ssykt/c/status" becomes "ssykt/c".
        String repalceUrl = "ssykt" + split[1].split("/status")[0];
        mImg.setTag(repalceUrl);

        // The title is set before the downloader is constructed, and it is the name the toolbar
        // button searches cached files for.
        zjyResource.setTitle(mGuidanceReply.getDocTitle());
        downloadUtils = new DownloadUtils(mContext, zjyResource);
    }
}
