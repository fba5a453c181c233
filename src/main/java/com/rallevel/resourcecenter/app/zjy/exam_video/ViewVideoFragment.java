/*
 * Plays a student's exam video with touch control disabled and shows its random code. initView
 * blanks the code label, hides the fullscreen and back icons and requests the video info. It also
 * prepares a VideoBuilder with caching, touch, title and back button turned off. The success
 * callback then fills in the code and URL and creates the VideoClient that drives the player.
 * Lifecycle hooks pause and resume the shared GSYVideoManager, and the back label hands off to the
 * activity's back handling.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ViewVideoFragment extends BaseMvpFragment<ViewVideoPresenter> implements ViewVideoContract.View {

    @BindView(R2.id.video_player)
    SampleCoverVideo videoPlayer;
    @BindView(R2.id.tv_vercode)
    TextView tvVercode;
    @BindView(R2.id.fullscreen)
    ImageView fullScreen;
    @BindView(R2.id.back)
    ImageView back;


    /**
     * Copied from the arguments in onCreate. They stay null when no arguments were set.
     */
    private String stuId, openClassId, examId;

    /**
     * Created in initView. The presenter's success callback completes it with the URL.
     */
    private VideoBuilder.Builder builder;
    private VideoClient mVideoClient;
    /**
     * Empty callback passed to VideoClient, so player events get no extra handling here.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
    };

    @Override
    public void getExamStuVideoSuccess(BeanViewInfo info) {
        // When info is null nothing is played and the label keeps its placeholder text.
        if (info != null) {
            tvVercode.setText("验证码: " + info.getRandomCode());
            builder.setUrl(info.getOssPreview());
            // Each success builds a new VideoClient over the same player view.
            mVideoClient = new VideoClient(videoPlayer, builder.build(), getContext(), mCallBack);
        }


    }

    /**
     * The ids go into the arguments bundle so they are restored when the system recreates the
     * fragment.
     */
    public static ViewVideoFragment newInstance(String stuId, String openClassId, String examId) {
        Bundle args = new Bundle();
        ViewVideoFragment fragment = new ViewVideoFragment();
        args.putString("stuId", stuId);
        args.putString("openClassId", openClassId);
        args.putString("examId", examId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stuId = getArguments().getString("stuId");
            openClassId = getArguments().getString("openClassId");
            examId = getArguments().getString("examId");
        }
    }

    //onstop时停止播放
    @Override
    public void onStop() {
        super.onStop();
        // Pauses whichever player is current, which is the fullscreen copy when one exists.
        getCurPlay().getGSYVideoManager().pause();
    }

    @Override
    public void onPause() {
        // GSYVideoManager holds the shared playback state, so pausing it here stops the video
        // while the fragment is not in the foreground.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        GSYVideoManager.onResume();
        super.onResume();
    }

    /**
     * Returns the full-window player while fullscreen is open, because playback then runs there
     * rather than in the embedded view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ViewVideoPresenter();
    }

    @Override
    public void initView() {
        // Placeholder text shown until the presenter returns the code.
        tvVercode.setText("验证码:     ");
        fullScreen.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);
        // getExamStuVideoSuccess uses builder, which is assigned just below this call.
        mPresenter.getExamStuVideo(stuId, openClassId, examId);

        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTouch(false)
                .setShowBackButton(false)
                .setShowTitle(false);

        // Sets the fullscreen flag on the host activity's window, which hides the status bar.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        builder.setMaxTime(Integer.MAX_VALUE);

    }

    /**
     * 全屏幕按键处理
     */
    public boolean onBackPressed() {
        // Returns true when a fullscreen player was closed, so the caller can skip its own back
        // handling.
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_viewvideo;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R2.id.tv_back)
    public void onViewClicked(View view) {
        // The binding attaches this method only to tv_back. The id check keeps any other view from
        // triggering a back.
        if (view.getId() == R.id.tv_back){
            getActivity().onBackPressed();
        }
    }
}
