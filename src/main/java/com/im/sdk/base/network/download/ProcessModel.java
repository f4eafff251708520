package com.im.sdk.base.network.download;

/**
 * Progress of a download: percent done (0-100) and the total size in bytes (-1 when unknown).
 */
public class ProcessModel {
    public int process;
    public long total;

    public ProcessModel(int process, long total) {
        this.process = process;
        this.total = total;
    }
}
