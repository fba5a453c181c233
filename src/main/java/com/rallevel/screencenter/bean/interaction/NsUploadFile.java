/*
 * Describes a local file to upload, computing its MD5 digest, extension, upload name and size from
 * the path when constructed.
 */
package com.rallevel.screencenter.bean.interaction;

import com.brasavia.lib_websocket.util.FileMd5;
import com.seltavex.library_utils.FileUtils;

import java.io.Serializable;

/**
 * <pre>
 *
 * Describe: ns真题检查上传的 文件
 * </pre>
 */
public class NsUploadFile implements Serializable {
    public String name;
    public String md5;
    public String path;
    public String type;
    public long length;

    /**
     * Reads the file right away, so the path should point to an existing file. The name is the
     * digest plus the extension: digest D with extension "png" gives "D.png".
     */
    public NsUploadFile(String path) {
        this.path = path;
        md5 = FileMd5.getFileMD5String(path);
        type = FileUtils.getExtFromFileName(path);
        name = md5 + "." + type;
        length = FileUtils.getFileLength(path);
    }

    /**
     * Leaves out type and length.
     */
    @Override
    public String toString() {
        return "NsUploadFile{" +
                "name='" + name + '\'' +
                ", md5='" + md5 + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
