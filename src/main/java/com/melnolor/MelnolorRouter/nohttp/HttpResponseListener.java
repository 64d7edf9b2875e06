/*
 * Wraps an HttpListener so it can be handed to NoHttp's request queue. Success and failure are
 * forwarded with the same what and response.
 */
package com.melnolor.MelnolorRouter.nohttp;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Adapts NoHttp's queue callbacks to an HttpListener (start and finish are not passed on).
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    private final HttpListener<T> callback;

    public HttpResponseListener(HttpListener<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback is allowed; the result is then dropped without error.
        if (callback != null) {
            callback.onSucceed(what, response);
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        if (callback != null) {
            callback.onFailed(what, response);
        }
    }

    @Override
    public void onFinish(int what) {
    }
}
