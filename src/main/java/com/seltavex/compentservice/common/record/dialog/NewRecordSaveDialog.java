/*
 * Dialog that asks for a name for a finished screen recording; it cannot be cancelled and sits at
 * the top of a floating-type window. Confirming validates the name, renames the video file when
 * the name changed, stores a ClassRecordModel through RecordDbManger, asks the media scanner to
 * index the file and posts RecorderEvent(2, id). Cancelling posts RecorderEvent(3, ""). The soft
 * keyboard is shown in onStart and hidden on each dismiss.
 */
package com.seltavex.compentservice.common.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltavex.compentservice.R;
import com.seltavex.compentservice.common.DialogUtil;
import com.seltavex.compentservice.common.FilterEmojiUtil;
import com.seltavex.compentservice.common.ToolUtils;
import com.seltavex.compentservice.common.greendao.manager.RecordDbManger;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;
import com.seltavex.compentservice.common.record.util.RecordInfo;
import com.seltavex.compentservice.common.record.util.RecorderEvent;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewRecordSaveDialog extends Dialog {
    private EditText editText;

    private TextView tv_tip;
    private TextView tv_Cancel;
    private TextView tv_Sure;

    private RecordInfo mRecordInfo;

    public NewRecordSaveDialog(@NonNull Context context, RecordInfo recordInfo) {
        super(context);
        this.mRecordInfo = recordInfo;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setType(ToolUtils.getFloatWindowType());
        }
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.TOP);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so editText is already bound when the keyboard is
        // requested.
        DialogUtil.showInput(this, editText);//弹出输入法
    }

    @Override
    public void dismiss() {
        // Both buttons close the dialog through this override, so the keyboard is hidden before
        // the window goes away.
        DialogUtil.hideInput(this, editText);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_file);

        editText = findViewById(R.id.edt_Input);
        tv_Sure = findViewById(R.id.tv_Sure);
        tv_Cancel = findViewById(R.id.tv_Cancel);
        tv_tip = findViewById(R.id.tv_tip);

        tv_Cancel.setOnClickListener(v -> onCancelClick());
        tv_Sure.setOnClickListener(v -> onConfirmClick());

        // Prefills the recording's current title; getTitle must not be null, since its length also
        // places the cursor.
        editText.setText(mRecordInfo.getTitle());
        // 默认光标在后
        editText.setSelection(mRecordInfo.getTitle().length());

    }

    private void onCancelClick() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        this.dismiss();
        // Posted after dismissing; code 3 with an empty payload tells listeners that the recording
        // was not saved.
        EventBus.getDefault().post(new RecorderEvent(3, ""));
    }

    private void onConfirmClick(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Surrounding whitespace is removed before the checks, so "  a  " is checked and saved as
        // "a".
        String videoName = editText.getText().toString().trim();
        // Checks run in this order: empty name, forbidden filename characters, emoji, then
        // duplicate title. The first failure writes its message to tv_tip and leaves the dialog
        // open.
        if (StringUtils.isEmpty(videoName)) {
            tv_tip.setText("请输入名称");
        } else if (videoName.contains("|") || videoName.contains("/") || videoName.contains("\\" ) || videoName.contains("*") || videoName.contains("?")
                || videoName.contains("\"") || videoName.contains("<") || videoName.contains(">") || videoName.contains(":")) {
            tv_tip.setText("文件名不能包含下列字符：|/\\:*?\"<>");
        } else {
            if (FilterEmojiUtil.containsEmoji(videoName)) {
                tv_tip.setText("文件名不能包含表情");
            } else if (checkName(videoName)){
                tv_tip.setText("已存在同名文件，请重新命名！");
            } else {
                String id = saveRecord(videoName);
                LogUtils.eTag("ScreenRecorder", "id = $id-----path = ${recordInfo.path}");
                this.dismiss();
                EventBus.getDefault().post(new RecorderEvent(2, id));
            }
        }
    }

    /**
     * Loads every stored record on each call and compares titles exactly, so the match is
     * case-sensitive.
     */
    private Boolean checkName(String videoName) {
        List<ClassRecordModel> allRec = RecordDbManger.getInstance().loadAll();
        for (ClassRecordModel classRecordModel : allRec) {
            if (videoName.equals(classRecordModel.getVideoTitle())) {
                return true;
            }
        }
        return false;
    }

    private String saveRecord(String videoName) {
        ClassRecordModel record = new ClassRecordModel();
        record.setVideoTitle(videoName);
        record.setVideoTotalTime(String.valueOf(mRecordInfo.getTime()));

        // The file is renamed only when the title changed, to the same folder plus the name and
        // ".mp4"; for example /x/rec1.mp4 saved as "lesson" becomes /x/lesson.mp4. If the rename
        // fails, the old path is kept while the record still gets the new title.
        if (!mRecordInfo.getTitle().equals(videoName)) {
            String newPath = new File(mRecordInfo.getPath()).getParent() + File.separator + videoName + ".mp4";
            if (FileUtils.rename(mRecordInfo.getPath(), newPath)) {
                mRecordInfo.setPath(newPath);
            }
        }

        record.setPath(mRecordInfo.getPath());
        // The id and the creation time come from two separate clock reads, so they can differ; the
        // id is what confirm posts in its event.
        record.setId(String.valueOf(System.currentTimeMillis()));
        record.setCreateTime(String.valueOf(System.currentTimeMillis()));
        record.setAuthor(GlobalVariables.getUserName());
        record.setHasVideo(true);
        // Size and MD5 are read from the final path, after any rename.
        record.setSize(new File(mRecordInfo.getPath()).length());
        record.setMd5(FileUtils.getFileMD5ToString(mRecordInfo.getPath()));

        // Asks the media scanner to index the video as video/mp4, with no completion callback.
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{mRecordInfo.getPath()}, new String[] {"video/mp4"}, null);

        // insertOrReplace means an existing record with the same id is overwritten.
        RecordDbManger.getInstance().insertOrReplace(record);
        return record.getId();
    }

}
