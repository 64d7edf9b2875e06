package com.melnolor.MelnolorRouter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.RouterManageActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.view.MyGridView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.host.AppHost;
import standin.router.StandInRouter;

/** Steps that many job tests share: the app started against the stand-in router, as a user gets there. */
public final class Flows {

    public final AppHost host = new AppHost();
    public StandInRouter router;

    private Flows() {
    }

    /** The app started from its launcher with the given router seed on this machine. */
    public static Flows started(String seed, Class<? extends Activity> expectedMain) {
        // Seed names resolve against stubs/data under the test's working directory.
        return started(new File("stubs/data/" + seed), expectedMain);
    }

    /** The app started with this seed file (e.g. a changed copy, see {@link #seedCopy}); null: no router at all. */
    public static Flows started(File seed, Class<? extends Activity> expectedMain) {
        Flows f = new Flows();
        // A null seed starts no router, so router stays null and node() cannot be used.
        f.router = seed == null ? null : StandInRouter.start(seed);
        AppHost.pointWifiAtThisMachine();
        // There is one 120 s budget for the whole start. The launch may take up to 60 s of it, and
        // each settle gets only what is left.
        long end = System.currentTimeMillis() + 120000;
        Activity top = f.host.launch(SplashActivity.class, 60000);
        // on a busy machine the start can go quiet for a while before the router is found
        while (top.getClass() != expectedMain && System.currentTimeMillis() < end) {
            top = f.host.settle(end - System.currentTimeMillis());
        }
        // The router is stopped before the assertion fails, since no @After sees a Flows that was
        // never returned.
        if (top.getClass() != expectedMain) {
            f.stop();
        }
        assertEquals(expectedMain, top.getClass());
        return f;
    }

