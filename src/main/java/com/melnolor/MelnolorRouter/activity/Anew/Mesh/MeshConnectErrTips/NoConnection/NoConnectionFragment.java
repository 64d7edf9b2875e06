/*
 * Shows the screen for a failed mesh connection and offers ways back onto the router's network:
 * opening system WiFi settings, scanning a WiFi QR code, or reading help popups. A scanned code is
 * parsed into an SSID and password and added as a network through WiFiUtil. Connectivity is then
 * checked every three seconds, and after ten retries a dialog shows the credentials for manual
 * entry. Meanwhile the presenter, started in onResume and paused in onPause, periodically asks
 * this fragment to reconnect the router. The view-destroyed flag lets the presenter skip that work
 * once the views are gone.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MyClickText;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.service.ConnectionService;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NoConnectionFragment extends BaseFragment implements NoconnectionContract.View, OnClickListener {
    /**
     * Assigned from the shared presenter singleton in onActivityCreated; setPresenter can also
     * replace it.
     */
    NoconnectionContract.Presenter presenter;
    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.bt_manual_connec)
    Button btManualConnec;
    @Bind(R.id.bt_sweep_connec)
    Button btSweepConnec;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_connect_help)
    ImageView ivConnectHelp;
    /**
     * Cleared in onCreateView and set in onDestroyView; the presenter reads it through
     * isDestroyView to skip reconnect work after the views are unbound.
     */
    boolean viewDestroyed = false;
    private MyClickText mClickText;
    private DialogPlus mBreakDialog;
    TextView tvDialogName;
    TextView tvDialogPass;
    /**
     * App-provided support text for showSupportPop; an empty value is replaced by a string
     * resource on first display.
     */
    private String supportType = "";
    private int resId;
    private String mWiFiName = "";
    private String mWiFiPass = "";
    /**
     * Counts three-second WiFi checks after a QR connect attempt; it is reset to 0 both on success
     * and after the break dialog, so each attempt starts fresh.
     */
    private int querryNum;
    private String mLan = "";
    private final String TAG = "jiang3";


    @Override
    public void ErrorHandle(int StateCode) {

    }


    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_noconnection;
    }

    @Override
    public String getToken() {
        return RegisterManager.getToken(activity);
    }

    @Override
    public void jumpToWifiSettings() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause");
        super.onPause();
        // Cancels the presenter's pending poll so no reconnect runs while the fragment is paused.
        if (presenter != null) presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        // The presenter is assigned in onActivityCreated, which runs before the first onResume, so
        // polling restarts on every resume.
        if (presenter != null) presenter.start();
    }


    @Override
    public void setPresenter(NoconnectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toNextActivity(Class clazz) {
        final Intent localIntent1 = new Intent(activity, clazz);
        activity.startActivity(localIntent1);
    }

    /**
     * Does nothing while the host is finishing; otherwise starts clazz and, when isClearSelf is
     * true, finishes the host after that start.
     */
    @Override
    public void toNextActivity(Class clazz, boolean isClearSelf) {
        if (!activity.isFinishing()) {
            toNextActivity(clazz);
            if (isClearSelf) activity.finish();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreateView");
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        // Reset so that a recreated view is reported alive again after an earlier onDestroyView.
        viewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "onActivityCreated");
        // The presenter is a shared singleton; this call rebinds it to this fragment before
        // onResume starts it.
        presenter = NoconnectionPresenter.getInstence(this);
        initValues();
    }

    private String tips = "";
    private String clickString = "";
    private int start = 0;
    private int end = 0;

    /**
     * Builds the tips text with one clickable span that opens the label popup; tvTips must already
     * be bound, which holds because this runs from onActivityCreated.
     */
    private void initValues() {
        supportType = app.getmSupport();
        mLan = Utils.getLanguageForPlugin();
        clickString = getActivity().getResources().getString(R.string.no_connect_tips2_click);
        tips = getActivity().getResources().getString(R.string.no_connect_tips2);
        mClickText = new MyClickText(activity);
        mClickText.setItextClick(new MyClickText.ItextClick() {
            @Override
            public void myClick() {
                showLablePop();
            }
        });
        // make the clickable part of the tips text open the label popup
        start = tips.indexOf(clickString);
        // Relies on tips containing clickString; for example, if clickString is 3 characters long
        // and found at index 10, the span covers 10 to 13.
        end = start + clickString.length();
        SpannableString ss = new SpannableString(tips);
        ss.setSpan(mClickText, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(ss);
        // LinkMovementMethod is what routes taps to the span's click handler; the transparent
        // highlight colour hides the tap highlight.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(0x00000000);
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "onDestroyView");
        super.onDestroyView();
        // Unbinding nulls the bound fields, so later code must not touch the views; viewDestroyed
        // tells the presenter this.
        ButterKnife.unbind(this);
        viewDestroyed = true;
    }

    @Override
    public boolean isDestroyView() {
        return viewDestroyed;
    }

    /**
     * The generated binder also wires these three ids to this method, each through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_support, R.id.bt_manual_connec, R.id.bt_sweep_connec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_support:
                showSupportPop();
                break;
            case R.id.bt_manual_connec:
                jumpToWifiSettings();
                break;
            case R.id.bt_sweep_connec:
                // WiFi is switched on before the scanner opens, giving it time to come up while
                // the user scans; handleQrString enables it again if it is still off.
                final WiFiUtil wiFiUtil = new WiFiUtil(activity);
                if (!wiFiUtil.mWifiManager.isWifiEnabled())
                    wiFiUtil.openWifi();
                QrScan.getInstance().launchScan(activity, new IScanModuleCallBack() {
                    @Override
                    public void OnReceiveDecodeResult(Context context, String qString) {
                        handleQrString(qString);
                    }

                }, 0);
                break;
        }
    }

    public void handleQrString(final String qString) {
        // The save popup stays up until the polling ends or parsing fails; both paths call
        // hideSavePop.
        PopUtil.showSavePop(activity, activity.getWindow().getDecorView(), R.string.scan_connect_text);
        final WiFiUtil wiFiUtil = new WiFiUtil(activity);
        long delayTimes = 0;
        // give WiFi time to come up before connecting
        if (!wiFiUtil.mWifiManager.isWifiEnabled()) {
            delayTimes = 2;
            wiFiUtil.openWifi();
        }
        // With WiFi already on the delay is 0, yet the work still runs asynchronously on the main
        // thread.
        Observable.timer(delayTimes, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long L) {
                try {
                    // QR payload carries "S:<ssid>;" and "P:<password>;"
                    int nameStartPos = qString.indexOf("S:") + 2;
                    // Trace: for "S:Home;P:abc;" the name spans 2 to 6, giving "Home", and the
                    // password spans 9 to 12, giving "abc"; if a ';' is missing, substring throws
                    // and the catch shows the data-error toast.
                    int nameEndPos = qString.indexOf(";", nameStartPos);
                    final String wifiName = qString.substring(nameStartPos, nameEndPos);
                    mWiFiName = wifiName;
                    int psdStartPos = qString.indexOf("P:") + 2;
                    int psdEndPos = qString.indexOf(";", psdStartPos);
                    // Without "P:" the password is empty, so the network is created as open.
                    final String wifiPsd = qString.contains("P:") ? qString.substring(psdStartPos, psdEndPos) : "";
                    mWiFiPass = wifiPsd;
                    wiFiUtil.startScan();
                    // Leaves the current network, when WiFiUtil reports one, before adding the
                    // scanned network.
                    if (wiFiUtil.getWifiInfo() != null && !wiFiUtil.getWifiInfo().equals("NULL"))
                        wiFiUtil.disconnectWifi(wiFiUtil.getNetworkId());
                    // The third argument is 3 when a password was found and 1 otherwise.
                    wiFiUtil.addNetWork(wiFiUtil.createWifiInfo(wifiName, wifiPsd, wifiPsd.length() > 0 ? 3 : 1));
                    LogUtil.d(TAG, "ssid = " + wifiName);
                    // Starts polling; its result decides whether the popup simply hides or the
                    // break dialog appears.
                    delayQuerryWifiResult();
                } catch (Exception e) {
                    PopUtil.hideSavePop();
                    CustomToast.ShowCustomToast(getString(R.string.no_conncet_data_error));
                }
            }
        });

    }

    @Override
    public void reConnectRouter() {
        if (activity != null) {
            // Requires the host activity to be a MeshMainActivity; the service is started before
            // the activity's own reconnect.
            Intent i = new Intent(activity, ConnectionService.class);
            activity.startService(i);
            ((MeshMainActivity) activity).reConnectRouter();
        }
    }


    /**
     * Checks WiFi connectivity every three seconds. Calls with querryNum 0 through 9 each schedule
     * one more check, so the eleventh check, about 30 seconds in, shows the break dialog if WiFi
     * is still disconnected.
     */
    public void delayQuerryWifiResult() {
        // Ends the chain once the host is finishing, so pending retries stop there.
        if (activity.isFinishing()) return;
        if (!Utils.isWifiConnect(activity)) {
            if (querryNum >= 10) {
                PopUtil.hideSavePop();
                showBreakDialog();
                querryNum = 0;
            } else {
                querryNum += 1;
                Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long L) {
                        delayQuerryWifiResult();
                    }
                });
            }

        } else {
            querryNum = 0;
            PopUtil.hideSavePop();
        }
    }

    private void showBreakDialog() {
        // Built once and reused, with name and password refreshed on every show; clicks reach
        // onClick(DialogPlus, View), and setCancelable(false) keeps it open until a button
        // dismisses it.
        if (mBreakDialog == null) {
            View mContentView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_break_wifi_layout, null);
            tvDialogName = (TextView) mContentView.findViewById(R.id.tv_dialog_name);
            tvDialogPass = (TextView) mContentView.findViewById(R.id.tv_dialog_pass);
            mBreakDialog = DialogPlus.newDialog(activity).
                    setContentHolder(new ViewHolder(mContentView))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setOnClickListener(this)
                    .create();
        }
        tvDialogName.setText(mWiFiName);
        tvDialogPass.setText(mWiFiPass);
        mBreakDialog.show();

    }

    private void showLablePop() {
        // A new full-screen popup is built on each tap; only the close icon dismisses it, because
        // outside touches are disabled.
        View mContentView = LayoutInflater.from(activity).inflate(R.layout.ms_pop_lable_layout, null);
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.iv_lable);
        ImageView closePop = (ImageView) mContentView.findViewById(R.id.support_close);
        imageView.setImageResource(R.mipmap.ic_nova_lable);
        final PopupWindow pop = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.mesh_pop_anime);
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showSupportPop() {
        View mContentView = LayoutInflater.from(activity).inflate(R.layout.ms_pop_support_type, null);
        TextView textView = (TextView) mContentView.findViewById(R.id.tv_support_type);
        ImageView closePop = (ImageView) mContentView.findViewById(R.id.support_close);
        // Falls back to the string resource and stores it, so later popups reuse it without the
        // check.
        if (supportType.equals(""))
            supportType = getString(R.string.support_type);
        textView.setText(supportType);
        final PopupWindow pop = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.mesh_pop_anime);
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_cancle:
                dialog.dismiss();
                break;
            case R.id.btn_connect_wifi:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
                break;
            case R.id.tv_dialog_copy:
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mWiFiPass);
                CustomToast.ShowCustomToast(activity.getString(R.string.no_conncet_copied));
                break;
        }
    }
}
