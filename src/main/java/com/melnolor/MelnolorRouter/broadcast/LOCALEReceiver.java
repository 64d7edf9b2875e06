/*
 * Reacts to a system locale change by resetting the assign-server socket. When a cloud account is
 * logged in, it also re-authenticates and then re-sends the push registration so that it carries
 * the new language and location. The push call runs only from the auth success callback, so
 * registration always follows a successful CLOUD_ACCOUNT_AUTH, and neither result is acted on
 * here.
 */
package com.melnolor.MelnolorRouter.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.Utils;

/**
 * 语言切换的监听
 */
public class LOCALEReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            //语言切换到这里
            LogUtil.v("aaa","语言切换");
            // 语言切换后重新连接
            SocketManagerAssignServer.getInstance().resetSocket();

            // 语言切换时，更新云端推送注册信息
            if (TenApplication.getApplication() != null && Utils.isLoginCloudAccount()) {
                // Held in a final local so the anonymous listener below can reach the same
                // application instance that the null check just passed.
                final TenApplication app = TenApplication.getApplication();
                AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                    @Override
                    public void onAuthSuccess() {
                        // Registers with VERSION_AUTH mode, the lower-cased username, the token
                        // from RegisterManager, the platform string "Android", the
                        // Utils.getLanguageAndLocation() value read at callback time and "1".
                        app.getRequestService().pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, app.getUsername().toLowerCase(), RegisterManager.getToken(app), "Android", Utils.getLanguageAndLocation(), "1", new ICompletionListener() {

                            @Override
                            public void onSuccess(BaseResult result) {
                            }

                            @Override
                            public void onFailure(int code) {
                            }
                        });
                    }

                    @Override
                    public void onAuthFailed(int reason) {
                    }
                });
            }
        }

    }
}
