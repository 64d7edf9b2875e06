package com.melnolor.MelnolorRouter.nohttp;

import android.content.Context;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.network.net.Constants;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's NoHttp requests: the router's USB file server (Constants.USB_IP, session from
 * requestCookie) and the feedback upload.
 */
public class NoHttpRequestManager {

    /**
     * 20 s, applied to both connect and read in add(); downloads do not use it.
     */
    private static final int TIMEOUT = 20 * 1000;

    /**
     * Logs in to the USB file server as user/password. The reply text is JSON {code, stok}; the
     * session cookie it sets is kept in Constants.USB_COOKIE for the later requests.
     */
    public static void requestCookie(Context context, String user, String password, final HttpListener<String> listener) {
        Request<String> request = NoHttp.createStringRequest(Constants.USB_IP + "/cgi-bin/luci", RequestMethod.POST);
        request.add("username", user);
        request.add("password", password);
        add(request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Keeps only the first cookie pair, so "a=1; path=/" becomes "a=1". With no
                // header, the earlier USB_COOKIE stays as it was.
                String cookie = response.getHeaders() == null ? null : response.getHeaders().getValue("Set-Cookie");
                if (!TextUtils.isEmpty(cookie)) {
                    Constants.USB_COOKIE = cookie.split(";")[0];
                }
                // Called on every success, whether or not a cookie was stored; listener must not
                // be null here.
                listener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed(what, response);
            }
        });
    }

    /** The USB disks and partitions (UsbList JSON). */
    public static void requestUsbList(Context context, HttpListener<JSONObject> listener) {
        // Sends whatever Constants.USB_COOKIE holds, so requestCookie must have succeeded first
        // for the session to be valid; the same holds for requestUsbEject.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.USB_IP + Constants.USB_CGI_STOK + Constants.USB_LIST_URL, RequestMethod.GET);
        request.addHeader("Cookie", Constants.USB_COOKIE);
        add(request, listener);
    }

    /** Ejects a disk: op "del" (normal) or "fdel" (forced) on device devName. */
    public static void requestUsbEject(Context context, String op, String devName, HttpListener<JSONObject> listener) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.USB_IP + Constants.USB_CGI_STOK + Constants.USB_EJECT_URL, RequestMethod.POST);
        request.addHeader("Cookie", Constants.USB_COOKIE);
        request.add("op", op);
        request.add("dev_name", devName);
        add(request, listener);
    }

    /** Lists the folder path (UsbDirectory JSON). */
    public static void requestDIR(Context context, String url, String op, String path, String cookie, HttpListener<JSONObject> listener) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.addHeader("Cookie", cookie);
        request.add("op", op);
        request.add("path", path);
        add(request, listener);
    }

    /** Deletes path; callers pass it already URL-encoded, so it goes into the query as given. */
    public static void requestDelete(Context context, String url, String op, String path, String cookie, HttpListener<JSONObject> listener) {
        // op and path go into the URL rather than the form body, unlike requestDIR, and neither is
        // encoded here.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url + "?op=" + op + "&path=" + path, RequestMethod.POST);
        request.addHeader("Cookie", cookie);
        add(request, listener);
    }

    /** Downloads url into folder/fileName with the USB session cookie. */
    public static void requestDownload(int what, String url, String folder, String fileName, boolean isRange,
                                       boolean isDeleteOld, String cookie, DownloadListener listener) {
        DownloadRequest request = NoHttp.createDownloadRequest(url, RequestMethod.GET, folder, fileName, isRange, isDeleteOld);
        request.addHeader("Cookie", cookie);
        // Uses the separate download queue, so add()'s timeouts and the HttpListener adapter do
        // not apply.
        NoHttp.getDownloadQueueInstance().add(what, request, listener);
    }

    /**
     * Sends a feedback message with its pictures (file paths) as a multipart POST to the server
     * found by FeedBackPresenter.getIp (prefs FeedBackIP/ip), else Constants.FB_URL. The reply is
     * JSON {"error": ...}.
     */
    public static void requestUploadPictureFb(Context context, String id, String account, String content, String contact,
                                              ArrayList<String> pictures, HttpListener<JSONObject> listener) {
        // The default applies only when the key is absent; a stored empty string is used as the
        // URL as it is.
        String url = context.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE).getString("ip", Constants.FB_URL);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("id", id);
        request.add("account", account);
        request.add("content", content);
        request.add("contact", contact);
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                // Parts are named picture0, picture1, ... in list order.
                request.add("picture" + i, new File(pictures.get(i)));
            }
        }
        add(request, listener);
    }

    private static <T> void add(Request<T> request, HttpListener<T> listener) {
        request.setConnectTimeout(TIMEOUT);
        request.setReadTimeout(TIMEOUT);
        // what is always 0, so callers cannot tell these requests apart by it in a shared
        // listener.
        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<>(listener));
    }
}
