// Stand-in for LiteAV's internal camera-capture class a_2 (com.tencent.liteav.videoproducer.capture.b):
// only the synthetic accessor the app's OwnerRunnable calls. No camera engine is part of this build.
package com.tencent.liteav.videoproducer.capture.b;

class a_2 {
    static void access$7800(a_2 owner) {
    }
}
