/*
 * Drives a cloud-account sign-up screen: it checks an email and password and asks the server to
 * start email registration, and it runs third-party logins through ShareSDK for Facebook, QQ,
 * Weibo, Twitter, WeChat or any platform passed by name. Each third-party login authorizes with
 * ShareSDK, sends the platform's exported data through cloudPartyLogin, stores the resulting
 * account in NetWorkUtils and shared preferences, resets the assign-server socket and then
 * authenticates with AuthAssignServerManager. A loading dialog is scheduled 200 ms after ShareSDK
 * reports success, and dismissLoading tears it down on every later failure or success, so
 * delayShow and dismissLoading share the delayShowSubscription field. Every outcome is reported
 * back through the contract view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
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
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter half of the contract. mContext and mRequestService are not declared here, so they are
 * inherited from BaseModel, and they must be set before registerAccount or any login callback
 * runs.
 */
public class CloudAccountRegisterMailPresenter extends BaseModel implements CloudAccountRegisterMailContract.Presenter {

    /**
     * The screen that receives every result. It is fixed at construction and is called from
     * network, ShareSDK and timer callbacks alike.
     */
    final CloudAccountRegisterMailContract.View view;
    /**
     * Holds only the most recent timer started by delayShow. A second delayShow replaces the
     * reference, so dismissLoading can cancel only the newest one. The field stays null until the
     * first third-party login completes authorization.
     */
    private Subscription delayShowSubscription;

    /**
     * Links both directions at once: the presenter keeps the view and hands itself to the view
     * through setPresenter, so the view has its presenter as soon as this constructor returns.
     */
    public CloudAccountRegisterMailPresenter(CloudAccountRegisterMailContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    /**
     * Runs its checks in a fixed order and stops at the first one that fails: network, empty
     * fields, email format, then password rules. The user therefore sees one message at a time;
     * for example, an empty password is reported before a malformed email is looked at.
     */
    @Override
    public void registerAccount(final String email, String password) {
        // Checked before anything else, so no validation message or dialog appears while offline.
        if (!Utils.isNetworkAvailable(mContext)) {
            CustomToast.ShowCustomToast(R.string.network_not_available);
            return;
        }

        // The two arrays are paired by index: R.string.email labels email and R.string.password
        // labels password, which lets VerifyEmptyField tell which field is blank.
        int[] id = {R.string.email, R.string.password};
        String[] value = {email, password};
        // When this check fails, the method returns without a toast of its own here; any message
        // comes from VerifyEmptyField.
        if (!DetectedDataValidation.VerifyEmptyField(mContext, id, value)) return;
        if (!DetectedDataValidation.VerifyEmail(email)) {
            CustomToast.ShowCustomToast(R.string.cloud_account_tip_email_invalid);
            return;
        }
        if (!DetectedDataValidation.VerifyCloudPassword(password)) {
            CustomToast.ShowCustomToast(R.string.cloud_account_tip_password_invalid);
            return;
        }

        // The button is disabled before the request so a second tap cannot send a duplicate
        // registration while this one is in flight. Both callbacks below turn it back on.
        view.setSignBtnEnable(false);
        view.showRegisterDialog();
        // The device language and location string is logged and then sent along with the
        // registration request.
        String str = Utils.getLanguageAndLocation();
        LogUtil.e("系统语言：", str);
        // The password goes through Utils.encryptAccountPassword, keyed with the email, before it
        // is sent, so the request carries that result rather than the text as typed. The constant
        // 1 is passed through unchanged.
        mRequestService.cloudVaEmailReq(email, Utils.encryptAccountPassword(email, password), 1, str, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                // The button is re-enabled and the dialog dismissed before ErrorHandle, so the
                // form is usable again whatever the error handling shows.
                view.setSignBtnEnable(true);
                view.dismissRegisterDialog();
                view.ErrorHandle(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The success path resets the button and dialog in the same order as the failure
                // path.
                view.setSignBtnEnable(true);
                view.dismissRegisterDialog();
                // On success the screen moves on to RecoverPasswordActivity without finishing,
                // unlike the third-party logins below, which finish this screen.
                view.toNextActivity(RecoverPasswordActivity.class);
            }
        });
    }

    /**
     * 三方登录
     **/

