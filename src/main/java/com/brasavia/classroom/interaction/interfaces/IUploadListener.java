package com.brasavia.classroom.interaction.interfaces;

/** @Description: 上传 */
public interface IUploadListener {
    /**
     * 图片上传成功
     *
     * @param oldUrl
     * @param remoteUrl
     */
    void onUploadSuccess(String oldUrl, String remoteUrl);

    /**
     * 图片上传失败
     *
     * @param photoId
     * @param oldUrl
     * @param errorMsg
     */
    void onUploadFailed(String photoId, String oldUrl, String errorMsg);

    /**
     * 图片上传进度
     *
     * @param oldUrl
     * @param percentage
     */
    void onUploadProgress(String oldUrl, float percentage);
}
