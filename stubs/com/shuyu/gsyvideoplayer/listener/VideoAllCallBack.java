// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served): what a player tells about playback. Each
// call gets the address and then the title and the player. The stand-in decodes nothing, so it never
// reaches the end of a video and onAutoComplete is not called.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface has more calls than these, such as for playback errors and clicks.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
