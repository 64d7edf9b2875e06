/*
 * Reads the Wi-Fi state of an Android device: the DHCP gateway address, the connected network's
 * name, and whether the active network is Wi-Fi. On an emulator, detected by Utils.isEmulator, the
 * gateway and the connection check return fixed answers instead of querying the system.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;

import com.melnolor.MelnolorRouter.network.net.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiClient {
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public static String getGayway(Context context) {
		String strGateway = null;
		if (Utils.isEmulator(context)) {
			strGateway = "192.168.0.1";
		} else {
			WifiManager wifiManager = (WifiManager)context
					.getSystemService(Context.WIFI_SERVICE);
			DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
			// formatIpAddress turns the int gateway into dotted-quad text. Without DhcpInfo the
			// result is null.
			strGateway = (dhcpInfo == null) ? null : Formatter
					.formatIpAddress(dhcpInfo.gateway);
		}

		return strGateway;
	}

	public static String getSSID(Context context) {
		String strSSID = null;
		WifiManager wifiManager = (WifiManager)context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		strSSID = (wifiInfo == null) ? null : wifiInfo.getSSID();
		if (strSSID != null) {
			// Android reports a UTF-8 SSID wrapped in double quotes. The pattern strips one
			// enclosing pair, so "Home" in quotes becomes Home, and an unquoted name is left as it
			// is.
			Pattern pattern = Pattern.compile("^\"(.*)\"$");
			Matcher matcher = pattern.matcher(strSSID);
			if (matcher.find()) {
				strSSID = matcher.group(1);
			}
		}

		return strSSID;
	}

	// 判断wifi是否连接
	public static boolean isWifiConnected(Context context) {
		boolean blResult = false;

		if (Utils.isEmulator(context)) {
			blResult = true;
		} else {
			ConnectivityManager connMgr = (ConnectivityManager)context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connMgr != null) {
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo != null) {
					// Only the active network counts, so while another network type is active the
					// result is false.
					blResult = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
				}
			}
		}

		return blResult;
	}
}
