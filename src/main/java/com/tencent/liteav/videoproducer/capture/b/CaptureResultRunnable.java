/*
 * Packages a TotalCaptureResult with the CameraCaptureSession and CaptureRequest it belongs to,
 * plus an a_2$4 owner, so that the call to a_2$4.access$6400 can be posted as a Runnable and made
 * later. The constructor is private, so create is the only way to build one. run hands all four
 * values over unchanged, in the order the factory received them.
 */
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureResultRunnable implements Runnable {
    private final a_2$4 owner;
    private final TotalCaptureResult result;
    private final CameraCaptureSession session;
    private final CaptureRequest request;

    private CaptureResultRunnable(a_2$4 owner, TotalCaptureResult totalCaptureResult, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest) {
        this.owner = owner;
        this.result = totalCaptureResult;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
    }

    public static Runnable create(a_2$4 owner, TotalCaptureResult totalCaptureResult, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest) {
        return new CaptureResultRunnable(owner, totalCaptureResult, cameraCaptureSession, captureRequest);
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2$4.access$6400(this.owner, this.result, this.session, this.request);
    }
}