    @Override
    public void mFacebookLogin() {
        // This flow is repeated by the other platform-specific logins below. Only the party string
        // sent to the cloud and the suffix added to the user id differ; for Facebook they are
        // "facebook" and "@fb".
        final Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        facebook.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                // The ShareSDK platform database is exported as a JSON string and parsed. If
                // parsing throws, the stack trace is printed, jsonObject stays null, and null is
                // what cloudPartyLogin receives.
                String str = platform.getDb().exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The 200 ms timer starts before the cloud request. A reply that arrives within
                // 200 ms cancels it in dismissLoading, so no dialog flashes up for a fast reply.
                delayShow();
                // The whole chain from here (cloud login, then socket reset, then auth) runs only
                // after ShareSDK authorization completes. Each failure at any stage ends in
                // dismissLoading plus ErrorHandle.
                mRequestService.cloudPartyLogin("facebook", jsonObject, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        view.ErrorHandle(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // The cloud account name is the platform user id in lower case plus a
                        // suffix; an id "AbC123" becomes "abc123@fb". The same name is stored in
                        // preferences below, together with the fixed password "1".
                        NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@fb");
                        NetWorkUtils.getInstence().setPassWord("1");
                        // The account, nickname, password and icon are all written under
                        // CloudInfoDir, replacing whatever account those keys held before.
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@fb");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

                        // Credentials are set first, then the socket is reset, then authentication
                        // starts. This order means the new account is already stored when the
                        // reset and doAuth run.
                        SocketManagerAssignServer.getInstance().resetSocket();
                        // Authentication runs in CLOUD_ACCOUNT_AUTH mode. Both results call
                        // dismissLoading first, so a pending timer is cancelled and any dialog
                        // already shown is closed.
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthFailed(int code) {
                                dismissLoading();
                                view.ErrorHandle(code);
                            }

                            @Override
                            public void onAuthSuccess() {
                                dismissLoading();
                                // Success leaves for the personal center and finishes this screen,
                                // so going back does not return to sign-up.
                                view.toNextActivityAndFinish(PersonalCenterActivity.class);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // The listener is attached before authorize starts, so the completion callback is
        // delivered to the handler above.
        facebook.authorize();
    }

    @Override
    public void mQQLogin() {
        // QQ variant of the Facebook flow: it sends the party "qq" and suffixes the id with "@qq".
        final Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        qqPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                String str = platform.getDb().exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                delayShow();
                mRequestService.cloudPartyLogin("qq", jsonObject, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        view.ErrorHandle(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // For example, a QQ user id "XyZ" is stored as the account "xyz@qq".
                        NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@qq");
                        NetWorkUtils.getInstence().setPassWord("1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@qq");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

                        SocketManagerAssignServer.getInstance().resetSocket();
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthFailed(int code) {
                                dismissLoading();
                                view.ErrorHandle(code);
                            }

                            @Override
                            public void onAuthSuccess() {
                                dismissLoading();
                                view.toNextActivityAndFinish(PersonalCenterActivity.class);
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        qqPlatform.authorize();
    }

    @Override
    public void mSinaLogin() {
        // Weibo variant: it sends the party "weibo" and uses the suffix "@wb"; otherwise the steps
        // match the Facebook flow.
        final Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                String str = platform.getDb().exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                delayShow();
                mRequestService.cloudPartyLogin("weibo", jsonObject, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();

                        view.ErrorHandle(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Account name is the lower-cased id plus "@wb", for example "Ab1" becomes
                        // "ab1@wb".
                        NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@wb");
                        NetWorkUtils.getInstence().setPassWord("1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@wb");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

                        SocketManagerAssignServer.getInstance().resetSocket();
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthFailed(int code) {
                                dismissLoading();
                                view.ErrorHandle(code);
                            }

                            @Override
                            public void onAuthSuccess() {
                                dismissLoading();
                                view.toNextActivityAndFinish(PersonalCenterActivity.class);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        sinaWeibo.authorize();
    }

    @Override
    public void mTwitterLogin() {
        // Twitter variant: it sends the party "twitter" and uses the suffix "@tw".
        final Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
        twitter.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                String str = platform.getDb().exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                delayShow();
                mRequestService.cloudPartyLogin("twitter", jsonObject, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        view.ErrorHandle(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Account name is the lower-cased id plus "@tw", for example "Tw9" becomes
                        // "tw9@tw".
                        NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@tw");
                        NetWorkUtils.getInstence().setPassWord("1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@tw");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

                        SocketManagerAssignServer.getInstance().resetSocket();
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthFailed(int code) {
                                dismissLoading();
                                view.ErrorHandle(code);
                            }

                            @Override
                            public void onAuthSuccess() {
                                dismissLoading();
                                view.toNextActivityAndFinish(PersonalCenterActivity.class);
                            }
                        });

                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        twitter.authorize();
    }

    @Override
    public void mWeixinLogin() {
        final Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        // WeChat variant, with party "weixin" and suffix "@wx". It first checks that the WeChat
        // client is usable; if it is not, it shows a hard-coded message and returns before any
        // listener is set or authorize is called.
        if (!weixin.isClientValid()) {
            CustomToast.ShowCustomToast("请安装微信客户端");
            return;
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                String str = platform.getDb().exportData();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                delayShow();
                mRequestService.cloudPartyLogin("weixin", jsonObject, new CloudICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoading();
                        view.ErrorHandle(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Account name is the lower-cased id plus "@wx", for example "Wx7" becomes
                        // "wx7@wx".
                        NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@wx");
                        NetWorkUtils.getInstence().setPassWord("1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@wx");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());


                        SocketManagerAssignServer.getInstance().resetSocket();
                        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                            @Override
                            public void onAuthFailed(int code) {
                                dismissLoading();
                                view.ErrorHandle(code);
                            }

                            @Override
                            public void onAuthSuccess() {
                                dismissLoading();
                                view.toNextActivityAndFinish(PersonalCenterActivity.class);
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        weixin.authorize();
    }

    /**
     * Generic form of the logins above. platformName picks the ShareSDK platform and partyName is
     * the string sent to cloudPartyLogin, so mThirdLogin(Wechat.NAME, "weixin") follows the WeChat
     * path. Unlike the others, it takes the account name from the server's reply rather than
     * building it from the user id.
     */
    @Override
    public void mThirdLogin(final String platformName, final String partyName) {
        final Platform platform = ShareSDK.getPlatform(platformName);
        // Only WeChat is checked for a usable client. Here the message comes from the string
        // resource mesh_guest_install_wechat, and no authorization starts.
        if (platformName.equals(Wechat.NAME) && !platform.isClientValid()) {
            CustomToast.ShowCustomToast(R.string.mesh_guest_install_wechat);
        } else {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(final Platform authPlatform, int i, final HashMap<String, Object> hashMap) {
                    // The callback's platform is named authPlatform so it is kept apart from the
                    // outer platform captured above. Its nickname and icon are the ones stored
                    // below.
                    String str = authPlatform.getDb().exportData();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    delayShow();
                    // partyName is passed through unchanged as the party identifier for the cloud
                    // login.
                    mRequestService.cloudPartyLogin(partyName, jsonObject, new CloudICompletionListener() {

                        @Override
                        public void onFailure(int errorCode) {
                            dismissLoading();
                            view.ErrorHandle(errorCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            String platFormName = "";
                            // The cast expects cloudPartyLogin to deliver a
                            // CmdAppPartyLoginAuthResult on success; any other BaseResult subtype
                            // would throw ClassCastException here.
                            CmdAppPartyLoginAuthResult appPartyLoginAuthResult = (CmdAppPartyLoginAuthResult) result;
                            try {
                                // The account name is the "name" field of the reply JSON. If that
                                // JSON cannot be parsed or has no such field, the stack trace is
                                // printed, platFormName keeps its empty initial value, and that
                                // value is then set and stored as the account.
                                platFormName = new JSONObject(appPartyLoginAuthResult.getJson()).getString("name");
                                LogUtil.i("----------平台名称", platFormName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            NetWorkUtils.getInstence().setUserName(platFormName);
                            NetWorkUtils.getInstence().setPassWord("1");
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platFormName);
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, authPlatform.getDb().getUserName());
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, authPlatform.getDb().getUserIcon());


                            SocketManagerAssignServer.getInstance().resetSocket();
                            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                                @Override
                                public void onAuthFailed(int code) {
                                    // The auth failure code is logged here before the same
                                    // dismiss-and-report handling that the other logins use.
                                    LogUtil.i("-----------code", code + "");
                                    dismissLoading();
                                    view.ErrorHandle(code);
                                }

                                @Override
                                public void onAuthSuccess() {
                                    dismissLoading();
                                    view.toNextActivityAndFinish(PersonalCenterActivity.class);
                                }
                            });
                        }
                    });

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            platform.authorize();
        }
    }

    /**
     * 三方登录，需要转菊花
     **/
    private void delayShow() {
        // A one-shot RxJava timer that emits once after 200 ms. observeOn moves the dialog call
        // onto the Android main thread, because timer emits on a background scheduler by default.
        delayShowSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        view.showLoadingDialog();
                    }
                });
    }

    /**
     * Can be called whether or not the timer has fired. Unsubscribing a pending timer keeps the
     * dialog from ever appearing, while unsubscribing one that already fired has no further
     * effect.
     */
    private void dismissLoading() {
        // The null check covers a call made before any delayShow has run.
        if (delayShowSubscription != null) {
            delayShowSubscription.unsubscribe();
        }
        // Called in every case, so a dialog that the timer already showed is closed as well.
        view.dismissLoadingDialog();
    }
}
