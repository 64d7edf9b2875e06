/*
 * Holds push-service app id and key constants, plus a public static retry counter that callers
 * read and update directly.
 */
package com.melnolor.MelnolorRouter.util;

import android.content.Context;

public class RegisterManager {

    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    public static int HWRetryTime = 0;

    public static String getToken(Context context) {
        return "";
    }

    public static void registerPush(final Context context) {
    }

}
