/*
 * Keeps from the interface's list only the permissions not yet granted, then either reports
 * success at once or asks the system for them. The caller must pass the later system callback to
 * requestPermissionsResult, which checks the request code and turns the grant array into a single
 * success or failure call.
 */
package com.melnolor.MelnolorRouter.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the permissions a PermissionInterface names and reports the outcome to it. A fragment
 * asks through itself, so its own onRequestPermissionsResult gets the answer.
 */
public class PermissionHelper {

    private final Activity activity;
    private final PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionInterface.getPermissions()) {
            if (!PermissionUtil.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        // Nothing missing, including an empty permission list, counts as success and shows no
        // system dialog.
        if (missing.isEmpty()) {
            permissionInterface.requestPermissionsSuccess();
            return;
        }
        String[] permissions = missing.toArray(new String[missing.size()]);
        int requestCode = permissionInterface.getPermissionsRequestCode();
        // A support Fragment that implements the interface makes the request itself; any other
        // implementer is answered through the activity.
        if (permissionInterface instanceof Fragment) {
            ((Fragment) permissionInterface).requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A different code belongs to some other request, so neither outcome is reported.
        if (requestCode != permissionInterface.getPermissionsRequestCode()) {
            return;
        }
        // One denial fails the whole request: results [GRANTED, DENIED] call
        // requestPermissionsFail once and stop.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionInterface.requestPermissionsFail();
                return;
            }
        }
        // An empty result array skips the loop, so it has to be treated as failure here or it
        // would pass as all granted.
        if (grantResults.length > 0) {
            permissionInterface.requestPermissionsSuccess();
        } else {
            permissionInterface.requestPermissionsFail();
        }
    }
}
