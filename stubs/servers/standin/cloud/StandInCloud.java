// Stand-in for the vendor cloud: assign server (11821), devices server relaying to the router, HTTP documents and feedback.
package standin.cloud;

import com.melnolor.MelnolorRouter.network.net.Constants;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.router.StandInRouter;

public class StandInCloud {
    public static final String HOST = "127.0.0.1";
    public static final int ASSIGN_PORT = Constants.cloud_port;
    /** Handed out as the devices server address (router list IP/PORT, 233); not 9000. */
    public static final int DEVICES_PORT = 11822;
    /** Where the devices server relays 213 router commands. */
    public static final int ROUTER_PORT = StandInRouter.PORT;
    public static final int[] HTTP_PORTS = {80, 1024};
    public static final File DATA_DIR = new File("stubs/data/cloud");

    /** A router bound to an account. */
    public static class Router {
        public final String sn, product, mesh;
        public final long bindTime = System.currentTimeMillis() / 1000;
        public volatile boolean online = true;

        Router(String sn, String product, String mesh) {
            this.sn = sn;
            this.product = product;
            this.mesh = mesh;
        }
    }

    static class Account {
        final String name;
        volatile String passwordHex;
        volatile int notifications = 1, dontDisturb = 0;
        final Map<String, Router> routers = new LinkedHashMap<>();

        Account(String name, String passwordHex) {
            this.name = name;
            this.passwordHex = passwordHex;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** mesh id -> accounts it is shared with */
    private final Map<String, Set<String>> shares = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    private final List<ServerSocket> tcp = new ArrayList<>();
    private final List<HttpServer> http = new ArrayList<>();
    final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The cloud started last and not stopped: the router stand-in reports its bound account to it. */
    private static volatile StandInCloud running;

    public static StandInCloud start() {
        StandInCloud cloud = new StandInCloud();
        try {
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            cloud.listen(new ServerSocket(ASSIGN_PORT, 50, lo), false);
            cloud.listen(new ServerSocket(DEVICES_PORT, 50, lo), true);
            for (int port : HTTP_PORTS) {
                cloud.http.add(CloudHttp.start(cloud, new InetSocketAddress(lo, port)));
            }
        } catch (IOException e) {
            cloud.stop();
            throw new UncheckedIOException(e);
        }
        running = cloud;
        return cloud;
    }

    public void stop() {
        if (running == this) {
            running = null;
        }
        for (ServerSocket s : tcp) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (HttpServer s : http) {
            s.stop(0);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in cloud: assign " + HOST + ":" + ASSIGN_PORT + ", devices " + DEVICES_PORT
                + ", http 80/1024");
        Thread.currentThread().join();
    }

    private void listen(final ServerSocket server, final boolean devices) {
        tcp.add(server);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    clients.add(s);
                    Thread c = new Thread(new CloudSession(this, s, devices), "cloud-session");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, devices ? "cloud-devices" : "cloud-assign");
        t.setDaemon(true);
        t.start();
    }

    // ---- accounts and routers (for tests and the sessions) ----

    /** Adds or replaces an account; passwordHex is what the app sends (Utils.encryptAccountPassword, "1" for third-party). */
    public void addAccount(String name, String passwordHex) {
        accounts.put(key(name), new Account(name, passwordHex));
    }

    /** Binds a router to an account (mesh may be null or empty for a classic router). */
    public Router bindRouter(String account, String sn, String product, String mesh) {
        Account a = account(account);
        if (a == null) {
            throw new IllegalArgumentException("no account " + account);
        }
        Router r = new Router(sn, product, mesh == null ? "" : mesh);
        synchronized (a.routers) {
            a.routers.put(sn, r);
        }
        return r;
    }

    /** A router set to an account (0x0314) tells the running cloud, which binds it when the account exists. */
    public static void routerBound(String account, String sn, String product, String mesh) {
        StandInCloud c = running;
        if (c != null && c.account(account) != null) {
            c.bindRouter(account, sn, product, mesh);
        }
    }

    /** Account name -> password hex. */
    public Map<String, String> accounts() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Account a : accounts.values()) {
            m.put(a.name, a.passwordHex);
        }
        return m;
    }

    public List<Router> routers(String account) {
        Account a = account(account);
        if (a == null) {
            return new ArrayList<>();
        }
        synchronized (a.routers) {
            return new ArrayList<>(a.routers.values());
        }
    }

    /** The last verification code sent to an e-mail address or phone number, or null. */
    public String lastCode(String emailOrPhone) {
        return codes.get(key(emailOrPhone));
    }

    /** {Notifications, DontDisturb} of an account, or null. */
    public int[] notifications(String account) {
        Account a = account(account);
        return a == null ? null : new int[]{a.notifications, a.dontDisturb};
    }

    public List<String> sharedAccounts(String mesh) {
        Set<String> s = shares.get(mesh == null ? "" : mesh);
        return s == null ? new ArrayList<>() : new ArrayList<>(s);
    }

    /** Feedback uploads: form fields as String, files (picture0...) as byte[]. */
    public List<Map<String, Object>> feedback() {
        return feedback;
    }

    Account account(String name) {
        return name == null ? null : accounts.get(key(name));
    }

    String newCode(String emailOrPhone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(key(emailOrPhone), code);
        System.out.println("stand-in cloud: verification code for " + emailOrPhone + ": " + code);
        return code;
    }

    byte[] rand() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return b;
    }

    Set<String> shareSet(String mesh) {
        return shares.computeIfAbsent(mesh == null ? "" : mesh, m -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** Mesh ids shared with an account. */
    List<String> sharedMeshes(String account) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : shares.entrySet()) {
            if (e.getValue().contains(account)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /** A router by serial or mesh id, with its owner, among all accounts. */
    Object[] findRouter(String sn, String mesh) {
        for (Account a : accounts.values()) {
            synchronized (a.routers) {
                for (Router r : a.routers.values()) {
                    if ((sn != null && sn.equals(r.sn)) || (mesh != null && !mesh.isEmpty() && mesh.equals(r.mesh))) {
                        return new Object[]{a, r};
                    }
                }
            }
        }
        return null;
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }
}
