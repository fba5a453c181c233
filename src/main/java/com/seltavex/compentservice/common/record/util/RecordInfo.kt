/*
 * Holds one recording's title, directory, file path, elapsed time and x/y position.
 */
package com.seltavex.compentservice.common.record.util

import com.seltavex.compentservice.common.DirManager
import com.seltavex.compentservice.common.TimeUtils

/**
 * Defaults are evaluated left to right, so path is built from whichever title and dir are in
 * effect, unless the caller passes path itself.
 */
data class RecordInfo(
        var title: String = "微课" + TimeUtils.getNowString("yyMMddHHmmSS"),
        var dir: String = DirManager.getClassRecordPath(System.currentTimeMillis().toString()),
        var path: String = dir + title + ".record",
        var time: Long = 0,
        var x: Int = 0,
        var y: Int = 0
) {
    companion object {
        const val FLOAT_MODE_STANDARD = "FLOAT_MODE_STANDARD"
        const val FLOAT_MODE_START = "FLOAT_MODE_START"
    }
}
