// Stand-in for TUIKit's ImageMessageBean (tuichat): an image message with its local path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;
    private V2TIMImageElem imageElem;

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        imageElem = v2TIMMessage.getImageElem();
        // Takes only the local path the IM SDK fills on the sender's side; TUIKit's bean falls
        // back to downloaded image paths.
        dataPath = imageElem == null ? null : imageElem.getPath();
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public void setImageElem(V2TIMImageElem imageElem) {
        this.imageElem = imageElem;
    }
}
