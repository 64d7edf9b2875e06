/*
 * Screen shown when there is no router connection. It offers a way back through the system Wi-Fi
 * settings, a Wi-Fi QR code scan, or a retried router connection. A scan goes from onViewClicked
 * to handleQrString, which parses the SSID and password into mWiFiName and mWiFiPass, adds the
 * network, then polls with delayQuerryWifiResult. If polling gives up, showBreakDialog shows those
 * stored credentials for manual entry. After a router retry, retryConnectRouterFailed fetches
 * basic info and moves on to the main or mesh main screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NoConnection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NoConnectionActivity extends BaseActivity<NoconnectionPresenter> implements NoconnectionContract.View, OnClickListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and cannot be used before it
     * runs.
     */
    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.bt_manual_connec)
    Button btManualConnec;
    @Bind(R.id.bt_sweep_connec)
    Button btSweepConnec;
    @Bind(R.id.iv_personal)
    ImageView ivPersonal;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;


    /**
     * Support text for the popup; an empty value falls back to a string resource in
     * showSupportPop.
     */
    private String supportText = "";
    /**
     * Credentials from the last parsed QR code. Both are shown in the break dialog, and the
     * password is also what the copy button puts on the clipboard.
     */
    private String mWiFiName ="";
    private String mWiFiPass ="";
    /**
     * Created on the first showBreakDialog call and reused afterwards; dialogNameView and
     * dialogPassView point into its content and are set only once it exists.
     */
    private DialogPlus mBreakDialog;
    TextView dialogNameView,dialogPassView;
    /**
     * Number of 3-second re-checks made in the current connection wait; reset to 0 when Wi-Fi
     * connects or the wait gives up.
     */
    private int querryNum;

    /**
     * Reads bound views, so it must run after ButterKnife.bind in onCreate.
     */
    private void initValues() {
        tvTitleName.setText(R.string.app_name);
        ivMenu.setVisibility(View.GONE);
        supportText = app.getmSupport();
    }

    private void showBreakDialog() {
        // The dialog is inflated once; later calls only refresh the two texts, so the latest
        // parsed name and password are shown.
        if (mBreakDialog == null){
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_wifi_layout, null);
            dialogNameView = (TextView) view.findViewById(R.id.tv_dialog_name);
            dialogPassView = (TextView) view.findViewById(R.id.tv_dialog_pass);

            // The dialog is not cancelable, so it closes only through the buttons handled in
            // onClick(DialogPlus, View), which this activity receives as its listener.
            mBreakDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                    .setOnClickListener(this)
                    .create();
        }
        dialogNameView.setText(mWiFiName);
        dialogPassView.setText(mWiFiPass);
        mBreakDialog.show();
    }

    private void showSupportPop(){

        // A new full-screen popup is inflated on each call. Outside touches are disabled, so only
        // the close icon dismisses it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.ms_pop_support_type, null);
        TextView tvSupportType = (TextView) popupView.findViewById(R.id.tv_support_type);
        ImageView support_close = (ImageView)popupView.findViewById(R.id.support_close);
        // Once the fallback resource text is assigned here, it stays in supportText for later
        // calls.
        if (supportText.equals("")){
            supportText = getString(R.string.support_type);
        }
        tvSupportType.setText(supportText);
        final PopupWindow popupWindow = new PopupWindow(popupView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        support_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    protected void init2() {
      presenter = new NoconnectionPresenter(this);
    }

    /**
     * Polls Wi-Fi state every 3 seconds on the main thread after a QR join. Each failed check
     * increments querryNum, and the check that finds it at 10 gives up. With the first check made
     * at once, the dialog therefore appears after ten 3-second waits, about 30 seconds. Polling
     * stops silently once the activity is finishing.
     */
    public void delayQuerryWifiResult(){
        if(!isFinishing()){
            if(!Utils.isWifiConnect(context)){
                if(querryNum >= 10){
                    PopUtil.hideSavePop();
                    showBreakDialog();
                    // Resetting lets a later scan start a fresh count of ten.
                    querryNum = 0;
                }else{
                    querryNum++;
                    // Each timer schedules one more check, so the chain continues only while Wi-Fi
                    // stays disconnected.
                    Observable.timer(3,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            delayQuerryWifiResult();
                        }
                    });
                }
            }else {
                // Once connected, the count resets and the progress popup is hidden; no navigation
                // happens here.
                querryNum = 0;
                PopUtil.hideSavePop();
            }
        }

    }

    @Override
    public String getToken() {
        return RegisterManager.getToken(context);
    }

    /**
     * Shows a progress popup and turns Wi-Fi on if it is off. It then waits 2 seconds in that
     * case, 0 otherwise, before parsing the code and joining the network on the main thread.
     */
    public void handleQrString(final String qrString) {
        PopUtil.showSavePop(context,getWindow().getDecorView(),R.string.scan_connect_text);
        long delayTime = 0L;
        final WiFiUtil wiFiUtil = new WiFiUtil(context);
        if(!wiFiUtil.mWifiManager.isWifiEnabled()){
            delayTime = 2L;
            wiFiUtil.openWifi();
        }

        Observable.timer(delayTime,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                try {
                    //解析二维码字符串
                    int start = qrString.indexOf("S:");
                    // Both fields must end in ';'. A missing terminator makes substring throw,
                    // which the catch below reports as a data error; a missing "P:" means an open
                    // network. A missing "S:" gives start -1, so parsing begins at index 1.
                    int end = qrString.indexOf(";", start + 2);
                    // For WIFI:T:WPA;S:Home;P:abc123;; the S: search gives start 11 and the next
                    // ';' after index 13 is at 17, so the name is Home. P: is at 18 and its ';' at
                    // 26, giving the password abc123.
                    String wifiName = qrString.substring(start + 2,end);
                    mWiFiName = wifiName;
                    start = qrString.indexOf("P:");
                    end = qrString.indexOf(";",start + 2 );
                    String wifiPassword = start < 0 ? "" : qrString.substring(start + 2,end);
                    mWiFiPass = wifiPassword;
                    //添加和连接wifi
                    wiFiUtil.startScan();
                    // 断开之前连接上的WiFi
                    if(wiFiUtil.getWifiInfo() != null && !wiFiUtil.getWifiInfo().equals("NULL")){
                        // A current connection, if one is reported, is dropped by its network id
                        // before the new network is added.
                        wiFiUtil.disconnectWifi(wiFiUtil.getNetworkId());
                    }
                    //连接wifi
                    WifiConfiguration wifi = wiFiUtil.createWifiInfo(wifiName,wifiPassword, wifiPassword.length() > 0 ? 3 : 1);
                    // Registers the configuration built above, whose third argument is 3 when a
                    // password was parsed and 1 when it is empty.
                    wiFiUtil.addNetWork(wifi);
                    Log.d("NoConnection","ssid = "+wifiName);
                    // Starts the 3-second polling from whatever querryNum currently holds.
                    delayQuerryWifiResult();
                }catch (Exception e){
                    // Any exception while parsing or joining hides the progress popup and shows a
                    // data error, and polling does not start.
                    PopUtil.hideSavePop();
                    CustomToast.ShowCustomToast(getString(R.string.no_conncet_data_error));
                }
            }
        });
    }

    @Override
    public void jumpToWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Cancel and connect dismiss the dialog. Copy keeps it open after putting the parsed
        // password on the clipboard.
        switch (view.getId()) {
            case R.id.iv_dialog_cancle:
                dialog.dismiss();
                break;
            case R.id.btn_connect_wifi:
                jumpToWifiSettings();
                dialog.dismiss();
                break;
            case R.id.tv_dialog_copy:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容添加到剪切板
                cm.setText(mWiFiPass);
                CustomToast.ShowCustomToast(getString(R.string.no_conncet_copied));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before initValues
        // reads the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_noconnection);
        ButterKnife.bind(this);
        initValues();
    }



    @Override
    public void reFreshActivity(boolean basicInfoChange) {
        // Restarts the presenter only when basic info changed; otherwise nothing happens.
        if(basicInfoChange){
            presenter.start();
        }
    }

    @OnClick({R.id.tv_support, R.id.bt_manual_connec, R.id.bt_sweep_connec, R.id.iv_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_support:
                showSupportPop();
                break;
            case R.id.bt_manual_connec:
                jumpToWifiSettings();
                break;
            case R.id.bt_sweep_connec:
                //开始扫描二维码连接
                final WiFiUtil wiFiUtil = new WiFiUtil(context);
                // Wi-Fi is switched on before scanning; handleQrString checks again and waits 2
                // seconds if it is still off.
                if(!wiFiUtil.mWifiManager.isWifiEnabled()){
                    wiFiUtil.openWifi();
                }
                // The decoded text from the scanner is handed to handleQrString.
                QrScan.getInstance().launchScan(this, new IScanModuleCallBack() {
                    @Override
                    public void OnReceiveDecodeResult(Context context, String msg) {
                        //处理二维码字符串
                        handleQrString(msg);
                    }
                }, 0);

                break;
            case R.id.iv_personal:
                toNextActivity(PersonalCenterActivity.class);
                break;
        }
    }

    /**
     * Hides the loading dialog and fetches basic system info. On success, the result is cast to
     * Protocal0100Parser and stored on app. The next screen is MeshMainActivity for mesh devices
     * and MainActivity otherwise, and this activity finishes before starting it.
     */
    @Override
    public void retryConnectRouterFailed() {

        hideLoadingDialog();
        requestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                final Protocal0100Parser wifiNameConfigParserNew = (Protocal0100Parser)result;
                app.setBasicInfo(wifiNameConfigParserNew);
                Class toNextActivity = MainActivity.class;
                if(NetWorkUtils.getInstence().isMeshDevices()){
                    toNextActivity = MeshMainActivity.class;
                }
                finish();
                toNextActivity(toNextActivity);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });

    }

    @Override
    public void retryConnectRouterSuccess() {
        // After the base handling, success takes the same path as failure: basic info is fetched
        // again and this screen is left.
        super.retryConnectRouterSuccess();
        retryConnectRouterFailed();
    }


    @Override
    public void setPresenter(NoconnectionContract.Presenter presenter) {

    }

    @Override
    public void showUpdateInfo(CmdAppNewVerAResult result) {
        // Declining or cancelling the update dialog resumes with autoLoginCloud(false); the
        // positive button does nothing here.
        CustomDialogPlus.showAppUpdateDialog(context, result, new CustomDialogPlus.OnClickListener() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                presenter.autoLoginCloud(false);
            }

            @Override
            public void onCancel() {
                presenter.autoLoginCloud(false);
            }
        });
    }

    @Override
    public void toNextActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void toNextActivity(Class clazz, boolean isfull) {
        // Ignored once finishing. With isfull set, this activity finishes after starting the
        // target.
        if (!isFinishing()) {
            toNextActivity(clazz);
            if (isfull) {
                finish();
            }
        }
    }
}
