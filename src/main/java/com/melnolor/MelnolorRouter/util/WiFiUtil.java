package com.melnolor.MelnolorRouter.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;

import java.util.List;

/**
 * Wi-Fi control for rejoining the router's network after its settings change. The connection
 * info is read when the object is made and again by startScan/search.
 */
public class WiFiUtil {

    public WifiManager mWifiManager;
    /**
     * A snapshot, not the live state: getWifiInfo, getNetworkId and getWiFiGHz report it as of the
     * constructor or the last startScan.
     */
    private WifiInfo mWifiInfo;

    public WiFiUtil(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiInfo = mWifiManager.getConnectionInfo();
    }

    /** Connected to Wi-Fi at all. */
    public static boolean isWifiConnected(Context context) {
        return WifiClient.isWifiConnected(context);
    }

    /** Connected to the Wi-Fi named ssid. */
    public static boolean isWifiConnected(Context context, String ssid) {
        // A null or empty ssid gives false. The name is compared exactly as WifiClient.getSSID
        // returns it.
        return isWifiConnected(context) && !TextUtils.isEmpty(ssid) && ssid.equals(WifiClient.getSSID(context));
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void startScan() {
        mWifiManager.startScan();
        mWifiInfo = mWifiManager.getConnectionInfo();
    }

    public void search() {
        startScan();
    }

    /** The connection info as text, "NULL" when there is none. */
    public String getWifiInfo() {
        return mWifiInfo == null ? "NULL" : mWifiInfo.toString();
    }

    /** Network id of the current connection, 0 when there is none. */
    public int getNetworkId() {
        return mWifiInfo == null ? 0 : mWifiInfo.getNetworkId();
    }

    /** 0 on 2.4 GHz, 1 on 5 GHz, -1 when unknown. */
    public int getWiFiGHz() {
        int frequency = mWifiInfo == null ? 0 : mWifiInfo.getFrequency();
        // Both bounds are exclusive. For example, 5180 MHz gives 1 and 2437 MHz gives 0. With no
        // connection info the frequency is 0, which gives -1.
        if (frequency > 4900 && frequency < 5900) {
            return 1;
        }
        return frequency > 2400 && frequency < 2500 ? 0 : -1;
    }

    public void addNetWork(WifiConfiguration config) {
        int netId = mWifiManager.addNetwork(config);
        // With true, enableNetwork also disables the other saved networks, so the device tries
        // only this one.
        mWifiManager.enableNetwork(netId, true);
    }

    public void connectConfiguration(int netId) {
        mWifiManager.enableNetwork(netId, true);
    }

    public void disconnectWifi(int netId) {
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    public void reConnectWiFi(int netId) {
        mWifiManager.enableNetwork(netId, true);
        mWifiManager.reconnect();
    }

    /**
     * A network to join: type 1 open, 2 WEP, 3 WPA/WPA2-PSK. An earlier saved network of the
     * same name is removed first.
     */
    public WifiConfiguration createWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // A WifiConfiguration SSID given as text must be wrapped in double quotes. findConfig
        // matches against this quoted form, so the lookup has to come after it.
        config.SSID = "\"" + ssid + "\"";
        WifiConfiguration old = findConfig(config.SSID);
        // The saved network is removed here, before anything is added. Calling this without
        // addNetWork still drops it.
        if (old != null) {
            mWifiManager.removeNetwork(old.networkId);
        }
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else {
            // A quoted key is read as a passphrase. An unquoted one would be read as hex.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    private WifiConfiguration findConfig(String quotedSsid) {
        // A null list is treated as no saved networks.
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                // Calling equals on the quoted name keeps a saved entry with a null SSID from
                // throwing.
                if (quotedSsid.equals(c.SSID)) {
                    return c;
                }
            }
        }
        return null;
    }
}
