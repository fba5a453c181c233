/*
 * Implements IRecord as a recorder that refuses to start: start always throws, so callers see the
 * failure on their first call.
 */
package com.seltavex.compentservice.common.record.recorder

import android.media.projection.MediaProjection
import java.io.IOException

/**
 * Recorder for systems older than Android 5.0, which have no screen capture: starting reports
 * that recording is not supported there; the other calls have nothing to act on.
 */
class ImageRecorderIml : IRecord {

    /**
     * Declared so Java callers see a checked IOException they must catch.
     */
    @Throws(IOException::class)
    override fun start(mp: MediaProjection, filePath: String) {
        throw IOException("录屏需要 Android 5.0 及以上系统")
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun stop() {
    }
}
