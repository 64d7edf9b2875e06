package com.melnolor.MelnolorRouter.network.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers shared by the network layer and the screens (com.melnolor.MelnolorRouter.util.Utils
 * extends this class).
 */
public class Utils {

    /**
     * Command number as four lowercase hex digits, the form NetParser's method names use
     * (0x050a gives "050a").
     */
    public static String formatHex(short cmd) {
        // The mask gives the unsigned 16-bit value, so 0x8001 prints as "8001".
        return String.format("%04x", cmd & 0xffff);
    }

    public static void dumpHeaderInfo(byte[] header) {
        LogUtil.v("header", BytesUtils.bytesToHexString(header));
    }

    /**
     * Length rounded up to whole AES blocks (16 bytes).
     */
    public static int alignTheLengthByEncrypt(int length) {
        // For example, 17 bytes align to 32 and 16 bytes stay 16.
        return BytesUtils.calculateAlignLength(length, 16);
    }

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits.
     */
    public static String convertToMd5String(String text) {
        // A null text throws NullPointerException; only a missing MD5 provider yields "".
        try {
            return BytesUtils.bytesToHexString(
                    MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The cloud account's password as stored and sent (passwd_hex of the account auth): the MD5
     * hex of the account name followed by the password.
     */
    public static String encryptAccountPassword(String account, String password) {
        // The account comes first; swapping the order changes the hash of every account.
        return convertToMd5String(account + password);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 5 px, not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Language and country of the phone, e.g. "zh-CN".
     */
    public static String getLanguageAndLocation() {
        Locale locale = Locale.getDefault();
        // The country can be empty, which gives for example "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * Offset of the phone's time zone, e.g. "UTC+08:00".
     */
    public static String getUTCtimeZone() {
        // The offset is taken at the current instant, so daylight saving is included; -210 minutes
        // gives "UTC-03:30". Locale.US keeps the digits ASCII.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "UTC%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /**
     * Push channel the app registers with: Huawei push on Huawei phones, Mi push elsewhere.
     */
    public static String getPushOS() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) ? "huawei" : "xiaomi";
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /**
     * True when a cloud account name is saved (cleared on logout).
     */
    public static boolean isLoginCloudAccount() {
        // Any non-empty saved account counts; no password is checked.
        return !TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(
                CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount));
    }

    /**
     * Whether the router supports cmd, written as module * 100 + sub-command (1501 is 0x0f01,
     * 388 is 0x0358). Each supt_mod_flag entry holds {module, first sub-command, last
     * sub-command}.
     */
    public static boolean IsModleCmdAlive(Protocal0100Parser.mode[] modes, int cmd) {
        // No module list means no command is supported.
        if (modes == null) {
            return false;
        }
        // 1501 splits into module 15 and sub-command 1; both ends of the range are inclusive.
        int module = cmd / 100;
        int sub = cmd % 100;
        for (Protocal0100Parser.mode m : modes) {
            // Null entries are skipped; every other entry needs at least three cmd values.
            if (m != null && m.cmd[0] == module && sub >= m.cmd[1] && sub <= m.cmd[2]) {
                return true;
            }
        }
        return false;
    }

    /**
     * IsModleCmdAlive against the current router's basic info.
     */
    public static boolean IsModleCmdAlive(int cmd) {
        // Needs the current router's basic info to be set first (TenApplication.setBasicInfo).
        return IsModleCmdAlive(NetWorkUtils.getInstence().getBaseInfo().modes, cmd);
    }

    public static boolean isWifiConnect(Context context) {
        return isActiveType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isUseMobileData(Context context) {
        return isActiveType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isActiveType(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network counts: while Wi-Fi is active, isUseMobileData is false. No
        // ConnectivityManager or no active network gives false.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
