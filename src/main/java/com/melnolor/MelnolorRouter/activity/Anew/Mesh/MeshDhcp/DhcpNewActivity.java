/*
 * Lets the user pick a new LAN address for the DHCP server on four scroll wheels and sends it
 * through the presenter. onCreate binds views, fills the wheel lists and asks the presenter for
 * the current config. showGetSuccess then positions the wheels from the reported address, and the
 * wheel listeners keep the four octets in ipp in step with the selection. Saving builds a DhcpCfg
 * from ipp and the mask for its first octet. When the phone is on the device's own Wi-Fi, a
 * successful save also repoints the local socket host and runs a timed Wi-Fi drop-and-reconnect
 * loop in delay.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2306Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;
import com.melnolor.MelnolorRouter.view.LoopWheel.listener.OnItemSelectedListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DhcpNewActivity extends BaseActivity<DhcpContract.dhcpPresenter> implements DhcpContract.dhcpView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.dhcp_conflict_ip)
    TextView dhcpConflictIp;
    @Bind(R.id.loop_wheel1)
    WheelView loopWheel1;
    @Bind(R.id.loop_wheel2)
    WheelView loopWheel2;
    @Bind(R.id.loop_wheel3)
    WheelView loopWheel3;
    @Bind(R.id.loop_wheel4)
    WheelView loopWheel4;

    /**
     * Used by delay to disconnect and reconnect the network whose id is captured in netId by
     * initValues.
     */
    private WiFiUtil mWiFi;

    private Advance.DhcpCfg mDhcp;
    /**
     * mIp and mMask are filled only when Save is tapped. setDhcp reuses them to build the request,
     * and showSetSuccess reuses them for the status text.
     */
    private String mIp = "";
    private String mMask = "";
    /**
     * SSID read at start-up. Both the isLocal decision and the success check in delay compare
     * against it.
     */
    private String mWiFiName = "";

    private DialogPlus mModity; //修改对话框
    private DialogPlus mBreak; //断开提示
    /**
     * The four octets currently chosen on the wheels, held as strings. initBaseData seeds it from
     * defauleIp, and setIPAddress replaces it only with an address that passes its range checks.
     */
    private String[] ipp = new String[4];
    private HashMap<String, String> maskMap;
    /**
     * mData1 holds the three allowed first octets and mData2 holds 16 to 31 for 172. mData3 holds
     * only 168 for 192, mData4 holds 0 to 255 and mData5 holds host values 1 to 254. In mData4 an
     * octet's index equals its value, while mData5 is offset by one.
     */
    private List<String> mData1;
    private List<String> mData2;
    private List<String> mData3;
    private List<String> mData4;
    private List<String> mData5;
    /**
     * Handle of the polling interval started in delay. Each exit path unsubscribes through it.
     */
    private Subscription subscribe;
    /**
     * Tick counter for delay, reset to 0 on each Save.
     */
    private int circle = 0;
    /**
     * True when Save was tapped while connected to the device's SSID. It chooses between the
     * confirmation dialog and a direct save, and decides whether showSetSuccess starts
     * reconnection.
     */
    private boolean isLocal = false;
    private String defauleIp = "10.0.0.1";
    private int netId;

    /**
     * Polls every 5 s, with circle starting at 0. Ticks 1 to 3 only count, tick 4 disconnects
     * netId and tick 5 reconnects it. Ticks 5 to 7 check for a connection, and the first check
     * that finds the phone back on mWiFiName stops polling and reports success. If none does, tick
     * 8 (about 40 s in) stops polling, closes the saving pop-up and shows the break dialog.
     */
    private void delay() {
        subscribe = Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Once the activity is finishing, polling just stops with no UI change.
                        if (!isFinishing()) {
                            if (circle < 7) {
                                if (circle == 3) {
                        /*断开*/
                                    mWiFi.disconnectWifi(netId);
                                }
                                if (circle == 4) {
                        /*连接*/
                                    mWiFi.reConnectWiFi(netId);
                                }
                                if (circle >= 4) {
                                    // The socket is reset on any Wi-Fi connection, before the SSID
                                    // itself is compared.
                                    if (WiFiUtil.isWifiConnected(context)) {
                        /*更换localserver*/
                                        SocketManagerLocal.getInstance().resetSocket();
                        /*成功连接*/
                                        if (WiFiUtil.isWifiConnected(context, mWiFiName)) {
                                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                                subscribe.unsubscribe();
                                            }
                                            // Success path: the pop-up closes with the
                                            // network-success message, and the return skips the
                                            // counter increment.
                                            PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                                            return;
                                        }
                                    }
                                }
                                // Reached only when no success was found, so the counter advances
                                // once per tick.
                                circle++;
                            } else {
                                if (subscribe != null && !subscribe.isUnsubscribed()) {
                                    subscribe.unsubscribe();
                                }
                                PopUtil.hideSavePop();
                                showBreak();
                            }
                        } else {
                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from the interval closes the saving pop-up without showing the
                        // break dialog.
                        PopUtil.hideSavePop();
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_dhcp_new);
        ButterKnife.bind(this);
        // initValues must run before getDhcp so the wheels, lists and ipp exist when
        // showGetSuccess calls setIPAddress.
        initValues();
        presenter.getDhcp();
        // The loading dialog is closed by showGetSuccess or getFaild.
        showLoadingDialog();
    }

    @Override
    public void ErrorHandle(int tag) {
    }

    /**
     * Builds the wheel lists and the mask map, seeds ipp, then attaches adapters and listeners.
     */
    private void initBaseData() {
        mData1 = new ArrayList<>();
        mData2 = new ArrayList<>();
        mData3 = new ArrayList<>();
        mData4 = new ArrayList<>();
        mData5 = new ArrayList<>();
        maskMap = new HashMap<>();

        mData1.add("10");
        mData1.add("172");
        mData1.add("192");

        for (int i = 16; i <= 31; i++) {
            mData2.add(i + "");
        }

        mData3.add("168");

        for (int i = 0; i < 256; i++) {
            mData4.add(i + "");
        }

        for (int i = 1; i < 255; i++) {
            mData5.add(i + "");
        }

        maskMap.put("10", "255.0.0.0");
        maskMap.put("172", "255.240.0.0");
        maskMap.put("192", "255.255.255.0");

        // Gives ipp the values "10", "0", "0", "1" so every octet is set before any wheel moves.
        // The array from the field initializer holds only nulls.
        ipp = defauleIp.split("\\.");

        initWheelData();
    }

    private void initValues() {
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);

        headerTitle.setText(R.string.mesh_dhcpserver_title);
        tvSave.setEnabled(true);
        tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));

        // mWiFiName and netId are captured once here, so they describe the network in use when the
        // screen opened.
        mWiFiName = app.getmSsid();
        mWiFi = new WiFiUtil(context);
        netId = mWiFi.getNetworkId();

        loopWheel1.setCyclic(false);
        loopWheel2.setCyclic(false);
        loopWheel3.setCyclic(false);
        loopWheel4.setCyclic(false);
        initBaseData();
    }

    private void initWheelData() {
        loopWheel1.setAdapter(new ArrayWheelAdapter<String>(mData1));
        // Wheel 2 starts on mData4 to match the default first octet 10. setIPAddress and wheel 1's
        // listener swap it for mData2 or mData3 when the first octet is 172 or 192.
        loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData4));
        loopWheel3.setAdapter(new ArrayWheelAdapter<String>(mData4));
        loopWheel4.setAdapter(new ArrayWheelAdapter<String>(mData5));

        loopWheel1.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel2.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel3.setDividerColor(getResources().getColor(R.color.edit_hint_color));
        loopWheel4.setDividerColor(getResources().getColor(R.color.edit_hint_color));

        loopWheel1.setLineSpacingMultiplier(2.5f);
        loopWheel2.setLineSpacingMultiplier(2.5f);
        loopWheel3.setLineSpacingMultiplier(2.5f);
        loopWheel4.setLineSpacingMultiplier(2.5f);

        setWheelSelectListener();
    }

    private void setDhcp() {
        // Packs the already composed mIp and mMask with the current time into a DhcpCfg. It is
        // kept in mDhcp because showSetSuccess later reads its LAN IP for the local socket host.
        mDhcp = Advance.DhcpCfg.newBuilder()
                .setLanip(mIp)
                .setDhcpmask(mMask)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.setDhcp(mDhcp);
    }

    @Override
    public void toNextActivity(Class clazz) {

    }

    @Override
    public void getSuccess(Protocal1901Parser parser) {
    }

    @Override
    public void getFaild(int tag) {
        if (!isFinishing()) {
            dhcpConflictIp.setVisibility(View.VISIBLE);
            String ip = getString(R.string.mesh_dhcpserver_confict_desc, "10.0.0.1");
            ip += "/255.0.0.0";
            dhcpConflictIp.setText(ip);
            CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            hideLoadingDialog();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new DhcpPresenter(this);
    }

    private void setIPAddress(String address) {
        if (DetectedDataValidation.VerifyIP(address)) {
            String[] ips = address.split("\\.");
            int ip1 = Integer.valueOf(ips[0]);
            int ip2 = Integer.valueOf(ips[1]);
            int ip3 = Integer.valueOf(ips[2]);
            int ip4 = Integer.valueOf(ips[3]);
            boolean va = false;
            switch (ip1) {
                case 10:
                    if (ip2 >= 0 && ip2 <= 255 && ip3 >= 0 && ip3 <= 255 && ip4 >= 1 && ip4 <= 254) {
                        va = true;
                    }
                    break;
                case 172:
                    if (16 <= ip2 && ip2 <= 31 && ip3 >= 0 && ip3 <= 255 && ip4 >= 1 && ip4 <= 254) {
                        va = true;
                    }
                    break;
                case 192:
                    if (ip2 == 168 && ip3 >= 0 && ip3 <= 255 && ip4 >= 1 && ip4 <= 254) {
                        va = true;
                    }
                    break;
                default:
                    break;
            }
            if (va) {
                ipp = ips;
            }
        }
        // Wheel 2's adapter is swapped before positioning, since each first octet uses a different
        // list. For 192 the only item is 168, so wheel 2 goes to index 0.
        switch (ipp[0]) {
            case "10":
                loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData4));
                loopWheel1.setCurrentItem(mData1.indexOf("10"));
                loopWheel2.setCurrentItem(mData4.indexOf(ipp[1]));
                loopWheel3.setCurrentItem(mData4.indexOf(ipp[2]));
                loopWheel4.setCurrentItem(mData5.indexOf(ipp[3]));
                break;
            case "172":
                loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData2));
                loopWheel1.setCurrentItem(mData1.indexOf("172"));
                loopWheel2.setCurrentItem(mData2.indexOf(ipp[1]));
                loopWheel3.setCurrentItem(mData4.indexOf(ipp[2]));
                loopWheel4.setCurrentItem(mData5.indexOf(ipp[3]));
                break;
            case "192":
                loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData3));
                loopWheel1.setCurrentItem(mData1.indexOf("192"));
                loopWheel2.setCurrentItem(0);
                loopWheel3.setCurrentItem(mData4.indexOf(ipp[2]));
                loopWheel4.setCurrentItem(mData5.indexOf(ipp[3]));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Compared against the SSID captured at start-up, so a phone on another network
                // saves without the confirmation dialog.
                isLocal = WiFiUtil.isWifiConnected(context, mWiFiName);
                mIp = ipp[0] + "." + ipp[1] + "." + ipp[2] + "." + ipp[3];
                mMask = maskMap.get(ipp[0]);
                if (!mIp.equals("") && !mMask.equals("")) {
                    // Resets the reconnect counter so a later save restarts delay's schedule from
                    // tick 1.
                    circle = 0;
                    //本地设备做判断
                    if (!isLocal) {
                        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                        setDhcp();
                    } else {
                        showModifyDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(DhcpContract.dhcpPresenter presenter) {

    }

    @Override
    public void showGetSuccess(Protocal2306Parser baseParse) {
        // Shows the reported address and mask in the status line, then moves the wheels there
        // through setIPAddress. An address outside the accepted ranges leaves the wheels on the
        // default or earlier selection.
        if (!isFinishing()) {
            Advance.DhcpCfg cfg = baseParse.getDhcpCfg();
            String ip = cfg.getLanip();
            String mask = cfg.getDhcpmask();
            dhcpConflictIp.setVisibility(View.VISIBLE);
            String address = getString(R.string.mesh_dhcpserver_confict_desc ,ip);
            address += "/" + mask;
            dhcpConflictIp.setText(address);
            setIPAddress(ip);
            hideLoadingDialog();
        }
    }

    @Override
    public void showSetSuccess() {
        if (!isFinishing()) {
            String address = getString(R.string.mesh_dhcpserver_confict_desc, mIp);
            address += "/" + mMask;
            dhcpConflictIp.setText(address);

            // Off the device's Wi-Fi, the save simply completes. On it, the local socket host
            // moves to the new LAN IP, and after 1 s the reconnect pop-up opens and delay starts
            // cycling the Wi-Fi.
            if (!isLocal){
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            }else {
                SocketManagerLocal.getInstance().setLocalHost(mDhcp.getLanip());
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                PopUtil.reconncetPop(context, R.string.mesh_setting_wifi_reconnect);
                                delay();
                            }
                        });
            }
        }
    }

    @Override
    public void showFailed(int error) {
        if (!isFinishing()) {
            PopUtil.hideSavePop();
            // 4097 / 4098: timeout error codes
            if (error == 4098 || error == 4097){
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            }else {
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        }
    }

    /**
     * Keeps ipp in step with the wheels. Changing the first octet resets the second to the first
     * entry of the new range (0, 16 or 168) and moves wheel 2 to index 0, leaving the third and
     * fourth octets as they were. Selecting the same first octet again changes nothing.
     */
    private void setWheelSelectListener() {
        loopWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (!mData1.get(index).equals(ipp[0])) {
                    ipp[0] = mData1.get(index);
                    switch (ipp[0]) {
                        case "10":
                            loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData4));
                            loopWheel2.setCurrentItem(0);
                            ipp[1] = "0";
                            break;
                        case "172":
                            loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData2));
                            loopWheel2.setCurrentItem(0);
                            ipp[1] = "16";
                            break;
                        case "192":
                            loopWheel2.setAdapter(new ArrayWheelAdapter<String>(mData3));
                            loopWheel2.setCurrentItem(0);
                            ipp[1] = "168";
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        loopWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel 2's index is read from the list that matches the current first octet. For
                // 192 the value is fixed at 168.
                switch (ipp[0]) {
                    case "10":
                        ipp[1] = mData4.get(index);
                        break;
                    case "172":
                        ipp[1] = mData2.get(index);
                        break;
                    case "192":
                        ipp[1] = "168";
                        break;
                    default:
                        break;
                }
            }
        });
        loopWheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                ipp[2] = mData4.get(index);
            }
        });
        loopWheel4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // mData5 starts at 1, so index 0 yields host octet 1 and never 0.
                ipp[3] = mData5.get(index);
            }
        });
    }

    private void showModifyDialog() {
        // The dialog is built once and reused. Only its confirm button starts the saving pop-up
        // and setDhcp, while cancel just closes it.
        if (mModity == null) {
            View headView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);

            TextView tvDialogTitle = (TextView) headView.findViewById(R.id.dialog_title);
            tvDialogTitle.setText(R.string.mesh_dhcp_modify_dialog_content);

            TextView tvDialogConfirm = (TextView) headView.findViewById(R.id.tv_confirm);
            tvDialogConfirm.setText(R.string.mesh_internet_setting_dialog_confirm);

            mModity = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(headView))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                                    setDhcp();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mModity.show();
    }

    private void showBreak() {
        // The dialog is built once, with the captured SSID as its text. Any tap closes it, and the
        // connect button first opens the system Wi-Fi settings.
        if (mBreak == null) {
            View headView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);

            TextView tv = (TextView) headView.findViewById(R.id.tv_dialog_name);
            if (tv != null) {
                tv.setText(mWiFiName);
            }

            mBreak = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(headView))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0,
                            Utils.dip2px(context, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect:
                                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                    dialog.dismiss();
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }

        // The dialog appears 1.2 s after delay closes the saving pop-up.
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mBreak.show();
                    }
                });
    }

}
