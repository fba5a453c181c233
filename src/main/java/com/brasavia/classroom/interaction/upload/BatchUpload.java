/*
 * Uploads a list of files one after another through the shared NsUploadHelper and reports each
 * step to an IBatchUpload callback. execute resets the state and starts the first file. The helper
 * then calls back onUploadSuccess or onUploadFailed, and both move the shared index on to the next
 * file, so a failed file does not stop the batch. cancelUpload sets the cancel flag and closes the
 * helper; after that no further file is started and onAllUploadFinish is not sent.
 */
package com.brasavia.classroom.interaction.upload;

import com.brasavia.classroom.interaction.interfaces.IUploadListener;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;

import java.util.List;

/**
 * 批量上传工具类
 */
public class BatchUpload implements IUploadListener {
  private List<NsUploadFile> mFileInfoList;
  /**
   * Index of the file being uploaded; it is also the index passed to onOnceUploadStart.
   */
  private int mStartUploadIndex = 0;//上传起始文件的下标
  private IBatchUpload mCallback;
  private boolean bUploadCancel = false;

  private static BatchUpload mInstance;

  public static synchronized BatchUpload instance() {
    if (null == mInstance) {
      mInstance = new BatchUpload();
    }
    return mInstance;
  }

  public void execute(List<NsUploadFile> fileInfoList, IBatchUpload callback) {
    this.mFileInfoList = fileInfoList;
    this.mCallback = callback;
    bUploadCancel = false;
    mStartUploadIndex = 0;//起始文件位置
    // An empty or null list still reports one start with null name and path and index 0, then
    // finishes at once.
    if (null != mFileInfoList && mFileInfoList.size() > 0) {
      uploadSingleFile(mFileInfoList.get(mStartUploadIndex));
    } else {
      if (null != mCallback) {
        mCallback.onOnceUploadStart(null, null, 0);
        mCallback.onAllUploadFinish();
      }
    }
  }

  public void cancelUpload() {
    bUploadCancel = true;
    NsUploadHelper.getInstance().setClosedUpload(true);
    if (null != mCallback) {
      mCallback.onCancelUpload();
    }
  }

  /**
   * Only drops the callback; an upload in progress keeps running and its later steps report to
   * nobody.
   */
  public void destroy() {
    if (null != mCallback) {
      mCallback = null;
    }
  }

  /**
   * 上传单个文件
   */
  private void uploadSingleFile(NsUploadFile fileInfo) {
    if (null != fileInfo) {
      if (null != mCallback) {
        mCallback.onOnceUploadStart(fileInfo.name, fileInfo.path, mStartUploadIndex);
      }
      NsUploadHelper.getInstance().uploadFile(fileInfo, BatchUpload.this);
    }
  }

  /**
   * 轮转上传下一个文件
   */
  private void uploadNext() {
    if (bUploadCancel)
      return;
    // Example: with three files, indexes 0, 1 and 2 are uploaded; after the third result the index
    // becomes 3, isUploadComplete is true and onAllUploadFinish fires.
    mStartUploadIndex += 1;
    if (!isUploadComplete()) {
      uploadSingleFile(mFileInfoList.get(mStartUploadIndex));
    } else {
      if (null != mCallback) {
        mCallback.onAllUploadFinish();
      }
    }
  }

  /**
   * 上传是否完成
   */
  private boolean isUploadComplete() {
    return null == mFileInfoList || mFileInfoList.size() == 0 || mStartUploadIndex >= mFileInfoList.size();
  }

  @Override
  public void onUploadSuccess(String fileName, String filePath) {
    if (null != mCallback) {
      mCallback.onOnceUploadSuccess(fileName, filePath);
    }
    uploadNext();
  }

  @Override
  public void onUploadFailed(String fileName, String filePath, String err) {
    if (null != mCallback) {
      mCallback.onOnceUploadFail(fileName, filePath);
    }
    LogUtils.iTag("BatchUpload", fileName + err);
    KLog.e("BatchUpload", fileName + "=" + err);
    uploadNext();
  }

  @Override
  public void onUploadProgress(String fileName, float progress) {

  }
}
