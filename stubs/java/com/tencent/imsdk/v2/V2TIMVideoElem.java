// Stand-in for the Tencent IM SDK's V2TIMVideoElem (video element with its snapshot).
package com.tencent.imsdk.v2;

/**
 * The snapshot UUID is derived here rather than assigned: video UUID "v1" gives "v1_snapshot", and
 * it is null when there is no snapshot path.
 */
public class V2TIMVideoElem extends V2TIMElem {
    private String videoPath;
    private String videoType;
    private String videoUUID;
    private int duration;
    private String snapshotPath;
    private String snapshotUUID;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath, String uuid) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.videoUUID = uuid;
        this.snapshotUUID = snapshotPath == null ? null : uuid + "_snapshot";
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }
}
