/*
 * Hosts the main screen: a bottom radio bar switches a three-page pager between the
 * connected-devices, tool-box and USB fragments, and the activity serves as the view side of the
 * main presenter's contract. The presenter reports router state through the mainView callbacks.
 * Each unusable state (offline, bridge, not logged in, setting guide) swaps the devices fragment
 * to a tagged page and disables the tool box with a message, while initWanState enables it again.
 * The ROUTER extra of the current intent is checked for an offline remote router, and a lazily
 * built password dialog sends the typed password to presenter.loginRoute.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices.ConnectDevicesPresente;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.RouterManageActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideCheckingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ToolsBox.ToolsBoxFragmentNew;
import com.melnolor.MelnolorRouter.activity.Anew.Usb.UsbFragment;
import com.melnolor.MelnolorRouter.activity.Anew.UsbAll.UsbAllFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.NoSmothViewPager;
import com.melnolor.MelnolorRouter.view.ViewPagerTransFormer.MyFragmentViewAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Listens to its own pager and radio group, so tab taps and page changes both land here:
 * onCheckedChanged drives the pager and onPageSelected records the page.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener ,
        ConnectDevicesPresente.FragmentListener, MainContract.mainView,UsbAllFragment.setVisibility
{
    @Bind(R.id.main_bottom_bar_radio_group)
    RadioGroup mainBottomBarRadioGroup;
    @Bind(R.id.main_radio_btn_collect_device)
    RadioButton mDevices;

    @Bind(R.id.id_main_action)
    RelativeLayout mainBottomLayout;

    @Bind(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;

    @Bind(R.id.id_main_fragment)
    NoSmothViewPager pager;

    @Bind(R.id.id_header)
    RelativeLayout idHeader;

    @Bind(R.id.id_toolbar_title)
    TextView header;

    @Bind(R.id.main_radio_btn_usb)
    RadioButton mainRadioBtnUsb;

    @Bind(R.id.main_radio_btn_toolbox)
    RadioButton mainRadioBtnToolbox;

    /**
     * Pages follow fragList order: devices at 0, tool box at 1, USB at 2. All three are created
     * once in initFragment and are null before that.
     */
    ConnectDevicesFragment devicesFragment;
    UsbFragment usbFragment;
    ToolsBoxFragmentNew toolBoxFragment;

    /**
     * dialogPlus1 is the router login dialog; showNoLoginTips builds it on demand, and every close
     * path sets it back to null so the next call rebuilds it.
     */
    DialogPlus dialogPlus1;
    DialogPlus dialogPlus2;
    DialogPlus dialogPlus3;
    String successValue = "success";
    private ArrayList<Fragment> fragList;
    /**
     * Last page reported by onPageSelected; initFragment reapplies it on later calls.
     */
    private int selectFragment;
    /**
     * Views of the login dialog, captured when it is inflated and read by its click handler and by
     * showNoLoginTips.
     */
    DisplayPasswordEditText passwordEditText ;
    TextView ssidTextView ;
    Button okButton;
    /**
     * ROUTER extra as of the last onResume, forwarded to RouterManageActivity by
     * showNoLoginActivity.
     */
    private RouterData mRouter;
    /**
     * Set when the login dialog's OK button is pressed and cleared by dissmissLoginDialog;
     * getLoginDialogVisibile reports the dialog as visible only while this is true.
     */
    private boolean hasClickLoginDialog = false;
    /**
     * Current SSID, written by updateSsid and by showNoLoginTips when it is given a name.
     */
    public String mSsid;

    /**
     * setIntent comes first, so the check below and the later onResume read of the ROUTER extra
     * see the new intent rather than the one the activity was created with. A router that is
     * neither online nor local gets its SSID pushed to the app, this activity and the devices
     * fragment, and then the offline page is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        RouterData router = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if (router != null && !router.isOnline() && !router.isLocal()) {
            app.setmSsid(router.getSsid());
            updateSsid(router.getSsid());
            if (devicesFragment != null)
                devicesFragment.showSsid(router.getSsid());
            showRouterOfflineTips();
        }
    }

    /**
     * The layout must be set before ButterKnife.bind, which fails on any missing required view.
     * The radio listener is attached before initFragment, so later tab changes reach
     * onCheckedChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
        setContentView(R.layout.new_activity_main);
        ButterKnife.bind(this);
        mainBottomBarRadioGroup.setOnCheckedChangeListener(this);
        initFragment();
    }

    /**
     * Operator precedence groups the condition as toolBoxFragment == null || (download dialog not
     * showing && reset dialog not showing). For example, a showing reboot dialog makes the second
     * part false, so a state change arriving then leaves the devices page unchanged. Without a
     * devices fragment nothing happens.
     */
    private void ConnectDevicesReplaceFragment(String fragmentTag) {
        if (devicesFragment != null) {
            // keep the current fragment while a download or reboot dialog of the tool box is showing
            if (toolBoxFragment == null ||
                    (toolBoxFragment.mDownLoadDialog == null || !toolBoxFragment.mDownLoadDialog.isShowing()) &&
                    (toolBoxFragment.mRebootOrResetCenterDialog == null || !toolBoxFragment.mRebootOrResetCenterDialog.isShowing())) {
                devicesFragment.replaceFragment(fragmentTag);
            }
        }
    }

    /**
     * Codes that the shared ErrorHandle does not consume fall through to here. Only 9004 and 9018
     * then open the other-login dialog; any other unhandled code is ignored.
     */
    @Override
    public void ErrorHandle(int respCode) {
        if (!ErrorHandle.handleRespCode(this, respCode)) {
            if (respCode == 9004 || respCode == 9018) {
                CustomDialogPlus.showOtherLoginDialog(context);
            }
        }
    }

    /**
     * Creates the presenter with this activity as its view; initFragment calls
     * presenter.getSsid(), so the presenter must exist before that call.
     */
    @Override
    protected void init2() {
        presenter = new MainPresenter(this);
    }

    @Override
    public void connectedRouter() {
        presenter.initConnectRouter();
    }

    /**
     * Hides the soft keyboard from whichever view has focus, and skips the dismiss while the
     * activity is finishing. Nulling dialogPlus1 makes the next showNoLoginTips build a fresh
     * dialog. Because onPause calls this, leaving the foreground closes the dialog unless the
     * activity is finishing.
     */
    @Override
    public void dissmissLoginDialog() {
        hasClickLoginDialog = false;
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (dialogPlus1 != null && dialogPlus1.isShowing() && !isFinishing()) {
            dialogPlus1.dismiss();
            dialogPlus1 = null;
        }
    }

    @Override
    public void dissmissTips() {
        if (dialogPlus2 != null && dialogPlus2.isShowing()) {
            dialogPlus2.dismiss();

        }
        if (dialogPlus3 != null && dialogPlus3.isShowing()) {
            dialogPlus3.dismiss();
        }

    }

    /**
     * True only when the dialog exists, is showing and the user has pressed its OK button; a
     * dialog that is open but untouched reports false.
     */
    @Override
    public boolean getLoginDialogVisibile() {
        boolean isVisibility = false;
        if (dialogPlus1 != null && dialogPlus1.isShowing() && hasClickLoginDialog) {
            isVisibility = true;
        }
        LogUtil.e("getLoginDialogVisibile","" + isVisibility);
        return isVisibility;
    }

    /**
     * Does nothing unless the activity is resumed. CLEAR_TOP together with SINGLE_TOP reuses an
     * existing MeshMainActivity and removes the activities above it. The transition is suppressed
     * and this activity finishes.
     */
    @Override
    public void goToMeshMain(int nocon) {
        if (isResumed) {
            Intent intent = new Intent(this, MeshMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isNoconnect", nocon);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * The first call (fragList null) builds the three fragments, the adapter and the page
     * listener; later calls only jump back to selectFragment without animation. The offline click
     * handler and the ROUTER-extra check run on every call.
     */
    public void initFragment() {
        LogUtil.i("main", "initFragment");
        idHeader.setVisibility(View.GONE);

        if (fragList == null) {
            fragList = new ArrayList<>();
            header.setText(presenter.getSsid());
            devicesFragment = new ConnectDevicesFragment();
            fragList.add(devicesFragment);
            toolBoxFragment = new ToolsBoxFragmentNew();
            fragList.add(toolBoxFragment);
            usbFragment = new UsbFragment();
            fragList.add(usbFragment);
            pager.setAdapter(new MyFragmentViewAdapter(getSupportFragmentManager(),
                    fragList));
            pager.setOnPageChangeListener(this);
            // A limit of 2 with three pages keeps all three fragments alive whichever page is
            // shown, so switching tabs does not recreate them.
            pager.setOffscreenPageLimit(2);
        } else {
            pager.setCurrentItem(selectFragment, false);
        }

        setRouterOfflineTips();

        // Same offline check as onNewIntent, applied here to the intent currently held by the
        // activity.
        RouterData router = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if (router != null && !router.isOnline() && !router.isLocal()) {
            app.setmSsid(router.getSsid());
            updateSsid(router.getSsid());
            if (devicesFragment != null)
                devicesFragment.showSsid(router.getSsid());
            showRouterOfflineTips();
        }
    }


    /**
     * Runs only when the devices fragment is attached: it clears the no-refresh view and requests
     * WAN info. Over a cloud direct link it also asks MainPresenterUtils to look for a new local
     * router, and the devices fragment shows that router when the callback reports it as local.
     * The tool box is then enabled with an empty message.
     */
    @Override
    public void initWanState() {
        if (devicesFragment.isAdded()) {
            LogUtil.i("main", "GetWanInfo");
            devicesFragment.removeNoRefeshView();
            devicesFragment.GetWanInfo();
            if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
                MainPresenterUtils.getInstence().checkLocalNewRouter(new MainPresenterUtils.mainListener() {
                    @Override
                    public void guidDone(boolean isLocal, Protocal0100Parser parser, String ssid) {
                        if (isLocal && devicesFragment != null) {
                            devicesFragment.showFoundNewNova(parser, ssid);
                        }
                    }
                });
            }
        }

        if (toolBoxFragment.isAdded()) {
            toolBoxFragment.setRouterCanAction(true, "");
        }
    }

    /**
     * Hiding the bar (GONE) first checks the devices tab and moves to page 0 without animation, so
     * the pager and the checked tab agree while the bar is gone. Any other value only sets the
     * visibility.
     */
    @Override
    public void isShowRadioGroup(int visible) {
        if (View.GONE == visible) {
            if (pager != null) {
                mDevices.setChecked(true);
                pager.setCurrentItem(0,false);
            }
        }

        mainBottomLayout.setVisibility(visible);
    }

    /**
     * Sends the task to the background instead of finishing; with false it moves only if this
     * activity is the root of its task.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }

    /**
     * Tab ids map to pager positions by fragList order, not by their order in the bar: USB is page
     * 2 and the tool box is page 1. The jumps are not animated.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.main_radio_btn_collect_device:
                pager.setCurrentItem(0, false);
                break;
            case R.id.main_radio_btn_usb:
                pager.setCurrentItem(2, false);
                break;
            case R.id.main_radio_btn_toolbox:
                pager.setCurrentItem(1, false);
                break;
            default:
        }

    }

    /**
     * Consumes the back key itself and moves the task back even when this activity is not the
     * root, so the activity stays alive.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Records the page so that a later initFragment call can restore it.
     */
    @Override
    public void onPageSelected(int position) {
        this.selectFragment = position;
    }

    @Override
    protected void onPause() {
        super.onPause();
        dissmissLoginDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.i("main", "onRestoreInfstanceState");
    }

    /**
     * Refreshes mRouter from the current intent, and shows the explosion icon only when a cloud
     * account is logged in. A stored flag of "true" under changeMainFragmentKey switches to the
     * devices tab. The flag is then reset to "", so each request causes only one switch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("main", "onResume");
        mRouter = (RouterData) getIntent().getSerializableExtra("ROUTER");

        mTitleExplosionIcon.setVisibility(
                Utils.isLoginCloudAccount() ? View.VISIBLE : View.GONE);

        if (pager != null && devicesFragment != null && fragList != null) {
            String isChangeDeviceFragment = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.MainFragmentdir,
                    CommonKeyValue.changeMainFragmentKey);
            if (isChangeDeviceFragment.equals("true")) {
                showDevicesFragment();
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.MainFragmentdir,
                        CommonKeyValue.changeMainFragmentKey, "");
            }
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // don't save view state
        LogUtil.i("main", "onSaveInstanceState");
    }

    /**
     * Asks the devices fragment to reconnect and disables the tool box with the no-router tip
     * until initWanState enables it again.
     */
    @Override
    public void reConnectRouter() {
        if (devicesFragment != null)
            devicesFragment.autoConnectRouter();
        toolBoxFragment.setRouterCanAction(false,
                getString(R.string.toolbox_errtip_norouter));
    }

    /**
     * Decision order: if connected, reconnect. Otherwise, a saved last managed SN means a known
     * router is offline, and no SN falls through to showNodevices.
     */
    @Override
    public void reFreshActivity(boolean isConnect) {
        if (isConnect) {
            reConnectRouter();
        } else {
            String sn = SharedPreferencesUtils.getSharedPrefrences(
                    CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
            if (!TextUtils.isEmpty(sn)) {
                showRouterOfflineTips();
            } else {
                showNodevices();
            }
        }
    }

    /**
     * Delegates to the devices fragment only if it has been created.
     */
    public void reFreshSsid() {
        if (devicesFragment != null)
            devicesFragment.reFreshSsid();
    }

    @Override
    public void refreshToolBox() {
        if (null != toolBoxFragment) {
            toolBoxFragment.reFreshRouterAction();
        }
    }

    @Override
    public void setMainBottomLayoutVisibility(int visibility) {
        mainBottomLayout.setVisibility(visibility);

    }

    @Override
    public void setPresenter(MainContract.mainPresenter presenter) {
    }

    /**
     * Enables or disables all three tabs together.
     */
    public void setRadioGroupEnable(boolean enable) {
        mDevices.setEnabled(enable);
        mainRadioBtnUsb.setEnabled(enable);
        mainRadioBtnToolbox.setEnabled(enable);
    }

    /**
     * Registers with NetWorkUtils the click handler for its offline tip. The handler shows the
     * offline page, disables the tool box and resets the device server socket.
     */
    @Override
    public void setRouterOfflineTips() {
        NetWorkUtils.getInstence().setOfflineTips(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectDevicesReplaceFragment("offline");
                toolBoxFragment.setRouterCanAction(false,
                        getResources().getString(R.string.toolbox_errtip_norouter));
                SocketManagerDevicesServer.getInstance().resetSocket();
            }
        });

    }

    /**
     * Unlike the other state pages, bridge mode uses the caller's message as the tool-box tip.
     */
    @Override
    public void showBridgeModeTips(String msg) {
        ConnectDevicesReplaceFragment("bridge");
        toolBoxFragment.setRouterCanAction(false, msg);

    }

    /**
     * setCurrentItem here uses the pager's default animation; the click then checks the devices
     * tab, which fires onCheckedChanged and sets page 0 again without animation.
     */
    public void showDevicesFragment() {
        if (pager != null) {
                selectFragment = 0;
                pager.setCurrentItem(selectFragment);
            /* click operation points devices  */
            mDevices.performClick();
        }
    }

    /**
     * Opens RouterManageActivity with the router captured in the last onResume, using a scale-in
     * transition.
     */
    public void showNoLoginActivity() {
        Intent intent = new Intent(context, RouterManageActivity.class);
        intent.putExtra("ROUTER", mRouter);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_pop_scale_in,
                R.anim.ms_activity_stay_static);
    }

    /**
     * Called when the login dialog is cancelled as well as by the presenter; it also refreshes the
     * SSID shown by the devices fragment.
     */
    @Override
    public void showNoLoginRouterTips() {
        ConnectDevicesReplaceFragment("unlogin");
        toolBoxFragment.setRouterCanAction(false,
                getString(R.string.toolbox_errtip_nologin));
        reFreshSsid();
    }

    /**
     * The dialog is built only while dialogPlus1 is null and is reused otherwise, so the captured
     * password field, SSID text and OK button belong to the current instance. OK sets
     * hasClickLoginDialog and passes the typed password to presenter.loginRoute without closing
     * the dialog. The cancel button, a cancel and any dismiss all null the field.
     */
    @Override
    public void showNoLoginTips(String s) {
        if (dialogPlus1 == null) {

            android.view.LayoutInflater inflater = getLayoutInflater();

            android.view.View headerView =
                    inflater.inflate(R.layout.new_layout_login_router_dialogplus, null, false);

            View footerView = getLayoutInflater().inflate(R.layout.new_layout_dialogplus_one_button_save, null);
            okButton = (Button) footerView.findViewById(R.id.id_dialogplus_ok);

            passwordEditText = (DisplayPasswordEditText) headerView.findViewById(R.id.id_dialogplus_login_edittext);

            ssidTextView = (TextView) headerView.findViewById(R.id.id_bind_router_ssid);

            dialogPlus1 = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(headerView))
                    .setFooter(footerView)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.id_dialogplus_ok:
                                    hasClickLoginDialog = true;
                                    presenter.loginRoute(passwordEditText.getText().toString());

                                    break;
                                case R.id.id_dialogplus_cancel:
                                    dialog.dismiss();
                                    dialogPlus1 = null;
                                    showNoLoginRouterTips();
                                default:
                                    break;
                            }
                        }
                    })

                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel(DialogPlus dialogPlus) {
                            showNoLoginRouterTips();
                            dialogPlus1 = null;
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        Utils.hideSoftInput(passwordEditText);
                        dialogPlus1 = null;
                    })
                    .setMargin(Utils.dip2px(context,38),0, Utils.dip2px(context,38),0)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .create();
        }

        // A passed name updates mSsid, the dialog's SSID text and the devices fragment.
        if (s != "") {
            mSsid = s;
            ssidTextView.setText(s);
            if (devicesFragment != null) {
                devicesFragment.showSsid(mSsid);
            }
        }


        okButton.setText(R.string.main_dialogbtn_login);
        // The dialog appears after a 500 ms timer observed on the main thread. The lambda reads
        // dialogPlus1 when the timer fires, and timer errors are ignored.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> dialogPlus1.show(), error -> {
                });
    }

    /**
     * Acts only while resumed. A saved last managed SN turns this into the offline page. With no
     * SN, MeshMainActivity opens in no-connect mode (isNoconnect 1), in the same way as
     * goToMeshMain, and this activity finishes.
     */
    @Override
    public void showNodevices() {
        if (isResumed) {
            String sn = SharedPreferencesUtils.getSharedPrefrences(
                    CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
            if (!TextUtils.isEmpty(sn)) {
                showRouterOfflineTips();
            } else {
                Intent intent = new Intent(this, MeshMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("isNoconnect", 1);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        }

    }

    /**
     * Shows the offline page on the devices fragment and disables the tool box with the no-router
     * tip.
     */
    @Override
    public void showRouterOfflineTips() {
        ConnectDevicesReplaceFragment("offline");
        toolBoxFragment.setRouterCanAction(false, getResources().getString(R.string.toolbox_errtip_norouter));

    }

    /**
     * true opens the no-WAN setup guide; false opens the checking guide.
     */
    @Override
    public void showSetupWizardTips(boolean isNoWanPort) {
        Class<?> activityClass = isNoWanPort ? SettingGuideNoWanActivity.class
                : SettingGuideCheckingActivity.class;
        toNextActivity(activityClass);
    }

    /**
     * Shows the setting-guide page and disables the tool box with the no-router tip.
     */
    @Override
    public void showTryConnectWifi() {
        ConnectDevicesReplaceFragment("settingGuide");
        toolBoxFragment.setRouterCanAction(false, getString(R.string.toolbox_errtip_norouter));

    }

    /**
     * Starts the given activity only while resumed and leaves this one running.
     */
    @Override
    public void toNextActivity(Class wantClass) {
        if (isResumed) {
            Intent wantedIntent = new Intent(this, wantClass);
            startActivity(wantedIntent);
        }
    }

    /**
     * Only stores the name; the header text is not changed here.
     */
    @Override
    public void updateSsid(String s) {
        mSsid = s;
    }


}
