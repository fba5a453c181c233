/*
 * Routed activity with no screen of its own that turns a resource link into a preview. It reads a
 * link and a source type from the intent and asks the presenter to resolve them. On the callback
 * it opens the matching office, H5 or video viewer and then finishes. Every result path, including
 * messages through showMessage, ends with finish(), so the activity lives only while the request
 * runs.
 */
package com.rallevel.resourcecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.resourcecenter.app.icve.video.IcveBaseVideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveBaseOfficeFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/resource_center/ResActivity")
public class ResActivity extends BaseMvpActivity<ResPresenter> implements ResContract.IView {

    @Override
    public void initView() {

    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        // A missing or empty ykt_url closes the screen at once; ykt_type defaults to 0.
        String url = getIntent().getStringExtra("ykt_url");
        int type = getIntent().getIntExtra("ykt_type", 0);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Type 0 uses the general lookup, 1 the MOOC document lookup and 3 the ICVE preview. Any
        // other value sends no request.
        switch (type) {
            case 0:
                mPresenter.getData(url);
                break;
            case 1:
                mPresenter.getMoocData(url);
                break;
            case 3:
                mPresenter.getIcveData(url);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResPresenter();
    }

    @Override
    public void getUrlInfoSuccess(BeanResource res) {
        Bundle bundle = new Bundle();
        if (res == null) {
            finish();
            return;
        }
        // The category must be non-null, because switching on a null String throws
        // NullPointerException. Image, office and ppt resources open in StuOfficeFragment inside a
        // container when isH5 is 0, and in StuH5PPTActivity otherwise. Both get the answer layout
        // turned off.
        switch (res.getCategory()) {
            case "img":
            case "office":
            case "ppt":
                if (res.getIsH5() == 0) {
                    bundle.putParcelable(BeanResource.TAG, res);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    startContainerActivity(StuOfficeFragment.class.getCanonicalName(), bundle);
                } else {
                    Intent intent = new Intent(this, StuH5PPTActivity.class);
                    intent.putExtra(BeanResource.TAG, res);
                    intent.putExtra("ykt_video_show_answer_layout", false);
                    startActivity(intent);
                }
                break;
            case "video":
            case "mp3":
                // Video and audio both open VideoActivity in its simple mode, with VideoFragment
                // named as the top fragment.
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra(BeanResource.TAG, res);
                intent.putExtra("ykt_is_simple_video",true);
                intent.putExtra("ykt_top_fragment_id","VideoFragment");
                startActivity(intent);
                break;
            default:
                // Other categories get a not-supported-for-preview message, which also finishes
                // the activity.
                showMessage("该资源不支持预览");
                break;
        }
        finish();
    }

    @Override
    public void getIcveUrlInfoSuccess(BeanResource res) {
        Bundle bundle = new Bundle();
        if (res == null) {
            finish();
            return;
        }
        // Unlike getUrlInfoSuccess there is no H5 branch here, and unknown categories finish
        // without any message.
        switch (res.getCategory()) {
            case "img":
            case "office":
            case "ppt":
                bundle.putParcelable(BeanResource.TAG, res);
                bundle.putBoolean("ykt_video_show_answer_layout", false);
                startContainerActivity(IcveBaseOfficeFragment.class.getCanonicalName(), bundle);
                break;
            case "video":
            case "mp3":
                Intent intent = new Intent(this, IcveBaseVideoPlayerActivity.class);
                intent.putExtra(BeanResource.TAG, res);
                startActivity(intent);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void showMessage(String content) {
        // Any message reaching the view means no preview will open, so the screen closes as well
        // as showing the text.
        finish();
        showToast(content);
    }
}
