// Stand-in for the router the app manages: commands on TCP 127.0.0.1:9000, the UDP discovery answer, the USB web interface (UsbWeb).
package standin.router;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.ErrorCode;
import com.melnolor.MelnolorRouter.network.net.data.protocal.ProtocolHeader;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Device;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMCommon;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLogin;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.mesh.udp.MeshUdpHeader;
import com.melnolor.MelnolorRouter.network.net.mesh.udp.TlvMeshUdp;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * One router: its state is a map from the command that reads a setting back to the last protobuf message saved for it
 * (seeded from a JSON file whose "store" holds those messages as JSON objects, keyed by the command in 4 hex digits).
 */
public class StandInRouter {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = Constants.local_port, UDP_PROBE_PORT = 11112, UDP_APP_PORT = 11111;
    /** err_code / resp_code of a refusal: wrong password (AdminPasswordPresenter reads 1 so), unknown device, node already added. */
    static final int REFUSED = 1;
    /** Header-level failure for a command the stand-in does not handle: the app sees 9029 (ERR_MAX + 9000). */
    static final int UNSUPPORTED = Constants.ResponseCode.ERR_MAX.ordinal();
    static final int NO_NEW_FIRMWARE = ErrorCode.ERR_CLOUD_NO_NEW_VERSION;
    /** err_code / resp_code of a request that finds the app's login expired: the app logs in again and resends it. */
    static final int SESSION_TIMEOUT = 18;

    /** 0x01xx-0x0fxx reads: command -> field of the *_common_ack that carries the stored message. */
    private static final Map<Integer, String> ACK_FIELD = new HashMap<>();
    /** 0x1000 and up: command -> type of the stored message (reply: 4-byte code then the message). */
    private static final Map<Integer, Message> MESH_TYPE = new HashMap<>();
    /** Set command -> command whose stored message it updates. */
    private static final Map<Integer, Integer> SET_OF = new HashMap<>();
    /** Commands answered with success and no state change. */
    private static final List<Integer> ACK_ONLY = Arrays.asList(0x0604, 0x0d01, 0x1002, 0x1006, 0x1105);

    static {
        String[] fields = {"0100 basic", "0101 advance", "0105 key", "0107 schedule_reboot", "0501 basic", "0503 guest",
                "0505 channel", "0507 power", "050a ssid_hide", "0601 basic_info", "0602 rate_info", "0603 type_info",
                "0605 interface_ip", "0700 led", "0702 timer", "0704 mode", "0806 enable", "0901 net", "0903 uhistory",
                "0905 users", "0907 g_enable", "0909 users", "0a00 info", "0b00 info", "0b04 max_limit", "0c00 pc_info", "0c02 list_limit_type_info", "0d00 result",
                "0d02 guard"};
        for (String f : fields) {
            ACK_FIELD.put(Integer.parseInt(f.substring(0, 4), 16), f.substring(5));
        }
        Object[][] types = {{0x1000, BasicInfo.IsSuit.getDefaultInstance()}, {0x1001, BasicInfo.MeshTimeZone.getDefaultInstance()},
                {0x1003, BasicInfo.APPLang.getDefaultInstance()}, {0x1005, BasicInfo.MeshIdInfo.getDefaultInstance()},
                {0x1100, Node.MeshNodeList.getDefaultInstance()}, {0x1200, Wan.WanStatus.getDefaultInstance()},
                {0x1202, Wan.WanCfg.getDefaultInstance()}, {0x1203, Wan.WanConnType.getDefaultInstance()},
                {0x1204, Wan.nWanDiag.getDefaultInstance()}, {0x1207, Wan.WanPortPower.getDefaultInstance()},
                {0x1208, Wan.WanRate.getDefaultInstance()}, {0x1301, Wlan.WlanCfgAll.getDefaultInstance()},
                {0x1303, Wlan.WlanCfgAll.getDefaultInstance()}, {0x1304, Wlan.WlanRoaming.getDefaultInstance()},
                {0x1400, Onhosts.hostLists.getDefaultInstance()}, {0x1402, Onhosts.DeviceMarkList.getDefaultInstance()},
                {0x1500, Macfilter.mf_lists.getDefaultInstance()}, {0x1600, Family.TimeGroup.getDefaultInstance()},
                {0x1602, Family.UserGroup.getDefaultInstance()}, {0x1604, Family.familyGroup.getDefaultInstance()},
                {0x1700, Advance.PortFwdList.getDefaultInstance()}, {0x1702, Advance.UPnPCfg.getDefaultInstance()},
                {0x1704, Advance.AutoMaint.getDefaultInstance()}, {0x1706, Advance.DhcpCfg.getDefaultInstance()},
                {0x1708, Advance.QosRule.getDefaultInstance()}, {0x170a, Advance.DeviceAssistant.getDefaultInstance()},
                {0x170d, Advance.ElinkConfig.getDefaultInstance()}, {0x170f, Advance.HighDeviceConfig.getDefaultInstance()}};
        for (Object[] t : types) {
            MESH_TYPE.put((Integer) t[0], (Message) t[1]);
        }
        int[][] sets = {{0x0106, 0x0107}, {0x0500, 0x0501}, {0x0502, 0x0503}, {0x0506, 0x0507}, {0x0509, 0x050a},
                {0x0600, 0x0601}, {0x0701, 0x0700}, {0x0703, 0x0702}, {0x0705, 0x0704}, {0x0807, 0x0806}, {0x0902, 0x0901},
                {0x0908, 0x0907}, {0x0d03, 0x0d02}, {0x1001, 0x1001}, {0x1003, 0x1003},
                {0x1201, 0x1202}, {0x1206, 0x1202}, {0x1300, 0x1301}, {0x1302, 0x1303}, {0x1305, 0x1304}, {0x1401, 0x1402},
                {0x1501, 0x1500}, {0x1601, 0x1600}, {0x1603, 0x1602}, {0x1605, 0x1604}, {0x1701, 0x1700}, {0x1703, 0x1702},
                {0x1705, 0x1704}, {0x1707, 0x1706}, {0x1709, 0x1708}, {0x170b, 0x170a}, {0x170e, 0x170d}, {0x1710, 0x170f}};
        for (int[] s : sets) {
            SET_OF.put(s[0], s[1]);
        }
    }

