/*
 * Picker categories that ChooseFileUtils.chooseType maps to picker screens.
 */
package com.seltavex.librarythirduse.choosefile.utils;

public enum FileType {
    /**
     * 选择文件类型
     */
    IMAGE,
    VIDEO,
    AUDIO,
    FILE,
    ALL;
}
