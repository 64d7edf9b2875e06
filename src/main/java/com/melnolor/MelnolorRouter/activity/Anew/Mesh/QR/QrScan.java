package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR;

import android.content.Context;

import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;

/**
 * Starts the QR scanner and hands its result to the caller's callback, once. The type is
 * CaptureActivity's: 0 Wi-Fi code, 1 (default) a node's label for login, 2 adding a node.
 */
public class QrScan {
    /**
     * Holds one pending scan at a time; a new launch replaces the previous callback and context.
     */
    private static final QrScan INSTANCE = new QrScan();
    private IScanModuleCallBack callBack;
    private Context context;

    public static QrScan getInstance() {
        return INSTANCE;
    }

    public void launchScan(Context context, IScanModuleCallBack callBack) {
        launchScan(context, callBack, CaptureActivity.TYPE_LOGIN);
    }

    public void launchScan(Context context, IScanModuleCallBack callBack, int type) {
        this.context = context;
        this.callBack = callBack;
        CaptureActivity.launch(context, type);
    }

    /**
     * Called by the scanner or the manual input with the code; later calls without a new launch
     * are dropped.
     */
    public void onResult(String result) {
        IScanModuleCallBack cb = callBack;
        Context c = context;
        // Cleared before the call, so the callback can launch a new scan without that scan being
        // cleared here.
        callBack = null;
        context = null;
        if (cb != null) {
            cb.OnReceiveDecodeResult(c, result);
        }
    }
}
