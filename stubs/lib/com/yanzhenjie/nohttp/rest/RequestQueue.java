// Stand-in for the NoHttp library (not served by any registry): runs each request on its own background thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

public class RequestQueue {

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(what));
        // One thread per request, unlike NoHttp's fixed pool of dispatcher threads.
        Thread thread = new Thread(() -> {
            final Response<T> response = request.execute();
            main.post(() -> {
                if (response.exception == null) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
        thread.setDaemon(true);
        thread.start();
    }
}
