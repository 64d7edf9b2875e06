/*
 * Hosts the mesh router home screen and acts as the view side of MeshMainContract, through which
 * the presenter tells it which state to show. The screen is a two-page pager holding the home
 * fragment and the settings fragment, switched by a bottom radio group. Most presenter callbacks
 * hide the bottom bar, which forces page 0, and then ask the home fragment to swap its inner
 * content by a type string such as "offline", "unlogin" or "localSelect". The intent extras
 * isNoconnect, PAGE and shouldLoading are read both on create and in onNewIntent. Public static
 * flags steer showNodevices and the local router picker.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragmentPresente;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SettingBox.SettingBoxFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.NoSmothViewPager;
import com.melnolor.MelnolorRouter.view.ViewPagerTransFormer.NoSmothPagerAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MeshMainActivity extends BaseActivity
        <MeshMainPresenter>
        implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener
        , MeshMainFragmentPresente.FragmentListener, MeshMainContract.mainView

{

    /**
     * Public and static, and read by showNodevices: while true, that method does nothing beyond
     * hiding the loading dialog.
     */
    public static boolean isNoJupm = false;
    public static boolean delAllNode = false;
    /**
     * Set from the isNoconnect extra (true only for value 2) and by showLocalRouters, and cleared
     * by closeLocalRounters. Because it is static, its value outlives this activity instance.
     */
    public static boolean showSlectLocalRouter = false;
    @Bind(R.id.main_radio_wifi)
    RadioButton mainRadioWifi;
    @Bind(R.id.main_radio_setting)
    RadioButton mainRadioSetting;
    @Bind(R.id.main_bottom_radio_group)
    RadioGroup mainBottomRadioGroup;
    @Bind(R.id.main_bottom_layout)
    RelativeLayout mainBottomLayout;
    @Bind(R.id.main_content_fragment)
    NoSmothViewPager mainContentFragment;


    /**
     * List order fixes the pager index: 0 is meshMainFragment and 1 is mSettingFragment.
     * onCheckedChanged and hideBottomLayout rely on those indexes.
     */
    private ArrayList<Fragment> mFragmentList;
    private MeshMainFragment meshMainFragment;
    private SettingBoxFragment mSettingFragment;
    /**
     * Last page reported by onPageSelected; it is restored into the pager when initFragment runs
     * with the list already built.
     */
    private int mSelected;
    /**
     * Called each time the settings tab is checked, so it must be registered through setmSwitch
     * before that tab can be chosen.
     */
    private ISwitchFragment mSwitch;
    public String mSsid;
    DialogPlus loginDialog;
    /**
     * Must be true, together with loginDialog existing and showing, for getLoginDialogVisibile to
     * report true; dissmissLoginDialog resets it.
     */
    private boolean hasClickLoginDialog = false;

    /**
     * The argument is ignored; the presenter field is assigned in init2 instead.
     */
    @Override
    public void setPresenter(MeshMainContract.mainPresenter presenter) {
    }

    @Override
    public boolean getUnLoginFragmentVisibile() {
        // Returns false when the home fragment is absent or the activity is finishing; otherwise
        // returns what the fragment reports.
        return meshMainFragment != null && !isFinishing() ? meshMainFragment.isUnLoginShown() : false;
    }

    @Override
    public boolean getLoginDialogVisibile() {

        boolean hasLoginDilog = loginDialog != null && loginDialog.isShowing() && hasClickLoginDialog;
        LogUtil.e("getLoginDialogVisibile", hasLoginDilog + "");
        return hasLoginDilog;
    }

    @Override
    public boolean shouldInitConnectRouter() {
        // Returns false only when the home fragment exists and shows both the no-connect view and
        // the local router view. For example, no-connect shown with the picker hidden gives true.
        return meshMainFragment == null || !meshMainFragment.isNoconnectShown() || !meshMainFragment.isLocalRoutersShown();
    }


    /**
     * Does nothing before the home fragment exists; the type string is passed unchanged to
     * replaceFragment.
     */
    private void MeshMainReplaceFragment(String type) {
        if (meshMainFragment != null) {
            meshMainFragment.replaceFragment(type);
        }
    }


    /**
     * Hook that onCheckedChanged runs each time the settings tab is checked.
     */
    public interface ISwitchFragment {
        void onChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetWorkUtils.getInstence().setMainActivity(MeshMainActivity.class);
        setContentView(R.layout.ms_activity_main);
        // Binding must follow setContentView and come before init, which uses the bound radio
        // group and pager.
        ButterKnife.bind(this);
        init();
        // Opens the setup wizard only for mesh devices whose guide_done is 0.
        if (app.getBasicInfo().guide_done == 0 && Utils.isMeshDevices(app.getBasicInfo())) {
            showSetupWizardTips(false);

        }


    }

    private void init() {
        mainBottomRadioGroup.setOnCheckedChangeListener(this);
        mainContentFragment.addOnPageChangeListener(this);
        initFragment();

    }

    @Override
    protected void init2() {
        // The presenter is created here rather than in setPresenter.
        presenter = new MeshMainPresenter(this);

    }

    private void initFragment() {


        // On the first call this builds both fragments and the adapter. On a later call with the
        // list kept, it only restores the saved page without animation.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<Fragment>();
            meshMainFragment = new MeshMainFragment();

            mSettingFragment = new SettingBoxFragment();

            mFragmentList.add(meshMainFragment);
            mFragmentList.add(mSettingFragment);
            mainContentFragment.setAdapter(new NoSmothPagerAdapter(getSupportFragmentManager(), mFragmentList));

        } else {
            mainContentFragment.setCurrentItem(mSelected, false);
        }

        // isNoconnect 1 shows the no-device view, 2 sets the local picker flag, and any other
        // value (default 0) clears it. With no network the no-device view is shown regardless. For
        // example, value 2 with no network shows no-device and still sets the flag.
        int isNoconnect = getIntent().getIntExtra("isNoconnect", 0);
        if (isNoconnect == 1 || !Utils.isNetworkAvailable(TenApplication.getApplication())) {
            showNodevices();
        }
        LogUtil.d("devlog6", "isNoconnect = " + isNoconnect);
        if (isNoconnect == 2) {
            showSlectLocalRouter = true;
        } else {
            showSlectLocalRouter = false;
        }

    }


    @Override
    public void onPageSelected(int position) {

        mSelected = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.i("devlog3", "onSaveInstanceState");

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.i("devlog3", "onRestoreInfstanceState");

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Each tab id maps to pager page 0 or 1, and the switch is made without smooth scrolling.
        switch (checkedId) {

            case R.id.main_radio_wifi: {


                mainContentFragment.setCurrentItem(0, false);


                break;
            }


            case R.id.main_radio_setting: {
                mainContentFragment.setCurrentItem(1, false);
                //用于setfragment更新数据
                mSwitch.onChange();
            }
            break;
        }
    }


    public void setmSwitch(ISwitchFragment mSwitch) {
        this.mSwitch = mSwitch;
    }


    @Override
    public void dissmissTips() {

    }

    @Override
    public void ErrorHandle(int responseCode) {
        // The shared handler runs first. Only codes it leaves unhandled are checked here: 9004 or
        // 9018 opens the other-login dialog, and any other unhandled code produces no action.
        boolean isHandle = ErrorHandle.handleRespCode(this, responseCode);
        if (!isHandle) {
            if (responseCode == 9004
                    || responseCode == 9018
                    ) {
                CustomDialogPlus.showOtherLoginDialog(
                        context
                );
            }

        }
    }


    @Override
    public void dissmissLoginDialog() {
        hasClickLoginDialog = false;
        // The soft keyboard is hidden from whichever view has focus before the dialog closes.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The dialog is dismissed only while showing and while the activity isn't finishing.
        // Nulling the field makes later visibility checks return false.
        if (loginDialog != null && loginDialog.isShowing() && !isFinishing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }


    @Override
    public void setRouterOfflineTips() {
        // Registers a click listener with the network singleton; a click hides the bottom bar and
        // switches the home fragment to the offline view.
        NetWorkUtils.getInstence().setOfflineTips(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View v) {
                hideBottomLayout();
                MeshMainReplaceFragment("offline");

            }
        });

    }

    @Override
    public void reConnectRouter() {
        if (meshMainFragment != null)
            meshMainFragment.autoConnectRouter();
    }


    @Override
    public void connectedRouter() {


        presenter.initConnectRouter();
    }


    @Override
    public void goToOldMain(RouterData data) {
        // Does nothing unless the activity is resumed. Non-null data sets the global link type
        // (local or cloud direct) before the switch; null leaves it unchanged. CLEAR_TOP with
        // SINGLE_TOP reuses a MainActivity already in the task, the zero transitions suppress
        // animation, and finish removes this screen.
        if (isResumed) {
            if (data != null) {
                if (data.isLocal()) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                } else {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                }
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }


    @Override
    public void initWanState() {
        // Runs only while the home fragment is attached; meshMainFragment must be non-null here
        // because it isn't checked first.
        if (meshMainFragment.isAdded()) {
            LogUtil.i("main", "GetWanInfo");
            meshMainFragment.GetWanInfo();
            // Under a cloud direct link it also looks for a new local router and, on success,
            // shows it in the home fragment.
            if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {

                MainPresenterUtils.getInstence().checkLocalNewRouter(new MainPresenterUtils.mainListener() {

                    @Override
                    public void guidDone(boolean isSuc, Protocal0100Parser parser, String ssid) {
                        if (isSuc) {
                            if (meshMainFragment != null) {
                                meshMainFragment.showFoundNewNova(parser, ssid);
                            }
                        }

                    }
                });


            }


        }
    }

    @Override
    public void showLocalRouters() {
        hideLoadingDialog();
        // The flag is set even when the picker is already shown or the activity is finishing; only
        // the view switch is guarded.
        showSlectLocalRouter = true;
        if (meshMainFragment != null && !isFinishing() && !meshMainFragment.isLocalRoutersShown()) {
            hideBottomLayout();
            MeshMainReplaceFragment("localSelect");

        }

    }

    @Override
    public void showNoLoginTips() {
        // Starts an automatic login for the stored serial number.
        presenter.initLogin(app.getBasicInfo().sn, true);
    }

    @Override
    public void showNoLoginRouterTips() {

        hideBottomLayout();
        // The swap happens only if the unlogin view isn't already shown; the SSID refresh runs
        // either way.
        if (!getUnLoginFragmentVisibile())
            MeshMainReplaceFragment("unlogin");

        reFreshSsid();
    }


    @Override
    public void showMeshHomePage() {
        if (meshMainFragment != null) {
            // While the guide isn't done, the home page appears after a one-second timer delivered
            // on the main thread, and errors from the timer are ignored. Otherwise it appears at
            // once.
            if (app.getBasicInfo().guide_done == 0) {
                Observable.timer(1, TimeUnit.SECONDS).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(l -> {
                    meshMainFragment.showMeshHomePage();
                }, e -> {
                });
            } else {
                meshMainFragment.showMeshHomePage();
            }

        }

    }


    @Override
    public void showNodevices() {
        hideLoadingDialog();
        // Blocked while finishing or while isNoJupm is set, though the loading dialog is still
        // hidden first.
        if (meshMainFragment != null && !isFinishing() && !isNoJupm) {
            hideBottomLayout();
            meshMainFragment.showNodevice();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void showBottomLayout() {
        if (mainBottomLayout != null && mainBottomLayout.getVisibility() != View.VISIBLE) {

            mainBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBottomLayout() {
        // Acts only when the bar isn't already gone. It then also resets the pager to page 0 and
        // checks the wifi tab, which triggers onCheckedChanged for the same page.
        if (mainBottomLayout != null && mainBottomLayout.getVisibility() != View.GONE) {
            mainBottomLayout.setVisibility(View.GONE);
            if (mainContentFragment != null)
                mainContentFragment.setCurrentItem(0, false);
            if (mainBottomRadioGroup != null)
                mainBottomRadioGroup.check(R.id.main_radio_wifi);
        }
    }


    @Override
    public void showRouterOfflineTips() {
        hideLoadingDialog();

        hideBottomLayout();
        MeshMainReplaceFragment("offline");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network is re-checked on every resume, so losing connectivity while away shows the
        // no-device view.
        if (!Utils.isNetworkAvailable(TenApplication.getApplication())) {
            showNodevices();
        }

    }

    @Override
    public void showSetupWizardTips(boolean isNet) {
        // The serial number is saved under its own key, and under the mesh id too when one exists,
        // even if the wizard ends up not opening.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, app.getBasicInfo().sn, app.getBasicInfo().sn);
        if (!TextUtils.isEmpty(app.getBasicInfo().mesh_id)) {
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, app.getBasicInfo().mesh_id, app.getBasicInfo().sn);
        }
        // The wizard opens only while resumed, with a slide animation.
        if (isResumed) {
            toNextActivity(GuideWelcomeActivity.class);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }


    public void reFreshSsid() {
        if (meshMainFragment != null) {
            meshMainFragment.reFreshSsid();
        }
    }

    @Override
    public void reFreshActivity(boolean isOnClick) {
        // A click reconnects. Otherwise the last managed serial decides: a stored value gives the
        // offline view and an empty one gives the no-device view.
        if (isOnClick) {
            reConnectRouter();
        } else {
            String sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
            if (!TextUtils.isEmpty(sn))
                showRouterOfflineTips();
            else
                showNodevices();
        }

    }


    public void closeLocalRounters() {
        // Clears the picker flag before restarting the presenter's flow, so that flow starts with
        // the flag off.
        showSlectLocalRouter = false;
        presenter.start();

    }


    @Override
    public void toNextActivity(Class klass) {

        startActivity(new Intent(this, klass));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sends the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new extras. PAGE 0 selects the wifi
        // tab, and the isNoconnect handling repeats initFragment's.
        setIntent(intent);
        if (getIntent().getIntExtra("PAGE", -1) == 0) {
            mainBottomRadioGroup.check(R.id.main_radio_wifi);
        }

        int isNoconnect = getIntent().getIntExtra("isNoconnect", 0);
        if (isNoconnect == 1 || !Utils.isNetworkAvailable(TenApplication.getApplication())) {
            showNodevices();
        }
        LogUtil.d("devlog6", "isNoconnect2 = " + isNoconnect);
        if (isNoconnect == 2) {
            showSlectLocalRouter = true;
        } else {
            showSlectLocalRouter = false;
        }

        if (getIntent().getBooleanExtra("shouldLoading", false))
            showLoadingDialog();

    }
}
