// Stand-in for the NoHttp library (not served by any registry): the result of a request.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final Headers headers;
    private final T result;
    private final String text;
    final Exception exception;

    Response(Headers headers, T result, String text, Exception exception) {
        this.headers = headers;
        this.result = result;
        this.text = text;
        this.exception = exception;
    }

    /** The parsed body; null when the request failed. */
    public T get() {
        return result;
    }

    /** The reply's headers; null when no reply came. */
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return exception != null ? String.valueOf(exception) : text;
    }
}
