/*
 * Routes a MOOC cell to the screen that shows it. onCreate decodes the resource and the cell from
 * JSON extras, reads the course id and whether the user made the course, then calls initView,
 * which switches on the category. Some categories start another screen and finish this one; others
 * lay out here. Cells shown here set mStartTime, which the resume and stop callbacks turn into
 * seconds reported through PushPresenter, followed by a directory refresh event. Subclasses change
 * how videos and documents open and whether time is recorded.
 */
package com.rallevel.resourcecenter.app.mooc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.QuestionnaireFragment;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTActivity;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens a MOOC course cell for a learner, from the MOOC directory and the home page. Extras: the
 * resource and the cell (BeanMoocRes) as JSON, ykt_course_open_id, ykt_res_id (a questionnaire's
 * id) and ykt_status (true unless the user made the course). By category: a questionnaire opens
 * QuestionnaireFragment; a video or audio plays with the cell's discussion below; an H5 document
 * opens MoocPPTActivity and any other document, picture or PPT shows page by page; an image-text
 * cell shows here with its attachments and the time spent is recorded.
 */
@Route(path = "/resource_center/MoocResourceActivity")
public class MoocResourceActivity extends BaseActivity {

    /**
     * Protected so TeaMoocResourceActivity can pass these on when it opens videos and documents.
     */
    protected BeanResource mResource;
    protected BeanMoocRes mMoocRes;
    protected String mCourseOpenId;
    protected boolean isMyCreateCourse;
    /**
     * Stays zero until an image-text cell or a document is shown here. A positive value both marks
     * such a screen and holds the time of the last start or resume, in milliseconds.
     */
    private long mStartTime;
    /**
     * Created only when the cell lists attachments, and released in onDestroy.
     */
    private DownloadUtils mDownloadUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null JSON text, which Gson turns into null; initView then rejects
        // it.
        mResource = new Gson().fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        mMoocRes = new Gson().fromJson(getIntent().getStringExtra(BeanMoocRes.TAG), BeanMoocRes.class);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        // ykt_status defaults to true, so without the extra the course counts as not made by the
        // user and study time is recorded.
        isMyCreateCourse = !getIntent().getBooleanExtra("ykt_status", true);
        initView();
    }

    /**
     * The teacher's screen does not record study time.
     */
    protected boolean isRecordStudy() {
        // TeaMoocResourceActivity overrides this to always return false.
        return !isMyCreateCourse;
    }

    @Override
    public void initView() {
        // Without a resource or category nothing can be chosen, so the user gets a toast and the
        // screen closes.
        if (mResource == null || mResource.getCategory() == null) {
            showToast("暂不支持该课件类型，请从网页端观看");
            finish();
            return;
        }
        switch (mResource.getCategory()) {
            // A questionnaire passes its resource, course id and ykt_res_id to a container screen,
            // and this screen closes.
            case "调查":
                Bundle questionnaire = new Bundle();
                questionnaire.putParcelable(BeanResource.TAG, mResource);
                questionnaire.putString("ykt_course_open_id", mCourseOpenId);
                questionnaire.putString("ykt_res_id", getIntent().getStringExtra("ykt_res_id"));
                startContainerActivity(QuestionnaireFragment.class.getCanonicalName(), questionnaire);
                finish();
                break;
            case "图文":
                showGraphic();
                break;
            // Video and audio, under either naming, open a separate player chosen by openVideo,
            // and this screen closes.
            case "video":
            case "mp3":
            case "视频":
            case "音频":
                openVideo();
                finish();
                break;
            case "office":
            case "ppt":
            case "img":
            case "文档":
            case "图片":
                // Only isH5 equal to 1 goes to MoocPPTActivity. The flag passed there is the
                // inverse of isRecordStudy: a learner in a course he did not make passes false,
                // and the teacher subclass passes true.
                if (mResource.getIsH5() == 1) {
                    Intent intent = new Intent(this, MoocPPTActivity.class);
                    intent.putExtra(BeanResource.TAG, mResource);
                    intent.putExtra("ykt_course_open_id", mCourseOpenId);
                    intent.putExtra("ykt_crate_course_state", !isRecordStudy());
                    startActivity(intent);
                    finish();
                } else {
                    showDocument();
                }
                break;
            // Any category not listed, including an unexpected spelling, closes the screen after a
            // toast.
            default:
                showToast("暂不支持该课件类型，请从网页端观看");
                finish();
                break;
        }
    }

    /**
     * Opens VideoActivity with the MOOC video fragment on top and the cell's discussion below; the
     * teacher subclass replaces this.
     */
    protected void openVideo() {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra(BeanResource.TAG, mResource);
        intent.putExtra("ykt_course_open_id", mCourseOpenId);
        intent.putExtra(VideoActivity.TOP_FRAGMENT_ID, "MOOCVideoFragment");
        intent.putExtra(VideoActivity.BOTTOM_FRAGMENT_ID, "MoocCourseWareDiscussFragment");
        startActivity(intent);
    }

    /**
     * Returns the fragment showDocument embeds: the learner gets StuOfficeFragment, and the
     * teacher subclass returns its own viewer.
     */
    protected Fragment documentFragment() {
        return StuOfficeFragment.newInstance(mResource, mCourseOpenId, null, false, false);
    }

    private void showDocument() {
        setContentView(R.layout.res_activity_framelayout);
        initTopView();
        mToolTitle.setText(mResource.getTitle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resource_frame, documentFragment())
                .commitAllowingStateLoss();
        // The clock starts once the document is in place; onResume restarts it and onStop reports
        // it.
        mStartTime = System.currentTimeMillis();
    }

    /**
     * The cell's text and its attachments (each a title and the file as resource JSON).
     */
    private void showGraphic() {
        setContentView(R.layout.res_fragment_zjy_graphic);
        initTopView();
        mToolTitle.setText(mResource.getTitle());
        HtmlView tvContent = findViewById(R.id.tv_content);
        LinearLayout lvAnnex = findViewById(R.id.lv_annex);
        // Without the cell data only the title shows, but time is still recorded.
        if (mMoocRes != null) {
            if (!TextUtils.isEmpty(mMoocRes.getResUrl())) {
                // The cell's resUrl field holds the body text, which is passed to HtmlView as is.
                tvContent.setText(mMoocRes.getResUrl());
            }
            if (mMoocRes.getRarList() != null) {
                // One downloader serves every attachment row and lives until onDestroy.
                mDownloadUtil = new DownloadUtils(this);
                for (JsonObject annex : mMoocRes.getRarList()) {
                    String title = text(annex, "docTitle");
                    String url = text(annex, "resourceUrl");
                    View item = View.inflate(this, R.layout.res_item_img_text, null);
                    ((TextView) item.findViewById(R.id.tv_annex_title)).setText(title);
                    ImageView ivDownload = item.findViewById(R.id.iv_annex_download);
                    ivDownload.setOnClickListener(v -> {
                        // resourceUrl is parsed only when tapped; an empty value gives null and a
                        // toast instead of a download.
                        BeanResource file = TextUtils.isEmpty(url) ? null : new Gson().fromJson(url, BeanResource.class);
                        if (file == null) {
                            showToast("下载地址有误,请稍后再试!");
                            return;
                        }
                        // The download uses this cell's id and the title shown in the row.
                        file.setCellId(mResource.getCellId());
                        file.setTitle(title);
                        mDownloadUtil.download(file);
                    });
                    lvAnnex.addView(item);
                }
            }
        }
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Reads a member as a string, giving null when the member is absent or JSON null.
     */
    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only screens that started the clock restart it. Each stop therefore counts from the
        // latest resume, and time spent in the background is left out.
        if (mStartTime > 0) {
            mStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cells shown here (image-text, page documents) record the seconds since the last resume.
        if (mStartTime > 0 && isRecordStudy()) {
            // Whole seconds, truncated: for example, 95400 ms since the last resume gives 95.
            long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
            // A finished cell adds time through computatLearningTimeLong with its module id. An
            // unfinished one goes through updateMoocStudyTime and passes 0 where the video screen
            // passes its newest position.
            if (mResource.isFinish()) {
                PushPresenter.computatLearningTimeLong(mCourseOpenId, mResource.getCellId(), seconds, mResource.getModuleId());
            } else {
                PushPresenter.updateMoocStudyTime(mCourseOpenId, mResource.getCellId(), seconds, 0);
            }
            // After every report the key ykt_refresh_directory_list is posted on the default
            // EventBus.
            MessageEvent refresh = new MessageEvent();
            refresh.setKey("ykt_refresh_directory_list");
            EventBus.getDefault().post(refresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The downloader exists only when attachments were listed.
        if (mDownloadUtil != null) {
            mDownloadUtil.destroy();
        }
    }
}
