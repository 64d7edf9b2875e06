/*
 * Runs the Wi-Fi step of the mesh quick-setup guide. On start it asks the presenter for the
 * router's Wi-Fi configs and whether the device is a suite, and it enables the finish button only
 * while the SSID is non-empty and the password has at least 8 bytes. Finishing calls setGuideDone,
 * then on success sends one config per band with the typed SSID and password, waits 5.5 seconds,
 * moves the phone to the new network and polls the connection every 3 seconds. On connection it
 * marks the guide done and opens the suite or non-suite next screen. Otherwise a dialog sends the
 * user to the system Wi-Fi settings, and from onResume the device's mesh id is polled every 2
 * seconds until it matches the MESH_ID passed in. The shared ssid, password, isConnect and
 * isContinueSend fields tie these asynchronous steps together.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd.PlugInNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 记录：快速设置，WiFi信息
 */
public class GuideWiFiActivity extends BaseActivity<GuideWiFiContract.guideWiFiPresenter> implements View.OnClickListener, GuideWiFiContract.guideWiFiView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_guide_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_guide_wifi_pwd)
    DisplayPasswordEditText mWifiPaw;
    @Bind(R.id.setting_guide_finish_btn)
    Button mCompleteButton;

    /**
     * Both start empty and are overwritten by showInfo with the router's first config and then by
     * submitData with the typed values; the connection checks compare the phone's network against
     * ssid.
     */
    String ssid = "";
    String password = "";
    private Wlan.WlanCfg wlanCfg2;
    private Wlan.WlanCfg wlanCfg5;
    private List<Wlan.WlanCfg> wlanCfgList;
    private WiFiUtil mWiFi;
    /**
     * Set once delayRequest ends, whether it connected or gave up; onResume restarts mesh-id
     * polling only when it is true.
     */
    private boolean isConnect = false;
    /**
     * Stays false until showIsSuite answers, so delay opens PlugInNovaActivity if no answer has
     * arrived yet.
     */
    private boolean isSuite = false;
    private boolean isShow = false;
    /**
     * Built by showBreakDialog and kept so it can be reused, and so getMeshId can dismiss it on a
     * match.
     */
    private DialogPlus mBreak;
    private boolean isContinueSend = true;  // 控制是否继续请求MeshID
    private String currMeshid = "";// 上个界面得到的MeshID
    private String realMeshid = "";// 查询设备得到的MeshID
    /**
     * Reset to 0 by each delayRequest and incremented after every tick; ticks with values 0 to 7
     * test the connection and the tick at 8 gives up.
     */
    private int circle;// 循环计数
    private boolean hand;// 手动添加时允许返回
    /**
     * Null until showInfo runs; entries 0 and 1 supply the two bands used in submitData.
     */
    private List<Wlan.WlanCfg> mWlans;
    /**
     * The pending 2-second delayCheck timer. Each new timer cancels the previous one in onStart,
     * and onPause cancels it, so at most one is waiting.
     */
    private Subscriber mSubscriber;
    /**
     * The 3-second polling subscription from delayRequest, cancelled from inside its own callback.
     */
    private Subscription subscribe;
    private Wlan.WlanCfgAll wlanCfgAll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_wifi);
        // 注入ButterKnife，相当于完成findViewById
        ButterKnife.bind(this);
        // initValues reads the bound views, so it must run after ButterKnife.bind.
        initValues();
    }

    @Override
    protected void init2() {
        // Builds the GuideWiFiPresenter that all presenter calls in this activity go through;
        // setPresenter can replace it.
        presenter = new GuideWiFiPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // 界面初始化
    private void initValues() {

        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);

        mCompleteButton.setOnClickListener(this);
        currMeshid = getIntent().getStringExtra("MESH_ID");
        // Without the extra, hand is false and onBackPressed only shows a toast.
        hand = getIntent().getBooleanExtra("hand", false);

        mWiFi = new WiFiUtil(this);
        // 限制字符的输入长度
        mWifiSsid.addTextChangedListener(new Utils.EditChangedListener(32));
        mWifiPaw.setTypeface(Typeface.DEFAULT);
        // 限制汉字的输入
        mWifiPaw.setFilters(new InputFilter[]{noChineseFilter});

        // Both requests run at start-up; their answers arrive later through showIsSuite or
        // suiteError and through showInfo or showInfoError.
        presenter.getIsSuit(); // 判断是否需要配置跳转的页面
        presenter.requestWiFiInfo();// 请求WiFi信息
    }

    // 过滤中文、字节的过滤
    InputFilter noChineseFilter = new InputFilter() {

        // If Utils.isChinese accepts the inserted text, the whole chunk is dropped by returning an
        // empty string; otherwise Utils.editTextFilter with a limit of 63 decides what is kept.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 限制汉字
            if (Utils.isChinese(source.toString())) return "";
            // 限制字节的输入
            return Utils.editTextFilter(63, source, start, end, dest);
        }
    };

    // 监控输入状态，控制按钮的可点击状态
    @OnTextChanged(value = {R.id.mesh_guide_wifi_ssid, R.id.mesh_guide_wifi_pwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Called for edits in either field, so the button always reflects both inputs.
        isBtnEnable();
    }

    // 判断是否可以点击按钮
    private void isBtnEnable() {
        // The password is measured in bytes from getBytes, which is UTF-8 on Android, not in
        // characters; for example 8 ASCII characters pass and 7 do not, while the SSID needs only
        // one character.
        boolean canEnable = !TextUtils.isEmpty(mWifiSsid.getText().toString()) &&
                mWifiPaw.getText().toString().getBytes().length >= 8;

        if (canEnable) {
            mCompleteButton.setEnabled(true);
        } else {
            mCompleteButton.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isConnect is set only after delayRequest has finished, so this restarts the mesh-id
        // check when the user returns from the system Wi-Fi settings. isContinueSend can be set
        // after the timer starts because it is read only when a response arrives.
        if (isConnect) {
            delayCheck();
            isContinueSend = true;
            if (WiFiUtil.isWifiConnected(context, ssid)) {
                LogUtil.i("---------wifi连接成功", "请求meshid");
                isShow = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard of whichever view has focus before the click is handled.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 收起键盘
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.setting_guide_finish_btn:
                // 显示保存进度弹窗
                PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_create_wifi);
                // setGuideDone starts the chain: setGuideDoneSuccess leads to submitData and
                // createWiFi, while setGuideDoneError only hides the progress pop.
                presenter.setGuideDone();
                break;
        }
    }

    // 点击 弹窗/确定断开连接 继续访问
    private void showBreakDialog() {
        // A new dialog is built when none exists or the old one is hidden, so its label shows the
        // current SSID; a dialog that is already showing is just shown again.
        if (mBreak == null || !mBreak.isShowing()) {

            View router_brokenView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView connectName = (TextView) router_brokenView.findViewById(R.id.tv_dialog_name);
            String name = mWifiSsid.getText().toString();
            if (connectName != null) connectName.setText(name);

            // setCancelable(false) stops back presses and outside taps from closing it; getMeshId
            // dismisses it on a mesh-id match.
            mBreak = DialogPlus.newDialog(context)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(router_brokenView))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38.0F),
                            0,
                            Utils.dip2px(context, 38.0F),
                            0)

                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect:
                                    // Stops mesh-id polling from rescheduling while the user is in
                                    // the system settings; onResume turns it back on.
                                    isContinueSend = false;
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create();
        }
        mBreak.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 当不想要继续观察时，取消订阅
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        // Also stops responses that are already in flight from scheduling another delayCheck while
        // the activity is not in front.
        isContinueSend = false;
    }

    // 标记引导完成并跳转到下一个界面
    private void delay() {
        // Timers can fire after finish(), and this check keeps a closing activity from starting
        // the next screen.
        if (isFinishing()) {
            return;
        }
        if (app.getBasicInfo() != null) {
            // Records guide_done as 1 on the cached basic info, but only when that info exists.
            app.getBasicInfo().guide_done = 1;
        }
        // 判断是否为套装，套装跳转到添加其他设备界面，否则跳转到插电界面
        if (isSuite) {
            // 套装
            toNextActivity(AddOtherNovaActivity.class); // 跳转到添加其他的修改页面
        } else {
            // 非套装
            toNextActivity(PlugInNovaActivity.class); // 跳转到插电的添加页面
        }
    }

    // 延迟2秒再调用客户端接口
    private void delayCheck() {

        // Each firing calls presenter.getBaseInfo, which answers through getMeshId or getErroId,
        // and those call delayCheck again while isContinueSend holds. The result is a 2-second
        // polling loop.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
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
                        LogUtil.i("------------获取meshid", "start");
                        presenter.getBaseInfo();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Registering in onStart cancels any earlier timer, so repeated calls
                        // replace the wait instead of stacking requests.
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                        mSubscriber = this;
                    }
                });
    }

    // 每3秒查询一次WiFi是否连接，最多8次
    private void delayRequest() {
        LogUtil.i("--------", "开始查询wifi是否连接" );
        // Resetting circle gives each call a fresh 8 tries.
        circle = 0;
        // interval(0, 3s) fires at 0, 3, 6 and so on, so ticks 0 to 7 cover 21 seconds and the
        // tick at 24 seconds (circle 8) ends the wait.
        subscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (circle < 8) {
                            if (WiFiUtil.isWifiConnected(context, ssid)) {
                                isConnect = true;
                                PopUtil.hideSavePop(true,R.string.mesh_trouble_network_success);
                                delay();
                                // Cancelling after delay() stops any later tick from navigating a
                                // second time.
                                subscribe.unsubscribe();
                            }
                        } else {
                            // isConnect is set even on timeout so that onResume restarts mesh-id
                            // polling when the user comes back from the settings opened by the
                            // dialog.
                            isConnect = true;
                            PopUtil.hideSavePop();
                            subscribe.unsubscribe();
                            // After a 200 ms pause following the hidden pop, polling may start and
                            // the break dialog is shown.
                            Observable.timer(200,TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // 持续请求接口
                                    if (isContinueSend) {
                                        delayCheck();
                                    }
                                    // 弹出断开网络连接的弹窗
                                    showBreakDialog();
                                }
                            });
                        }
                        // Incremented after the check, so the first tick to see circle equal to 8
                        // is the one that takes the timeout branch.
                        circle++;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    // region 接口
    @Override
    public void getMeshId(String meshid) {
        realMeshid = meshid;
        // Success needs the device's mesh id to equal the MESH_ID passed in; on a mismatch polling
        // continues every 2 seconds.
        if (currMeshid.equals(realMeshid)) {
            LogUtil.i("------获取成功", "即将跳转");
            // 关闭弹窗
            if (mBreak != null && mBreak.isShowing()) {
                mBreak.dismiss();
            }
            delay();
        } else {
            // 持续请求接口
            if (isContinueSend) {
                delayCheck();
            }
        }
    }

    /**
     * An error is handled like a mismatch: another try in 2 seconds while allowed.
     */
    @Override
    public void getErroId(int error_code) {
        // 持续请求接口
        if (isContinueSend) {
            delayCheck();
        }
    }

    @Override
    public void setGuideDoneError(int error_code) {
        // A failed setGuideDone only hides the progress pop, and the form stays filled in for
        // another try.
        PopUtil.hideSavePop();
    }

    @Override
    public void setGuideDoneSuccess() {
        LogUtil.i("------", "success");
        submitData();
    }

    // 提交信息
    private void submitData() {
        // mWlans is filled only by showInfo; without it nothing is sent and the pop is hidden.
        if (mWlans != null) {
            // The typed values replace ssid and password here, and the later reconnect and
            // connection checks use these values.
            ssid = mWifiSsid.getText().toString();
            password = mWifiPaw.getText().toString();
            // 提交创建WiFI请求
            wlanCfg2 = Wlan.WlanCfg.newBuilder()
                    .setSsid(ssid)
                    .setPasswd(password)
                    .setBand(mWlans.get(0).getBand())
                    .build();
            // Both configs share the SSID and password and differ only in band, taken from the
            // first and second loaded configs.
            wlanCfg5 = Wlan.WlanCfg.newBuilder()
                    .setSsid(ssid)
                    .setPasswd(password)
                    .setBand(mWlans.get(1).getBand())
                    .build();
            wlanCfgList = new ArrayList<>();
            wlanCfgList.add(wlanCfg2);
            wlanCfgList.add(wlanCfg5);// 添加wlancfg到集合
            // Both configs go out in one message, marked as coming from the app and stamped with
            // the current time in milliseconds.
            wlanCfgAll = Wlan.WlanCfgAll.newBuilder().addAllWlan(wlanCfgList)
                    .setFromApp(true)
                    .setTimestamp(System.currentTimeMillis()).build();

            presenter.createWiFi(wlanCfgAll);
        } else {
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void showInfo(List<Wlan.WlanCfg> wlans) {
        // The incoming list is copied into a new ArrayList owned by the activity.
        mWlans = new ArrayList<>();
        mWlans.addAll(wlans);
        // 默认显示2.4的信息
        Wlan.WlanCfg wlanCfg2 = mWlans.get(0);
        // Only the fields take the first config's values; the input boxes are not filled here.
        ssid = wlanCfg2.getSsid();
        password = wlanCfg2.getPasswd();

    }

    @Override
    public void reFreshActivity(boolean result) {

    }

    @Override
    public void setPresenter(GuideWiFiContract.guideWiFiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int error_code) {

    }

    @Override
    public void showInfoError(int error_code) {

    }

    @Override
    public void showCreateOk() {
        // 创建完成，更新弹窗内容
        PopUtil.changPopContent(true, R.string.mesh_setting_wifi_reconnect);
        // 稍等并移除连接，重新扫描，连接新的信息
        Observable.timer(5500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    // Runs once, 5.5 seconds after the create succeeded, then hands over to
                    // delayRequest's polling.
                    @Override
                    public void call(Long aLong) {
                        // 开始下发信息
                        LogUtil.i("--------", "开始下发新的wifi");
                        // 若当前有连接，先断开
                        if (!mWiFi.getWifiInfo().equals("NULL")) {
                            // The current network is dropped first unless getWifiInfo reports
                            // "NULL".
                            mWiFi.disconnectWifi(mWiFi.getNetworkId());
                            LogUtil.i("--------", "踢掉当前连接" );
                        }
                        // 重新扫描，然后连接信息中的新的WiFi
                        mWiFi.search();
                        // The new network is added from the updated ssid and password with type 3,
                        // and delayRequest then waits for the phone to join that ssid.
                        mWiFi.addNetWork(mWiFi.createWifiInfo(ssid, password, 3));
                        // 请求WiFi是否连接新的WiFi
                        delayRequest();

                    }
                });
    }

    @Override
    public void showCreateError(int error_code) {
        // Hides the pop and only logs the code, leaving the user on this screen.
        PopUtil.hideSavePop();
        LogUtil.i("------------快速设置创建wifi","Error_code:"+error_code);
    }

    @Override
    public void showIsSuite(boolean issuite) {
        LogUtil.i("-------isSuite-------", issuite + "");
        // Stored for delay, which uses it to choose the next screen.
        isSuite = issuite;
    }

    @Override
    public void suiteError(int error_code) {
        LogUtil.i("----------获取套装失败：", error_code + "");
        // 稍等再发一次请求，判断是否为套装
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Asks again each second for as long as the suite query keeps failing.
                        presenter.getIsSuit(); // 判断是否需要配置跳转的页面
                    }
                });
    }

    @Override
    public void toNextActivity(Class ac) {
        startActivity(new Intent(this, ac));
    }

    // 点击系统回退键
    @Override
    public void onBackPressed() {
        // Back is allowed only when the screen was opened with hand set to true; otherwise a toast
        // is shown and the user stays on this screen.
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    // endregion

}
