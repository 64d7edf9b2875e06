/*
 * Shows and edits the guest Wi-Fi settings of a mesh router. On create it asks the presenter for
 * the current configuration, and showSetting fills the switch, SSID, password and validity time
 * from the first WLAN entry. The share button builds a two-band configuration from the form and
 * sends it through the presenter; switching the guest network off sends the loaded configuration
 * with enable set to false. When the loaded entry has time left, a one-second timer counts it down
 * on screen and reloads the configuration when it reaches zero. Validity time is picked in
 * GuestValidTimeActivity and returned through onActivityResult.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1903Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuestNetworkActivity extends BaseActivity<GuestNetContract.guestNetPresenter> implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,GuestNetContract.guestNetView {

    /**
     * Guest network on/off as last loaded or toggled; it drives which views initValue shows and
     * the enable flag that gets submitted.
     */
    private boolean mStatus = false;
    private String wifiName = "";
    private String password = "";
    /**
     * Validity time in seconds sent with both bands; values below 1 are shown as always valid, and
     * -1 is also what the picker gets when no limit is set.
     */
    private int timeOut = -1;
    /**
     * Seconds left before the guest network closes; the countdown timer decrements it once per
     * second.
     */
    private int left = 0;
    private Wlan.WlanCfgAll wlanCfgAll;
    private Wlan.WlanCfg wlanCfg2;
    private Wlan.WlanCfg wlanCfg5;
    private List<Wlan.WlanCfg> wlanCfgList;
    private Protocal1903Parser protocal1903Parser;
    /**
     * Set only from the loaded enable state, so the close-time row can appear only when the router
     * reported the network as enabled, not just because the switch was turned on.
     */
    private boolean countDown = false;
    private List<Integer> mOptions;
    /**
     * Int copy of the time options, needed because the picker activity receives them through
     * Bundle.putIntArray.
     */
    private int[] mTimeList;
    private View mContent;
    private PopupWindow window;
    /**
     * Makes the first checked-state change only update the layout instead of sending a disable
     * request.
     */
    private boolean isFirst = true;


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_add)
    ImageButton btnAdd;
    @Bind(R.id.mesh_guest_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_guest_password)
    DisplayPasswordEditText mWifiPwd;
    @Bind(R.id.mesh_setting_wifi_share)
    Button mWiFiShare;
    @Bind(R.id.wifi_settings_btn_24g_switch)
    ToggleButton mWiFiSwtich;
    @Bind(R.id.mesh_guest_wifi_content_wrap)
    LinearLayout mGuestContentWrap;
    @Bind(R.id.mesh_guest_closetime_wrap)
    RelativeLayout mCloseTimeWrap;
    @Bind(R.id.mesh_guest_closetime_desc)
    TextView mCloseTimeTip;
    @Bind(R.id.mesh_guest_validtime_wrap)
    RelativeLayout mValidtimeItem;
    @Bind(R.id.mesh_guest_valid_time)
    TextView mGuestValidTime;




    /**
     * Holds the current countdown subscription so a new tick or onDestroy can cancel it.
     */
    Subscriber timerSubscriber;
    @Override
    protected void initPresenter() {
        presenter = new GuestNetPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_setting_guest);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The request is sent before listeners are attached; its result arrives later through
        // showSetting.
        presenter.getGuestCfg();
        headerTitle.setText(R.string.mesh_guest_wifi_swtich);
        btnBack.setVisibility(View.VISIBLE);
        btnAdd.setImageResource(R.mipmap.ic_share_icon);
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        mValidtimeItem.setOnClickListener(this);
        mWiFiShare.setOnClickListener(this);
        mWiFiSwtich.setOnCheckedChangeListener(this);

        mWifiPwd.setTypeface(Typeface.DEFAULT);
        mWifiPwd.setFilters(new InputFilter[]{noChineseFilter});
        // Adds a listener built with 32 to the SSID field, alongside the binder's watcher.
        mWifiSsid.addTextChangedListener(new Utils.EditChangedListener(32));

    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard of the focused view before the default back handling closes the
        // screen.
        View view =getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        super.onBackPressed();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.wifi_settings_btn_24g_switch:
                mStatus = isChecked;
                initValue();
                // The first change, such as the one showSetting causes through setChecked, only
                // refreshes visibility. Later changes to off send the loaded configuration with
                // enable false and show the saving popup. Turning the switch on only reveals the
                // form, which is saved by the share button.
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (!mStatus && protocal1903Parser != null) {
                        Wlan.WlanCfgAll wlanCfgAll = protocal1903Parser.getWlanCfgAll().toBuilder().setEnable(false).build();
                        presenter.setGuestCfg(wlanCfgAll);
                        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                    }
                    break;
                }

        }
    }

    /**
     * 监听EditText输入
     */
    @OnTextChanged(value = {R.id.mesh_guest_ssid, R.id.mesh_guest_password},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s){
        isBtnEnable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mesh_guest_validtime_wrap:
                // The picker opens only after showSetting has supplied a non-empty option list;
                // before that a toast reports the error.
                if(mOptions != null && mOptions.size() > 0){
                    Intent intent = new Intent(this, GuestValidTimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("timeArray",mTimeList);
                    // Only timeouts above 1 are passed as the current choice; anything else, such
                    // as 0 or -1, is sent as -1.
                    bundle.putInt("time",timeOut>1? timeOut :-1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1000);
                }else{
                    CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
                }
                break;
            case R.id.mesh_setting_wifi_share:
                PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                submitData();
                break;
            case R.id.btn_add:
                chooseSysShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only result code 1001 for request 1000. A missing extra gives -2, which
        // secToString shows as always valid.
        if(requestCode == 1000 && resultCode == 1001){
            int time = data.getIntExtra("time",-2);
            mGuestValidTime.setText(secToString(time));
            // The new timeout is kept only locally until the share button submits it.
            timeOut = time;
        }
    }

    /**
     * show whether the send button is able
     */
    private void isBtnEnable(){
        boolean flag = false;
        // The share button is enabled when the SSID is non-empty and the password is either empty
        // or at least 8 bytes in the default charset. For example, "abc1234" is 7 bytes and keeps
        // the button disabled.
        if(!TextUtils.isEmpty(mWifiSsid.getText().toString())){
            if(TextUtils.isEmpty(mWifiPwd.getText().toString())||mWifiPwd.getText().toString().getBytes().length>=8)
                flag = true;
        }
        mWiFiShare.setEnabled(flag);
    }

    /**
     * Password input filter: text that Utils.isChinese flags is replaced by "", so that insertion
     * is dropped. Other text goes to Utils.editTextFilter with 63 and the current content.
     */
    InputFilter noChineseFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (Utils.isChinese(source.toString())){
                return "";
            }else {
                return Utils.editTextFilter(63, source, start, end, dest);
            }
        }
    };

    private void chooseSysShare(){
        // Shares through the system chooser using the wifiName and password fields, which hold the
        // last loaded or submitted values, not unsaved edits in the form.
        Intent intent=new Intent();
        intent.setType("text/plain");
        intent.setAction("android.intent.action.SEND");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mesh_setting_wifi_share_custome_content, wifiName, password));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));    }

    private void showShare() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_share_layout, null);
        View emptyView = view.findViewById(R.id.empty_view);
        mContent = view.findViewById(R.id.content_layout);

        RelativeLayout qqLayout = view.findViewById(R.id.qq_layout);
        RelativeLayout wechatLayout = view.findViewById(R.id.wechat_layout);
        RelativeLayout sinaLayout = view.findViewById(R.id.sina_layout);
        RelativeLayout faceLayout = view.findViewById(R.id.face_layout);
        RelativeLayout twiterLayout = view.findViewById(R.id.twiter_layout);
        TextView cancelView = view.findViewById(R.id.tv_cancel);

        emptyView.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        faceLayout.setOnClickListener(this);
        twiterLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 500f, 0f);
        animator.setDuration(500);
        animator.start();

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());//点击空白处时，隐藏掉pop窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    private void hideShare() {
        if (mContent != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0f, 500f);
            animator.setDuration(300);
            animator.start();
        }
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing() && window != null && window.isShowing()) {
                    try {
                        window.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void doShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        if(platform.equals(SinaWeibo.NAME)){
            oks.setUrl("http://www.share-link.example");
        }
        oks.setText(getString(R.string.mesh_setting_wifi_share_custome_content, wifiName, password));

        // 启动分享GUI
        oks.show(context);
        hideShare();
    }

    private void doShareQQ(Context context) {
        // QQ分享
        ShareSDK.getPlatform(QQ.NAME);
        if (!Utils.isQQClientAvailable(context)) {
            CustomToast.ShowCustomToast(R.string.mesh_guest_install_qq);
            window.dismiss();
            return;
        }
        // QQ分享
        Intent intents = new Intent();
        intents.setAction(Intent.ACTION_SEND);
        intents.putExtra(Intent.EXTRA_TEXT, getString(R.string.mesh_setting_wifi_share_custome_content, wifiName, password));
        intents.setType("text/plain");
        try {
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intents.setComponent(comp);
            Intent pick = Intent.createChooser(intents, "选择分享途径");
            if (pick == null) {
                return;
            } else {
                context.startActivity(pick);
            }
        } catch (Exception e) {
            context.startActivity(intents);
        }
        hideShare();
    }

    private String secToString(int second){
        String str = "";
        // Values below 1 mean no limit. Otherwise whole hours are shown: 14400 gives 240 minutes
        // and so 4 hours, and 1800 gives 30 minutes and so 0 hours.
        if (second < 1){
            str = getString(R.string.mesh_guest_always_validity);
        }else {
            int min = second/60;
            int hour = min<60? 0 :(min/60);
            str = getString(R.string.mesh_guest_hour, hour);
        }
        return str;
    }

    /**
     * 限制时间内显示有效时间
     */
    private String secToTimeString(int second){
        String str = "";

        // Picks the largest unit and pads single digits with a leading zero. For example, 5 gives
        // "05" seconds, 540 gives "09" minutes, and 3725 gives 62 minutes, then hour 1 with "02"
        // minutes.
        int min = second/60;

        if (second < 60){
            if (second < 10) {
                str = getString(R.string.mesh_guest_close_second_time, "0" + second);
            }else{
                str = getString(R.string.mesh_guest_close_second_time, second + "");
            }
        }else{
            if(min < 60) {
                if (min < 10){
                    str = getString(R.string.mesh_guest_close_time, "0" + min);
                }else{
                    str = getString(R.string.mesh_guest_close_time, min + "");
                }
            } else {
                int hour = min / 60;
                min = min % 60;
                if (min < 10) {
                    str = getString(R.string.mesh_guest_close_hour_time,hour, "0" + min);
                }else{
                    str = getString(R.string.mesh_guest_close_hour_time, hour, min + "");
                }
            }
        }
        return str;
    }

    private void initValue(){
        mGuestContentWrap.setVisibility(mStatus ? View.VISIBLE : View.GONE);
        btnAdd.setVisibility(mStatus ? View.VISIBLE : View.GONE);
        if (countDown) {
            // The close-time row needs all three conditions: the loaded state was enabled, the
            // switch is on, and a positive timeout is set.
            mCloseTimeWrap.setVisibility((mStatus && timeOut>0) ? View.VISIBLE : View.GONE);
        }else {
            mCloseTimeWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the form values to both bands. Bands are taken from WLAN entries 0 and 1 of the last
     * loaded configuration, or from fixed 2G/5G values when nothing has loaded yet; with a single
     * loaded entry the 5G band is the fixed value.
     */
    private void submitData(){

        // Keeps the submitted values so later shares use them.
        wifiName = mWifiSsid.getText().toString();
        password = mWifiPwd.getText().toString();
        // Uses entry 0's band from the last loaded configuration, or the fixed 2G value before any
        // load; entry 0 must exist once a parser is present.
        wlanCfg2 = Wlan.WlanCfg
                .newBuilder()
                .setSsid(wifiName)
                .setPasswd(password)
                .setBand(protocal1903Parser != null ?protocal1903Parser.getWlanCfgAll().getWlan(0).getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G)
                .setTimeout(timeOut)
                .build();
        // Uses entry 1's band only when at least two entries were loaded; otherwise the fixed 5G
        // value is used.
        wlanCfg5 = Wlan.WlanCfg
                .newBuilder()
                .setSsid(wifiName)
                .setPasswd(password)
                .setBand(protocal1903Parser != null && protocal1903Parser.getWlanCfgAll().getWlanCount() > 1 ? protocal1903Parser.getWlanCfgAll().getWlan(1).getBand(): Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G)
                .setTimeout(timeOut)
                .build();

        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(wlanCfg2);
        wlanCfgList.add(wlanCfg5);
        Wlan.WlanCfgAll tmpCfgAll = protocal1903Parser != null ? protocal1903Parser.getWlanCfgAll() :null;
        Wlan.WlanTimeChoice timeout = tmpCfgAll == null ? null : tmpCfgAll.getTimeout();
        // Without a loaded configuration, the time choices sent are 14400, 28800 and -1.
        if (timeout == null) {
            timeout = Wlan.WlanTimeChoice
                    .newBuilder()
                    .addOption(14400)
                    .addOption(28800)
                    .addOption(-1)
                    .build();
        }

        // Both bands carry the same SSID, password and timeout, and the timestamp is in
        // milliseconds.
        wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanCfgList)
                .setEnable(mStatus)
                .setFromApp(true)
                .setTimeout(timeout)
                .setTimestamp(System.currentTimeMillis())
                .build();

        presenter.setGuestCfg(wlanCfgAll);

    }

    @Override
    public void toNextActivity(Class clazz) {

    }

    @Override
    public void showError(int message) {

    }

    @Override
    public void ErrorHandle(int message) {

    }

    @Override
    public void showSetting(Protocal1903Parser protocal1903Parser) {
        // Results that arrive after the screen has started finishing are ignored.
        if (isFinishing()) return;

        this.protocal1903Parser = protocal1903Parser;
        Wlan.WlanCfgAll wlanCfgAll = this.protocal1903Parser.getWlanCfgAll();
        if (wlanCfgAll == null) return;
            List<Wlan.WlanCfg> wlanCfgList = wlanCfgAll.getWlanList();
            if (wlanCfgList == null || wlanCfgList.size() <= 0) return;

            Wlan.WlanCfg wlanCfg = wlanCfgList.get(0);

            // The time options are stored before the rest of the form so the validity picker can
            // open.
            showChoiceTime(wlanCfgAll.getTimeout().getOptionList());
            mStatus = wlanCfgAll.getEnable();
            // The countdown follows the router's enable state at load time, not the switch.
            countDown = mStatus;
            mWiFiSwtich.setChecked(mStatus);
            wifiName = wlanCfg.getSsid();
            password = wlanCfg.getPasswd();
            mWifiSsid.setText(wifiName);
            mWifiPwd.setText(password);
            timeOut = wlanCfg.getTimeout();
            left = wlanCfg.getLeft();
            mGuestValidTime.setText(secToString(timeOut));
            initValue();

        // A positive time left starts or restarts the countdown; otherwise the close-time row is
        // hidden, overriding initValue.
        if (left <= 0) {
            mCloseTimeWrap.setVisibility(View.GONE);
        } else {
            showLeft(left);
        }
    }

    @Override
    public void setPresenter(GuestNetContract.guestNetPresenter presenter) {

    }

    public void showLeft(int left) {
        // Ticks only while the loaded state was enabled; each call shows the time left and
        // schedules one more tick.
        if (mCloseTimeTip != null && countDown) {
            mCloseTimeTip.setText(secToTimeString(left));
            circleRequest();
        }
    }

    @Override
    public void showChoiceTime(List<Integer> optionList) {
        mOptions = optionList;
        // An empty or null list leaves the previous mTimeList as it was.
        if(mOptions != null && mOptions.size() >0){
            mTimeList = new int[mOptions.size()];
            for(int i=0;i<mOptions.size();i++){
                mTimeList[i] = mOptions.get(i);
            }
        }
    }

    @Override
    public void showSaveFailed() {
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.save_failed);
    }

    @Override
    public void showSaveSuccess() {
        PopUtil.hideSavePop(true,R.string.normal_pop_save_success);

    }

    private void circleRequest(){
        // Cancels any pending tick so that repeated showSetting or showLeft calls never run two
        // countdowns at once.
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
        // Schedules a single tick on the main thread; repeated ticking comes from onNext calling
        // showLeft again.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // From left = 3, the ticks show 2 and then 1, and the third tick reaches 0
                        // and reloads the configuration. That reload comes back through
                        // showSetting and can start a new countdown.
                        left --;
                        if (left > 0) {
                            showLeft(left);
                        }else{
                            presenter.getGuestCfg();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Records the subscriber as soon as it subscribes, before the tick fires,
                        // so it can be cancelled.
                        timerSubscriber = this;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops a pending tick so it never updates views or calls the presenter after the activity
        // is destroyed.
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

}
