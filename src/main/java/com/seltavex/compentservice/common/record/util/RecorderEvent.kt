/*
 * Event posted on EventBus to report recorder activity.
 */
package com.seltavex.compentservice.common.record.util

class RecorderEvent {
    /**
     * This is one of the TYPE_ constants. For TYPE_TICK, data holds the elapsed second count as
     * decimal text.
     */
    var message: Int = 0
    var data: String = ""

    constructor(message: Int, data: String) {
        this.message = message
        this.data = data
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MessageType

    companion object {
        //计时器事件通知
        const val TYPE_TICK = 1
        const val TYPE_SUCCESS = 2
        const val TYPE_EXIT = 3
        const val TYPE_FLOAT = 4
        const val TYPE_OSS = 5
    }
}
