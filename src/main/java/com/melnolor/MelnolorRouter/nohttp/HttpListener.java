package com.melnolor.MelnolorRouter.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * Result of a NoHttp request, on the main thread.
 */
public interface HttpListener<T> {

    /**
     * what is the queue id; NoHttpRequestManager queues every request with 0.
     */
    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
