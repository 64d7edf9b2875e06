// Stand-in for the NoHttp library (not served by any registry): downloads a URL into folder/fileName.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRequest extends Request<String> {

    private final File file;
    private final boolean isRange;
    private final boolean isDeleteOld;

    /** isRange: resume a partly downloaded file; isDeleteOld: drop an existing file first. */
    public DownloadRequest(String url, RequestMethod method, String folder, String fileName,
                           boolean isRange, boolean isDeleteOld) {
        super(url, method, false);
        this.file = new File(folder, fileName);
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    void download(final int what, final DownloadListener listener, Handler main) {
        try {
            file.getParentFile().mkdirs();
            if (isDeleteOld) file.delete();
            long before = isRange && file.exists() ? file.length() : 0;
            if (before > 0) addHeader("Range", "bytes=" + before + "-");
            HttpURLConnection c = connect();
            int code = c.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code);
            final boolean resume = code == HttpURLConnection.HTTP_PARTIAL;
            final long start = resume ? before : 0;
            long length = c.getContentLengthLong();
            final long all = length < 0 ? 0 : start + length;
            final Headers headers = new Headers(c.getHeaderFields());
            main.post(() -> listener.onStart(what, resume, start, headers, all));
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(file, resume);
            byte[] buffer = new byte[8192];
            long count = start;
            long began = System.currentTimeMillis();
            int last = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                count += n;
                final int progress = all > 0 ? (int) (count * 100 / all) : 0;
                if (progress != last) {
                    last = progress;
                    final long fileCount = count;
                    final long speed = (count - start) * 1000 / Math.max(1, System.currentTimeMillis() - began);
                    main.post(() -> listener.onProgress(what, progress, fileCount, speed));
                }
            }
            out.close();
            in.close();
            c.disconnect();
            final String path = file.getAbsolutePath();
            main.post(() -> listener.onFinish(what, path));
        } catch (final Exception e) {
            main.post(() -> listener.onDownloadError(what, e));
        }
    }
}