    /** A copy of stubs/data/seed in dir with each text in pairs (from, to, from, to...) replaced. */
    public static File seedCopy(String seed, File dir, String... pairs) throws IOException {
        // Each pair needs a from and a to, so an odd count fails on the last from. Each from must
        // occur, so a seed that no longer holds it fails loudly instead of going unchanged.
        // replace changes every occurrence, and later pairs see earlier replacements.
        String s = new String(Files.readAllBytes(new File("stubs/data/" + seed).toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) {
            if (!s.contains(pairs[i])) {
                throw new AssertionError(seed + " has no " + pairs[i]);
            }
            s = s.replace(pairs[i], pairs[i + 1]);
        }
        // The copy is written under the seed's own name into dir, overwriting any earlier copy
        // there.
        File f = new File(dir, seed);
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Classic router found and logged in with the seed's admin password: MainActivity on top. */
    public static Flows classicLoggedIn() {
        Flows f = started("router-classic.json", MainActivity.class);
        f.loginClassic("admin123");
        assertEquals(MainActivity.class, f.host.top().getClass());
        return f;
    }

    /** The mesh router's home screen (the seed's empty password logs in by itself). */
    public static Flows meshHome() {
        Flows f = started("router-mesh.json", MeshMainActivity.class);
        // MeshMainActivity is also the no-connection screen: wait for the home with the router's Wi-Fi name
        f.untilShown("StandIn-Mesh", 60000);
        // untilShown gives up after 60 s without failing, so the text is checked here again.
        if (!AppHost.visibleTexts(f.top().getWindow().getDecorView()).contains("StandIn-Mesh")) {
            f.stop();
            throw new AssertionError("mesh home not reached: " + AppHost.visibleTexts(f.top().getWindow().getDecorView()));
        }
        return f;
    }

    /** The mesh router's home, then Me -> Log In: the cloud login screen. */
    public static Flows meshHomeCloudLogin() {
        Flows f = meshHome();
        f.click(R.id.id_menu);
        assertEquals(CloudAccountLoginActivity.class, f.click(R.id.personal_center_btn_cloud_login).getClass());
        return f;
    }

    /** On the cloud login screen: this account and password, Log In, until the personal center shows. */
    public void cloudLogIn(String account, String password) {
        type(R.id.cloud_account_login_et_username, account);
        type(R.id.cloud_account_login_et_password, password);
        click(R.id.cloud_account_login_btn_login);
        // untilOn returns the top screen on timeout without failing; the assertion does the
        // failing.
        assertEquals(PersonalCenterActivity.class, untilOn(PersonalCenterActivity.class, 40000).getClass());
    }

    /** The mesh router's home, logged in to this cloud account from the personal center, and back home. */
    public static Flows meshHomeCloudLoggedIn(String account, String password) {
        Flows f = meshHomeCloudLogin();
        f.cloudLogIn(account, password);
        f.click(R.id.btn_back);
        return f;
    }

    /** A new mesh router (guide not done): the quick-setup guide with DHCP and this Wi-Fi, up to the how-to-add pages. */
    public static Flows meshGuideDone(File dir, String ssid, String password) throws IOException {
        // guide_done 0 makes the app open the quick-setup guide. The seed must hold both
        // from-texts exactly as written, spacing included.
        Flows f = started(seedCopy("router-mesh.json", dir, "\"guide_done\": 1", "\"guide_done\": 0",
                "\"mesh_pwd\": \"\"", "\"mesh_pwd\": \"meshkey1\""), GuideWelcomeActivity.class);
        f.click(R.id.btn_guide_start);
        f.untilOn(GuideDHCPActivity.class, 15000);
        f.click(R.id.m_guide_btn);
        f.untilOn(GuideWiFiActivity.class, 15000);
        f.type(R.id.mesh_guide_wifi_ssid, ssid);
        f.type(R.id.mesh_guide_wifi_pwd, password);
        f.click(R.id.setting_guide_finish_btn);
        assertEquals(AddOtherNovaActivity.class, f.untilOn(AddOtherNovaActivity.class, 45000).getClass());
        return f;
    }

    /** Classic main screen: the USB Storage tab, until the first disk partition's files are listed. */
    public void openUsb() {
        click(R.id.main_radio_btn_usb);
        // Fails after 20 s when no "photos" entry shows.
        until("USB files listed", () -> texts().contains("photos"));
    }

    /** From the classic main screen's "not logged in" card: the login screen, the password, Manage. */
    public Activity loginClassic(String password) {
        click(R.id.id_dialogplus_ok);
        Activity login = host.top();
        assertEquals(RouterManageActivity.class, login.getClass());
        type(R.id.dpe_password, password);
        click(R.id.btn_manager);
        // The screen after Manage is returned unchecked, so the caller must check where a wrong
        // password leaves it.
        return host.top();
    }

    public Activity top() {
        return host.top();
    }

    public <T extends View> T view(int id) {
        // Activity.findViewById looks only in the activity's own window, not in its dialogs;
        // shown() searches those too.
        T v = host.top().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + host.top().getResources().getResourceEntryName(id) + " on "
                    + host.top().getClass().getSimpleName());
        }
        return v;
    }

    /** Taps the view on the top screen and lets the app answer. */
    public Activity click(int id) {
        view(id).performClick();
        // Gives the app up to 8 s to answer.
        return host.settle(8000);
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Mesh home: the Settings tab, then this entry once it shows; gives the screen it opens. */
    public Activity openSetting(int entry) {
        click(R.id.main_radio_setting);
        // An entry may show only some time after the tab opens, so it is awaited before the tap.
        until("entry shown", () -> view(entry).isShown());
        return click(entry);
    }

    /** Classic main screen: the Toolbox tab, then the grid item with this title ("More" first when it is hidden there). */
    public Activity openTool(String title) {
        click(R.id.main_radio_btn_toolbox);
        // The toolbox grid is searched before the More grid. Titles must match exactly, and
        // adapter items are taken to be MyGridPlugin.
        for (int id : new int[]{R.id.id_toolbox_intelligent_application, R.id.id_toolbox_router_setting_more_item}) {
            GridView g = view(id);
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                Object p = g.getAdapter().getItem(i);
                if (p != null && title.equals(((MyGridView.MyGridPlugin) p).title)) {
                    // An item in the collapsed More grid can only be reached after opening it.
                    if (!g.isShown()) {
                        click(R.id.id_tools_box_more_action);
                    }
                    // No row view is passed, and the position doubles as the id.
                    g.performItemClick(null, i, i);
                    return host.settle(8000);
                }
            }
        }
        throw new AssertionError("no tool " + title);
    }

