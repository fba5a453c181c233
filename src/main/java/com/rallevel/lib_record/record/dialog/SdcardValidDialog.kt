/*
 * Shows a blocking tip dialog pinned to the top of the screen, with a float window type so it can
 * appear from an application context. Its confirm button dismisses it and posts RecorderEvent(3,
 * ""), which ScreenRecordService.handleEvents answers by stopping the service and deleting the
 * recording file.
 */
package com.rallevel.lib_record.record.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.seltavex.compentservice.R
import com.seltavex.compentservice.common.ToolUtils
import com.seltavex.compentservice.common.record.util.RecorderEvent
import org.greenrobot.eventbus.EventBus

class SdcardValidDialog(context: Context) :
    Dialog(context, R.style.tip_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_full)
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            dismiss()
            EventBus.getDefault().post(RecorderEvent(3, ""))
        }
    }

    init {
        setCanceledOnTouchOutside(false)
        // Neither back press nor an outside touch closes it, so confirm is the only way out.
        setCancelable(false)
        window?.setType(ToolUtils.getFloatWindowType())
        window?.setGravity(Gravity.TOP)
    }
}
