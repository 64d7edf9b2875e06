package standin.router;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The router's USB web interface on 127.0.0.1:8180, as NoHttpRequestManager calls it: POST /cgi-bin/luci
 * (username, password) gives {code, stok} and a session cookie; then USB_IP + stok + /admin/datamanager/{usblist,
 * usbeject, request (op 1: folder listing, op 4: delete), download?path=}. "/usb/<label>/..." paths map to the seed's usb.root folder.
 */
class UsbWeb {
    static final int PORT = 8180;

    private final StandInRouter router;
    private final HttpServer server;
    private final File root;
    private final Map<String, JsonObject> disks = new LinkedHashMap<>();
    /** Files deleted with op 4: hidden from then on, the seed folder itself is left as it is. */
    private final Set<File> deleted = ConcurrentHashMap.newKeySet();
    private volatile String token = "";

    private UsbWeb(StandInRouter router, JsonObject usb, File seedDir) throws IOException {
        this.router = router;
        root = usb == null ? null : new File(seedDir, usb.get("root").getAsString()).getCanonicalFile();
        if (usb != null) {
            for (JsonElement d : usb.getAsJsonArray("disks")) {
                disks.put(d.getAsJsonObject().get("label").getAsString(), d.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(StandInRouter.HOST, PORT), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    static UsbWeb start(StandInRouter router, JsonObject usb, File seedDir) throws IOException {
        return new UsbWeb(router, usb, seedDir);
    }

    void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath();
            Map<String, String> p = params(x);
            if (path.equals("/cgi-bin/luci")) {
                login(x, p);
                return;
            }
            String cookie = x.getRequestHeaders().getFirst("Cookie");
            boolean authed = !token.isEmpty() && (path.contains(";stok=" + token + "/")
                    || cookie != null && cookie.contains("sysauth=" + token));
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            if (!authed) {
                json(x, result(Constants.UsbErrorCode.USB_AUTH_FAILED));
            } else if (endpoint.equals("usblist")) {
                JsonObject r = result(Constants.UsbErrorCode.USB_NO_ERROR);
                JsonArray info = new JsonArray();
                synchronized (disks) {
                    disks.values().forEach(info::add);
                }
                r.add("info", info);
                json(x, r);
            } else if (endpoint.equals("usbeject")) {
                synchronized (disks) {
                    disks.values().removeIf(d -> d.get("dev_name").getAsString().equals(p.get("dev_name")));
                }
                json(x, result(Constants.UsbErrorCode.USB_NO_ERROR));
            } else if (endpoint.equals("request")) {
                json(x, Constants.UsbOp.HTTP_REQUEST_DIR.equals(p.get("op")) ? listing(p.get("path"))
                        : Constants.UsbOp.HTTP_REQUEST_DELETE.equals(p.get("op")) ? delete(p.get("path"))
                        : result(Constants.UsbErrorCode.USB_OPERATION_NOT_SUPPORTED));
            } else if (endpoint.equals("download")) {
                File f = file(p.get("path"));
                if (f == null || !f.isFile()) {
                    x.sendResponseHeaders(404, -1);
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                    send(x, Files.readAllBytes(f.toPath()));
                }
            } else {
                x.sendResponseHeaders(404, -1);
            }
        } finally {
            x.close();
        }
    }

    private void login(HttpExchange x, Map<String, String> p) throws IOException {
        if (!"admin".equals(p.get("username")) || !router.password().equals(p.get("password"))) {
            json(x, result(Constants.UsbErrorCode.USB_AUTH_FAILED));
            return;
        }
        token = UUID.randomUUID().toString().replace("-", "");
        x.getResponseHeaders().add("Set-Cookie", "sysauth=" + token + "; path=/");
        JsonObject r = result(Constants.UsbErrorCode.USB_NO_ERROR);
        r.addProperty("stok", "/cgi-bin/luci/;stok=" + token);
        json(x, r);
    }

    private JsonObject delete(String path) {
        File f = file(path);
        return result(f != null && f.exists() && deleted.add(f) ? Constants.UsbErrorCode.USB_NO_ERROR
                : Constants.UsbErrorCode.USB_NO_DIRECTORY);
    }

    /** Whether "/usb/<label>/rest" is there: its disk attached, the file or folder not deleted. */
    boolean has(String path) {
        File f = file(path);
        return f != null && f.exists();
    }

    /** UsbDirectory JSON: {code, info: [{name, size, type "reg"/"dir", modify_time}]}. */
    private JsonObject listing(String path) {
        File dir = file(path);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return result(Constants.UsbErrorCode.USB_NO_DIRECTORY);
        }
        JsonObject r = result(Constants.UsbErrorCode.USB_NO_ERROR);
        JsonArray info = new JsonArray();
        for (File f : files) {
            if (deleted.contains(f)) {
                continue;
            }
            JsonObject i = new JsonObject();
            i.addProperty("name", f.getName());
            i.addProperty("size", f.isFile() ? f.length() : 0);
            i.addProperty("type", f.isFile() ? Constants.UsbRespCode.REG_TYPE : Constants.UsbRespCode.DIR_TYPE);
            i.addProperty("modify_time", f.lastModified() / 1000);
            info.add(i);
        }
        r.add("info", info);
        return r;
    }

    /** "/usb/<label>/rest" inside the seed's usb folder, for a disk still present; null otherwise. */
    private File file(String path) {
        if (root == null || path == null || !path.startsWith("/usb/")) {
            return null;
        }
        String label = path.substring(5).split("/", 2)[0];
        try {
            File f = new File(root, path.substring(5)).getCanonicalFile();
            return disks.containsKey(label) && f.getPath().startsWith(root.getPath() + File.separator) && !deleted.contains(f) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonObject result(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        return r;
    }

    /** Query and form (x-www-form-urlencoded) parameters together. */
    private static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = x.getRequestURI().getRawQuery();
        byte[] body = readAll(x.getRequestBody());
        for (String part : ((q == null ? "" : q) + "&" + new String(body, StandardCharsets.UTF_8)).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            o.write(b, 0, n);
        }
        return o.toByteArray();
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void json(HttpExchange x, JsonObject o) throws IOException {
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(x, new GsonBuilder().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, byte[] b) throws IOException {
        x.sendResponseHeaders(200, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }
}
