/*
 * Lets the user name a finished screen recording in a dialog at the top of the screen that cannot
 * be cancelled, then renames the video file and stores a record for it in the database. The edit
 * box starts with recordInfo.title. Confirm runs a chain of checks. Each failed check writes a tip
 * into tv_tip and stops. Only when all checks pass does saveRecord run, the dialog close and a
 * RecorderEvent with code 2 carry the saved path out over EventBus. Cancel closes the dialog and
 * posts code 3, and the checkbox posts code 5 with its state. Every dismissal hides the soft
 * keyboard first.
 */
package com.seltavex.compentservice.common.record.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.seltavex.compentservice.R
import com.seltavex.compentservice.common.DialogUtil
import com.seltavex.compentservice.common.FilterEmojiUtil
import com.seltavex.compentservice.common.ServiceUtils
import com.seltavex.compentservice.common.ToolUtils
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel
import com.seltavex.compentservice.common.record.util.RecordInfo
import com.seltavex.compentservice.common.record.util.RecorderEvent
import com.seltavex.compentservice.constant.Constant
import com.seltavex.compentservice.constant.sp.GlobalVariables
import com.seltavex.library_utils.FileUtils
import com.seltavex.library_utils.LogUtils
import com.seltavex.library_utils.Utils

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * recordInfo is the caller's own object, and saveRecord overwrites its path after a successful
 * rename, so the caller sees the new file location.
 */