    private final File seed;
    private final Map<Integer, Message> store = new ConcurrentHashMap<>();
    private volatile String password = "";
    private volatile int loginSta = -1;
    private volatile String cloudAccount = "";
    private volatile int reboots;
    /** Commands answered with REFUSED, as by a router that rejects that setting. */
    private final Set<Integer> refused = ConcurrentHashMap.newKeySet();
    /** Commands whose next request finds the app's login expired. */
    private final Set<Integer> expired = ConcurrentHashMap.newKeySet();
    /** Firmware offered by 0x0318 (null: none newer); 0x031c downloads it in two halves, then installs it. */
    private volatile String firmware;
    private int received;
    private static final int FW_SIZE = 8 << 20;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<Socket>());
    private ServerSocket server;
    private DatagramSocket udp;
    private UsbWeb usb;
    private volatile boolean running = true;

    private StandInRouter(File seed) {
        this.seed = seed;
    }

    /** Loads the seed and starts TCP 9000, the UDP discovery answer and the USB web interface, all on 127.0.0.1. */
    public static StandInRouter start(File seed) {
        StandInRouter r = new StandInRouter(seed);
        try {
            r.load();
            r.server = new ServerSocket();
            r.server.setReuseAddress(true);
            r.server.bind(new InetSocketAddress(HOST, PORT));
            r.udp = new DatagramSocket(null);
            r.udp.setReuseAddress(true);
            r.udp.bind(new InetSocketAddress(HOST, UDP_PROBE_PORT));
            r.usb = UsbWeb.start(r, r.seedJson().getAsJsonObject("usb"), seed.getAbsoluteFile().getParentFile());
        } catch (IOException e) {
            r.stop();
            throw new UncheckedIOException(e);
        }
        r.thread("router-tcp", r::acceptLoop);
        r.thread("router-udp", r::probeLoop);
        return r;
    }

    public static void main(String[] args) throws InterruptedException {
        start(new File(args.length > 0 ? args[0] : "stubs/data/router-classic.json"));
        System.out.println("router stand-in on " + HOST + ":" + PORT);
        Thread.currentThread().join();
    }

    public void stop() {
        running = false;
        close(server);
        close(udp);
        if (usb != null) {
            usb.stop();
        }
        synchronized (clients) {
            clients.forEach(StandInRouter::close);
        }
    }

    private static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** The saved settings: command that reads a setting back (e.g. 0x0501, 0x1301) -> last message stored for it. */
    public Map<Integer, Message> state() {
        return Collections.unmodifiableMap(store);
    }

    public Message get(int cmd) {
        return store.get(cmd);
    }

    /** A setting the router changes by itself (e.g. 0x0603 when its WAN detection ends). */
    public void set(int cmd, Message m) {
        store.put(cmd, m);
    }

    /** Admin password checked by 0x0400, 0x0401, 0x1801 and the USB login. */
    public String password() {
        return password;
    }

    /** From now on 0x0318 offers this firmware version (as the vendor cloud would). */
    public void offerFirmware(String version) {
        firmware = version;
        received = 0;
    }

    /** From now on cmd is refused. */
    public void refuse(int cmd) {
        refused.add(cmd);
    }

    /** The app's login expires before cmd comes next: that request is answered with SESSION_TIMEOUT, once. */
    public void expireLogin(int cmd) {
        expired.add(cmd);
    }

    /** Whether cmd has yet to be answered with SESSION_TIMEOUT. */
    public boolean loginExpired(int cmd) {
        return expired.contains(cmd);
    }

    /** The device with this MAC leaves the online host list (0x0a00). */
    public void leave(String mac) {
        UcMOlHost.ol_host_info.Builder b = hosts().toBuilder().clearHost();
        for (UcMOlHost.ol_host h : hosts().getHostList()) {
            if (!h.getMac().equalsIgnoreCase(mac)) {
                b.addHost(h);
            }
        }
        store.put(0x0a00, b.build());
    }

    /** Reboots asked for with 0x0103. */
    public int reboots() {
        return reboots;
    }

    /** Whether the USB web interface still has "/usb/<label>/..." (disk not ejected, file not deleted). */
    public boolean usbHas(String path) {
        return usb.has(path);
    }

    /** Account last set with 0x0314 (read by 0x0312). */
    public String cloudAccount() {
        return cloudAccount;
    }

    private void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    // ---- seed

    private JsonObject seedJson() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private synchronized void load() throws IOException {
        JsonObject o = seedJson();
        password = o.get("password").getAsString();
        loginSta = o.has("login_sta") ? o.get("login_sta").getAsInt() : -1;
        cloudAccount = "";
        store.clear();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("store").entrySet()) {
            int cmd = Integer.parseInt(e.getKey(), 16);
            store.put(cmd, fromJson(typeOf(cmd), e.getValue().getAsJsonObject()));
        }
    }

    /** Builds a message of proto's type from a JSON object whose keys are the .proto field names (enums by name). */
    static Message fromJson(Message proto, JsonObject o) {
        Message.Builder b = proto.newBuilderForType();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            FieldDescriptor f = b.getDescriptorForType().findFieldByName(e.getKey());
            if (f == null) {
                throw new IllegalArgumentException(proto.getDescriptorForType().getName() + " has no field " + e.getKey());
            }
            if (f.isRepeated()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    b.addRepeatedField(f, value(b, f, x));
                }
            } else {
                b.setField(f, value(b, f, e.getValue()));
            }
        }
        return b.build();
    }

    private static Object value(Message.Builder b, FieldDescriptor f, JsonElement x) {
        switch (f.getJavaType()) {
            case MESSAGE: return fromJson(b.newBuilderForField(f).getDefaultInstanceForType(), x.getAsJsonObject());
            case ENUM: return f.getEnumType().findValueByName(x.getAsString());
            case INT: return x.getAsInt();
            case LONG: return x.getAsLong();
            case FLOAT: return x.getAsFloat();
            case DOUBLE: return x.getAsDouble();
            case BOOLEAN: return x.getAsBoolean();
            default: return x.getAsString();
        }
    }

    /** Default instance of the message stored under cmd. */
    private static Message typeOf(int cmd) {
        if (cmd >= 0x1000) {
            return MESH_TYPE.get(cmd);
        }
        Message.Builder ack = ack(cmd);
        return ack.newBuilderForField(ack.getDescriptorForType().findFieldByName(ACK_FIELD.get(cmd))).getDefaultInstanceForType();
    }

    /** Builder of the *_common_ack that answers a 0x01xx-0x0fxx command. */
    private static Message.Builder ack(int cmd) {
        switch (cmd >> 8) {
            case 0x01: return UcMSystem.proto_sys_common_ack.newBuilder();
            case 0x02: return UcDev.dev_common_ack.newBuilder();
            case 0x04: return UcMLogin.login_common_ack.newBuilder();
            case 0x05: return UcMWifi.proto_wifi_common_ack.newBuilder();
            case 0x06: return UcMWan.proto_wan_common_ack.newBuilder();
            case 0x07: return UcMEnergy.energy_common_ack.newBuilder();
            case 0x08: return UcMCloudManage.cloud_info_common_ack.newBuilder();
            case 0x09: return UcMRubNet.rub_net_common_ack.newBuilder();
            case 0x0a: return UcMOlHost.ol_host_common_ack.newBuilder();
            case 0x0b: return UcMHandQos.hand_qos_common_ack.newBuilder();
            case 0x0c: return UcMParentControl.parent_control_common_ack.newBuilder();
            case 0x0d: return UcMSafeCheck.safe_check_common_ack.newBuilder();
            default: throw new IllegalArgumentException("no ack for " + Integer.toHexString(cmd));
        }
    }

    // ---- TCP

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                clients.add(s);
                thread("router-conn", () -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] head = new byte[ProtocolHeader.HEADER_LENGTH];
            while (running) {
                in.readFully(head);
                ProtocolHeader h = new ProtocolHeader(head);
                byte[] body = new byte[h.getBodyLength() & 0xffff];
                in.readFully(body);
                out.write(answer(h, body));
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            clients.remove(s);
            close(s);
        }
    }

    /** One reply frame (header and body together, written at once) for one request frame. */
    byte[] answer(ProtocolHeader h, byte[] body) {
        int cmd = h.getRequestType() & 0xffff;
        byte[] reply = null;
        if (h.getMessageType() == Constants.CMD.DIRECT_INFO) {
            try {
                reply = handle(cmd, body);
            } catch (Exception malformed) {
                // answered like an unhandled command
            }
        }
        return reply == null ? frame(h.getId(), Constants.CMD.FAIL, cmd, UNSUPPORTED, new byte[0])
                : frame(h.getId(), Constants.CMD.DIRECT_INFO, cmd, 0, reply);
    }

    static byte[] frame(byte id, int msgType, int reqType, int respCode, byte[] body) {
        byte[] f = Arrays.copyOf(new ProtocolHeader((byte) 0, (byte) 0, id, (short) msgType, (short) body.length,
                (short) reqType).toByteArray(), ProtocolHeader.HEADER_LENGTH + body.length);
        f[10] = (byte) (respCode >> 8);
        f[11] = (byte) respCode;
        System.arraycopy(body, 0, f, ProtocolHeader.HEADER_LENGTH, body.length);
        return f;
    }

    /** Reply body for a router command, or null when the command is not handled. */
    synchronized byte[] handle(int cmd, byte[] body) throws IOException {
        if (refused.contains(cmd)) {
            return code(cmd, REFUSED);
        }
        if (expired.remove(cmd)) {
            return code(cmd, SESSION_TIMEOUT);
        }
        switch (cmd) {
            case 0x0102:
                load();
                return code(cmd, 0);
            case 0x0103:
                reboots++;
                return code(cmd, 0);
            case 0x0104: {
                String zone = UcMSystem.proto_sys_time_zone.parseFrom(body).getTimeZone();
                edit(0x0101, UcMSystem.proto_sys_advance.getDefaultInstance(),
                        b -> ((UcMSystem.proto_sys_advance.Builder) b).setTimeZone(zone));
                return code(cmd, 0);
            }
            case 0x0504:
                // channel optimisation: the 2.4G radio moves to the quietest channel (level 1, as read by 0x0505)
                edit(0x0505, UcMWifi.proto_wifi_channel.getDefaultInstance(),
                        b -> ((UcMWifi.proto_wifi_channel.Builder) b).setChan2GSta(1));
                return code(cmd, 0);
            case 0x0200:
                for (UcDev.name_pair_t p : UcDev.nickname_info_t.parseFrom(body).getNamePairsList()) {
                    editHost(p.getId(), h -> h.setHostAlias(p.getNickname()));
                }
                return code(cmd, 0);
            case 0x0312:
                return nonEmpty(UcMCloudManage.cloud_account.newBuilder().setAccount(cloudAccount).build().toByteArray());
            case 0x0314:
                cloudAccount = UcMCloudManage.cloud_account.parseFrom(body).getAccount();
                standin.cloud.StandInCloud.routerBound(cloudAccount, basic().getSn(), basic().getProduct().getModel(), basic().getMeshId());
                return new byte[0];
            case 0x0318:
                if (firmware != null) {
                    return UcMOlUpgrade.version_info_t.newBuilder().setSn(basic().getSn()).setNewestFwVer(firmware)
                            .setFwSize(FW_SIZE).addAllDescInfo(releaseNotes()).build().toByteArray();
                }
                return ("{\"resp_code\":" + NO_NEW_FIRMWARE + "}").getBytes(StandardCharsets.UTF_8);
            case 0x031c: {
                // status as failure_msg_t: 12 downloading (two halves), then 13 upgrade started (installed)
                if (firmware == null) {
                    return UcMCommon.failure_msg_t.newBuilder().setTypeCode(NO_NEW_FIRMWARE).build().toByteArray();
                }
                if (received == FW_SIZE) {
                    String v = firmware;
                    edit(0x0100, UcMSystem.proto_sys_basic.getDefaultInstance(), b -> ((UcMSystem.proto_sys_basic.Builder) b)
                            .setProduct(basic().getProduct().toBuilder().setSoftVer(v)));
                    firmware = null;
                    return UcMCommon.failure_msg_t.newBuilder().setTypeCode(13).build().toByteArray();
                }
                received += FW_SIZE / 2;
                return UcMCommon.failure_msg_t.newBuilder().setTypeCode(12).setFwDownloadInfo(UcMOlUpgrade.fw_download_info_t
                        .newBuilder().setFwSize(FW_SIZE).setRecved(received)).build().toByteArray();
            }
            case 0x0358: {
                UcMOlUpgrade.multi_version_info_t.Builder m = UcMOlUpgrade.multi_version_info_t.newBuilder();
                for (UcMOlUpgrade.fw_mesh_device_info_t d : UcMOlUpgrade.fw_upgrade_info_t.parseFrom(body).getDeviceList()) {
                    if (firmware != null) {
                        m.addNewVer(UcMOlUpgrade.version_info_t.newBuilder().setSn(d.getSn()).setNewestFwVer(firmware).setFwSize(FW_SIZE)
                                .addAllDescInfo(releaseNotes()));
                    }
                }
                return nonEmpty(m.build().toByteArray());
            }
            case 0x1106: {
                // op 0 downloading (two halves), then op 3 upgrading: every node then runs the offered firmware
                UcMOlUpgrade.fw_multi_upgrade_info_t.Builder m = UcMOlUpgrade.fw_multi_upgrade_info_t.newBuilder();
                if (firmware == null || received == FW_SIZE) {
                    String v = firmware;
                    if (v != null) {
                        editNodes(n -> true, n -> n.setFwversion(v));
                    }
                    firmware = null;
                    m.setOp(3);
                } else {
                    received += FW_SIZE / 2;
                    m.setOp(0).setDownload(UcMOlUpgrade.fw_download_info_t.newBuilder().setFwSize(FW_SIZE).setRecved(received));
                }
                return join(code(cmd, 0), m.build().toByteArray());
            }
            case 0x0400: {
                UcMLogin.login l = UcMLogin.login.parseFrom(body);
                return code(cmd, "admin".equals(l.getUsername()) && password.equals(l.getPassword()) ? 0 : REFUSED);
            }
            case 0x0401: {
                UcMLogin.update_pwd u = UcMLogin.update_pwd.parseFrom(body);
                if (!password.equals(u.getOldPwd())) {
                    return code(cmd, REFUSED);
                }
                password = u.getNewPwd();
                return code(cmd, 0);
            }
            case 0x0402:
                return UcMLogin.login_common_ack.newBuilder().setErrCode(0)
                        .setSta(UcMLogin.login_sta.newBuilder().setIsNone(password.isEmpty() ? 1 : 0)).build().toByteArray();
            case 0x0900:
                accessUser(UcMRubNet.access_user.parseFrom(body));
                return code(cmd, 0);
            case 0x0904:
                store.remove(0x0903);
                return code(cmd, 0);
            case 0x0906:
                for (UcMRubNet.black_mac_info m : users(0x0905).getBlackMacList()) {
                    editHost(m.getMac(), h -> h.setMacBlocked(0));
                }
                store.remove(0x0905);
                return code(cmd, 0);
            case 0x0a01:
            case 0x0a02: {
                List<String> macs = cmd == 0x0a02 ? UcMOlHost.single_mac_info_msg.parseFrom(body).getMacList() : null;
                UcMOlHost.host_info_msg.Builder m = UcMOlHost.host_info_msg.newBuilder();
                for (UcMOlHost.ol_host h : hosts().getHostList()) {
                    if (macs == null || macs.contains(h.getMac())) {
                        m.addHostInfo(UcMOlHost.host_info.newBuilder().setBasicInfo(h));
                    }
                }
                int err = 0;
                if (m.getHostInfoCount() == 0 && macs != null) {
                    // the 0x0a02 parser reads host_info(0) whatever err_code says
                    String mac = macs.isEmpty() ? "" : macs.get(0);
                    m.addHostInfo(UcMOlHost.host_info.newBuilder().setBasicInfo(UcMOlHost.ol_host.newBuilder()
                            .setMac(mac).setHostName(mac)));
                    err = REFUSED;
                }
                return UcMOlHost.ol_host_common_ack.newBuilder().setErrCode(err).setHostInfos(m).build().toByteArray();
            }
            case 0x0c00: {
                UcMParentControl.parent_control_get_param g = UcMParentControl.parent_control_get_param.parseFrom(body);
                UcMParentControl.parent_control_info.Builder m = UcMParentControl.parent_control_info.newBuilder();
                for (UcMParentControl.parent_control_rule r : rules().getRuleList()) {
                    if (g.getOpt() == UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL
                            || r.getMac().equalsIgnoreCase(g.getMac())) {
                        m.addRule(r);
                    }
                }
                return UcMParentControl.parent_control_common_ack.newBuilder().setErrCode(0).setPcInfo(m).build().toByteArray();
            }
            case 0x0c01: {
                // one rule per device (mac): update replaces it, delete drops it
                UcMParentControl.parent_control_set_param p = UcMParentControl.parent_control_set_param.parseFrom(body);
                UcMParentControl.parent_control_info.Builder m = UcMParentControl.parent_control_info.newBuilder();
                for (UcMParentControl.parent_control_rule r : rules().getRuleList()) {
                    if (!r.getMac().equalsIgnoreCase(p.getRule().getMac())) {
                        m.addRule(r);
                    }
                }
                if (p.getOpt() == UcMParentControl.parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE) {
                    // the router keeps the times as numbers and answers them unpadded ("20:30-22:0"); the app pads them back
                    m.addRule(p.getRule().toBuilder().setTimeDesc(p.getRule().getTimeDesc().replaceAll("\\b0(\\d)", "$1")));
                }
                store.put(0x0c00, m.build());
                return code(cmd, 0);
            }
            case 0x0b00: {
                // one device's limits (a device without a rule: enable 0, no limits)
                String mac = UcMHandQos.hand_qos_get_param.parseFrom(body).getMac();
                UcMHandQos.hand_qos_info.Builder i = UcMHandQos.hand_qos_info.newBuilder();
                for (UcMHandQos.hand_qos_rule r : qos().getRuleList()) {
                    if (mac.isEmpty() || r.getMacAddr().equalsIgnoreCase(mac)) {
                        i.addRule(r);
                    }
                }
                if (i.getRuleCount() == 0) {
                    i.addRule(UcMHandQos.hand_qos_rule.newBuilder().setEnable(0).setMacAddr(mac).setURate(0).setDRate(0));
                }
                return UcMHandQos.hand_qos_common_ack.newBuilder().setErrCode(0).setInfo(i).build().toByteArray();
            }
            case 0x0b01: {
                UcMHandQos.hand_qos_info.Builder i = qos().toBuilder();
                for (UcMHandQos.hand_qos_set_param p : UcMHandQos.hand_qos_set_info.parseFrom(body).getSetRuleList()) {
                    for (int k = i.getRuleCount() - 1; k >= 0; k--) {
                        if (i.getRule(k).getMacAddr().equalsIgnoreCase(p.getRule().getMacAddr())) {
                            i.removeRule(k);
                        }
                    }
                    if (p.getOpt() == UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_UPDATE) {
                        i.addRule(p.getRule());
                    }
                }
                store.put(0x0b00, i.build());
                return code(cmd, 0);
            }
            case 0x1004:
                edit(0x0100, UcMSystem.proto_sys_basic.getDefaultInstance(), b -> ((UcMSystem.proto_sys_basic.Builder) b)
                        .setInit(UcMSystem.proto_sys_init.newBuilder().setGuideDone(1)));
                return code(cmd, 0);
            case 0x1101:
                try {
                    for (Node.MxpManage m : Node.MxpManageList.parseFrom(Arrays.copyOfRange(body, 8, body.length)).getMxpList()) {
                        editNodes(n -> n.getSerialNum().equals(m.getSerialNum()), n -> n.getRole() == 2 ? n.setRole(0).setStatus(1) : n);
                    }
                } catch (IOException | RuntimeException pluginRequest) {
                    // 0x1101 is also setPluginsCommon (proto_plugin_opt, no timestamp): accepted as is
                }
                return code(cmd, 0);
            case 0x1102:
                for (Node.MxpManage m : ((Node.MxpManageList) mesh(Node.MxpManageList.getDefaultInstance(), body)).getMxpList()) {
                    editNodes(n -> n.getSerialNum().equals(m.getSerialNum()), null);
                }
                return code(cmd, 0);
            case 0x1103: {
                Node.NodeLocation l = (Node.NodeLocation) mesh(Node.NodeLocation.getDefaultInstance(), body);
                editNodes(n -> n.getSerialNum().equals(l.getSerialNum()), n -> n.setLocation(l.getLocation()));
                return code(cmd, 0);
            }
            case 0x1104: {
                Node.NodeLedStatus l = (Node.NodeLedStatus) mesh(Node.NodeLedStatus.getDefaultInstance(), body);
                editNodes(n -> n.getSerialNum().equals(l.getSerialNum()), n -> n.setLed(l.getLev()));
                return code(cmd, 0);
            }
            case 0x1107: {
                String sn = Node.ManualNodeInfo.parseFrom(body).getSerialNum();
                Node.MeshNodeList l = (Node.MeshNodeList) store.get(0x1100);
                if (l.getNodeList().stream().anyMatch(n -> n.getSerialNum().equals(sn))) {
                    return code(cmd, REFUSED);
                }
                store.put(0x1100, l.toBuilder().addNode(Node.MxpInfo.newBuilder().setSerialNum(sn).setRole(0).setStatus(1)).build());
                return code(cmd, 0);
            }
            case 0x1205:
                return reply(0x1202);
            case 0x1302: {
                // a guest network saved on with a validity time starts counting down (left, in seconds)
                Wlan.WlanCfgAll.Builder g = ((Wlan.WlanCfgAll) mesh(Wlan.WlanCfgAll.getDefaultInstance(), body)).toBuilder();
                for (Wlan.WlanCfg.Builder w : g.getWlanBuilderList()) {
                    w.setLeft(g.getEnable() && w.getTimeout() > 0 ? w.getTimeout() : 0);
                }
                store.put(0x1303, merge(store.get(0x1303), g.build()));
                return code(cmd, 0);
            }
            case 0x1800: {
                int sta = loginSta >= 0 ? loginSta : password.isEmpty() ? 0 : 1;
                return join(code(cmd, 0), Device.LoginSta.newBuilder().setSta(sta).build().toByteArray());
            }
            case 0x1801:
                return code(cmd, password.equals(Device.LoginMsg.parseFrom(body).getQrmsg()) ? 0 : REFUSED);
            default:
                break;
        }
        Integer target = SET_OF.get(cmd);
        if (target != null) {
            Message m = cmd >= 0x1000 ? mesh(typeOf(target), body) : typeOf(target).getParserForType().parseFrom(body);
            store.put(target, merge(store.get(target), m));
            return code(cmd, 0);
        }
        if (ACK_FIELD.containsKey(cmd) || MESH_TYPE.containsKey(cmd)) {
            return reply(cmd);
        }
        return ACK_ONLY.contains(cmd) ? code(cmd, 0) : null;
    }

    /** Reply carrying the message stored under cmd (none stored: just the success code). */
    private byte[] reply(int cmd) {
        Message m = store.get(cmd);
        if (cmd >= 0x1000) {
            return m == null ? code(cmd, 0) : join(code(cmd, 0), m.toByteArray());
        }
        Message.Builder b = ack(cmd);
        b.setField(b.getDescriptorForType().findFieldByName("err_code"), 0);
        if (m != null) {
            b.setField(b.getDescriptorForType().findFieldByName(ACK_FIELD.get(cmd)), m);
        }
        return b.build().toByteArray();
    }

    /** Status-only reply: the ack with err_code (below 0x1000) or the 4-byte big-endian resp_code. */
    private static byte[] code(int cmd, int code) {
        if (cmd >= 0x1000) {
            return new byte[]{(byte) (code >> 24), (byte) (code >> 16), (byte) (code >> 8), (byte) code};
        }
        Message.Builder b = ack(cmd);
        b.setField(b.getDescriptorForType().findFieldByName("err_code"), code);
        return b.build().toByteArray();
    }

    /** The offered firmware's notes, one description per language in the order the app reads them: zh, en, tw, uk, ru, de. */
    private static List<UcMOlUpgrade.description_info> releaseNotes() {
        List<UcMOlUpgrade.description_info> notes = new ArrayList<>();
        for (String lang : new String[]{"zh", "en", "tw", "uk", "ru", "de"}) {
            notes.add(UcMOlUpgrade.description_info.newBuilder().addDescription("Stability fixes (" + lang + ")").build());
        }
        return notes;
    }

    /** An empty 213 body never reaches the app's listener: an unknown field (15, varint 0) keeps it non-empty. */
    private static byte[] nonEmpty(byte[] b) {
        return b.length > 0 ? b : new byte[]{0x78, 0};
    }

    private static byte[] join(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Mesh set bodies: an 8-byte timestamp comes first when the message has a timestamp field (always for 0x170a/0x170b). */
    private static Message mesh(Message type, byte[] body) throws IOException {
        boolean stamped = type.getDescriptorForType().findFieldByName("timestamp") != null
                || type instanceof Advance.DeviceAssistant;
        return type.getParserForType().parseFrom(stamped ? Arrays.copyOfRange(body, 8, body.length) : body);
    }

    /**
     * Applies a saved message over the stored one: lists of entries are taken as sent (each entry merged over the old
     * entry at its index), other fields replace the old ones only when present, sub-messages merge the same way.
     */
    static Message merge(Message old, Message upd) {
        if (old == null || old.getDescriptorForType() != upd.getDescriptorForType()) {
            return upd;
        }
        Message.Builder b = old.toBuilder();
        for (FieldDescriptor f : upd.getDescriptorForType().getFields()) {
            boolean message = f.getJavaType() == FieldDescriptor.JavaType.MESSAGE;
            if (f.isRepeated() && message) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < upd.getRepeatedFieldCount(f); i++) {
                    Message n = (Message) upd.getRepeatedField(f, i);
                    list.add(i < old.getRepeatedFieldCount(f) ? merge((Message) old.getRepeatedField(f, i), n) : n);
                }
                b.setField(f, list);
            } else if (f.isRepeated() ? upd.getRepeatedFieldCount(f) > 0 : upd.hasField(f)) {
                b.setField(f, message && old.hasField(f) ? merge((Message) old.getField(f), (Message) upd.getField(f))
                        : upd.getField(f));
            }
        }
        return b.build();
    }

    private void edit(int cmd, Message type, UnaryOperator<Message.Builder> f) {
        Message m = store.get(cmd);
        store.put(cmd, f.apply((m == null ? type : m).toBuilder()).build());
    }

    // ---- devices, black list, mesh nodes

    private UcMOlHost.ol_host_info hosts() {
        Message m = store.get(0x0a00);
        return m == null ? UcMOlHost.ol_host_info.getDefaultInstance() : (UcMOlHost.ol_host_info) m;
    }

    private void editHost(String mac, UnaryOperator<UcMOlHost.ol_host.Builder> f) {
        UcMOlHost.ol_host_info.Builder b = hosts().toBuilder();
        for (UcMOlHost.ol_host.Builder h : b.getHostBuilderList()) {
            if (h.getMac().equalsIgnoreCase(mac)) {
                f.apply(h);
            }
        }
        store.put(0x0a00, b.build());
    }

    private UcMParentControl.parent_control_info rules() {
        Message m = store.get(0x0c00);
        return m == null ? UcMParentControl.parent_control_info.getDefaultInstance() : (UcMParentControl.parent_control_info) m;
    }

    private UcMHandQos.hand_qos_info qos() {
        Message m = store.get(0x0b00);
        return m == null ? UcMHandQos.hand_qos_info.getDefaultInstance() : (UcMHandQos.hand_qos_info) m;
    }

    private UcMRubNet.access_users users(int cmd) {
        Message m = store.get(cmd);
        return m == null ? UcMRubNet.access_users.getDefaultInstance() : (UcMRubNet.access_users) m;
    }

    /** 0x0900: black list (read by 0x0905, host mac_blocked) and trust list (read by 0x0909, host trust). */
    private void accessUser(UcMRubNet.access_user a) {
        boolean black = a.getOp() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST
                || a.getOp() == UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_BLACKLIST;
        boolean add = a.getOp() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST
                || a.getOp() == UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_TRUSTLIST;
        int cmd = black ? 0x0905 : 0x0909;
        UcMRubNet.access_users.Builder b = UcMRubNet.access_users.newBuilder();
        for (UcMRubNet.black_mac_info m : users(cmd).getBlackMacList()) {
            if (!m.getMac().equalsIgnoreCase(a.getMac())) {
                b.addBlackMac(m);
            }
        }
        if (add) {
            String name = "";
            for (UcMOlHost.ol_host h : hosts().getHostList()) {
                if (h.getMac().equalsIgnoreCase(a.getMac())) {
                    name = h.getHostAlias().isEmpty() ? h.getHostName() : h.getHostAlias();
                }
            }
            b.addBlackMac(UcMRubNet.black_mac_info.newBuilder().setMac(a.getMac()).setDevName(name));
        }
        store.put(cmd, b.build());
        editHost(a.getMac(), h -> black ? h.setMacBlocked(add ? 1 : 0) : h.setTrust(add ? 1 : 0));
    }

    /** Edits the mesh nodes (0x1100) that match; a null edit removes them. */
    private void editNodes(Predicate<Node.MxpInfo> match, UnaryOperator<Node.MxpInfo.Builder> f) {
        Message m = store.get(0x1100);
        Node.MeshNodeList.Builder b = Node.MeshNodeList.newBuilder();
        for (Node.MxpInfo n : m == null ? Collections.<Node.MxpInfo>emptyList() : ((Node.MeshNodeList) m).getNodeList()) {
            if (!match.test(n)) {
                b.addNode(n);
            } else if (f != null) {
                b.addNode(f.apply(n.toBuilder()));
            }
        }
        store.put(0x1100, b.build());
    }

    // ---- UDP discovery

    private UcMSystem.proto_sys_basic basic() {
        Message m = store.get(0x0100);
        return m == null ? UcMSystem.proto_sys_basic.getDefaultInstance() : (UcMSystem.proto_sys_basic) m;
    }

    /** The datagram the app's NetworkObserver reads: 12-byte header, then TLVs MODEL, LANIP, SSID, MESHID, SN. */
    byte[] announcement() {
        UcMSystem.proto_sys_basic b = basic();
        String ssid = "";
        Message w = store.get(0x1301);
        if (w instanceof Wlan.WlanCfgAll && ((Wlan.WlanCfgAll) w).getWlanCount() > 0) {
            ssid = ((Wlan.WlanCfgAll) w).getWlan(0).getSsid();
        } else if (store.get(0x0501) instanceof UcMWifi.proto_wifi_basic
                && ((UcMWifi.proto_wifi_basic) store.get(0x0501)).getWifiDetailCount() > 0) {
            ssid = ((UcMWifi.proto_wifi_basic) store.get(0x0501)).getWifiDetail(0).getSsid();
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new MeshUdpHeader().toByteArray(), 0, MeshUdpHeader.HEADER_LENGTH);
        tlv(o, TlvMeshUdp.TlvType.TYPE_MODEL, b.getProduct().getModel().getBytes(StandardCharsets.UTF_8));
        // read big-endian, then formatted little-endian by the app: 127.0.0.1 travels as 01 00 00 7f
        tlv(o, TlvMeshUdp.TlvType.TYPE_LANIP, new byte[]{1, 0, 0, 127});
        tlv(o, TlvMeshUdp.TlvType.TYPE_DEVSSID, ssid.getBytes(StandardCharsets.UTF_8));
        if (!b.getMeshId().isEmpty()) {
            tlv(o, TlvMeshUdp.TlvType.TYPE_MESHID, b.getMeshId().getBytes(StandardCharsets.UTF_8));
        }
        tlv(o, TlvMeshUdp.TlvType.TYPE_SN, b.getSn().getBytes(StandardCharsets.UTF_8));
        return o.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream o, TlvMeshUdp.TlvType t, byte[] v) {
        byte[] b = new TlvMeshUdp(t, v).toTlvByteArray();
        o.write(b, 0, b.length);
    }

    private void announce() {
        try {
            byte[] a = announcement();
            udp.send(new DatagramPacket(a, a.length, InetAddress.getByName(HOST), UDP_APP_PORT));
        } catch (IOException ignored) {
        }
    }

    /** Answers every probe arriving on 127.0.0.1:11112. */
    private void probeLoop() {
        byte[] buf = new byte[64];
        while (running) {
            try {
                udp.receive(new DatagramPacket(buf, buf.length));
                announce();
            } catch (IOException e) {
                return;
            }
        }
    }
}
