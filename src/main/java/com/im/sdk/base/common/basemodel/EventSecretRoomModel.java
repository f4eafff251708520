package com.im.sdk.base.common.basemodel;

/**
 * 密厅数据变化; refreshType tells subscribers what changed (3: back to home).
 */
public class EventSecretRoomModel {
    private final int refreshType;

    public EventSecretRoomModel(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }
}
