package com.melnolor.MelnolorRouter.util;

import android.text.TextUtils;

import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

/**
 * Puts the phone's Wi-Fi MAC in Constants.PhoneMac (the device lists mark "this phone" by it),
 * kept in the preferences for when it cannot be read.
 */
public class MacSharedPreferences {

    public MacSharedPreferences() {
        String mac = Utils.getMacAddr();
        // A fresh MAC overwrites the stored one; an empty read falls back to the last value that
        // was stored.
        if (TextUtils.isEmpty(mac)) {
            mac = SharedPreferencesUtils.getSharedPrefrences("mac", "PhoneMac");
        } else {
            SharedPreferencesUtils.saveSharedPrefrences("mac", "PhoneMac", mac);
        }
        Constants.PhoneMac = mac;
    }
}
