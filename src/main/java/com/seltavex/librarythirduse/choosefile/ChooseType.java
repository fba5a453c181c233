/*
 * Lists the media kinds a user may pick, singly or in fixed combinations such as image plus file.
 */
package com.seltavex.librarythirduse.choosefile;

public enum ChooseType {
    /**
     * 选择类型
     */
    C_IMAGE,
    C_FILE,
    C_VIDEO,
    C_AUDIO,

    C_IMAGE_AND_FILE,
    C_IMAGE_AND_VIDEO,
    C_IMAGE_AND_AUDIO,

    C_FILE_AND_VIDEO,
    C_FILE_AND_AUDIO,
    C_VIDEO_AND_AUDIO,


    C_IMAGE_AND_RECORD,

    C_IMAGE_FILE_AND_VIDEO,
    C_IMAGE_FILE_VIDEO_AUDIO;
}
