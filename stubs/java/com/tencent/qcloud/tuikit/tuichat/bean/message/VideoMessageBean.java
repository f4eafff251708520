// Stand-in for TUIKit's VideoMessageBean (tuichat): a video message with its local path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

public class VideoMessageBean extends TUIMessageBean {
    private String dataPath;
    private V2TIMVideoElem videoElem;

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        videoElem = v2TIMMessage.getVideoElem();
        // Takes only the local video path on the sender's side; TUIKit's bean also downloads the
        // snapshot and video.
        dataPath = videoElem == null ? null : videoElem.getVideoPath();
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public void setVideoElem(V2TIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }
}
