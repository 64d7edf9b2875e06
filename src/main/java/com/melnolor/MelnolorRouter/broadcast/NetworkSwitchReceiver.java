/*
 * Listens for connectivity broadcasts. When a network reaches the CONNECTED state, it asks the top
 * activity from ActivityStackManager to refresh itself, unless that screen is one of the types
 * excluded in isNeedFresh. Disconnections are only logged, and every other state is ignored.
 * onReceive and isNeedFresh each read the top activity separately, so the object checked and the
 * one refreshed come from two calls to the stack manager.
 */
package com.melnolor.MelnolorRouter.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.melnolor.MelnolorRouter.activity.Anew.About.AboutActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetEmailActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideChooseNetActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia.GuideRussiaInternetSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.MobilePhotoAlbumBackupActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SignalAmplifierActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

public class NetworkSwitchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("time1234WiFiReceiver", action);
        Bundle extras = intent.getExtras();
        // The literal is the value of ConnectivityManager.CONNECTIVITY_ACTION; any other action
        // the receiver gets passes through without effect.
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {// 网络连接状态变化
            // If the bundle has no EXTRA_NETWORK_INFO entry, the value is null and both state
            // branches below are skipped.
            NetworkInfo networkInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.v("networkInfo", String.valueOf(networkInfo));

            // Only the CONNECTED state triggers a refresh; intermediate states such as CONNECTING
            // fall through both branches untouched.
            if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                LogUtil.e("WiFiReceiver", networkInfo.toString());

                // The refresh runs only when a top activity exists and isNeedFresh allows it. The
                // cast requires that activity to extend BaseActivity, otherwise it throws
                // ClassCastException. Example: with CloudAccountLoginActivity on top, isNeedFresh
                // returns false and nothing happens; with a screen not in the list,
                // reFreshActivity(true) is called on it.
                if (ActivityStackManager.getTheLastActvity() != null&&isNeedFresh()) {
                    //刷新当前activity
                    ((BaseActivity) ActivityStackManager.getTheLastActvity()).reFreshActivity(true);
                }
                
            } else if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                // A disconnect causes no UI change; it is only recorded in the log.
                LogUtil.d("dev", "NetworkInfo.State.DISCONNECTED");
            }
        }
    }

    /**
     * 是否需要刷新
     */
    private boolean isNeedFresh() {
        // Fetches the top activity again rather than taking it as a parameter. For a null activity
        // every instanceof test fails, so the method would return true, though onReceive rules out
        // null before calling.
        Activity activity = ActivityStackManager.getTheLastActvity();
        // True only when the activity is none of the 27 listed types. Because instanceof also
        // matches subclasses, a screen extending a listed class is excluded too. To keep another
        // screen from refreshing on reconnect, add one more negated instanceof term here.
        boolean result = !(activity instanceof AboutActivity)
                && !(activity instanceof CloudAccountForgetPasswordActivity)
                && !(activity instanceof CloudAccountLoginActivity)
                && !(activity instanceof CloudAccountRegisterActivity)
                && !(activity instanceof CloudAccountResetEmailActivity)
                && !(activity instanceof CloudAccountResetPhonePasswordActivity)
                && !(activity instanceof HelpFeedBackActivity)
                && !(activity instanceof PersonalCenterActivity)
                && !(activity instanceof MobilePhotoAlbumBackupActivity)
                && !(activity instanceof SignalAmplifierActivity)
                && !(activity instanceof SplashActivity)
                && !(activity instanceof GuideNoWanActivity)
                && !(activity instanceof UpdateControlActivity)
                && !(activity instanceof GuideWiFiActivity)
                && !(activity instanceof WiFiSettingActivity)
                && !(activity instanceof DhcpNewActivity)
                && !(activity instanceof InternetSettingNewActivity)
                && !(activity instanceof NoopsycheHeplerActivity)
                && !(activity instanceof GuideDHCPActivity)
                && !(activity instanceof GuidePPPoEActivity)
                && !(activity instanceof GuideRussiaInternetSettingActivity)
                && !(activity instanceof GuideStaticActivity)
                && !(activity instanceof GuideWelcomeActivity)
                && !(activity instanceof GuideCheckingWanActivity)
                && !(activity instanceof GuideChooseNetActivity)
                && !(activity instanceof GuideInternetTypeActivity)
                && !(activity instanceof TroubleShootingActivity);

        return result;
    }

}