class RecordSaveDialog(
    context: Context,
    private val recordInfo: RecordInfo
) : Dialog(context, R.style.tip_dialog), View.OnClickListener {
    /**
     * Follows the checkbox. It stays true until the user toggles the box, and each toggle is also
     * posted as code 5.
     */
    var isOss = true

    init {
        // With touch-outside and back both disabled, the dialog closes only through confirm or
        // cancel, and each of these posts its own event.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let { it.setType(ToolUtils.getFloatWindowType()) }
        window?.setGravity(Gravity.TOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_save_file)

        findViewById<TextView>(R.id.tv_Sure).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_Cancel).setOnClickListener(this)
        findViewById<EditText>(R.id.edt_Input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Any edit clears the last validation tip, so an old error does not stay on screen
            // while the name is being fixed.
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.tv_tip).text = ""
            }
        })
        findViewById<CheckBox>(R.id.checked)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                isOss = isChecked
                EventBus.getDefault()
                    .post(RecorderEvent(5, isOss.toString()))
            }
        findViewById<EditText>(R.id.edt_Input).setText(recordInfo.title)
        // Puts the cursor after the filled-in title. The length comes from the same string just
        // set, so it is always in range.
        findViewById<EditText>(R.id.edt_Input).setSelection(recordInfo.title.length)
    }


    override fun onClick(v: View) {
        if (v.id == R.id.tv_Sure) {
            onConfirmClick()
        } else if (v.id == R.id.tv_Cancel) {
            onCancelClick()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onConfirmClick() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.edt_Input).windowToken, 0)
        // Trimming makes a name of only spaces fail the empty check below.
        val videoName = findViewById<EditText>(R.id.edt_Input).text.toString().trim()
        if ("" == videoName) {
            findViewById<TextView>(R.id.tv_tip).text = "请输入名称"
            return
        }
        if (videoName.length > Constant.microl_name_max_length) {
            findViewById<TextView>(R.id.tv_tip).text = "名称过长"
            return

        }
        // The name becomes the video's file name in saveRecord, so characters that file paths
        // reject are refused here.
        if (videoName.contains("|")
            || videoName.contains("/")
            || videoName.contains("\\")
            || videoName.contains("*")
            || videoName.contains("?")
            || videoName.contains("\"")
            || videoName.contains("<")
            || videoName.contains(">")
            || videoName.contains(":")
        ) {
            findViewById<TextView>(R.id.tv_tip).text = "文件名不能包含下列字符：|/\\:*?\"<>"
            return
        }
        if (FilterEmojiUtil.containsEmoji(videoName)) {
            findViewById<TextView>(R.id.tv_tip).text = "文件名不能包含表情"
            return
        }

        // Duplicates are checked against stored records, not files on disk. A match shows a tip
        // and leaves the dialog open.
        if (checkName(videoName)) {
            findViewById<TextView>(R.id.tv_tip).text = "已存在同名文件，请重新命名！"
        } else {
            // While a service with this name is running, nothing is renamed or stored and the
            // dialog stays open.
            if (ServiceUtils.isServiceRunning("ScreenRecordUploadService")) {
                findViewById<TextView>(R.id.tv_tip).text = "当前有微课正在上传,请稍后重试!"
                return
            }
            // Gets back the renamed file's path if the rename worked, otherwise the original path.
            val savedPath = saveRecord(findViewById<EditText>(R.id.edt_Input).text.toString())
            LogUtils.eTag(
                "ScreenRecorder",
                "id = $savedPath-----path = ${recordInfo.path}"
            )
            // The dialog closes before the event is posted, so listeners react with the keyboard
            // already hidden.
            dismiss()
            // 发送通知
            EventBus.getDefault().post(RecorderEvent(2, savedPath))
        }
    }

    private fun onCancelClick() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.edt_Input).windowToken, 0)
        dismiss()
        EventBus.getDefault().post(RecorderEvent(3, ""))
    }

    /**
     * Compares against every stored record with an exact, case-sensitive match. An empty table
     * returns false.
     */
    private fun checkName(name: String): Boolean {
        val list = RecordDbManger.getInstance().loadAll()
        for (entity in list) {
            if (name == entity.videoTitle) {
                return true
            }
        }
        return false
    }


    private fun saveRecord(videoName: String): String {
        val classRecord = ClassRecordModel()
        classRecord.videoTitle = videoName
        val oldPath = recordInfo.path
        val filePath = recordInfo.dir + videoName + ".mp4"
        // The rename gets only the new file name. recordInfo.path switches to dir plus that name
        // only on success, so a failed rename still stores a record for the original file. dir is
        // joined directly, so "/rec/" with name "a" gives "/rec/a.mp4".
        if (FileUtils.rename(recordInfo.path, "$videoName.mp4")) {
            recordInfo.path = filePath
        }
        classRecord.path = recordInfo.path
        // Duration, size and MD5 are all read from the final path, so they must come after the
        // rename.
        classRecord.videoTotalTime = FileUtils.getLocalVideoDuration(recordInfo.path).toString()
        classRecord.id = System.currentTimeMillis().toString()
        classRecord.createTime = System.currentTimeMillis().toString()
        classRecord.uid = GlobalVariables.userId
        classRecord.author = GlobalVariables.userName
        classRecord.hasVideo = true
        classRecord.size = File(recordInfo.path).length()
        classRecord.md5 = FileUtils.getFileMD5ToString(recordInfo.path)
        // 通知相册更新
        MediaScannerConnection.scanFile(Utils.getApp(), Array(1) { recordInfo.path }, Array(1) {
            "mp4"
        }, null)
        // insertOrReplace replaces any row with the same id, which comes from the current
        // milliseconds.
        RecordDbManger.getInstance().insertOrReplace(classRecord)
        // The old path is deleted only when the path changed, so a failed rename never deletes the
        // only copy of the video.
        if (oldPath != recordInfo.path) {
            FileUtils.deleteFile(oldPath)
        }
        return classRecord.path
    }


    override fun onStart() {
        super.onStart()
        DialogUtil.showInput(this, findViewById(R.id.edt_Input))
    }

    /**
     * Overridden so that every close hides the keyboard before the window goes away.
     */
    override fun dismiss() {
        DialogUtil.hideInput(this, findViewById(R.id.edt_Input))
        super.dismiss()
    }

}
