/*
 * Holds an a_2$4 owner, a CaptureRequest and a CameraCaptureSession so that a later call to
 * a_2$4.access$6300 can be posted as a Runnable. The values are fixed at creation through create,
 * since the constructor is private. run forwards them with the request before the session.
 */
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

final class CaptureSessionRunnable implements Runnable {
    private final a_2$4 owner;
    private final CaptureRequest request;
    private final CameraCaptureSession session;

    private CaptureSessionRunnable(a_2$4 owner, CaptureRequest captureRequest, CameraCaptureSession cameraCaptureSession) {
        this.owner = owner;
        this.request = captureRequest;
        this.session = cameraCaptureSession;
    }

    public static Runnable create(a_2$4 owner, CaptureRequest captureRequest, CameraCaptureSession cameraCaptureSession) {
        return new CaptureSessionRunnable(owner, captureRequest, cameraCaptureSession);
    }

    @Override // java.lang.Runnable
    public final void run() {
        a_2$4.access$6300(this.owner, this.request, this.session);
    }
}
