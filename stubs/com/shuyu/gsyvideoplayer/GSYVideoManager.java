// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the one media player shared by all player
// views, with the view that currently holds it (the full-window one while it is open). Nothing is
// decoded: the "media" is the address and a position that moves only when playback starts at a point
// or is sought.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private List<VideoOptionModel> mOptionModelList;
    private GSYVideoPlayer mListener;
    private GSYVideoPlayer mPausedByLifecycle;
    private String mUrl;
    private long mPosition;
    private boolean mPlaying;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Options for the player core; they apply to every player made afterwards. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        // Only kept: nothing in this stub reads the list, while the library passes these options
        // to the player core it creates.
        mOptionModelList = optionModelList;
    }

    /** The player view that holds the media now, or null. */
    public GSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
    }

    /** Loads an address, positioned at seekOnStart (ms), not playing yet. */
    public void prepare(String url, long seekOnStart) {
        mUrl = url;
        mPosition = Math.max(seekOnStart, 0);
        mPlaying = false;
    }

    public void start() {
        mPlaying = mUrl != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long position) {
        mPosition = Math.max(position, 0);
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    /** Lets the media go; a player has to start again to play. */
    public void releaseMediaPlayer() {
        mUrl = null;
        mPosition = 0;
        mPlaying = false;
    }

    /** Closes the full-window player of this context's activity; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    /** Pauses the playing player, to be resumed by onResume. */
    public static void onPause() {
        GSYVideoManager manager = instance();
        GSYVideoPlayer player = manager.mListener;
        if (player != null && player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            player.onVideoPause();
            manager.mPausedByLifecycle = player;
        }
    }

    /** Resumes the player that onPause paused, if nothing else happened to it since. */
    public static void onResume() {
        GSYVideoManager manager = instance();
        GSYVideoPlayer player = manager.mPausedByLifecycle;
        manager.mPausedByLifecycle = null;
        // Stricter than the library, whose onResume resumes the current player whenever it is
        // paused, not only one this onPause paused.
        if (player != null && player == manager.mListener
                && player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
            player.onVideoResume();
        }
    }

    /** Stops whichever player holds the media and lets the media go. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoPlayer player = manager.mListener;
        manager.mListener = null;
        manager.mPausedByLifecycle = null;
        manager.releaseMediaPlayer();
        if (player != null) {
            player.onVideoReset();
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
