/*
 * Lets the user pick the router's LAN address and mask from three fixed pairs and save the choice.
 * onCreate builds the list and asks the presenter for the current DHCP config, and showGetSuccess
 * then marks the matching row or warns that the address fits none. Saving sends the chosen pair
 * through the presenter, and asks for confirmation first when the phone is on the Wi-Fi named
 * mName. After such a save, the activity polls every three seconds until the phone is back on that
 * network, or gives up and shows a dialog that leads to the system Wi-Fi settings.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2306Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Deprecated
public class DhcpActivity extends BaseActivity<DhcpContract.dhcpPresenter> implements DhcpContract.dhcpView{

    @Bind(R.id.dhcp_conflict_ip)
    TextView dhcpConflictIp;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    /**
     * True when the phone was on the Wi-Fi named mName at save time, in which case showSetSuccess
     * waits for a reconnect instead of closing the saving popup at once. It is recomputed on each
     * save.
     */
    private boolean flag = true;
    /**
     * Whether the router's reported LAN address equals one of the list entries. It is reset on
     * each showGetSuccess.
     */
    private boolean isContans;
    /**
     * The selected address and mask. Both stay empty until the router answers or the user picks a
     * row, and save does nothing while either is empty.
     */
    private String currentIp = "";
    private String currentMask = "";
    /**
     * Rows of the list, each a map with string values under "ip" and "mask". getData fills it
     * before the adapter is created, because getCount reads it.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private ListView mListView;
    private DhcpAdapter mAdapter;
    private PopupWindow mSaveWindow;
    private DialogPlus mModity;
    private DialogPlus mBreak;
    private WiFiUtil mWiFi;
    private int netId;
    private String mName = "";
    private String mPass = "";
    private Advance.DhcpCfg mDhcp;
    /**
     * Number of polling ticks done by delay(). It is reset to 0 before each save and whenever
     * polling stops.
     */
    private int circle;
    /**
     * The polling interval's subscription, kept so the tick handler and onDestroy can stop it.
     */
    private Subscription subscribe;

    @Override
    protected void init2() {
        // The presenter is created here; setPresenter ignores its argument.
        presenter=new DhcpPresenter(this);
    }

    @Override
    public void setPresenter(DhcpContract.dhcpPresenter _presenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_dhcpserver);
        // Fields must be bound before initView, which sets text and visibility on them.
        ButterKnife.bind(this);
        initView();
        mAdapter = new DhcpAdapter(this);
        mListView = (ListView) findViewById(R.id.mesh_dhcpserver_list);
        mListView.setAdapter(mAdapter);
        // Requests the current config; the answer arrives in showGetSuccess or showFailed.
        presenter.getDhcp();
    }

    @Override
    public void showSetSuccess() {
        if (!isFinishing()) {
            // The phone was not on the Wi-Fi named mName, so the saving popup closes with the
            // success text at once.
            if (!flag) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            } else {
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                // The phone was on that Wi-Fi. After one second a reconnect popup takes over and
                // delay() starts polling for the phone to rejoin the network.
                Observable.timer(1000, TimeUnit.MILLISECONDS).
                        observeOn(AndroidSchedulers.mainThread())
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
    public void showGetSuccess(Protocal2306Parser parser) {
        isContans = false;
        if (!isFinishing()){
            Advance.DhcpCfg dhcpCfg=parser.getDhcpCfg();
            String ip = dhcpCfg.getLanip();
            String mask=dhcpCfg.getDhcpmask();
            currentIp = ip;
            currentMask =mask;
            // Selects the router's address and checks whether it is one of the list entries. Only
            // the address is compared, so a matching address with a different mask still enables
            // save even though no row is checked.
            for (HashMap<String,Object> map:listItem){
                if (currentIp.equals(map.get("ip").toString())){
                    isContans=true;
                    break;
                }
            }
            mAdapter.notifyDataSetInvalidated();
            if (isContans){
                dhcpConflictIp.setVisibility(View.GONE);
                tvSave.setEnabled(true);
                tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            }else {
                dhcpConflictIp.setVisibility(View.VISIBLE);
                String s = getString(R.string.mesh_dhcpserver_confict_desc,ip)+ "/"+mask;
                dhcpConflictIp.setText(s);
                tvSave.setEnabled(false);
                tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            }

        }
    }

    @Override
    public void showFailed(int state) {
        if (!isFinishing()){
            // Closes the saving popup before the failure toast.
            PopUtil.hideSavePop();
            CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
        }
    }

    @Override
    public void ErrorHandle(int returnErrorid) {
    }

    @Override
    public void getSuccess(Protocal1901Parser ss) {
        // Takes the SSID and password of the first WLAN entry only. With no entries, mName keeps
        // the value set in initView.
        if (ss.getWlanCfgAll().getWlanCount()>0){
            Wlan.WlanCfg cfg=ss.getWlanCfgAll().getWlan(0);
            if (cfg!=null){
                mName=cfg.getSsid();
                mPass=cfg.getPasswd();
            }
        }

    }

    @Override
    public void getFaild(int state) {
    }

    @Override
    public void toNextActivity(Class cls) {
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_dhcpserver_title);
        // Initial network name used by the reconnect checks, taken from the app; getSuccess may
        // replace it.
        mName=app.getmSsid();
        mWiFi = new WiFiUtil(context);
        netId = mWiFi.getNetworkId();
        getData();
    }

    /**
     * Fills listItem with the three fixed address and mask choices the screen offers.
     */
    private void getData() {
        listItem = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ip", "10.0.0.1");
        map.put("mask","255.0.0.0");
        listItem.add(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("ip", "172.16.0.1");
        map1.put("mask","255.240.0.0");
        listItem.add(map1);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("ip", "192.168.5.1");
        map2.put("mask","255.255.255.0");
        listItem.add(map2);
    }

    @OnItemClick(R.id.mesh_dhcpserver_list)
    public void onItemClick(int position) {
        refreshListView(position);
        // Picking any row enables save, which showGetSuccess may have disabled.
        if (!tvSave.isEnabled()){
            tvSave.setEnabled(true);
            tvSave.setTextColor(this.getResources().getColor(R.color.mesh_btn_save_color));
        }
    }

    private void refreshListView(int position){
        currentIp = listItem.get(position).get("ip").toString();
        currentMask = listItem.get(position).get("mask").toString();
        // Invalidating redraws the list, so only the row that matches the new pair shows a checked
        // radio.
        mAdapter.notifyDataSetInvalidated();
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                // Nothing is saved until both values are known.
                if (!currentIp.equals("")&&!currentMask.equals("")){
                    circle=0;
                    // Off the Wi-Fi named mName, the pair is saved directly behind a saving popup;
                    // on it, the user must confirm first.
                    flag=WiFiUtil.isWifiConnected(context,mName);
                    if (!flag) {
                        mSaveWindow = PopUtil.showSavePop(context,
                                getWindow().getDecorView(),R.string.normal_pop_saving);
                        setDhcp();
                        return;
                    }
                    showModifyDialog();
                }
                break;
        }
    }

    private void showModifyDialog() {
        // Built once and reused. Confirm shows the saving popup and saves; cancel only closes the
        // dialog.
        if (mModity == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            ((TextView)view.findViewById(R.id.dialog_title)).setText(R.string.mesh_dhcp_modify_dialog_content);
            ((TextView)view.findViewById(R.id.tv_confirm)).setText(R.string.mesh_internet_setting_dialog_confirm);
            mModity = DialogPlus.newDialog(context)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    PopUtil.showSavePop(context,
                                            getWindow().getDecorView(),R.string.normal_pop_saving);
                                    setDhcp();
                                    break;
                            }

                        }
                    }).create();

        }
        mModity.show();
    }

    private void setDhcp() {
        // The config carries the chosen address, the mask and the current time in milliseconds.
        mDhcp=Advance.DhcpCfg.newBuilder()
                .setLanip(currentIp)
                .setDhcpmask(currentMask)
                .setTimestamp(System.currentTimeMillis()).build();
        presenter.setDhcp(mDhcp);
    }

    private void delay(){
        // Ticks every 3 seconds. Starting from circle 0, ticks 1 and 2 only raise it to 2, so the
        // first connection check comes at about 9 s. Each failed check adds 1, and the tick that
        // finds circle at 7, about 24 s in, stops polling and shows the break dialog.
        subscribe = Observable.interval(3, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Ignores ticks once the activity is finishing and leaves stopping the
                        // subscription to onDestroy.
                        if (isFinishing()) {
                            return;
                        }
                        if (circle<7){
                            // Success needs Wi-Fi to be connected and on the network named mName.
                            // Polling then stops and the popup reports success.
                            if (circle>=2&&WiFiUtil.isWifiConnected(context)&&WiFiUtil.isWifiConnected(context,mName)){
                                if (subscribe!=null&&!subscribe.isUnsubscribed()){
                                    subscribe.unsubscribe();
                                }
                                circle=0;
                                PopUtil.hideSavePop(true,R.string.mesh_trouble_network_success);
                            }else {
                                circle++;
                            }
                        }else {
                            if (subscribe!=null&&!subscribe.isUnsubscribed()){
                                subscribe.unsubscribe();
                            }
                            circle=0;
                            PopUtil.hideSavePop();
                            showBreak();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On an interval error, the popup closes without the break dialog.
                        PopUtil.hideSavePop();
                        if (subscribe!=null&&!subscribe.isUnsubscribed()){
                            subscribe.unsubscribe();
                        }
                    }
                });
    }

    private void showBreak(){
        // Built once, so the name shown is the mName at first display and is not updated later.
        if (mBreak==null){
            View view=LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect,null);
            TextView textViewName=(TextView)view.findViewById(R.id.tv_dialog_name);
            if (textViewName!=null){
                textViewName.setText(mName);
            }
            mBreak=DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()){
                                case R.id.btn_dialog_connect:
                                    // The connect button opens the system Wi-Fi settings; any
                                    // other click just closes the dialog.
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    dialog.dismiss();
                                    break;
                                default:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }

        // Shown 1.2 seconds after the saving popup was hidden.
        Observable.timer(1200,TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mBreak.show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup left open and stops polling, so no tick runs against a destroyed
        // activity.
        if (mSaveWindow != null) {
            mSaveWindow.dismiss();
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    private class DhcpAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DhcpAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are recycled: the holder is stored in the view's tag on first inflation
            // and read back afterwards.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mesh_item_dhcpserver_net, null);
                holder = new ViewHolder();
                holder.ipText = (TextView) convertView.findViewById(R.id.mesh_item_dhcp_ip);
                holder.maskText = (TextView) convertView.findViewById(R.id.mesh_item_dhcp_mask);
                holder.radio = (RadioButton) convertView.findViewById(R.id.mesh_radio_btn_collect_net);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String ip = listItem.get(position).get("ip").toString();
            String mask = listItem.get(position).get("mask").toString();
            holder.ipText.setText(ip);
            holder.maskText.setText(mask);
            // A row is checked only when both its address and its mask equal the current pair.
            if (currentIp.equals(ip)&&currentMask.equals(mask)){
                holder.radio.setChecked(true);
            }else {
                holder.radio.setChecked(false);
            }
            return convertView;
        }

    }

    public final class ViewHolder {
        public TextView ipText;
        public TextView maskText;
        public RadioButton radio;
    }
}
