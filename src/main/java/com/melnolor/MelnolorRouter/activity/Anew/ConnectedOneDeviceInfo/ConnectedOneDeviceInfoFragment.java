package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo;

import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

/**
 * One device's connection details: access type, online time, IP and MAC. The setters drop values
 * that arrive while the view does not exist.
 */
public class ConnectedOneDeviceInfoFragment extends BaseFragment {
    @Bind(R.id.id_one_device_info_type)
    TextView typeText;
    @Bind(R.id.id_one_device_info_online_time)
    TextView onlineTimeText;
    @Bind(R.id.id_one_device_info_ip)
    TextView ipText;
    @Bind(R.id.id_one_device_info_mac)
    TextView macText;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connected_one_device_info;
    }

    /**
     * Access types as in the device list: 0 wired, 1 wireless, 10 2.4G, 11 5G, 12/13 guest, -1
     * offline.
     */
    public void setConnectType(int type) {
        // Dropped while the view is not bound.
        if (typeText == null) return;
        int text;
        switch (type) {
            case 0:
                text = R.string.connect_text_wiredaccess;
                break;
            case 1:
                text = R.string.connect_text_wirelessacces;
                break;
            case 10:
                text = R.string.connect_text_24gaccess;
                break;
            case 11:
                text = R.string.connect_text_50gaccess;
                break;
            case 12:
            case 13:
                text = R.string.connect_text_guestaccess;
                break;
            // -1 and every unlisted code show as offline.
            default:
                text = R.string.connect_text_offlineaccess;
                break;
        }
        typeText.setText(text);
    }

    /**
     * seconds online, shown as days/hours/minutes
     */
    public void setOnlineTime(int seconds) {
        if (onlineTimeText == null) return;
        // Example: 90061 s gives 1 day (86400), 1 hour (3600) and 1 minute (61 s), so the day
        // format is used. Leftover seconds are dropped, and under 60 s shows 0 minutes.
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        if (day > 0) {
            onlineTimeText.setText(getString(R.string.equip_detail_online_day, day, hour, minute));
        } else if (hour > 0) {
            onlineTimeText.setText(getString(R.string.equip_detail_online_hour, hour, minute));
        } else {
            onlineTimeText.setText(getString(R.string.equip_detail_online_minu, minute));
        }
    }

    /**
     * Callers pass the MAC first, then the IP.
     */
    public void setIPAndMac(String mac, String ip) {
        // Only ipText is tested. Both views are bound and unbound together, so macText is null
        // exactly when ipText is.
        if (ipText == null) return;
        ipText.setText(ip);
        macText.setText(mac);
    }
}
