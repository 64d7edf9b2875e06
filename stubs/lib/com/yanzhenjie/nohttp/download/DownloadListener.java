// Stand-in for the NoHttp library (not served by any registry): the callbacks of a file download, all on the main thread.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    void onStart(int what, boolean isResume, long beforeLength, Headers headers, long allCount);

    /** progress in percent (0 while the size is unknown), fileCount in bytes so far, speed in bytes per second. */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
