// Stand-in for the Tencent IM SDK's V2TIMFileElem (file element of a message).
package com.tencent.imsdk.v2;

import java.io.File;

/**
 * Size is read once, at construction, from the local file; it is 0 for a null or missing path.
 */
public class V2TIMFileElem extends V2TIMElem {
    private String path;
    private String fileName;
    private String uuid;
    private int fileSize;

    V2TIMFileElem(String path, String fileName, String uuid) {
        this.path = path;
        this.fileName = fileName;
        this.uuid = uuid;
        this.fileSize = path == null ? 0 : (int) new File(path).length();
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    public int getFileSize() {
        return fileSize;
    }
}
