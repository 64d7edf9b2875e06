/*
 * Runs the cloud login screen's two sign-in paths and reports every outcome to the view. The
 * account path checks the input, puts the lower-cased account and the value from
 * Utils.encryptAccountPassword on mApp, shows the dialog, resets the assign-server socket and runs
 * doAuth in CLOUD_ACCOUNT_AUTH mode. On success it stores the credentials under CloudInfoDir and
 * opens PersonalCenterActivity; on failure it clears mApp and passes the code to ErrorHandle. The
 * third-party path authorizes through a ShareSDK platform, sends the platform's exported data to
 * cloudPartyLogin, saves the returned name with the fixed password "1", then runs the same doAuth.
 * Only that path delays its dialog by 200 ms through mDelayShowSubscription.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class CloudAccountLoginPresenter extends BaseModel implements CloudAccountLoginContract.Presenter {

    /**
     * Set once in the constructor; every success and failure callback below reports to this view.
     */
    private final CloudAccountLoginContract.View mView;

    /**
     * Holds the most recent pending dialog timer; volatile because it is written in onComplete and
     * read again in the network and auth callbacks.
     */
    private volatile Subscription mDelayShowSubscription;

    public CloudAccountLoginPresenter(CloudAccountLoginContract.View view) {
        mView = view;
    }

    /**
     * Starts a one-shot 200 ms timer that shows the loading dialog on the main thread. If a reply
     * calls cancelDelayShow within those 200 ms, the dialog never appears. Each call replaces the
     * stored subscription.
     */
    private void delayShow() {

        mDelayShowSubscription = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mView.showLoadingDialog();
            }
        });
    }

    /**
     * Reads the field once into a local, so the null check and unsubscribe act on the same
     * subscription even if delayShow replaces it in the meantime. The field is not cleared
     * afterwards.
     */
    private void cancelDelayShow() {
        Subscription subscription = mDelayShowSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void loginCloudAccount(String account, String psd) {


        // Parallel arrays for VerifyEmptyField: index 0 pairs R.string.account with account, index
        // 1 pairs R.string.password with psd.
        int[] ids = {R.string.account, R.string.password};
        String[] inputs = {account, psd};

        // Checks run in order (empty fields, account format, password format), and the first
        // failure returns with a single message.
        if (!DetectedDataValidation.VerifyEmptyField(mContext, ids, inputs)) {
            return;
        }
        if (!DetectedDataValidation.VerifyAccount(account)) {
            CustomToast.ShowCustomToast(R.string.cloud_account_tip_username_invalid);
            return;
        }
        if (!DetectedDataValidation.VerifyCloudPassword(psd)) {
            CustomToast.ShowCustomToast(R.string.cloud_account_tip_password_invalid);
            return;
        }

        mApp.setUsername(account.toLowerCase());
        mApp.setPassword(Utils.encryptAccountPassword(account.toLowerCase(), psd));
        // Unlike the third-party path, the dialog is shown at once with no delay.
        mView.showLoadingDialog();

        // The assign-server socket is reset before doAuth runs, so authentication starts on a
        // fresh connection.
        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, new AuthAssignServerManager.OnAuthSuccessListener() {
            @Override
            public void onAuthFailed(int responseCode) {
                mView.dismissLoadingDialog();
                // Undoes the credentials set on mApp above, so a failed attempt leaves them empty.
                mApp.setUsername("");
                mApp.setPassword("");
                mView.ErrorHandle(responseCode);
            }

            @Override
            public void onAuthSuccess() {
                mView.dismissLoadingDialog();
                //登录成功，保存上一次登录的用户名
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, "lastusername", account.toLowerCase());
                // The password value is derived again from the same lower-cased account and psd,
                // so it matches what was put on mApp. The icon is stored as "", which replaces any
                // icon saved by an earlier third-party login.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, account.toLowerCase());
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, Utils.encryptAccountPassword(account.toLowerCase(), psd));
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon,"");
                LogUtil.e("debug", "AuthSuccess");
                // Navigation happens only after all preferences are written.
                mView.toNextActivityAndFinish(PersonalCenterActivity.class);
            }
        });
    }

    @Override
    public void pushRegister(String account) {
        String token = RegisterManager.getToken(mContext);
        if (!token.isEmpty()) {
            mRequestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH,
                    account.toLowerCase(),
                    token,
                    "Android",
                    Utils.getLanguageAndLocation(),
                    "0",
                    new ICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            LogUtil.e("register", "推送消息注册失败");
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            LogUtil.e("register", "推送消息注册成功");
                        }
                    });
        }
    }

    @Override
    public void mThirdLogin(String strPlatform, final String accountId) {


        Platform platform = ShareSDK.getPlatform(strPlatform);
        if (strPlatform.equals(Wechat.NAME) && !platform.isClientValid()) {
            CustomToast.ShowCustomToast(R.string.mesh_guest_install_wechat);
        } else {
            LogUtil.i("alexMoore","mThirdLogin");
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                    // The platform's stored data is exported and parsed as JSON. If parsing
                    // throws, jsonObject stays null and is still passed to cloudPartyLogin.
                    String json=platform.getDb().exportData();
                    JSONObject jsonObject= null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.i("alexMoore","setPlatformActionListener jsonObject="+jsonObject);
                    // The dialog is scheduled before the request starts. A pending show is
                    // cancelled before each dismiss, so a fast reply leaves no dialog open.
                    delayShow();

                    mRequestService.cloudPartyLogin(accountId,jsonObject, new CloudICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            LogUtil.e("alexMoore","cloudPartyLogin platform="+String.valueOf(platform)+"i="+i+"responseCode="+responseCode);
                            cancelDelayShow();
                            mView.dismissLoadingDialog();
                            mView.ErrorHandle(responseCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            // The cast expects the reply of cloudPartyLogin to be a
                            // CmdAppPartyLoginAuthResult.
                            CmdAppPartyLoginAuthResult cmdAppPartyLoginAuthResult = (CmdAppPartyLoginAuthResult) result;
                            // The username is the reply's "name" field. If the JSON lacks it or
                            // fails to parse, uuid stays "" and that empty value is still set and
                            // saved below.
                            String uuid="";
                            try {
                                JSONObject jsonObject=new JSONObject(cmdAppPartyLoginAuthResult.getJson());
                                uuid=jsonObject.getString("name");
                                LogUtil.i("----------平台名称",uuid);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            NetWorkUtils.getInstence().setUserName(uuid);
                            // This path uses the fixed password "1", both here and in the stored
                            // CloudInfoPass.
                            NetWorkUtils.getInstence().setPassWord("1");

                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,CommonKeyValue.CloudInfoAccount,String.valueOf(uuid));
                                    // Stores the platform's own nickname and avatar, whereas the
                                    // account path stores an empty icon.
                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass,"1");
                                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,CommonKeyValue.CloudInfoIcon,platform.getDb().getUserIcon());

                            SocketManagerAssignServer.getInstance().resetSocket();
                            // Uses the same mode as the account path but passes an extra third
                            // argument, true.
                            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,false,true, new AuthAssignServerManager.OnAuthSuccessListener() {
                                @Override
                                public void onAuthFailed(int responseCode) {
                                    // Each exit cancels the pending timer before dismissing, so a
                                    // late timer cannot reopen the dialog.
                                    cancelDelayShow();
                                    mView.dismissLoadingDialog();
                                    mView.ErrorHandle(responseCode);
                                }

                                @Override
                                public void onAuthSuccess() {
                                    cancelDelayShow();
                                    mView.dismissLoadingDialog();
                                    mView.toNextActivityAndFinish(PersonalCenterActivity.class);
                                }
                            });

                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Neither onError nor onCancel touches the dialog, because delayShow runs only
                    // inside onComplete.
                    LogUtil.e("alexMoore","platform="+platform+"i="+i+"Throwable="+throwable);
                }

                @Override
                public void onCancel(Platform platform, int i) {

                    LogUtil.i("alexMoore","platform="+platform);
                }
            });
            // Only Facebook.NAME passes an explicit permission list; every other platform
            // authorizes with its defaults.
            if(strPlatform.equals(Facebook.NAME)){
                platform.authorize(new String[]{"email","public_profile"}); //Facebook 登录时同时请求 email 授权
            }else {
                platform.authorize();
            }
        }

    }

    /**
     * Empty lifecycle hooks; pending timers are cancelled only by the callbacks above.
     */
    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }
}
