/*
 * Records the screen and the microphone into an MP4 by mirroring a MediaProjection onto a virtual
 * display fed by a MediaRecorder's input surface. start saves the projection and path, and
 * initRecorder configures and prepares the recorder and creates the display. Recording begins only
 * if that succeeds. Each step also updates ImageRecorder.INSTANCE.state and drives Timer.INSTANCE,
 * so the facade and the timer follow this object.
 */
package com.seltavex.compentservice.common.record.recorder

import android.annotation.SuppressLint
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.util.Log

import com.seltavex.compentservice.common.RxMediaProjection
import com.seltavex.compentservice.common.TDevice
import com.seltavex.compentservice.common.record.util.Timer
import com.seltavex.library_utils.KLog

@SuppressLint("NewApi")
//录屏
class ImageRecorderImlN : IRecord {
    companion object {
        private val TAG = "ImageRecorderImlN"
    }
    private var mediaRecorder: MediaRecorder? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var filePath: String? = null
    private var mProjection: MediaProjection? = null

    /**
     * Calls follow MediaRecorder's required order: sources, then output format, then encoders and
     * output settings, then prepare. metrics[0], [1] and [2] serve as width, height and density
     * for both the recorder and the display.
     */
    private fun initRecorder(): Boolean {
        val metrics = TDevice.getDisplayMetrics(1280)
        val recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(filePath)
            setVideoSize(metrics[0], metrics[1])
            // Width times height times 2.2 bits per second. For 1280 by 720 this is 921600 × 2.2 =
            // 2027520.
            setVideoEncodingBitRate((metrics[0] * metrics[1] * 2.2).toInt())
            setVideoFrameRate(25)
            KLog.e(TAG,"initRecorder"+metrics[0]+"  "+metrics[1])
        }
        mediaRecorder = recorder
        mediaRecorder?.run {
            try {
                // surface is usable only after prepare, so the display is created afterwards
                // inside the same try. Any failure returns false, and start then neither starts
                // the recorder nor changes state.
                prepare()
                virtualDisplay = mProjection!!.createVirtualDisplay("MainScreen",
                        metrics[0], metrics[1], metrics[2],
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        surface, null, null)
            } catch (e: Exception) {
                Log.e(TAG, "IllegalStateException preparing MediaRecorder: ${e.message}")
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    override fun start(mp:MediaProjection,filePath:String){
        this.filePath =filePath
        mProjection=mp
        if (initRecorder()) {
            mediaRecorder!!.start()
            ImageRecorder.INSTANCE.state= ImageRecorder.STATE_RECORDING
            Timer.INSTANCE.startTimer(0L)
        }
    }

    override fun stop() {
        // State and timer are reset before the recorder is touched, so they end up idle even if
        // stopping throws.
        ImageRecorder.INSTANCE.state= ImageRecorder.STATE_IDLE
        Timer.INSTANCE.stopTimer()
        try {
            mediaRecorder!!.apply {
                setOnErrorListener(null)
                setOnInfoListener(null)
                setPreviewDisplay(null)
                // stop
                stop()
                release()
            }
            Log.d(TAG, "stop success")
        } catch (ex: Exception) {
            Log.e(TAG, "stopRecorder() error！" + ex.message)
        } finally {
            // Runs in finally, so the display and projection are released even when
            // MediaRecorder.stop throws, as it does when no data was recorded.
            virtualDisplay!!.release()
            RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD)
        }
    }

    /**
     * Pauses recorder and timer together and marks the state paused. resume below mirrors this.
     */
    override fun pause(){
        mediaRecorder!!.pause()
        Timer.INSTANCE.pauseTimer()
        ImageRecorder.INSTANCE.state= ImageRecorder.STATE_PAUSE
    }

    override fun resume(){
        mediaRecorder!!.resume()
        Timer.INSTANCE.resumeTimer()
        ImageRecorder.INSTANCE.state= ImageRecorder.STATE_RECORDING
    }

}
