package com.melnolor.MelnolorRouter.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnolor.MelnolorRouter.BuildConfig;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;

import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen helpers; the ones the network layer shares are inherited from network.net.Utils.
 */
public class Utils extends com.melnolor.MelnolorRouter.network.net.Utils {

    /**
     * Smallest unit first; formatSize indexes it by how many times it divided by 1024.
     */
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Trims the text to max UTF-8 bytes after each change. */
    public static class EditChangedListener implements TextWatcher {

        private final int max;

        public EditChangedListener(int max) {
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts UTF-8 bytes, not chars. s.delete runs afterTextChanged again, which then
            // finds the text short enough and stops.
            int end = editTextFilter(max, s.toString());
            if (end < s.length()) {
                s.delete(end, s.length());
            }
        }
    }

    /**
     * The application context, so these helpers need no caller context.
     */
    private static Context app() {
        return TenApplication.getApplication();
    }

    // ---- cloud router list cache (per app, cleared on logout)

    public static void saveRouterCache(List<RouterData> routers) {
        // Stored as JSON; an empty list is written as "[]", which is not the same as clearing.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache,
                new Gson().toJson(routers));
    }

    /** @return the cached routers, an empty list when there are none */
    public static List<RouterData> getRouterCache() {
        String json = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache);
        List<RouterData> routers = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Corrupt JSON is logged and read as an empty cache; a stored "null" also ends as
                // an empty list.
                routers = new Gson().fromJson(json, new TypeToken<ArrayList<RouterData>>() {
                }.getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Never returns null.
        return routers == null ? new ArrayList<RouterData>() : routers;
    }

    public static void clearRouterCache() {
        // getRouterCache reads this empty string as no routers.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudRoutersCache, "");
    }

    // ---- firmware description grid (rows per language: zh, en, tw, uk, ru, de)

    private static String[] descriptionRow(String[][] description) {
        if (description == null || description.length == 0) {
            return new String[0];
        }
        // Any language not listed below, e.g. "fr", takes row 1.
        int row;
        switch (getLanguageForPlugin()) {
            case "zh":
                row = 0;
                break;
            case "tw":
                row = 2;
                break;
            case "uk":
                row = 3;
                break;
            case "ru":
                row = 4;
                break;
            case "de":
                row = 5;
                break;
            default:
                row = 1;
        }
        // A grid with too few rows falls back to row 1, or to row 0 when it has only one row; e.g.
        // "de" on a 3-row grid uses row 1.
        if (row >= description.length) {
            row = description.length > 1 ? 1 : 0;
        }
        // A null row gives no lines instead of failing.
        return description[row] == null ? new String[0] : description[row];
    }

    /** The description lines in the phone's language. */
    public static ArrayList<String> converStringArrToList(String[][] description) {
        ArrayList<String> list = new ArrayList<>();
        for (String line : descriptionRow(description)) {
            // Null lines are skipped, so the list can be shorter than the row.
            if (line != null) {
                list.add(line);
            }
        }
        return list;
    }

    /** The description lines in the phone's language, joined with separator. */
    public static String convertStringArrayToString(String[][] description, char separator) {
        // An empty list gives "".
        return TextUtils.join(String.valueOf(separator), converStringArrToList(description));
    }

    // ---- text input

    /** @return how many leading chars of s fit in max UTF-8 bytes */
    public static int editTextFilter(int max, String s) {
        int bytes = 0;
        for (int i = 0; i < s.length(); i++) {
            // A surrogate pair counts as one character of 4 UTF-8 bytes, so an emoji is never cut
            // in half.
            int n = Character.isHighSurrogate(s.charAt(i)) && i + 1 < s.length() ? 2 : 1;
            bytes += s.substring(i, i + n).getBytes(StandardCharsets.UTF_8).length;
            if (bytes > max) {
                // Returns the start of the character that overflows: with max 4, "ab中" gives 2,
                // since 中 takes 3 bytes.
                return i;
            }
            // Steps past the low surrogate already counted.
            i += n - 1;
        }
        return s.length();
    }

    /** InputFilter body: keeps as much of the typed text as fits in max UTF-8 bytes with dest. */
    public static CharSequence editTextFilter(int max, CharSequence source, int start, int end, Spanned dest) {
        int room = max - dest.toString().getBytes(StandardCharsets.UTF_8).length;
        if (room <= 0) {
            // dest is already full, so the whole insertion is rejected.
            return "";
        }
        String typed = source.subSequence(start, end).toString();
        int keep = editTextFilter(room, typed);
        // InputFilter rule: null keeps the source unchanged, "" drops it, and any other text
        // replaces it.
        return keep == typed.length() ? null : typed.substring(0, keep);
    }

    public static boolean isChinese(String s) {
        return CustomToast.isChinese(s);
    }

    public static void hideSofe(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With no focused view, the decor view's token is used, so the keyboard is still
            // hidden.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleInputMehtod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows the keyboard when hidden and hides it when shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // ---- sizes, numbers, time

    private static DecimalFormat decimal(String pattern) {
        // US symbols keep a dot as the decimal point in any phone locale: "1.50", never "1,50".
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** e.g. 0 gives "0.00KB", 1536 gives "1.50KB" */
    public static String FormatFileSize(Long size) {
        // null counts as 0; 1048576 bytes is 1024 KB, so it shows "1.00MB".
        double kb = size == null ? 0 : size / 1024.0;
        if (kb < 1024) {
            return decimal("0.00").format(kb) + "KB";
        } else if (kb < 1024 * 1024) {
            return decimal("0.00").format(kb / 1024) + "MB";
        }
        return decimal("0.00").format(kb / 1024 / 1024) + "GB";
    }

    /** Bytes in the largest unit below 1024, e.g. 1536 gives "1.5KB". */
    public static String formatSize(double size) {
        int unit = 0;
        // Stops at TB, so 2^50 bytes shows "1024TB".
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return decimal("0.#").format(size) + SIZE_UNITS[unit];
    }

    public static float getValidFloat(float value) {
        // Rounds the float's exact binary value: 1.005f is stored as 1.00499999..., so it gives
        // 1.0.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float getValidFloatOneDecimal(float value) {
        // e.g. 2.25f is exact in binary and gives 2.3.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** Seconds since 1970 as local "HH:mm" (same form for start and end). */
    public static String getAppTimeFormat(int time, boolean isStart) {
        // Formatted in the phone's time zone: 3600 gives "09:00" at GMT+08:00.
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time * 1000L));
    }

    /** Phone's time zone as the router takes it, e.g. "GMT+08:00". */
    public static String getCurrentTimeZone() {
        // Uses the offset now, daylight saving included; -210 minutes gives "GMT-03:30".
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /** Offset from UTC in hours, e.g. "8" or "5.5". */
    public static String getOffsetTime() {
        // Includes daylight saving too; -12600000 ms gives "-3.5".
        return decimal("0.##").format(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
    }

    /** Country of the phone's locale, e.g. "CN". */
    public static String getLocation() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Language code the app's documents use: "zh", "tw" (traditional Chinese), "br" (Portuguese),
     * "id" (Indonesian), else the locale's language, e.g. "en".
     */
    public static String getLanguageForPlugin() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            // Hong Kong and Macau also write traditional Chinese, so they map to "tw".
            return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "tw" : "zh";
        } else if ("pt".equals(language)) {
            return "br";
        } else if ("in".equals(language)) {
            // Java reports Indonesian under the legacy code "in".
            return "id";
        }
        // An empty language, as in the root locale, falls back to "en".
        return TextUtils.isEmpty(language) ? "en" : language;
    }

    public static String getPackageVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static boolean isApkDebugable(Context context) {
        // Reads the installed app's manifest flag, not BuildConfig.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** "" when the name has no extension. */
    public static String getExtFromFileName(String fileName) {
        // Uses the last dot: "a.tar.gz" gives "gz"; a trailing dot and null both give "".
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public static boolean isHasSD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int px2dip(Context context, int px) {
        // Rounds to nearest: 3 px at density 2.0 gives 2 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- phone and network

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Must be connected, not merely connecting; no ConnectivityManager counts as offline.
        return info != null && info.isConnected();
    }

    /** The phone's Wi-Fi MAC (wlan0), lower case "aa:bb:..", "" when unknown. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is read; other interfaces and ones without a hardware address are
                // skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : nif.getHardwareAddress()) {
                    sb.append(String.format("%02x:", b & 0xff));
                }
                // Drops the trailing colon left by the loop.
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            }
        } catch (Exception e) {
            // Any failure, including a null interface list, lands here and gives "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getMAc() {
        return getMacAddr();
    }

    /** The phone's MAC on the connected Wi-Fi. */
    public static String getConnectedWifiMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // Android returns 02:00:00:00:00:00 when apps may not read the MAC; that value and an
        // empty one fall back to wlan0.
        return TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac) ? getMacAddr() : mac.toLowerCase();
    }

    /** The phone's Wi-Fi IP, e.g. "192.168.5.20". */
    public static String getWlanCurrentIp() {
        WifiManager wm = (WifiManager) app().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? "" : Formatter.formatIpAddress(info.getIpAddress());
    }

    /** Points the local router connection at the Wi-Fi gateway again. */
    public static void resetLocalIP() {
        SocketManagerLocal.getInstance().resetSocket(WifiClient.getGayway(NetWorkUtils.getInstence().getMain()));
    }

    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public static void toSystemSettingPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    // ---- routers

    public static boolean isMeshDevices(Protocal0100Parser basicInfo) {
        // A null basic info is never mesh and is not passed on.
        return basicInfo != null && NetWorkUtils.getInstence().isMeshDevices(basicInfo);
    }

    /** Whether the current router has the module of cmd (module * 100 + sub-command) at all. */
    public static boolean IsUsbModleCmdAlive(int cmd) {
        // getBaseInfo() must not return null here; only a null modes array is handled.
        Protocal0100Parser.mode[] modes = NetWorkUtils.getInstence().getBaseInfo().modes;
        if (modes != null) {
            for (Protocal0100Parser.mode m : modes) {
                // Matches the module only: cmd 1002 checks module 10, so any sub-command of a
                // present module counts.
                if (m != null && m.cmd[0] == cmd / 100) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The product keys that have node icons ("ic_node_<state>_" + key), as TopologicalView names them. */
    private static final List<String> PRODUCT_KEYS = Arrays.asList("nova", "mw5v10", "mw3v10", "mw5v20", "mw5sv20");

    /**
     * Product key for icons: the model in lower case without spaces or punctuation ("MW5 V1.0" gives
     * "mw5v10"); mesh nodes without a product are "nova", and a model with no icons is "unknown".
     */
    public static String getProductType(String product, String sn) {
        if (TextUtils.isEmpty(product)) {
            return "nova";
        }
        // Lower-cases first, then keeps only a-z and 0-9, so "MW5S V2.0" gives "mw5sv20".
        String key = product.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
        return PRODUCT_KEYS.contains(key) ? key : "unknown";
    }

    /** True while the router sn has just been through the setup guide (prefs SettingGuide/sn). */
    public static boolean isShowSettingGuideErr(String sn) {
        // Exact, case-sensitive match; an empty sn is never treated as guided.
        return !TextUtils.isEmpty(sn) && sn.equals(SharedPreferencesUtils.getSharedPrefrences("SettingGuide", "sn"));
    }

    // ---- device logos: key = maker name ("device_logo_<key>", "device_bg_<key>" mipmaps)

    public static String getDeviceLogoKey(OlHostDev dev) {
        return dev.getDeviceFactoryName();
    }

    /** Maker key of a MAC; no maker list is kept, so "unknown". */
    public static String getDevTypeNmae(String mac) {
        return "unknown";
    }

    /** Logo (no-shadow variant) for the MAC's maker, 0 when there is none. */
    public static int getDeviceLogId(String mac) {
        return mipmap("device_logo_" + getDevTypeNmae(mac) + "_no_shadow");
    }

    public static int getDeviceBg(String mac) {
        return deviceBg(getDevTypeNmae(mac));
    }

    public static int getDeviceBg(OlHostDev dev) {
        return deviceBg(getDeviceLogoKey(dev));
    }

    private static int deviceBg(String key) {
        int id = mipmap("device_bg_" + key);
        // Looked up by name at run time; a key such as "xyz" without its own device_bg_xyz gets
        // device_bg_other.
        return id == 0 ? R.mipmap.device_bg_other : id;
    }

    private static int mipmap(String name) {
        return app().getResources().getIdentifier(name, "mipmap", app().getPackageName());
    }

    /** A maker name as the short label beside the generic logo: at most 6 chars, "" if unknown. */
    public static String getSixFormatName(String name) {
        if (TextUtils.isEmpty(name) || "unknown".equals(name)) {
            return "";
        }
        // Cuts by UTF-16 units: an 8-char name keeps its first 6.
        return name.length() > 6 ? name.substring(0, 6) : name;
    }

    // ---- input checks; each shows a toast on the first problem

    private static boolean fail(int messageId) {
        // Always false, so a check can end with return fail(...).
        CustomToast.ShowCustomToast(messageId);
        return false;
    }

    private static boolean checkWan(String ip, String mask, boolean maskOk, String gateway, String dns1, String dns2) {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        if (!DetectedDataValidation.VerifyIP(ip)) {
            return fail(R.string.ip_invalid);
        } else if (!maskOk || !DetectedDataValidation.VerifyIP(gateway)) {
            return fail(R.string.mesh_trouble_static_recommoned);
        } else if (!DetectedDataValidation.VerifyIpVoildMask(ip, mask)) {
            // Returns false without a toast of its own here.
            return false;
        }
        // Runs only after ip, mask and gateway have each passed on their own.
        DetectedDataValidation.IpError lan = DetectedDataValidation.VerifyIPInLan(gateway, ip, mask);
        if (lan == DetectedDataValidation.IpError.NETWORK_ADDRESS) {
            return fail(R.string.ip_error_not_network_address);
        } else if (lan == DetectedDataValidation.IpError.BROADCAST_ADDRESS) {
            return fail(R.string.ip_error_not_broadcast_address);
        } else if (lan == DetectedDataValidation.IpError.IP_GATEWAY_NOT_MATCH || ip.equals(gateway)) {
            // the gateway must be another address of the same subnet
            return fail(R.string.mesh_trouble_static_recommoned);
        } else if (!DetectedDataValidation.VerifyIP(dns1)) {
            // dns1 is required; dns2 below is optional, and both of its checks are skipped when it
            // is empty.
            return fail(R.string.dns1_invalid);
        } else if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.VerifyIP(dns2)) {
            return fail(R.string.dns2_invalid);
        } else if (!TextUtils.isEmpty(dns2) && dns2.equals(dns1)) {
            return fail(R.string.dns_not_same);
        }
        return true;
    }

    /** Static WAN settings of a classic router. */
    public static boolean verifyWanIP(Context context, String ip, String mask, String gateway, String dns1, String dns2) {
        // This and msVerifyWanIP differ only in the mask rule passed as maskOk.
        return checkWan(ip, mask, DetectedDataValidation.VerifyMask(mask), gateway, dns1, dns2);
    }

    /** Static WAN settings of a mesh router (its mask rule). */
    public static boolean msVerifyWanIP(Context context, String ip, String mask, String gateway, String dns1, String dns2) {
        return checkWan(ip, mask, DetectedDataValidation.msVerifyMask(mask), gateway, dns1, dns2);
    }

    public static boolean verifyPppoe(Context context, String user, String password) {
        // Both fields share one rule and one message, so the toast does not say which one failed.
        if (!DetectedDataValidation.VerifyPPPOE(user) || !DetectedDataValidation.VerifyPPPOE(password)) {
            return fail(R.string.mesh_trouble_pppoe_pwd_recommoned);
        }
        return true;
    }

    /** A Wi-Fi name of at most maxLength bytes and an empty or 8 to 63 char password. */
    public static boolean verifyWifi(Context context, String ssid, int maxLength, String password) {
        if (!DetectedDataValidation.VerifySSID(ssid, maxLength)) {
            // Puts maxLength into the message, unlike the fixed texts of fail().
            CustomToast.ShowCustomToast(context.getString(R.string.ssid_invalid_add_num, maxLength));
            return false;
        } else if (!DetectedDataValidation.VerifySSIDPwd(password)) {
            return fail(R.string.ssid_pwd_invalid);
        }
        return true;
    }

    /** The guest Wi-Fi names must differ from the main ones. */
    public static boolean verifyWifiSSIDAndGuestSSID(Context context, String ssid24g, String guestSsid24g,
                                                     String ssid5g, String guestSsid5g) {
        List<String> main = Arrays.asList(ssid24g, ssid5g);
        // Case-sensitive equals; a guest name matching either band's main name fails, even the
        // other band's. If a main name is null, a null guest name matches too.
        if (main.contains(guestSsid24g) || main.contains(guestSsid5g)) {
            return fail(R.string.ssid_is_the_same);
        }
        return true;
    }

    /**
     * Setup guide: Wi-Fi name (at most maxLength bytes), Wi-Fi password, and the login password
     * unless it is the Wi-Fi password (same).
     */
    public static boolean verifySettingGuidePassword(String ssid, int maxLength, String wifiPassword,
                                                     String managePassword, boolean same) {
        // Stops at the first failure; when same is true, managePassword is never checked.
        if (!DetectedDataValidation.VerifySSID(ssid, maxLength)) {
            CustomToast.ShowCustomToast(app().getString(R.string.ssid_invalid_add_num, maxLength));
            return false;
        } else if (!DetectedDataValidation.VerifySettingGuideWiFiPassword(wifiPassword)) {
            return fail(R.string.ssid_pwd_invalid);
        } else if (!same && !DetectedDataValidation.VerifyPassword(managePassword)) {
            return fail(R.string.modify_router_pwd_tip_password_invalid);
        }
        return true;
    }
}
