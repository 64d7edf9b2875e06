// Stand-in for the vendor's HTTP services: display documents, the advert and the feedback upload (POST /data/lua).
package standin.cloud;

import com.melnolor.MelnolorRouter.network.net.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CloudHttp implements HttpHandler {
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private final StandInCloud cloud;

    private CloudHttp(StandInCloud cloud) {
        this.cloud = cloud;
    }

    static HttpServer start(StandInCloud cloud, InetSocketAddress address) throws IOException {
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", new CloudHttp(cloud));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/data/lua")) {
                cloud.feedback().add(form(ex));
                send(ex, 200, "application/json; charset=utf-8",
                        ("{\"error\":\"" + Constants.FB_SUCCESS + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            // /app/<kind>/<name>/v1 -> <name>.json; /.../<file.ext> -> <file.ext>
            String[] seg = path.split("/");
            String last = seg.length > 0 ? seg[seg.length - 1] : "";
            String name = last.contains(".") ? last : seg.length > 2 ? seg[seg.length - 2] + ".json" : "";
            File f = new File(StandInCloud.DATA_DIR, name);
            if (name.isEmpty() || !f.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, (name.endsWith(".json") ? "application/json" : "text/html") + "; charset=utf-8",
                        Files.readAllBytes(f.toPath()));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** A form (urlencoded or multipart) as name -> String, or byte[] for a file part. */
    private static Map<String, Object> form(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> m = new LinkedHashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int e = kv.indexOf('=');
                if (!kv.isEmpty()) {
                    m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"),
                            e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
                }
            }
            return m;
        }
        byte[] delim = ("--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                m.put(name.group(1), headers.contains("filename=") ? content
                        : new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return m;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int k = 0; k < what.length; k++) {
                if (data[i + k] != what[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
