// Stand-in for LiteAV's internal capture callback a_2$4 (com.tencent.liteav.videoproducer.capture.b):
// only the synthetic accessors the app's CaptureResultRunnable and CaptureSessionRunnable call. No
// camera engine is part of this build.
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

class a_2$4 {
    static void access$6400(a_2$4 owner, TotalCaptureResult result, CameraCaptureSession session, CaptureRequest request) {
    }

    static void access$6300(a_2$4 owner, CaptureRequest request, CameraCaptureSession session) {
    }
}
