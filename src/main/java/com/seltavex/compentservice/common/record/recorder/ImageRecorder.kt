/*
 * Gives one shared facade over the screen recorder. Each start picks an IRecord implementation by
 * SDK level, and recording state is kept in constants that the implementation also writes.
 */
package com.seltavex.compentservice.common.record.recorder

import android.media.projection.MediaProjection
import android.os.Build

import java.io.IOException

class ImageRecorder private constructor() {
    companion object {
        const val STATE_UNINITIALIZED = 0//未初始化
        const val STATE_IDLE = 1
        const val STATE_RECORDING =2
        const val STATE_PAUSE = 3
        //对外提供唯一的用来管理本实例的API
        val INSTANCE: ImageRecorder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ImageRecorder() }
    }
    /**
     * Set only by start, so calling stop or pause before the first start throws.
     */
    private lateinit var mImageRecorder:IRecord
    /**
     * Starts at STATE_UNINITIALIZED. The implementation, not start here, moves it to recording.
     */
    var state:Int = 0

    fun stop(){
        mImageRecorder.stop()
    }

    /**
     * Acts as a toggle: recording pauses and paused resumes. Idle or uninitialized states do
     * nothing.
     */
    fun pause(){
        when(state){
            STATE_RECORDING->{//正在录屏
                mImageRecorder.pause()
                state= STATE_PAUSE
            }
            STATE_PAUSE->{//已暂停
                mImageRecorder.resume()
                state= STATE_RECORDING
            }
        }
    }

    @Throws(IOException::class)
    fun start(mp: MediaProjection, filePath:String){
        mImageRecorder = if (Build.VERSION.SDK_INT >= 21) {
            ImageRecorderImlN()
        } else {
            ImageRecorderIml()
        }
        mImageRecorder.start(mp,filePath)
    }

    /**
     * A paused session still counts as recording.
     */
    fun isRecording():Boolean= state == STATE_RECORDING || state == STATE_PAUSE

}
