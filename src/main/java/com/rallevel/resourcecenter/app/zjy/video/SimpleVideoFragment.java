/*
 * Fragment that plays one BeanResource, video or audio, in a SimpleVideo player, with
 * VideoPresenter fetching the video's status. The resource arrives through the arguments set in
 * newInstance. initView prepares a VideoBuilder from it, and setCurrentPage(loading) either skips
 * the status request for audio or asks the presenter. getVideoStatusSuccess picks the URLs, sets
 * the start position, builds the SimpleVideoClient and starts playback. getVideoStatusFailed falls
 * back to the plain preview URL. Lifecycle methods pause, resume and release through
 * GSYVideoManager.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class SimpleVideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {
    public static final String TAG = "MoocVideoFragment";
    @BindView(R2.id.video_player)
    SimpleVideo mPlayerView;
    private VideoBuilder.Builder                builder;
    private BeanResource                        mZjyResource;
    private SimpleVideoClient                   mVideoClient;

    public static SimpleVideoFragment newInstance(BeanResource beanResource) {

        Bundle args = new Bundle();
        // Stored under BeanResource.TAG, the same key onCreate reads back.
        args.putParcelable(BeanResource.TAG, beanResource);
        SimpleVideoFragment fragment = new SimpleVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mZjyResource stays null without arguments. initVideoView, setCurrentPage and both
            // status callbacks dereference it, so the fragment must be created through newInstance
            // with a non-null resource.
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VideoPresenter();
    }

    @Override
    public void initView() {
        initVideoView();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_video_simple;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception raised while finding the current player or pausing its manager is caught
        // and printed, so onStop itself does not throw.
        try {
            getCurPlay().getGSYVideoManager().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initVideoView() {
        builder =
            new VideoBuilder.Builder().setCacheWithPlay(false).setTitle(mZjyResource.getTitle()).setTouch(false).setShowBackButton(true).setShowTitle(
                true);
        builder.setMaxTime(Integer.MAX_VALUE);
        // The download button is shown only when the resource allows downloading.
        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());
        SimpleVideoFragment fragment = this;
        // Same back handling as the buttons elsewhere: close full-window playback first, and
        // otherwise let the host activity handle back.
        mPlayerView.getBackButton().setOnClickListener(view -> {
            if (!fragment.onBackPressed()) {
                fragment.requireActivity().onBackPressed();
            }
        });
    }

    private GSYVideoPlayer getCurPlay() {
        // Prefers the full-window player when one exists; otherwise the embedded view.
        if (mPlayerView.getFullWindowPlayer() != null) {
            return  mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        if (beanVideoStatus == null) {
            // With no status data, the preview_oss_gen URL is used when it is non-empty; otherwise
            // the code falls back to preview. For example, an empty preview_oss_gen selects
            // preview.
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        } else {
            // With status data, the builder takes the status together with the resource's URL set
            // instead of a single URL.
            builder.setVideoList(beanVideoStatus, mZjyResource.getUrls());
        }
        // The last study time is multiplied by 1000 and 2 is added. For example, a
        // stuStudyNewlyTime of 30 gives a start position of 30002.0.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
        // Starts playback at once by clicking the start button of the player that getCurPlay
        // returns.
        continuePlay();
    }

    private GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        @Override
        public void onAutoComplete(String url, Object... objects) {
            // At the end of playback, resets the player state to 0 and shows a toast while the
            // view is still bound.
            super.onAutoComplete(url, objects);
            if(mPlayerView != null) {
                mPlayerView.setState(0);
                ToastUtil.showLong("播放完成");
            }
        }
    };

    @Override
    public void getVideoStatusFailed(String message) {
        builder.setUrl(mZjyResource.getUrls().getPreview());
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2);
        // On failure the client gets no callback, so completion neither resets the state nor shows
        // the toast. Playback is also not started here.
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), null);
    }

    private void continuePlay() {
        ((SimpleVideo) getCurPlay()).getStartButton().performClick();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                //mp3及音频类型不请求视频状态，直接播放预览地址
                if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
                    getVideoStatusSuccess(null);
                } else {
                    //根据视频地址请求预览视频状态数据
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public boolean onBackPressed() {
        // True when a full-window player was closed, meaning the back press has been used up.
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Presses start on the current player when the fragment resumes, unless it is already
        // playing.
        if (getCurPlay().getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            continuePlay();
        }
    }



}
