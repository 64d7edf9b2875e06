/*
 * Presenter that fetches and saves the router's basic Wi-Fi configuration for the settings view. A
 * fetch sets the global Constants.HAS_5G flag from the number of detail entries, then hands the
 * parser to the view. A successful save echoes the sent values back to the view. On a local link
 * it then waits 12 seconds, rejoins the phone to the first saved network on a worker thread, and
 * closes the saving dialog. On any other link type the dialog closes at once.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiSettings;

import android.os.Handler;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WifiSettingsPresenter extends BaseModel implements WifiSettingsContract.Presenter {
    private final WifiSettingsContract.View mView;

    public WifiSettingsPresenter(WifiSettingsContract.View view){
        this.mView = view;

    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void requestWifiInfo() {
        mRequestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser parser = (Protocal0501Parser) result;
                // True only when the response holds exactly two detail entries, so one or three
                // entries give false. Other screens read this shared static flag.
                Constants.HAS_5G=parser.wifiDetail.length==2;
                mView.handleWifiInfo(parser);
            }

            @Override
            public void onFailure(int failureCode) {
                // The view decides how each failure code is shown.
                mView.ErrorHandle(failureCode);
            }
        });
    }

    @Override
    public void saveWifiSettings(UcMWifi.proto_wifi_basic wifiBasic) {
        mRequestService.setWifiBasic(wifiBasic, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The view is refreshed from the values that were sent, not from a new fetch.
                mView.refeshWifiInfo(wifiBasic);
                // Both delayed actions below use the same 12-second wait, so the dialog closes at
                // about the time the reconnect attempt starts.
                if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The WiFiUtil scan, disconnect and add-network calls run on a new
                            // thread instead of the Handler's thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final WiFiUtil util= new WiFiUtil(mContext);
                                    util.startScan();
                                    // The current network is dropped only when getWifiInfo returns
                                    // something other than null or the literal "NULL".
                                    if (util.getWifiInfo()!=null&&(!util.getWifiInfo().equals("NULL"))) {
                                        util.disconnectWifi(util.getNetworkId());

                                    }
                                    // Only detail entry 0 is used for the reconnect, even when a
                                    // second entry exists.
                                    String ssid = wifiBasic.getWifiDetail(0).getSsid();
                                    String passwd = wifiBasic.getWifiDetail(0).getPasswd();
                                    LogUtil.e("wifi+password",ssid);
                                    // The third argument depends only on whether the password is
                                    // empty: 3 when it has characters, 1 when it is "".
                                    util.addNetWork(util.createWifiInfo(ssid,passwd,passwd.length()>0?3:1));
                                }
                            }).start();

                        }
                    }, 12000);
                    // Both scheduling calls target the main thread, so the dialog and toast are
                    // touched on the UI thread. The error callback also closes the dialog so it
                    // cannot stay open.
                    Observable.timer(12, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                mView.hideSaveingDialog();
                                CustomToast.ShowCustomToast(R.string.save_successfully);
                            },throwable -> mView.hideSaveingDialog());
                }else {
                    mView.hideSaveingDialog();
                    CustomToast.ShowCustomToast(R.string.save_successfully);
                }

            }

            @Override
            public void onFailure(int failureCode) {
                // Unlike a failed fetch, a failed save does not call ErrorHandle; it only toasts
                // and closes the dialog.
                CustomToast.ShowCustomToast(R.string.save_failed);
                mView.hideSaveingDialog();
            }
        });
    }




}
