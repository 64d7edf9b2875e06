package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR;

import android.content.Context;

/**
 * Receives the text of a scanned (or typed) QR code; context is the one the scan was launched
 * from.
 */
public interface IScanModuleCallBack {
    /**
     * Called at most once per launch, from QrScan.onResult.
     */
    void OnReceiveDecodeResult(Context context, String result);
}