    /** In the list now on the top screen (a list dialog or a list page), taps the row that shows text. */
    public Activity choose(String text) {
        if (!tapRow(host.top().getWindow().getDecorView(), text)) {
            throw new AssertionError("no list row " + text + " on " + host.top().getClass().getSimpleName());
        }
        return host.settle(8000);
    }

    private static boolean tapRow(View v, String text) {
        if (v instanceof ListView && v.isShown()) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getCount(); i++) {
                // A fresh row is built from the adapter for each position, so rows off screen are
                // found too. The first match in depth-first order wins.
                View row = l.getAdapter().getView(i, null, l);
                if (AppHost.visibleTexts(row).contains(text)) {
                    return l.performItemClick(row, i, l.getItemIdAtPosition(i));
                }
            }
        }
        // A hidden list is skipped, but its subtree is still searched, as is any other group.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapRow(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts a person sees on the top screen, its dialogs included. */
    public List<String> texts() {
        return AppHost.visibleTexts(host.top().getWindow().getDecorView());
    }

    /** Taps the row, item or button that shows this text on the top screen and lets the app answer. */
    public Activity clickText(String text) {
        View v = withText(host.top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.top().getClass().getSimpleName() + ": " + texts());
        }
        // Texts inside rows are often not clickable themselves, so the tap goes to the nearest
        // clickable ancestor, or to the root if none is.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return host.settle(8000);
    }

    private static View withText(View v, String text) {
        // An invisible or gone view prunes its whole subtree. The match is on the whole text, case
        // included.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with this id that is on screen (several open dialogs can carry the same ids). */
    public <T extends View> T shown(int id) {
        T v = shown(host.top().getWindow().getDecorView(), id);
        if (v == null) {
            throw new AssertionError("no shown view " + host.top().getResources().getResourceEntryName(id) + " on "
                    + host.top().getClass().getSimpleName() + ": " + texts());
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View v, int id) {
        // Subtrees are pruned the same way as in withText. The first visible view with the id, in
        // child order, wins.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the app until the condition holds (the router answers in its own time), at most 20 s. */
    public void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The wall-clock limit is checked before each turn, so a condition already true
            // returns without running the app.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still not " + what + " on " + host.top().getClass().getSimpleName() + ": " + texts());
            }
            // time passes on the app's clock too: its delayed work (layout frames, timers) runs
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            host.settle(500);
        }
    }

    /** The mesh router's record of the node with this serial number, or null. */
    public Node.MxpInfo node(String sn) {
        // Needs a router, so the flow must not have been started with a null seed. Returns null
        // when no node has exactly this serial number.
        for (Node.MxpInfo n : ((Node.MeshNodeList) router.get(0x1100)).getNodeList()) {
            if (n.getSerialNum().equals(sn)) {
                return n;
            }
        }
        return null;
    }

    /** The list on the top screen as a phone screen lays it out, so that its rows can be read and tapped. */
    public RecyclerView laidOut(int id) {
        RecyclerView list = view(id);
        // An unmeasured RecyclerView has no child rows. An exact 1080 × 1920 px layout, a phone
        // screen's size, makes it create and bind them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Text of the last toast (CustomToast shows it in R.id.message), or null. */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        // The latest toast stays latest until another shows, so waiting for non-null only tells
        // something when no toast showed earlier in the test. The toast's view must hold
        // R.id.message.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    /** Runs the app until the condition holds or ms pass (the machine may be slow); gives the top screen. */
    public Activity until(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        // Unlike until(String, ...), this never fails and does not advance the app's clock for
        // delayed work, so callers assert on the result.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(300);
        }
        return host.top();
    }

    /** Runs the app until this screen is on top (or ms pass). */
    public Activity untilOn(Class<? extends Activity> screen, long ms) {
        return until(() -> host.top().getClass() == screen, ms);
    }

    /** Runs the app until the top screen shows this text (or ms pass). */
    public Activity untilShown(String text, long ms) {
        return until(() -> AppHost.visibleTexts(host.top().getWindow().getDecorView()).contains(text), ms);
    }

    public void stop() {
        // router is null when the flow was started without a seed.
        if (router != null) {
            router.stop();
        }
    }
}
