// Stand-in for the NoHttp library (not served by any registry): creates requests and hands out the queues that run them.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public class NoHttp {

    private static final RequestQueue requestQueue = new RequestQueue();
    private static final DownloadQueue downloadQueue = new DownloadQueue();

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<>(url, method, true);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method, false);
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod method, String folder,
                                                        String fileName, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, method, folder, fileName, isRange, isDeleteOld);
    }

    public static RequestQueue getRequestQueueInstance() {
        return requestQueue;
    }

    public static DownloadQueue getDownloadQueueInstance() {
        return downloadQueue;
    }
}
