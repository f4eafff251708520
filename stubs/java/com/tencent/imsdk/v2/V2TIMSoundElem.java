// Stand-in for the Tencent IM SDK's V2TIMSoundElem (voice element of a message).
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private String path;
    private String uuid;
    private int duration;

    V2TIMSoundElem(String path, String uuid, int duration) {
        this.path = path;
        this.uuid = uuid;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }
}
