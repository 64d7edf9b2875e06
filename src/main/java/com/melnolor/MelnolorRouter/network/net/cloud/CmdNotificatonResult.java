package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Push notification switches (reply 283): Notifications and DontDisturb, 1 = on.
 */
public class CmdNotificatonResult extends BaseResult {
    /**
     * Both stay 0 until the parser fills them.
     */
    public int notificationEnable;
    public int notificationTimeEnable;
}
