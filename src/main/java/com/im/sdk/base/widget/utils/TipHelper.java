/*
 * Shows short toasts and manages a single shared loading dialog. Every public method can be called
 * from any thread, because each one passes its UI work to runOnMain. Showing a new loading dialog
 * always dismisses the previous one first, so at most one is open at a time.
 */
package com.im.sdk.base.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.MyActivityManager;
import com.im.sdk.base.widget.dialog.LoadingDialog;

/**
 * Toasts and the one loading dialog; callable from any thread.
 */
public class TipHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LoadingDialog sLoadingDialog;

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast uses the application context from BaseSdkManager, so it does not need a live
        // activity. Null or empty messages are dropped before any thread switch.
        runOnMain(() -> {
            Context context = BaseSdkManager.getApp();
            if (context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showProgressDialog(String msg, boolean cancelable) {
        showProgressDialog(MyActivityManager.getCurrentActivity(), msg, cancelable);
    }

    public static void showProgressDialog(Context context, String msg, boolean cancelable) {
        runOnMain(() -> {
            // The old dialog is dismissed before the context is checked, so a call with a null or
            // finishing context still closes the previous dialog.
            dismiss();
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            sLoadingDialog = new LoadingDialog(context);
            sLoadingDialog.setLoadingTip(msg);
            sLoadingDialog.setCancelable(cancelable);
            sLoadingDialog.show();
        });
    }

    public static void dismissProgressDialog() {
        runOnMain(TipHelper::dismiss);
    }

    private static void dismiss() {
        try {
            if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        // The reference is cleared even when dismiss throws. This keeps a failed dismiss from
        // blocking the next dialog from being shown.
        sLoadingDialog = null;
    }

    /**
     * Work runs immediately on the main thread and is posted otherwise. Because sLoadingDialog is
     * read and written only inside this path, it is only touched on the main thread.
     */
    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
