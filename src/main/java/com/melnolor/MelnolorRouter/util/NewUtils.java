package com.melnolor.MelnolorRouter.util;

import java.util.Locale;

/**
 * Rate texts for the device and WAN screens.
 */
public class NewUtils {

    /** KB/s as Mbit/s with one decimal, e.g. 1280 gives "10.0Mbps". */
    public static String formateSpeedKB_toMb(int kb) {
        return String.format(Locale.US, "%.1fMbps", kb * 8 / 1024.0);
    }

    public static String formatSpeedKB_To_Mb(int kb) {
        return formateSpeedKB_toMb(kb);
    }

    /** KB/s as KB/s below 1024, else MB/s with one decimal. */
    public static String formatSpeedKB_To_KB(int kb) {
        // e.g. 1023 gives "1023KB/s" and 1536 gives "1.5MB/s".
        if (kb < 1024) {
            return kb + "KB/s";
        }
        return String.format(Locale.US, "%.1fMB/s", kb / 1024.0);
    }

    /** bit/s as bytes per second: B/s, KB/s or MB/s. */
    public static String formatSpeed_b_To_B(int bits) {
        // Integer division drops remainders: 20000 bit/s is 2500 B/s, which shows as "2KB/s"
        // because 2500 / 1024 = 2.
        int bytes = bits / 8;
        if (bytes < 1024) {
            return bytes + "B/s";
        }
        return formatSpeedKB_To_KB(bytes / 1024);
    }
}
