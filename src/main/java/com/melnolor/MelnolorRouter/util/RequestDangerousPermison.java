/*
 * Asks for one dangerous permission at a time and, if the user denies it, shows a dialog offering
 * system settings or finishing the activity. All state is static: with() stores the activity, the
 * chained setters store the request code, permission and tip text, and request() reads them. The
 * activity must forward its onRequestPermissionsResult here, and the tip id must be set before the
 * result arrives, because the denial dialog reads it then. A later with() chain overwrites
 * whatever an earlier one stored.
 */
package com.melnolor.MelnolorRouter.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;
import com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion.Effectstype;

public class RequestDangerousPermison {

    /**
     * Compared with the code of each forwarded result; only a match can show the denial dialog.
     */
    private static int requestCode;

    private static int tipsContentId;

    /**
     * Activity from the latest with() call, used both to make the request and to host the denial
     * dialog; resetPermisonUtils clears it.
     */
    private static Object mObject;

    private static String mPermission;

    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (RequestDangerousPermison.requestCode == requestCode) {
            // Only the first result is checked, which fits because request() asks for exactly one
            // permission. An empty grantResults array, returned when the request is interrupted,
            // is ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                CustomDialog dialog = new CustomDialog(
                        ((Activity) mObject),
                        R.string.usb_get_permission_dialog_title,
                        tipsContentId,
                        new int[]
                                {
                                        R.string.usb_get_permission_dialog_cancel,
                                        R.string.usb_get_permission_dialog_open
                                },
                        false,
                        Effectstype.Shake);
                // Open calls Utils.toSystemSettingPermission with the stored activity; cancel
                // finishes that activity.
                dialog.setOnPositiveClickListener((dialog12, which) -> Utils.toSystemSettingPermission((Activity) mObject));
                dialog.setOnNegtiveClickListener((dialog1, which) ->
                        ((Activity) mObject).finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Skips the request when the permission is already granted, so no result callback arrives and
     * no dialog can appear in that case.
     */
    private void requestPermissions(Object object, int requestCode, String permisson) {
        if (ContextCompat.checkSelfPermission(((Activity) object),
                permisson)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) object, new String[]{permisson},
                    requestCode);
        }
    }

    private RequestDangerousPermison(Object object) {
        mObject = object;
    }

    public static void resetPermisonUtils() {
        mObject = null;
    }

    /**
     * Replaces the stored activity at once, before request() is called.
     */
    public static RequestDangerousPermison with(Activity object) {
        return new RequestDangerousPermison(object);
    }

    public RequestDangerousPermison addRequestCode(int requestCode) {
        RequestDangerousPermison.requestCode = requestCode;
        return this;
    }

    public RequestDangerousPermison permissions(String permisson) {
        mPermission = permisson;
        return this;
    }

    public void request() {
        // Uses whatever the static fields hold, including values left by an earlier chain if a
        // setter was skipped.
        requestPermissions(mObject, requestCode, mPermission);
    }

    public RequestDangerousPermison setTipsId(int contentId) {
        tipsContentId = contentId;
        return this;
    }
}
