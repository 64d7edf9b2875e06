/*
 * Loads the router's main Wi-Fi and guest network settings together, decides whether the guest
 * screen may be edited, and validates and saves the user's guest settings. start fetches both
 * settings with combineLatest and caches them in mainWifiInfo and guestInfo. saveGUestSetting
 * later reads and changes these before sending guestInfo.guest_info to the router. The limit rate
 * and time captured at load let a save with no changes close the screen without any request. After
 * a save on a local link, the view shows a reboot dialog for 12 seconds before the screen closes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.GuestNet;

import android.os.Handler;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class GuestNetPresente extends BaseModel implements GuestNetContract.GuestNetPresente {

    GuestNetContract.GuestNetView view;
    Protocal0501Parser mainWifiInfo;
    Protocal0503Parser guestInfo;
    /**
     * Both limit fields are captured at load only when the guest info has rate options, so
     * otherwise they stay 0; saveGUestSetting compares the current limits with them to spot an
     * unchanged save.
     */
    private int oldLimitRate;
    private int oldLimitTime;

    public GuestNetPresente(GuestNetContract.GuestNetView view) {
        this.view = view;
        // Registers this presenter with the view as soon as it is built.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        getWifiAllInfo();
    }

    @Override
    public Protocal0503Parser getGUestInfo() {
        return guestInfo;
    }

    @Override
    public void setGUestInfo(Protocal0503Parser protocal0503Parser) {
        guestInfo = protocal0503Parser;
    }

    @Override
    public void saveGUestSetting(final int enable, String ssid24g, String ssid5g, String password) {
        // Disabling with guest info already loaded only clears the enable flag on both bands and
        // skips all validation; with no guest info loaded, a disable request falls through to the
        // checks below.
        if (enable == 0 && guestInfo != null) {
            guestInfo.setEnable(true, 0).setEnable(false, 0);
        } else {
            // Each check that fails returns before any request is sent.
            if (!DetectedDataValidation.VerifyEmptyField(mContext, new int[]{R.string.guest_wifi_name_24g, R.string.guest_wifi_name_5g}, new String[]{ssid24g, ssid5g})) {
                return;
            } else if (!Utils.verifyWifi(mContext, ssid24g, 32, password)) {
                return;
            } else if (!Utils.verifyWifi(mContext, ssid5g, 32, password)) {
                return;
            } else if (!Utils.verifyWifiSSIDAndGuestSSID(mContext, mainWifiInfo.wifiDetail[0].ssid,
                    ssid24g, mainWifiInfo.wifiDetail.length > 1 ? mainWifiInfo.wifiDetail[1].ssid : "", ssid5g)) {
                return;
            } else if (guestInfo != null && enable == guestInfo.getEnable(true) && enable == guestInfo.getEnable(false) && ssid24g.equals(guestInfo.getSsid(true))
                    && ssid5g.equals(guestInfo.getSsid(false)) && password.equals(guestInfo.getPasswd(true))
                    && password.equals(guestInfo.getPasswd(false))) {
                // This point is reached only when the enable flag, both SSIDs and both passwords
                // all match what was loaded. With no rate options, or with limit rate and time
                // equal to the values captured at load, the screen closes with a success toast and
                // no request is sent.
                if (guestInfo.getRatetToptions().size() == 0) {
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                    view.finishActivity();
                    return;
                } else if (guestInfo.getLimitRate() == oldLimitRate && guestInfo.getLimitTime() == oldLimitTime) {
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                    view.finishActivity();
                    return;
                }
            }
            // Otherwise the new values are written into the cached guestInfo, whose guest_info is
            // the payload sent below.
            if (guestInfo != null) {
                guestInfo.setEnable(true, enable).setEnable(false, enable).setSsid(true, ssid24g).setSsid(false, ssid5g)
                        .setPasswd(true, password).setPasswd(false, password);
            }
        }

        view.showSaveingDialog();
        LogUtil.e("protocal0503", guestInfo.guest_info.toString());
        mRequestService.setWifiGuestNet(guestInfo.guest_info, new ICompletionListener() {

            @Override
            public void onFailure(int errorno) {
                view.hideSaveingDialog();
                // Error codes 84, 85 and 86 are handled the same as success, including the
                // local-link reboot wait. Code 82 shows the guestnet_tip_mainnet_isclose toast and
                // keeps the screen open. Any other code shows a failure toast and is passed to the
                // view's ErrorHandle.
                if (errorno == 84 ||
                        errorno == 86 ||
                        errorno == 85) {
                    // On a local link the reboot dialog stays for 12000 ms, which is 12 seconds,
                    // before the screen closes; on any other link the screen closes at once with a
                    // success toast.
                    if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                        view.showWifiRebootDialog();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                view.hideWifiRebootDialog();
                                view.finishActivity();
                            }
                        }, 12000);
                    } else {
                        CustomToast.ShowCustomToast(R.string.save_successfully);
                        view.finishActivity();
                    }
                } else if (errorno == 82) {
                    CustomToast.ShowCustomToast(R.string.guestnet_tip_mainnet_isclose);
                } else {
                    CustomToast.ShowCustomToast(R.string.save_failed);
                    view.ErrorHandle(errorno);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Global speed control is set to 1 only when command 1103 is reported alive and
                // the guest info has rate options. This call is not awaited: its success is
                // ignored and its failure goes to ErrorHandle, while the screen closes on its own
                // below.
                if (Utils.IsModleCmdAlive(1103)) {
                    if (guestInfo != null && guestInfo.getRatetToptions().size() > 0) {
                        mRequestService.setSpeedControlGlobal(1, new ICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {

                            }

                            @Override
                            public void onFailure(int errorno) {
                                view.ErrorHandle(errorno);
                            }
                        });
                    }
                }

                view.hideSaveingDialog();
                // The same link-dependent closing as for error codes 84 to 86.
                if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                    view.showWifiRebootDialog();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            view.hideWifiRebootDialog();
                            view.finishActivity();
                        }
                    }, 12000);
                } else {
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                    view.finishActivity();
                }
            }

        });


    }

    private void getWifiAllInfo() {
        // combineLatest calls the combiner once both sources have emitted, and again whenever
        // either source emits later, so the cached fields and the view are updated each time. The
        // combiner runs before observeOn, on whichever thread the sources emit on; only the empty
        // subscriber is moved to the main thread.
        Observable.combineLatest(mergeRequestService.getMainWifiInfo(), mergeRequestService.getGuestInfo(), new Func2<Protocal0501Parser, Protocal0503Parser, String>() {
            @Override
            public String call(Protocal0501Parser protocal0501Parser, Protocal0503Parser protocal0503Parser) {

                mainWifiInfo = protocal0501Parser;
                guestInfo = protocal0503Parser;
                if (guestInfo != null) {
                    if (guestInfo.getRatetToptions().size() > 0) {
                        oldLimitRate = guestInfo.getLimitRate();
                        oldLimitTime = guestInfo.getLimitTime();
                    }

                    // When mainWifiInfo is null, the view receives neither call.
                    if (mainWifiInfo != null) {
                        // forbid stays true only if each band checked has an enable value that is
                        // neither -100 nor 1. For example, enables [0, 1] give false and show the
                        // settings, while [0, 0] give true and block the guest screen. When the
                        // array does not have exactly two entries, only the first entry is
                        // checked.
                        boolean forbid = mainWifiInfo.wifiDetail[0].enable != -100
                                && mainWifiInfo.wifiDetail[0].enable != 1;
                        if (mainWifiInfo.wifiDetail.length == 2) {
                            forbid = forbid && mainWifiInfo.wifiDetail[1].enable != -100
                                    && mainWifiInfo.wifiDetail[1].enable != 1;
                        }
                        if (forbid) {
                            view.showForbidGuestNet();
                        } else {
                            view.initGuestNetInfo(guestInfo);
                        }
                    }

                }
                // The returned string is not used; the success subscriber ignores it.
                return "";
            }
        }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from either request reaches ErrorHandle with code 0.
                        view.ErrorHandle(0);
                    }
                });
    }


    @Override
    public void pause() {

    }

}
