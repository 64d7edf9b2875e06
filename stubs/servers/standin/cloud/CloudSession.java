// Stand-in for one app connection to the cloud assign or devices server: handshakes, account commands, 213 relay to the router.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnolor.MelnolorRouter.network.net.BytesUtils;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.Constants.ResponseCode;
import com.melnolor.MelnolorRouter.network.net.EncryptUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.Tlv;
import com.melnolor.MelnolorRouter.network.net.data.netutil.TlvUtils;
import com.melnolor.MelnolorRouter.network.net.data.netutil.ZLibUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.ProtocolHeader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class CloudSession implements Runnable {
    private static final String FLAGS = "{\"COMPRESS\":0,\"ENCRYPT\":0}";

    private final StandInCloud cloud;
    private final Socket socket;
    private final boolean devices;
    private final byte[] passphrase;
    private OutputStream out;
    private byte[] rand;
    private StandInCloud.Account account;
    private StandInCloud.Router bound;
    private volatile Socket router;

    CloudSession(StandInCloud cloud, Socket socket, boolean devices) {
        this.cloud = cloud;
        this.socket = socket;
        this.devices = devices;
        this.passphrase = (devices ? "APP_SECRET" : "EVP_PASSPHRASE").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void run() {
        try (Socket s = socket) {
            out = s.getOutputStream();
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[][] frame = readFrame(in);
                ProtocolHeader h = new ProtocolHeader(frame[0]);
                if (devices && h.getMessageType() == Constants.CMD.DIRECT_INFO) {
                    relay(h, BytesUtils.byteArrayJoin(frame[0], frame[1]));
                } else {
                    try {
                        handle(h, h.isCompress() ? ZLibUtils.decompress(frame[1]) : frame[1]);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        fail(h.getId(), h.getRequestType(), ResponseCode.ERR_UNSUPPORT_VER);
                    }
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            closeRouter();
            cloud.clients.remove(socket);
        }
    }

    /** {header, body}; one frame of the 16-byte header protocol. */
    static byte[][] readFrame(InputStream is) throws IOException {
        DataInputStream in = is instanceof DataInputStream ? (DataInputStream) is : new DataInputStream(is);
        byte[] h = new byte[ProtocolHeader.HEADER_LENGTH];
        in.readFully(h);
        byte[] body = new byte[new ProtocolHeader(h).getBodyLength() & 0xffff];
        in.readFully(body);
        return new byte[][]{h, body};
    }

    private void handle(ProtocolHeader h, byte[] body) throws IOException {
        int type = h.getMessageType();
        byte id = h.getId();
        short req = h.getRequestType();
        JsonObject j = json(body);
        switch (type) {
            case Constants.CMD.APP_CLOUD_AUTH_Q:
            case Constants.CMD.APP_ENCRYPT_Q:
                rand = cloud.rand();
                reply(id, type + 1, req, new Tlv(Tlv.TlvType.TLV_RAND_TYPE, rand).toTlvByteArray());
                return;
            case Constants.CMD.APP_ENCRYPT_K: {
                Tlv md5 = TlvUtils.parseByteArrayToTlvs(body).get(Tlv.TlvType.TLV_AES_MD5_TYPE);
                if (rand != null && md5 != null && Arrays.equals(md5.getValue(), authMd5(passphrase, rand))) {
                    reply(id, Constants.CMD.APP_ENCRYPT_L, req, FLAGS);
                } else {
                    fail(id, req, ResponseCode.ERR_AUTH_FAILED);
                }
                return;
            }
            case Constants.CMD.APP_CLOUD_AUTH_K:
                accountAuth(id, req, body);
                return;
            case Constants.CMD.APP_NEW_VER_Q:
                fail(id, req, ResponseCode.ERR_APP_NO_NEW_VER);
                return;
            case Constants.CMD.CMD_APNS_REGISTER_Q:
            case Constants.CMD.CMD_APNS_UNREGISTER:
            case Constants.CMD.APP_DIRECT_AUTH_Q:
                reply(id, type == Constants.CMD.CMD_APNS_UNREGISTER ? Constants.CMD.CMD_APNS_UNREGISTER_A : type + 1, req, "");
                return;
            case Constants.CMD.APP_THIRD_PARTY_LOGIN_Q:
                partyLogin(id, req, j);
                return;
            case Constants.CMD.VA_EMAIL_REQ:
            case Constants.CMD.VA_SMS_REQ:
            case Constants.CMD.VA_SMS_MATCH_REQ:
            case Constants.CMD.VA_UPDATE_PASSWORD_REQ:
                verification(type, id, req, j);
                return;
            case Constants.CMD.WHERE_ROUTER_Q: {
                Object[] found = cloud.findRouter(str(j, "DEV_SN"), null);
                if (found == null) {
                    fail(id, req, ResponseCode.ERR_ROUTER_IS_OFFLINE);
                } else {
                    reply(id, Constants.CMD.WHERE_ROUTER_A, req, address().toString());
                }
                return;
            }
            default:
                break;
        }
        if (account == null) {
            fail(id, req, ResponseCode.ERR_NO_CUR_USER);
            return;
        }
        switch (type) {
            case Constants.CMD.ROUTER_LIST_Q:
                reply(id, Constants.CMD.ROUTER_LIST_A, req, routerList(strs(j, "DEV_SN")).toString());
                break;
            case Constants.CMD.APP_SN_LIST_DEL_Q:
                unbind(strs(j, "DEV_SN"), strs(j, "DEV_MESH"));
                reply(id, Constants.CMD.APP_SN_LIST_DEL_A, req, "");
                break;
            case Constants.CMD.ACCOUNT_CONFIG_Q: {
                JsonObject o = new JsonObject();
                o.addProperty("Notifications", account.notifications);
                o.addProperty("DontDisturb", account.dontDisturb);
                reply(id, Constants.CMD.ACCOUNT_CONFIG_A, req, o.toString());
                break;
            }
            case Constants.CMD.ACCOUNT_CONFIG_U:
                account.notifications = j.get("Notifications").getAsInt();
                account.dontDisturb = j.get("DontDisturb").getAsInt();
                reply(id, Constants.CMD.ACCOUNT_CONFIG_K, req, "");
                break;
            case Constants.CMD.APP_SHARED_ACCOUNT_Q: {
                JsonArray a = new JsonArray();
                for (String name : cloud.sharedAccounts(str(j, "mesh"))) {
                    a.add(name);
                }
                reply(id, Constants.CMD.APP_SHARED_ACCOUNT_A, req, a.toString());
                break;
            }
            case Constants.CMD.APP_SHARED_ACCOUNT_ADD: {
                StandInCloud.Account other = cloud.account(str(j, "name"));
                Set<String> set = cloud.shareSet(str(j, "mesh"));
                if (other == null) {
                    fail(id, req, ResponseCode.ERR_USER_NON_EXIST);
                } else if (!set.add(other.name)) {
                    fail(id, req, ResponseCode.ERR_ACCOUNT_HAD_PERMISSION);
                } else {
                    reply(id, Constants.CMD.APP_SHARED_ACCOUNT_ADD_SUC, req, "");
                }
                break;
            }
            case Constants.CMD.APP_SHARED_ACCOUNT_DEL:
                cloud.shareSet(str(j, "mesh")).removeIf(n -> n.equalsIgnoreCase(str(j, "name")));
                reply(id, Constants.CMD.APP_SHARED_ACCOUNT_DEL_SUC, req, "");
                break;
            case Constants.CMD.BIND_ROUTE_Q:
            case Constants.CMD.MESH_BIND_ROUTE_Q: {
                StandInCloud.Router r = reachable(str(j, "DEV_SN"),
                        type == Constants.CMD.MESH_BIND_ROUTE_Q ? str(j, "DEV_MESH") : null);
                if (r == null || !r.online) {
                    fail(id, req, ResponseCode.ERR_ROUTER_IS_OFFLINE);
                } else {
                    closeRouter();
                    bound = r;
                    reply(id, type + 1, req, "");
                }
                break;
            }
            default:
                fail(id, req, ResponseCode.ERR_UNSUPPORT_VER);
        }
    }

    /** 16: TLV NAME (user name, AES with EVP(passphrase)) and AES_MD5 checked against the stored password. */
    private void accountAuth(byte id, short req, byte[] body) throws IOException {
        Map<Tlv.TlvType, Tlv> tlvs = TlvUtils.parseByteArrayToTlvs(body);
        Tlv name = tlvs.get(Tlv.TlvType.TLV_NAME_TYPE);
        Tlv md5 = tlvs.get(Tlv.TlvType.TLV_AES_MD5_TYPE);
        String user = name == null ? null : decryptName(name.getValue());
        StandInCloud.Account a = cloud.account(user);
        if (a == null) {
            fail(id, req, ResponseCode.ERR_USER_NON_EXIST);
        } else if (rand != null && md5 != null && Arrays.equals(md5.getValue(), authMd5(passphrase, rand,
                user.getBytes(StandardCharsets.UTF_8), BytesUtils.hexStringToBytes(a.passwordHex)))) {
            account = a;
            reply(id, Constants.CMD.APP_CLOUD_AUTH_L, req, FLAGS);
        } else {
            fail(id, req, ResponseCode.ERR_AUTH_FAILED);
        }
    }

    /** 297: the platform's user becomes the account "<userID>@<platform>" with the password "1". */
    private void partyLogin(byte id, short req, JsonObject j) throws IOException {
        JsonObject data = j.has("data") && j.get("data").isJsonObject() ? j.getAsJsonObject("data") : null;
        String user = data == null ? null : str(data, "userID");
        if (user == null) {
            fail(id, req, ResponseCode.ERR_AUTH_FAILED);
            return;
        }
        String type = String.valueOf(str(j, "type"));
        String suffix = type.equals("facebook") ? "fb" : type.equals("twitter") ? "tw" : type.equals("weibo") ? "wb"
                : type.equals("weixin") ? "wx" : type;
        String name = user.toLowerCase(Locale.ROOT) + "@" + suffix;
        if (cloud.account(name) == null) {
            cloud.addAccount(name, "1");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        reply(id, Constants.CMD.APP_THIRD_PARTY_LOGIN_A, req, o.toString());
    }

    /** 240 e-mail, 236 SMS code, 238 phone with code, 242 password change. */
    private void verification(int type, byte id, short req, JsonObject j) throws IOException {
        String user = str(j, type == Constants.CMD.VA_EMAIL_REQ ? "EMAIL" : "PHONE");
        int op = j.has("OP") ? j.get("OP").getAsInt() : 0;
        StandInCloud.Account a = cloud.account(user);
        String password = str(j, "PASSWORD");
        if (type == Constants.CMD.VA_UPDATE_PASSWORD_REQ) {
            if (a == null) {
                fail(id, req, ResponseCode.ERR_USER_NON_EXIST);
            } else if (!a.passwordHex.equals(str(j, "OLD_PASSWORD"))) {
                fail(id, req, ResponseCode.ERR_AUTH_FAILED);
            } else {
                a.passwordHex = str(j, "NEW_PASSWORD");
                reply(id, Constants.CMD.VA_UPDATE_PASSWORD_RESP, req, "");
            }
            return;
        }
        if (type == Constants.CMD.VA_SMS_MATCH_REQ) {
            String code = cloud.lastCode(user);
            if (code == null || !code.equals(str(j, "VERIFY_CODE"))) {
                fail(id, req, ResponseCode.ERR_VA_CODE_MISMATCH);
                return;
            }
        }
        // A second e-mail registration with the same password is the "send again" of the same sign-up.
        boolean resend = type == Constants.CMD.VA_EMAIL_REQ && a != null && a.passwordHex.equals(password);
        if (op == Constants.VaOperation.REGISTER && a != null && !resend) {
            fail(id, req, ResponseCode.ERR_USER_EXISTS);
            return;
        }
        if (op == Constants.VaOperation.FORGET_PASSWORD && a == null) {
            fail(id, req, ResponseCode.ERR_USER_NON_EXIST);
            return;
        }
        if (type == Constants.CMD.VA_SMS_MATCH_REQ) {
            if (a == null) {
                cloud.addAccount(user, password);
            } else {
                a.passwordHex = password;
            }
        } else {
            if (type == Constants.CMD.VA_EMAIL_REQ && op == Constants.VaOperation.REGISTER && a == null) {
                cloud.addAccount(user, password);
            }
            cloud.newCode(user);
        }
        reply(id, type + 1, req, "");
    }

    private JsonObject routerList(List<String> filter) {
        JsonArray devs = new JsonArray(), meshDevs = new JsonArray(), shared = new JsonArray();
        for (StandInCloud.Router r : cloud.routers(account.name)) {
            if (filter.isEmpty() || filter.contains(r.sn)) {
                (r.mesh.isEmpty() ? devs : meshDevs).add(dev(r));
            }
        }
        for (StandInCloud.Router r : sharedRouters()) {
            if (filter.isEmpty() || filter.contains(r.sn)) {
                shared.add(dev(r));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("SN_COUNT", devs.size() + meshDevs.size() + shared.size());
        o.add("DEVS", devs);
        o.add("MESH_DEVS", meshDevs);
        o.add("SHARED_DEVS", shared);
        return o;
    }

    private List<StandInCloud.Router> sharedRouters() {
        List<StandInCloud.Router> list = new ArrayList<>();
        for (String mesh : cloud.sharedMeshes(account.name)) {
            Object[] found = cloud.findRouter(null, mesh);
            if (found != null) {
                list.add((StandInCloud.Router) found[1]);
            }
        }
        return list;
    }

    private StandInCloud.Router reachable(String sn, String mesh) {
        List<StandInCloud.Router> all = cloud.routers(account.name);
        all.addAll(sharedRouters());
        for (StandInCloud.Router r : all) {
            if (r.sn.equals(sn) || (mesh != null && !mesh.isEmpty() && mesh.equals(r.mesh))) {
                return r;
            }
        }
        return null;
    }

    private void unbind(List<String> sns, List<String> meshes) {
        StandInCloud.Account a = account;
        synchronized (a.routers) {
            a.routers.values().removeIf(r -> sns.contains(r.sn) || (!r.mesh.isEmpty() && meshes.contains(r.mesh)));
        }
        for (String mesh : meshes) {
            cloud.shareSet(mesh).remove(a.name);
        }
    }

    private static JsonObject dev(StandInCloud.Router r) {
        JsonObject d = address();
        d.addProperty("SN", r.sn);
        d.addProperty("PRODUCT", r.product);
        d.addProperty("STATE", r.online ? 1 : 0);
        d.addProperty("MESH", r.mesh);
        d.addProperty("BINDTIME", r.bindTime);
        return d;
    }

    private static JsonObject address() {
        JsonObject o = new JsonObject();
        o.addProperty("IP", StandInCloud.HOST);
        o.addProperty("PORT", StandInCloud.DEVICES_PORT);
        return o;
    }

    // ---- 213 relay to the router ----

    private void relay(ProtocolHeader h, byte[] frame) throws IOException {
        if (bound == null) {
            fail(h.getId(), h.getRequestType(), ResponseCode.ERR_ROUTER_IS_OFFLINE);
            return;
        }
        try {
            Socket r = router;
            if (r == null) {
                r = openRouter();
            }
            r.getOutputStream().write(frame);
        } catch (IOException e) {
            closeRouter();
            fail(h.getId(), h.getRequestType(), ResponseCode.ERR_ROUTER_IS_OFFLINE);
        }
    }

    /** One router connection per app session, so the router's replies keep the app's ids. */
    private Socket openRouter() throws IOException {
        final Socket r = new Socket();
        r.connect(new InetSocketAddress(StandInCloud.HOST, StandInCloud.ROUTER_PORT), 3000);
        router = r;
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    byte[][] f = readFrame(r.getInputStream());
                    send(BytesUtils.byteArrayJoin(f[0], f[1]));
                }
            } catch (IOException e) {
                if (router == r) {
                    closeRouter();
                }
            }
        }, "cloud-relay");
        t.setDaemon(true);
        t.start();
        return r;
    }

    private void closeRouter() {
        Socket r = router;
        router = null;
        if (r != null) {
            try {
                r.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- frames ----

    private void reply(byte id, int type, short req, String json) throws IOException {
        reply(id, type, req, json.getBytes(StandardCharsets.UTF_8));
    }

    private void reply(byte id, int type, short req, byte[] body) throws IOException {
        send(BytesUtils.byteArrayJoin(header(id, type, body.length, req, 0), body));
    }

    /** msgType 1 with the code in respCode and no body: the app reports 9000 + code. */
    private void fail(byte id, short req, ResponseCode code) throws IOException {
        send(header(id, Constants.CMD.FAIL, 0, req, code.ordinal()));
    }

    private static byte[] header(byte id, int type, int len, short req, int respCode) {
        byte[] f = new ProtocolHeader((byte) 0, (byte) 0, id, (short) type, (short) len, req).toByteArray();
        f[10] = (byte) (respCode >> 8);
        f[11] = (byte) respCode;
        return f;
    }

    private void send(byte[] frame) throws IOException {
        synchronized (socket) {
            out.write(frame);
            out.flush();
        }
    }

    // ---- crypto and JSON ----

    /** MD5(key || iv || salt) with key/iv = EVP_BytesToKey(parts joined), as the app computes AES_MD5. */
    static byte[] authMd5(byte[]... parts) {
        byte[][] kv = EncryptUtils.EVP_BytesToKey(BytesUtils.byteArrayJoin(parts));
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(kv[0]);
            md.update(kv[1]);
            md.update(BytesUtils.fillDataToLength(EncryptUtils.salt_str.getBytes(), 8));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decryptName(byte[] enc) {
        try {
            byte[][] kv = EncryptUtils.EVP_BytesToKey(passphrase);
            byte[] plain = EncryptUtils.decrypt(enc, enc.length, kv[0], kv[1]);
            int n = plain.length;
            while (n > 0 && plain[n - 1] == 0) {
                n--;
            }
            return new String(plain, 0, n, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A string or an array of strings. */
    private static List<String> strs(JsonObject j, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = j.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.getAsString());
            }
        } else if (e != null && !e.isJsonNull()) {
            list.add(e.getAsString());
        }
        return list;
    }
}
