// Stand-in for the NoHttp library (not served by any registry): an HTTP request made with HttpURLConnection.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final boolean json;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    /** json: the body is parsed into a JSONObject, else kept as a String. */
    public Request(String url, RequestMethod method, boolean json) {
        // NoHttp parses the body in its typed request classes such as StringRequest and
        // JsonObjectRequest; here one class does both, and this flag picks between a JSONObject
        // and a String.
        this.url = url;
        this.method = method;
        this.json = json;
    }

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    /** A file param makes a POST a multipart upload. */
    public void add(String key, File file) {
        params.put(key, file);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    /** Opens the connection and sends the params: in the query for GET, as a form or multipart body for POST. */
    protected HttpURLConnection connect() throws IOException {
        StringBuilder query = new StringBuilder();
        boolean multipart = false;
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (p.getValue() instanceof File) {
                multipart = true;
                continue;
            }
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) p.getValue(), "UTF-8"));
        }
        boolean get = method == RequestMethod.GET;
        String target = get && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url;
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        c.setRequestMethod(method.name());
        c.setConnectTimeout(connectTimeout);
        c.setReadTimeout(readTimeout);
        for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (get) return c;
        c.setDoOutput(true);
        if (!multipart) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(query.toString().getBytes("UTF-8"));
            out.close();
            return c;
        }
        String boundary = "----NoHttpBoundary" + System.currentTimeMillis();
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = c.getOutputStream();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"";
            if (p.getValue() instanceof File) {
                File file = (File) p.getValue();
                out.write((head + "; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                copy(in, out);
                in.close();
            } else {
                out.write((head + "\r\n\r\n" + p.getValue()).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        return c;
    }

    /** Sends the request and reads the reply; a connection error, an HTTP error status or an unparsable body fails it. */
    @SuppressWarnings("unchecked")
    Response<T> execute() {
        Headers replyHeaders = null;
        try {
            HttpURLConnection c = connect();
            int code = c.getResponseCode();
            replyHeaders = new Headers(c.getHeaderFields());
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                copy(in, body);
                in.close();
            }
            c.disconnect();
            String text = body.toString("UTF-8");
            if (code >= 400) return new Response<>(replyHeaders, null, text, new IOException("HTTP " + code));
            return new Response<>(replyHeaders, (T) (json ? new JSONObject(text) : text), text, null);
        } catch (Exception e) {
            return new Response<>(replyHeaders, null, null, e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}
