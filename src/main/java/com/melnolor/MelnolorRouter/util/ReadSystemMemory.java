/*
 * Reports device memory as strings: the available amount from ActivityManager, formatted for
 * display, and the total read from the first line of /proc/meminfo as a plain byte count.
 */
package com.melnolor.MelnolorRouter.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ReadSystemMemory {
    /*系统剩余内存*/
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem：当前系统的可用内存
        return Formatter.formatFileSize(context, mi.availMem);// 将获取的内存大小规格化
    }

    /*系统总内存*/
    public static String getTotalMemory() {
        // Stays 0 if the file cannot be read, so an IOException gives "0"; a non-numeric second
        // field throws NumberFormatException, which is not caught.
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String memoryLine = br.readLine();
            // Only the first line, the MemTotal entry, is read. Example: "MemTotal:  3809052 kB"
            // splits into ["MemTotal:", "3809052", "kB"], so tab[1] gives 3809052 × 1024L =
            // 3900469248; the long multiplier keeps totals above 2 GB from overflowing int.
            String tab[] = memoryLine.split("\\s+");
            for (String s : tab) {
                // Each token is logged with the whole line as the tag.
                LogUtil.i(memoryLine, s + "\t");
            }
            // meminfo中的值以kB为单位，转换为字节
            totalMemorySize = Integer.valueOf(tab[1]).intValue() * 1024L;
            br.close();

        } catch (IOException e) {
        }
        return totalMemorySize + "";
    }
}
