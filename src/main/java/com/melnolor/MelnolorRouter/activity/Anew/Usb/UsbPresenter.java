/*
 * Presenter for the USB device screen. It logs in with the stored password and keeps the returned
 * session token in a shared constant, and only then asks for the device list, so every list
 * request follows a fresh login. A successful eject closes the popup and reloads the list three
 * seconds later through that same login path. Result codes from either call become view calls or
 * toasts, and the view is bound at construction and used from the network callbacks.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.model.usb.UsbDirectory;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.NoHttpRequestManager;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;

public class UsbPresenter extends BaseModel implements UsbContract.Presenter {

    private final UsbContract.View mView;

    public UsbPresenter(UsbContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void requestCookie() {

    }

    /**
     * The listener is never called for the login itself. It is handed on to the list request only
     * when the login answer has code 0. Otherwise the caller hears nothing and the view is updated
     * instead.
     */
    @Override
    public void requestUsbList(HttpListener listener) {
        String password = SharedPreferencesUtils.getSharedPrefrences("usblogin", "pwd");

        NoHttpRequestManager.requestCookie(mContext, "admin", password, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    LogUtil.d("response", response.toString());
                    try {
                        Gson gson = new Gson();
                        UsbDirectory usbDirectory = gson.fromJson(response.get(), UsbDirectory.class);
                        if (usbDirectory.getCode() == 0) {
                            LogUtil.d("cookie", Constants.USB_COOKIE+Constants.USB_STOK);
                            // Stores the token in the shared constant that UsbAllPresenter puts
                            // into its request and download URLs, so a login here also serves that
                            // screen.
                            Constants.USB_CGI_STOK = usbDirectory.getStok();
                            NoHttpRequestManager.requestUsbList(mContext, listener);
                        } else {
                            mView.showNoUsbDevices();
                            handleErrorCode(usbDirectory.getCode());
                        }
                    } catch (Exception e) {
                        // An answer Gson cannot parse into UsbDirectory lands here and shows the
                        // not-supported layout. So does a null body, for which Gson returns null
                        // and getCode then throws.
                        e.printStackTrace();
                        mView.showNoSupportLayout();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mView.showNoSupportLayout();
            }
        });
    }

    /**
     * The listener is not told the eject result; it is only passed on to the list reload that
     * follows a successful eject.
     */
    @Override
    public void requestEject(String name, String id, HttpListener<JSONObject> listener) {
        NoHttpRequestManager.requestUsbEject(mContext, name, id, new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                LogUtil.e("response",response.toString());
                Gson gson = new Gson();
                // Maps the eject result code. 0 closes the popup and schedules the reload, 9 shows
                // the refusal dialog for this id, 1 shows the logged-out view, and any other code
                // shows the failure toast. Each non-zero case first hides the uninstall dialog.
                switch (gson.fromJson(response.get().toString(), UsbDirectory.class).getCode()) {
                    case 0:
                        mView.hideUsbListPopupWindow();
                        // Waits 3000 ms, then reloads the list, which logs in again; timer errors
                        // are dropped.
                        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                            LogUtil.e("开始","kaishi");
                            requestUsbList(listener);
                        }, throwable -> {

                        });
                        break;
                    case 9:
                        mView.hideUnInstallDialog();
                        mView.showUsbRejectDialog(id);
                        break;
                    case 1:
                        mView.hideUnInstallDialog();
                        mView.showUnLogin();
                        break;
                    default:
                        mView.hideUnInstallDialog();
                        CustomToast.ShowCustomToast(R.string.usb_tip_uninstall_failed);
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                LogUtil.i("---------卸載", "請求錯誤=" + response);
                mView.hideUnInstallDialog();
                CustomToast.ShowCustomToast(R.string.usb_tip_uninstall_failed);
            }

        });
    }

    /**
     * Hides the loading view first, then reacts to the login code. Code 1 reads the Wi-Fi
     * settings, sets the 5G flag when exactly two radio entries come back, stores the first
     * entry's SSID and shows the logged-out view. Codes 3 to 7 show one toast each, and 8 shows no
     * devices. Any other code, such as 2, stops after hiding the loading view.
     */
    private void handleErrorCode(int code) {
        mView.hideUsbLoading();
        switch (code) {
            case 1:
                mRequestService.getWifiBasic(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0501Parser parser = (Protocal0501Parser) result;
                        Constants.HAS_5G = parser.wifiDetail.length == 2;
                        mApp.setmSsid(parser.wifiDetail[0].ssid);
                        mView.showUnLogin();
                    }

                    @Override
                    public void onFailure(int code) {
                    }
                });
                break;
            case 3:
                CustomToast.ShowCustomToast(R.string.usb_tip_no_directory);
                break;
            case 4:
                CustomToast.ShowCustomToast(R.string.usb_tip_invalid_request);
                break;
            case 5:
                CustomToast.ShowCustomToast(R.string.usb_tip_same_name);
                break;
            case 6:
                CustomToast.ShowCustomToast(R.string.usb_tip_operation_failed);
                break;
            case 7:
                CustomToast.ShowCustomToast(R.string.usb_tip_operation_not_supported);
                break;
            case 8:
                mView.showNoUsbDevices();
                break;
        }
    }
}
