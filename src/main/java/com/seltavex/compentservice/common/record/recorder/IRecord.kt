/*
 * Contract for a screen recorder: start from a MediaProjection into a file, then pause, resume,
 * stop.
 */
package com.seltavex.compentservice.common.record.recorder

import android.media.projection.MediaProjection

import java.io.IOException

interface IRecord {
    //开始录屏
    @Throws(IOException::class)
    fun start(mp: MediaProjection, filePath: String)

    //暂停录屏
    fun pause()

    //重新开始录屏
    fun resume()

    //停止录屏
    fun stop()

}
