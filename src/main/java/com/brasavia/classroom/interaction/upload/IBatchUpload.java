/*
 * Callbacks BatchUpload sends: a start, then a success or a fail for each file, plus batch finish
 * and cancel.
 */
package com.brasavia.classroom.interaction.upload;

/**
 * 批量上传回调
 */
public interface IBatchUpload {
  void onAllUploadFinish();

  void onCancelUpload();

  void onOnceUploadStart(String fileName, String filePath, int index);

  void onOnceUploadFail(String fileName, String filePath);

  void onOnceUploadSuccess(String fileName, String filePath);
}
