package com.melnolor.MelnolorRouter.network.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnolor.MelnolorRouter.network.net.data.RouterData;

/**
 * String values in the app's private preference files: file name and key as the callers pass them.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences get(String dir) {
        return NetWorkUtils.getInstence().getMain().getSharedPreferences(dir, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, "" when there is none
     */
    public static String getSharedPrefrences(String dir, String key) {
        // A missing key and a stored empty string both read as "".
        return get(dir).getString(key, "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background; a null value removes
     * the key.
     */
    public static void saveSharedPrefrences(String dir, String key, String value) {
        get(dir).edit().putString(key, value).apply();
    }

    /**
     * Stores the value's text (null removes the key).
     */
    public static void saveSharedPrefrences(String dir, String key, Object value) {
        // A non-null value is stored as its text (5 as "5") and reads back as a String.
        saveSharedPrefrences(dir, key, value == null ? null : String.valueOf(value));
    }

    /**
     * Remembers the router last chosen: its sn, mesh id and ssid.
     */
    public static void saveLastRouter(RouterData router) {
        get(CommonKeyValue.ManageSnDir).edit()
                .putString(CommonKeyValue.lastManageSnkey, router.getSn())
                .putString(CommonKeyValue.lastManageMeshIdkey, router.getMesh())
                .putString(CommonKeyValue.lastManageSsid, router.getSsid())
                .apply();
    }
}
