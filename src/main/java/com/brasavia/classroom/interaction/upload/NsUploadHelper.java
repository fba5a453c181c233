/*
 * Uploads one file at a time over the sender from NsConnectManger, in chunks the remote side asks
 * for. uploadFile checks the file and sends an upload request. Replies arrive through
 * processParam, which either ends the upload when the md5 already matches or sends the chunk at
 * the requested position. Each reply sends at most one chunk, so the transfer moves on only as
 * further commands arrive. The current file and listener sit in single shared fields, so one
 * upload is tracked at a time and a new uploadFile call replaces the old one.
 */
package com.brasavia.classroom.interaction.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.connect.NsSender;
import com.brasavia.classroom.interaction.interfaces.IUploadListener;
import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCommand;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 文件上传工具类
 * <p>
 * 处理初始上传指令 chat.onupload_req 和上传进度确认
 */
public class NsUploadHelper {
  private static final String TAG = "NsUploadHelper";
  private IUploadListener uploadListener;
  private static NsUploadHelper instance;
  private NsUploadFile mInfo;//当前上传文件的参数信息
  /**
   * Largest chunk per message: 32 * 1024 = 32768 bytes.
   */
  private static final int upload_by_ws_size = 32 * 1024;//用ws传送文件，一次发送文件大小

  public static NsUploadHelper getInstance() {
    if (instance == null) {
      synchronized (NsUploadHelper.class) {
        if (null == instance) {
          instance = new NsUploadHelper();
        }
      }
    }
    return instance;
  }

  private NsUploadHelper() { }

  /**
   * Set by setClosedUpload(true) so that processParam ignores further commands; uploadFile clears
   * it again.
   */
  private boolean mIsClosedUpload = false;//标记是否取消上传，true为取消上传，默认为false

  public void setClosedUpload(boolean closedUpload){
    mIsClosedUpload = closedUpload;
  }

  /**
   * 上传文件的入口方法，校验文件后通过socket发送上传请求指令
   *
   * @param mInfo          文件信息
   * @param uploadListener 上传回调监听
   */
  public void uploadFile(NsUploadFile mInfo, IUploadListener uploadListener) {
    // Clears a previous cancel so that commands for this new file are handled.
    mIsClosedUpload = false;
    this.mInfo = mInfo;
    this.uploadListener = uploadListener;
    LogUtils.iTag(TAG, "开始上传文件,info=" + mInfo.toString());
    // A missing md5 or type, or a missing file, fails at once, and the listener is told
    // synchronously from inside this call.
    if (TextUtils.isEmpty(mInfo.md5) || TextUtils.isEmpty(mInfo.type) || !FileUtils.isFileExists(mInfo.path)) {
      LogUtils.iTag(TAG, "文件不存在");
      onFail("文件不存在");
      return;
    }
    //发送上传指令
    KLog.e(TAG, "sender = sendUploadReqCommand");
    sendUploadReqCommand();
  }

  /**
   * 上传入口，收到命令后执行
   * <p>
   * 判断是开始上传还是追加上传
   *
   * @param param Param
   */
  public void processParam(Param param) {
    if (mIsClosedUpload) {//判断是否取消了上传
      LogUtils.iTag(TAG, "取消上传");
      return;
    }
    String method = param.getMethod();
    if (method.equalsIgnoreCase("chat.onupload_req")) {//开始上传req请求指令
      // Parameter 2 holds the file name and parameter 3 the remote md5; a reply for another name
      // fails the current upload.
      String filename = param.getString(2);
      String md5 = param.getString(3);
      if (!TextUtils.equals(filename, mInfo.name)) {
        onFail("非当前文件");
        return;
      }
      // Equal md5 means the remote already has this exact file, so no bytes are sent and the
      // upload is reported as finished.
      if (TextUtils.equals(md5, mInfo.md5)) {
        LogUtils.iTag(TAG, "文件pc端已经存在,推送成功");
        uploadFinish();
      } else {
        upload(mInfo.path, 0, 0);
      }
    } else if (method.equalsIgnoreCase("chat.onupload")) {//追加上传请求指令
      String filename = param.getString(2);
      String pos = param.getString(3);
      if (!TextUtils.equals(filename, mInfo.name)) {
        onFail("非当前文件");
        return;
      }
      // An empty position starts from the first byte. Example: position "32768" on a file of
      // 100000 bytes gives progress 0.32768.
      if (TextUtils.equals("", pos)) {//判断分片传输是否第一次，为""第一次传输
        upload(mInfo.path, 0, 0);
      } else {
        long position = Long.valueOf(pos);
        float progress = (float) position / mInfo.length;
        upload(mInfo.path, position, progress);
      }
    }
  }

