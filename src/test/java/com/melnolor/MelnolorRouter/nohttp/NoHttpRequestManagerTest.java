/*
 * Sends a USB folder listing request through NoHttpRequestManager.requestDIR to a local HTTP
 * server and checks both directions. The server's handler records the Cookie header and the form
 * body it receives and answers with a fixed JSON reply. The test then pumps the main looper until
 * the listener has stored the parsed reply or ten seconds have passed. The server is stopped in
 * finally, so its port is released even when an assertion fails.
 */
package com.melnolor.MelnolorRouter.nohttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoHttpRequestManagerTest {

    /** The USB folder listing posts op, path and the session cookie and hands back the server's JSON. */
    @Test
    public void folderListingReachesListenerOnMainThread() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which getAddress() gives back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/admin/datamanager/request", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            sent.set(exchange.getRequestHeaders().getFirst("Cookie") + "|" + body.toString("UTF-8"));
            byte[] reply = "{\"code\":0,\"files\":[\"a.jpg\"]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
        try {
            AtomicReference<JSONObject> got = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/admin/datamanager/request";
            NoHttpRequestManager.requestDIR(RuntimeEnvironment.getApplication(), url, "list", "/usb1", "sid=42",
                    new HttpListener<JSONObject>() {
                        @Override public void onSucceed(int what, Response<JSONObject> response) { got.set(response.get()); }
                        @Override public void onFailed(int what, Response<JSONObject> response) { }
                    });
            long end = System.currentTimeMillis() + 10000;
            while (got.get() == null && System.currentTimeMillis() < end) {
                // The listener is called on the main thread, which Robolectric runs only when its
                // looper is idled; the short sleep leaves the request thread time to work.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNotNull(got.get());
            assertEquals("a.jpg", got.get().getJSONArray("files").getString(0));
            // The body is form-encoded, so /usb1 is sent as %2Fusb1, and the cookie string arrives
            // unchanged as the Cookie header.
            assertEquals("sid=42|op=list&path=%2Fusb1", sent.get());
        } finally {
            server.stop(0);
        }
    }
}
