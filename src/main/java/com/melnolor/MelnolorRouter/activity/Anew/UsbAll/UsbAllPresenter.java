/*
 * Presenter for the USB file browser; it lists directories and opens files stored on the USB
 * device. An operation goes through request, which logs in, saves the session token in a shared
 * constant and posts a Message to requestHandler. The handler then lists the directory or
 * downloads and opens a file, both through URLs built from that token. Result codes become toasts
 * or view calls, and code 2 repeats the login-and-operation cycle with the same arguments.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbAll;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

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
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class UsbAllPresenter extends BaseModel implements UsbAllContract.Presenter {

    private final UsbAllContract.View mView;
    private String sdPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Local folder where opened files are downloaded and later found again by name, so a file
     * already present is opened without another download.
     */
    private String downloadSaveDefaultPath = sdPath + "/AcmeRouter/download";

    public UsbAllPresenter(UsbAllContract.View view) {

        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * Operation codes carried as Message.what. requestHandler acts only on DIRECTORY and OPEN;
     * other codes reach it but are ignored there.
     */
    public class UsbAllOp {
        public static final int DIRECTORY = 0;
        public static final int DOWN = 1;
        public static final int MOVE = 2;
        public static final int COPY = 3;
        public static final int DELETE = 4;
        public static final int RENAME = 5;
        public static final int OPEN = 6;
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
     * Needs a token from an earlier login: with an empty token it only hides the loading dialog,
     * and with a null path it does nothing at all. The request sends the path with the fixed
     * argument "1" and the cookie constant.
     */
    @Override
    public void requestDir(String fatherPath) {
        if (!Constants.USB_CGI_STOK.isEmpty()) {
            if (fatherPath != null) {
                LogUtil.e("DIR", fatherPath);
                String url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/request";
                NoHttpRequestManager.requestDIR(mContext, url, "1"
                        , fatherPath, Constants.USB_COOKIE, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        Gson gson = new Gson();
                        UsbDirectory directory = gson.fromJson(response.get().toString(),
                                UsbDirectory.class);
                        // Browsing is re-enabled for any parsed answer, whether it reports success
                        // or an error code, so a failed listing does not leave the browser locked.
                        mView.setBrowserCanClick(true);
                        LogUtil.d("response", response.toString());
                        int responseCode = directory.getCode();
                        if (responseCode == 0) {
                            mView.showDirectory(directory, fatherPath);
                        } else {
                            // The three-argument form leaves info null. A code 2 retry therefore
                            // runs request(DIRECTORY, fatherPath, ""), which logs in again and
                            // lists the same path.
                            handleErrorCode(responseCode, UsbAllOp.DIRECTORY,
                                    fatherPath);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response) {
                        mView.hideLoaddialog();
                        mView.setBrowserCanClick(true);
                    }
                });
            }
        } else {
            mView.hideLoaddialog();
        }
    }

    @Override
    public void request(int what, String fatherPath) {
        request(what, fatherPath, "");
    }

    /**
     * Logs in with the stored admin password before each operation, so each call gets a fresh
     * token. Only a login answer with code 0 reaches requestHandler. Other codes go to
     * handleErrorCode with the same what, path and info, and a failed request only hides the
     * loading dialog.
     */
    @Override
    public void request(int what, String fatherPath, String info) {
        String password = SharedPreferencesUtils.getSharedPrefrences("usblogin", "pwd");

        NoHttpRequestManager.requestCookie(mContext, "admin", password, new HttpListener<String>() {
            @Override
            public void onSucceed(int code, Response<String> response) {
                if (response != null) {
                    LogUtil.d("response", response.toString());
                    Gson gson = new Gson();
                    UsbDirectory usbDirectory = gson.fromJson(response.get(),
                            UsbDirectory.class);
                    if (usbDirectory.getCode() == 0) {
                        LogUtil.d("cookie", Constants.USB_COOKIE +
                                Constants.USB_STOK);
                        Constants.USB_CGI_STOK = usbDirectory.getStok();
                        // Packs the operation for the handler: what is the UsbAllOp code, obj is
                        // the parent path, and the bundle holds info under "Info". For example,
                        // request(OPEN, "/sda1/docs", "a.txt") posts what 6 with those two
                        // strings.
                        Message message = new Message();
                        message.what = what;
                        message.obj = fatherPath;
                        Bundle bundle = new Bundle();
                        bundle.putString("Info", info);
                        message.setData(bundle);
                        requestHandler.sendMessage(message);
                    } else {
                        handleErrorCode(usbDirectory.getCode(), what, fatherPath, info);
                    }

                }
            }

            @Override
            public void onFailed(int code, Response<String> response) {
                mView.hideLoaddialog();
            }
        });
    }

    private void handleErrorCode(int code, int what, String fatherPath) {
        handleErrorCode(code, what, fatherPath, null);
    }

    /**
     * Hides the loading dialog, then maps the code. Code 1 loads the Wi-Fi settings, sets the 5G
     * flag when exactly two radio entries come back, stores the first SSID and shows the
     * logged-out dialog. Codes 3 to 7 show one toast each, 8 shows no devices, and 2 starts the
     * same request again. Other codes end after hiding the dialog.
     */
    private void handleErrorCode(int code, final int what, final String fatherPath, final String info) {
        mView.hideLoaddialog();
        switch (code) {
            case 1:
                mRequestService.getWifiBasic(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        Protocal0501Parser parser = (Protocal0501Parser) baseResult;
                        Constants.HAS_5G = parser.wifiDetail.length == 2;
                        mApp.setmSsid(parser.wifiDetail[0].ssid);
                        mView.showUnLoginDialog();
                        Constants.HAS_5G = parser.wifiDetail.length == 2;
                    }

                    @Override
                    public void onFailure(int loginStatus) {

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
            case 2:
                // A null info comes from a directory listing, which retries through the
                // two-argument form; otherwise info passes through unchanged, so an OPEN keeps its
                // file name.
                if (info == null) {
                    request(what, fatherPath);
                } else {
                    request(what, fatherPath, info);
                }
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the presenter. It turns the posted Message back into a directory listing (what 0) or
     * a file open (what 6).
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final String fatherPath = (String) msg.obj;

            switch (msg.what) {
                case 0:
                    requestDir(fatherPath);
                    break;
                case 6:
                    String fileName = msg.getData().getString("Info");
                    // Opens the file named in the bundle from the default download folder,
                    // downloading it there first if it is missing; this call passes id 0.
                    openTxt(0, downloadSaveDefaultPath, fatherPath, fileName);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /*
	 * 文本文件的打开方法，id,filePath,fatherPath,fileName
	 */
    private void openTxt(int id, String filePath, String fatherPath, final String fileName) {
        // Builds the download URL from the USB address, the session token and the URL-encoded full
        // path. For fatherPath "/sda1" and fileName "a b.txt" the encoded part is
        // "%2Fsda1%2Fa+b.txt". If filePath/fileName already exists it is opened at once; otherwise
        // it is downloaded there and opened when the download finishes.
        LogUtil.e("fileFolder", filePath);
        File file = new File(downloadSaveDefaultPath);
        if (!file.exists())
            file.mkdirs();
        String url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=";
        try {
            url += URLEncoder.encode(fatherPath + "/" + fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected;
            // if it ran, the URL would end at "path=".
            e.printStackTrace();
        }
        File downloaded_file = new File(filePath + "/" + fileName);
        if (downloaded_file.exists()) {
            mView.hideLoaddialog();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(downloaded_file);
            LogUtil.d("txturi", uri.toString());
            i.setDataAndType(uri, "application/*");
            mContext.startActivity(i);
        } else {
            NoHttpRequestManager.requestDownload(id, url, filePath, fileName
                    , false, true, Constants.USB_COOKIE,
                    new DownloadListener() {
                        // A failed download only hides the loading dialog, and nothing is opened.
                        @Override
                        public void onDownloadError(int i, Exception e) {
                            mView.hideLoaddialog();
                        }

                        @Override
                        public void onStart(int i, boolean b, long l, Headers headers, long l1) {
                        }

                        @Override
                        public void onProgress(int what, int lenth, long l, long l1) {
                            LogUtil.d("progress", lenth + "-" + l + "-" + l1);
                        }

                        // Opens the file at the same filePath/fileName the download was asked to
                        // write, the same way as the already-present case.
                        @Override
                        public void onFinish(int i, String s) {
                            LogUtil.d("finish", "finish");
                            mView.hideLoaddialog();
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            File file = new File(filePath + "/" + fileName);
                            Uri uri = Uri.fromFile(file);
                            LogUtil.d("txturi", uri.toString());
                            intent.setDataAndType(uri, "application/*");
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancel(int i) {

                        }
                    });
        }

    }
}