  /**
   * 开始上传具体操作
   *
   * @param filePath 文件路径
   */
  private void upload(String filePath, long position, float progress) {
    NsSender sender = checkSenderNotNull();
    if (sender == null) {
      return;
    }
    File file = new File(filePath);
    // A position at or past the end means every byte was sent, so the finish message is sent
    // instead of another chunk.
    if (file.length() <= position) {//文件已经上传完成
      uploadFinish();
    } else {
      FileInputStream in = null;
      try {
        in = new FileInputStream(file);
        in.skip(position);
        long leave = file.length() - position;
        // Sends the remaining bytes or 32768, whichever is smaller; with a 40000-byte file and
        // position 32768, leave is 7232 and count is 7232.
        int count = (int) (upload_by_ws_size > leave ? leave : upload_by_ws_size);
        byte[] buffer = new byte[count];
        int read = in.read(buffer);
        // read may return fewer bytes than were asked for, so only the bytes actually read are
        // copied out and sent.
        byte[] buffer2 = new byte[read];
        System.arraycopy(buffer, 0, buffer2, 0, read);
        sender.sendUpload(buffer2, position, mInfo.name, "file");
        onProgress(progress);
        LogUtils.iTag(TAG, "filePath=" + filePath + ",推送中，推送进度 progress=" + progress);
      } catch (IOException e) {
        // An I/O error reports failure through the listener with the exception message.
        onFail(e.getMessage());
        e.printStackTrace();
      } finally {
        if (null != in) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * 发送上传指令，上传开始
   */
  private void sendUploadReqCommand() {
    NsSender sender = checkSenderNotNull();
    if (sender == null) {
      return;
    }
    // The size sent in the request is the file length read from disk at request time.
    byte[] command = ParamCommand.getUploadReqBytes("chat.onupload_req", "m_tea",
        GlobalVariables.getControlUserId(), mInfo.name, String.valueOf(FileUtils.getFileLength(mInfo.path)),
        "file", false);
    KLog.e(TAG, "command = " + command);
    sender.sendBinaryMessage(command);
  }

  /**
   * 发送上传结束指令，上传成功
   */
  private void uploadFinish() {
    NsSender sender = checkSenderNotNull();
    if (sender == null) {
      return;
    }
    LogUtils.iTag(TAG, "文件上传完成" + mInfo.md5);
    onSuccess();
    // The finish notice is JSON with the file type, the md5 and the file name URL-encoded as
    // UTF-8.
    JSONObject sendJson = new JSONObject();
    try {
      sendJson.put("type", "cls");
      sendJson.put("sortid", "uploadFinish");
      sendJson.put("target", "null");
      sendJson.put("filetype", mInfo.type);
      sendJson.put("md5", mInfo.md5);
      sendJson.put("filename", URLEncoder.encode(mInfo.name, "utf-8"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    sender.sendSubsendCommand(sendJson.toString());
  }


  @Nullable
  private NsSender checkSenderNotNull() {
    NsSender sender = NsConnectManger.getInstance().getSender();
    // A missing or dead sender counts as a failure; callers only return on null, so the failure
    // callback is the only signal.
    if (sender == null || !sender.isAlive()) {
      onFail("sender not alive");
      return null;
    }
    return sender;
  }

  /**
   * 上传回调，上传进度回调
   *
   * @param progress 上传进度
   */
  private void onProgress(float progress) {
    if (uploadListener != null) {
      uploadListener.onUploadProgress(mInfo.name, progress);
    }
  }

  /**
   * 上传回调，上传成功
   */
  private void onSuccess() {
    if (uploadListener != null) {
      uploadListener.onUploadSuccess(mInfo.name, mInfo.path);
    }
  }

  /**
   * 上传回调，上传失败
   */
  private void onFail(String err) {
    // Reads mInfo, so it depends on uploadFile having stored the current file first.
    if (uploadListener != null) {
      uploadListener.onUploadFailed(mInfo.name, mInfo.path, err);
    }
  }
}
