package com.melnolor.MelnolorRouter.util.permission;

/**
 * A screen that asks for runtime permissions through PermissionHelper.
 */
public interface PermissionInterface {

    /**
     * Must be the same at request and result time. PermissionHelper drops results with any other
     * code.
     */
    int getPermissionsRequestCode();

    /**
     * Empty means nothing to ask for.
     */
    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
