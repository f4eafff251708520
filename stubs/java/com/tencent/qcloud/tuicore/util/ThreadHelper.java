// Stand-in for TUIKit's ThreadHelper (tuicore): runs work on a background thread.
package com.tencent.qcloud.tuicore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadHelper {
    INST;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
